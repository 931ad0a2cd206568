/*
 * Sets up app-wide services at startup, but only in the main process. getCurProcessName's result
 * is compared with the package name, and any other process, or an unknown one, skips setup. The
 * main process starts keep-alive and registers a receiver for auto-login and location actions. It
 * then initializes chat, customer-service, map, location upload, entry, push and payment services.
 * The receiver reloads switches after location broadcasts, and after a successful auto-login it
 * logs into chat and refreshes rights. When mobile data or Wi-Fi switches and a connection exists,
 * the app logs the user in again and re-initializes payment.
 */
package com.activity;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.baidu.mapapi.SDKInitializer;
import com.easemob.chat.EMChat;
import com.easemob.helpdeskdemo.DemoHelper;
import com.easemob.helpdeskdemo.utils.HelpDeskPreferenceUtils;
import com.lf.app.App;
import com.lf.controler.tools.NetWorkManager;
import com.lf.controler.tools.location.Location2;
import com.lf.entry.EntryManager;
import com.lf.entry.helper.Push;
import com.lf.pay.PayManager;
import com.lf.switcher.Switcher;
import com.lf.tools.comm.CommunicationCenter;
import com.lf.tools.log.MyLog;
import com.mobi.screensaver.controler.tools.NDKApplication;
import com.zw.zuji.Config;
import com.zw.zuji.MyMsgHandler;
import com.zw.zuji.location.LocationUpLoader;
import com.zw.zuji.right.RightsManager;
import com.zw.zuji.user.User;
import com.zw.zuji.user.UserManager;

public class MyApplication extends NDKApplication implements NetWorkManager.IMobileDataListener, NetWorkManager.IWifiListener{
    @Override
    public void onCreate() {
        super.onCreate();

        App.onCreate(this);
        MyLog.d("MyApplication-onCreate:" + this);
        // When this pid is not in the running list the name is null, equals(null) is false, and no
        // setup runs.
        String processName = getCurProcessName(this);
        if (getPackageName().equals(processName)) {
            openKeepAlive();
            ALiveManager.getInstance(App.mContext).openALive();
            IntentFilter filter = new IntentFilter();
            filter.addAction(UserManager.getInstance(this).getAutoLoginAction());
            filter.addAction(Location2.getInstance(App.mContext).getAction());
            // Registered before Location2 starts below, so a location broadcast from that start is
            // not missed.
            registerReceiver(mReceiver, filter);

            new Config(this).load();

            //注册消息接收器
            CommunicationCenter.getInstance(App.mContext).handlerMsg(MyMsgHandler.getInstance());

            //初始化环信
            CommunicationCenter.getInstance(this).initOnApplication(this, processName);
            // The chat app key comes from the stored help-desk settings and is set on EMChat after
            // CommunicationCenter's initialization above.
            String appkey = HelpDeskPreferenceUtils.getInstance(getApplicationContext()).getSettingCustomerAppkey(this);
            EMChat.getInstance().setAppkey(appkey);

            //初始化微秘书
            DemoHelper.getInstance().init(getApplicationContext());

            SDKInitializer.initialize(this);

            LocationUpLoader.getInstance(this).init();
            Location2.getInstance(App.mContext).start();

            EntryManager.getInstance(App.mContext).init();
            Push.getInstance(App.mContext).init("1");

            NetWorkManager.getInstance(this).addMobileDataListener(this);
            NetWorkManager.getInstance(this).addWifiListener(this);

            PayManager.getInstance().setAppKey("dw1");
            PayManager.getInstance().init(this);
        }
    }

    /**
     * Scans the running processes for the one whose pid matches this process. It returns that
     * process's name, or null if none matches.
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Location broadcasts reload Switcher whatever their status. Any other action acts
            // only if its status is successful and it is the auto-login action.
            if (action.equals(Location2.getInstance(App.mContext).getAction())) {
                Switcher.getInstance(App.mContext).load();
            } else {
                boolean isSuccess = intent.getBooleanExtra("baseloader_status", false);
                if (isSuccess && action.equals(UserManager.getInstance(MyApplication.this).getAutoLoginAction())) {
                    User user = UserManager.getInstance(MyApplication.this).getUser();
                    // 只用用户自己的聊天密码登录，没有时不登录
                    if (user.getEasemobPassword() != null) {
                        CommunicationCenter.getInstance(MyApplication.this).login(user.getId(), user.getEasemobPassword());
                    }
                    // Rights are refreshed after every successful auto-login, even when chat login
                    // was skipped because there was no password.
                    RightsManager rightsManager = new RightsManager(App.mContext);
                    rightsManager.refreshRight(user.getId());
                }
            }
        }
    };

    @Override
    public void onStateChange(int state) {

    }

    @Override
    public void onSwitch(boolean isOpen) {
        // Runs for both mobile-data and Wi-Fi switches, whichever way isOpen goes. Only the
        // current connection state decides whether to log in and re-initialize payment.
        if (NetWorkManager.getInstance(App.mContext).isConnect()) {
            UserManager.getInstance(this).login();
            PayManager.getInstance().setAppKey("dw1");
            PayManager.getInstance().init(this);
        }
    }

    @Override
    public void checkAlive(String a, String v, String d) {

    }
}
