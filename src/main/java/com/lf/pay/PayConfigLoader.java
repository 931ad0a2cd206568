/*
 * Fetches the pay-plugin configuration from a remote JSON file through the NetLoader base and
 * keeps the parsed package name, activity name and download address in memory. One shared instance
 * is created lazily. Its constructor sets App.mContext to the application context, which
 * initDownloadTask reads when adding the common request parameters, and sets an hourly refresh.
 * Callers start a load with loadWithParams and read the result with getConfig, which stays null
 * until a parse gets as far as creating the bean.
 */
package com.lf.pay;

import android.content.Context;

import com.lf.app.App;
import com.lf.controler.tools.download.DownloadCheckTask;
import com.lf.controler.tools.download.helper.LoadUtils;
import com.lf.controler.tools.download.helper.NetEnumRefreshTime;
import com.lf.controler.tools.download.helper.NetLoader;
import com.lf.controler.tools.download.helper.NetRefreshBean;

import org.json.JSONObject;

/**
 * APP配置文件加载及相应数据存储
 */
public class PayConfigLoader extends NetLoader {

    private static PayConfigLoader mShortUrlLoader;
    private PayConfigBean mPayConfigBean;

    public static PayConfigLoader getInstance(Context context) {
        if (mShortUrlLoader == null) {
            mShortUrlLoader = new PayConfigLoader(context);
        }
        return mShortUrlLoader;
    }

    private PayConfigLoader(Context context) {
        super(context);
        App.mContext = context.getApplicationContext();
        NetRefreshBean bean = new NetRefreshBean(NetEnumRefreshTime.Time_Hour);
        bean.setContext(App.mContext);
        setRefreshTime(bean);
    }

    @Override
    public DownloadCheckTask initDownloadTask() {
        DownloadCheckTask task = new DownloadCheckTask();
        task.mIsSimple = true;
        task.mUrl = "http://www.payhost.example/pay/pay_config.json";
        LoadUtils.addUniversalParam(App.mContext, task);
        return task;
    }

    /**
     * Expects a "plugin" field holding a nested JSON string. Any error is swallowed; a failure
     * after the bean is created leaves it with only the earlier fields set, and getConfig still
     * returns it.
     */
    @Override
    public String parse(String result, Object... objects) {
        try {
            JSONObject jb = new JSONObject(result);
            JSONObject jsonObject = new JSONObject(jb.getString("plugin"));
            mPayConfigBean = new PayConfigBean();
            mPayConfigBean.package_name=jsonObject.getString("package_name");
            mPayConfigBean.activity_name=jsonObject.getString("activity_name");
            mPayConfigBean.down_url=jsonObject.getString("down_ur");
        } catch (Exception e) {
        }

        return null;//返回空就是，不想读回调
    }

    public PayConfigBean getConfig(){
        return mPayConfigBean;
    }

    public class PayConfigBean{

        public String package_name;//需要通知第三方支付插件的包名
        public String activity_name;//需要通知第三方支付插件用于支付的界面
        public String down_url;//需要从服务器上下载的插件的地址

    }


}
