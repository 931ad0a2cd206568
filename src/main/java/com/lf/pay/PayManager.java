/*
 * Singleton front end for payments. Alipay orders go straight to AliPay; WeChat orders go to WxPay
 * or, depending on a string resource switch, to an external plugin app. The plugin path needs the
 * PayConfigLoader result: if it is not loaded yet, the order is kept in mCurPayBean, a load
 * starts, and a receiver resumes the payment when the loader broadcasts its action. The plugin's
 * result arrives as a broadcast and is passed to the PayListener. Other methods report the
 * plugin's install state and install it from a bundled asset, a download or a web page.
 */
package com.lf.pay;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;

import com.lf.alipay.tools.AliPay;
import com.lf.controler.tools.ApkUtil;
import com.lf.view.tools.DialogClickListener;
import com.lf.view.tools.DialogManager;
import com.lf.wxpay.tools.InstallPayPlugInTool;
import com.lf.wxpay.tools.WxPay;
import com.mobi.tool.R;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class PayManager {


    /**
     * 支付结果回调类型:成功
     * */
    public static final int PAY_RESULT_SUCCESS = 1;
    /**
     * 支付结果回调类型:失败
     * */
    public static final int PAY_RESULT_FAIL = 0;

    /**
     * 支付结果回调类型:取消
     * */
    public static final int PAY_RESULT_CANCLE = -1;

    /**
     * 支付类型Alipay
     * */
    public static final int PAY_ALIPAY = 1;

    /**
     * 支付类型微信
     *
     */
    public static final int PAY_WXPAY = 2;

    /**
     * 悠悠支付
     * */
    public static final int PAY_LFPAY = 3;

    /**
     *当前支付类是否需要安装插件
    */
    public static final int PAY_PLUG_STATUE_NO_CONFIG = 1;
    /**
     * Returned by isNeedInstallPlug: 2 when the config is loaded but its package is not installed,
     * 3 when it is.
     */
    public static final int PAY_PLUG_STATUE_UNINSTALLED = 2;
    public static final int PAY_PLUG_STATUE_INSTALLED = 3;


    /**
     * Must be set before any result arrives, because paySuccess and the plugin result receiver
     * both call it directly.
     */
    private PayListener mPayListener;

    private static PayManager mPayManager;

    public static final String PAY_PLUGIN_INSTALL_SUCCESS="com.lf.pay.pay_plugin_install_success";


    /**
     * Order waiting for the pay config to load; mLoadPayConfigReceiver reads it when the loader
     * broadcasts.
     */
    public PayBean mCurPayBean;


    public static PayManager getInstance(){
        if(mPayManager==null)
            mPayManager = new PayManager();

        return mPayManager;
    }

    private PayManager(){
    }


    /**
     * 初始化
     * @param context
     */
    public void init(Context context){
        // Creates the WxPay instance on the application context, then starts loading the plugin
        // config with the current APP_KEY so it may be ready before pay needs it.
        WxPay.getInstance(context.getApplicationContext());

            HashMap<String,String> params = new HashMap<String,String>();
            params.put("appKey",Constant.APP_KEY);
            PayConfigLoader.getInstance(context).loadWithParams(params);
    }




    /**
     * 设置当前用户id
     * @param user_id
     */
    public void setUserId(String user_id){
        Constant.user_id = user_id;
    }


    /**
     * 设置APP_KEY
     * @param appKey
     */
    public void setAppKey(String appKey){
        // Only loads started afterwards use the new key, since each load reads Constant.APP_KEY
        // when it builds its params.
        Constant.APP_KEY = appKey;
    }




    /**
     * 支付接口
     * @param payType
     * 支付方式ID
     * PAY_ALIPAY,
     * PAY_WXPAY,
     * @param bean
     */

    public final void pay(Context context,int payType,PayBean bean) {
        // Any other payType, PAY_LFPAY included, matches no case and does nothing.
        switch (payType){
            case PAY_ALIPAY:
                AliPay.getInstance(context).pay(bean.getSubject(),bean.getBody(),bean.getPrice(),bean.getOrderId(),bean.getGoodsId());
                break;

            case PAY_WXPAY:
                // A resource value of exactly "1" sends the order to WxPay; any other value takes
                // the plugin path.
                if(context.getResources().getString(R.string(context ,"pay_function_switch_payplugin")).equals("1")){
                    WxPay.getInstance(context.getApplicationContext()).pay(bean.getSubject(),bean.getBody(),bean.getPrice(),bean.getOrderId(),bean.getGoodsId());

                }else {

                    PayConfigLoader.PayConfigBean payConfigBean = PayConfigLoader.getInstance(context).getConfig();
                    // Config not loaded yet: keep the order, start a load, and listen for the
                    // loader's action so mLoadPayConfigReceiver can finish the payment. A second
                    // call before the broadcast replaces the kept order.
                    if(payConfigBean==null){
                        mCurPayBean = bean;
                        HashMap<String,String> params = new HashMap<String,String>();
                        params.put("appKey",Constant.APP_KEY);
                        PayConfigLoader.getInstance(context).loadWithParams(params);
                        //注册广播接收者
                        IntentFilter intentFilter = new IntentFilter();
                        intentFilter.addAction(PayConfigLoader.getInstance(context).getAction());
                        context.registerReceiver(mLoadPayConfigReceiver,intentFilter);

                    }else {
                        wxPluginPay(context,bean,payConfigBean);

                    }
                }


                break;
        }
    }



    private void wxPluginPay(final Context context, final PayBean bean, final PayConfigLoader.PayConfigBean payConfigBean){
        // An installed plugin package goes straight to payByPlutIn; otherwise the user must
        // confirm in a dialog first.
        boolean isAppInstalled = InstallPayPlugInTool.getInstance(context).isAppInstalled(context,payConfigBean.package_name);
        if(isAppInstalled){
            payByPlutIn(context, bean,payConfigBean);
        }else {
            showPayDialog(context,bean,payConfigBean);
        }
    }
    private void showPayDialog(final Context context, final PayBean bean, final PayConfigLoader.PayConfigBean payConfigBean){
        View v = LayoutInflater.from(context).inflate( R.layout(context,"pay_layout_dialog_install_plug"), null);

        HashMap<Integer,String> map=new HashMap<Integer,String>();

        map.put(R.id(context,"dialog_messege"),context.getResources().getString(R.string(context,"pay_install_dialog_message")));
        map.put(R.id(context,"layout_sure"),context.getResources().getString(R.string(context,"pay_install_dialog_sure")));
        map.put(R.id(context,"layout_cancle"),context.getString(R.string(context,"pay_install_dialog_cancle")));

        // The cast requires the context to be an Activity; the dialog is shown and dismissed under
        // the tag "pay_layout_dialog_install_plug".
        DialogManager.getDialogManager().onShow((Activity) context,v,map,"pay_layout_dialog_install_plug", new DialogClickListener() {
            @Override
            public void onDialogItemClick(View v,String dialog_type) {
                // Sure starts payByPlutIn, then closes the dialog; cancel only closes it, so no
                // result reaches the listener.
                if(v.getId()==R.id(context ,"layout_sure")){
                    payByPlutIn(context, bean,payConfigBean);
                    DialogManager.getDialogManager().onCancel((Activity) context,"pay_layout_dialog_install_plug");
                }else if(v.getId()==R.id(context,"layout_cancle")){
                    DialogManager.getDialogManager().onCancel((Activity) context,"pay_layout_dialog_install_plug");
                }
            }
        });

    }


    /**
     * 设置回调监听
     * @param payListener
     */
    public void setPayListener(PayListener payListener){
        mPayListener = payListener;
    }

    /**
     * Forwards any result code to the listener unchanged, not only success.
     */
    public void paySuccess(String orderId,int result,int from,String reason){
        mPayListener.payResult(orderId,result,from,reason);
    }

    /**
     * 通过插件支付，广播接收者
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.lf.pay.plugin.result")) {
                String orderId = intent.getStringExtra("orderId");
                // A missing "result" extra reads as 0, the same value as PAY_RESULT_FAIL; the
                // source is always reported as PAY_WXPAY.
                int result = intent.getIntExtra("result", 0);
                String reason = intent.getStringExtra("reason");
                mPayListener.payResult(orderId,result, PayManager.PAY_WXPAY,reason);
                // Unregisters after the first result, so each payByPlutIn registration yields one
                // callback.
                if(mBroadcastReceiver!=null)
                    context.unregisterReceiver(mBroadcastReceiver);
            }

        }
    };

    /**
     * 加载支付配置，广播接收者
     */
    private BroadcastReceiver mLoadPayConfigReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(PayConfigLoader.getInstance(context).getAction())) {
                // Resumes the kept order with the freshly loaded config, then unregisters so later
                // refreshes do not trigger it again.
                wxPluginPay(context,mCurPayBean,PayConfigLoader.getInstance(context).getConfig());
                if(mLoadPayConfigReceiver!=null)
                    context.unregisterReceiver(mLoadPayConfigReceiver);
            }

        }
    };

    private void payByPlutIn(Context context, PayBean bean,PayConfigLoader.PayConfigBean payConfigBean){
        //注册广播接收者
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.lf.pay.plugin.result");
        // Registered before the hand-off so the plugin's result broadcast is not missed.
        context.registerReceiver(mBroadcastReceiver,intentFilter);
        // The bean is stored in the tool first, because installPayPlugIn receives only the config.
        InstallPayPlugInTool.getInstance(context).setBean(bean);
        InstallPayPlugInTool.getInstance(context).installPayPlugIn(payConfigBean);

    }


    /**
     * 返回插件安装状态PAY_PLUG_STATUE_
     * @param context
     * @return
     */
    public int isNeedInstallPlug(Context context){
        // A missing config starts a load and reports PAY_PLUG_STATUE_NO_CONFIG; a later call can
        // report the install state once loading has finished.
        PayConfigLoader.PayConfigBean payConfigBean = PayConfigLoader.getInstance(context).getConfig();
        if(payConfigBean==null){
            HashMap<String,String> params = new HashMap<String,String>();
            params.put("appKey",Constant.APP_KEY);
            PayConfigLoader.getInstance(context).loadWithParams(params);
            return PAY_PLUG_STATUE_NO_CONFIG;
        }
        if(InstallPayPlugInTool.getInstance(context).isAppInstalled(context,payConfigBean.package_name)){
            return PAY_PLUG_STATUE_INSTALLED;//插件已经安装
        }else {
            return PAY_PLUG_STATUE_UNINSTALLED;//插件未安装
        }

    }

    /**
     * Does nothing until the config is loaded. It prefers an APK bundled under assets/plugln,
     * named through Constant.packageMap from the config's package name, and otherwise downloads
     * the APK using the config.
     */
    public void installPlugln(Context context){
        PayConfigLoader.PayConfigBean payConfigBean = PayConfigLoader.getInstance(context).getConfig();
        if(payConfigBean!=null){
            boolean isLoadLocal = false;
            String  fileName="";
            try {
                fileName = Constant.packageMap.get(payConfigBean.package_name);

                if(fileName!=null&&!fileName.equals("")){
                    // Opening and closing the asset only checks that it exists; an IOException
                    // leaves isLoadLocal false, so the download path runs. Example: package
                    // "com.zw.zuji" maps to "PayPlugIn.apk", so "plugln/PayPlugIn.apk" is checked.
                    context.getAssets().open("plugln/"+fileName).close();
                    isLoadLocal = true;
                }
            } catch (IOException e1) {
                isLoadLocal = false;
                e1.printStackTrace();
            }

            if(isLoadLocal){
                File fileDown= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);//下载目录
                if(!fileDown.exists())
                    fileDown.mkdirs();
                //复制asset目录下的插件安装包到系统的下载路径
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),fileName);
                // An APK already at that path in the public Downloads folder is installed without
                // copying again; otherwise the asset is copied there first, and if the copy
                // throws, nothing is installed.
                if(file.exists()){
                    ApkUtil.install(context, file.getPath());
                }else {
                    try {
                        InstallPayPlugInTool.getInstance(context).copyBigDataToSD(context,file.toString(),fileName);
                        ApkUtil.install(context, file.getPath());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }else {
                InstallPayPlugInTool.getInstance(context).startDownloadApk(payConfigBean);
            }

        }
    }

    public void downPluglnByWeb(Context context){
        String url = "https://www.payhost.example/projectadmin/oppo.html";

            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_VIEW,uri);
            // Forces the "com.android.browser" package when ApkUtil reports it installed;
            // otherwise the plain ACTION_VIEW intent is left for the system to resolve.
            if(ApkUtil.isInstall(context,"com.android.browser"))//检测系统是否存在浏览器
                it.setPackage("com.android.browser");
            else{
                it.setAction(Intent.ACTION_VIEW);
                it.setData(uri);
            }
        context.startActivity(it);


    }


}
