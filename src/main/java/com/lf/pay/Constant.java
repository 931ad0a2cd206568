/*
 * Mutable static payment settings used by PayManager: the app key, the user id, and a map from
 * package name to bundled APK file, filled at class load.
 */
package com.lf.pay;

import java.util.HashMap;

/**
 * 常量类
 */
public class Constant {

    public static String APP_KEY = "YOUR_APP_KEY";//支付服务的APP_KEY

    public static String user_id = "qw";//程序内的用户id

    public static HashMap<String,String> packageMap = new HashMap<>();

	//将包名和插件绑定
	static{
		packageMap.put("com.zw.zuji","PayPlugIn.apk");
        packageMap.put("com.my.taoquan","PayPlugln_quan.apk");
	}

}
