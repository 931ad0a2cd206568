package com.lf.controler.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

/**
 * 网络状态管理：跟踪网络连接的变化并通知监听者（注册后先通知一次当前状态）
 */
public class NetWorkManager
{
	/** 移动数据状态监听 */
	public interface IMobileDataListener
	{
		void onStateChange(int state);
	}

	/** wifi开关监听 */
	public interface IWifiListener
	{
		void onSwitch(boolean isOpen);
	}

	private static NetWorkManager mInstance;

	public static NetWorkManager getInstance(Context context)
	{
		if( mInstance == null ) { mInstance = new NetWorkManager(context.getApplicationContext()); }
		return mInstance;
	}

	private Context mContext;
	private ArrayList<IMobileDataListener> mMobileDataListeners = new ArrayList<IMobileDataListener>();
	private ArrayList<IWifiListener> mWifiListeners = new ArrayList<IWifiListener>();

	private NetWorkManager(Context context)
	{
		mContext = context;
		mContext.registerReceiver(new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context context, Intent intent)
			{
				// 注册时收到的粘性广播只是当前状态，监听者加入时已经知道
				if( isInitialStickyBroadcast() ) { return; }
				notifyListeners();
			}
		}, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	public void addMobileDataListener(IMobileDataListener listener)
	{
		mMobileDataListeners.add(listener);
		listener.onStateChange(getMobileState());
	}

	public void addWifiListener(IWifiListener listener)
	{
		mWifiListeners.add(listener);
		listener.onSwitch(isWifi());
	}

	private NetworkInfo getActiveInfo()
	{
		return ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
	}

	/** 是否连着网 */
	public boolean isConnect()
	{
		NetworkInfo info = getActiveInfo();
		return info != null && info.isConnected();
	}

	private boolean isWifi()
	{
		NetworkInfo info = getActiveInfo();
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/** 移动数据的状态：NetworkInfo.State的序号，没有移动网络时为-1 */
	private int getMobileState()
	{
		NetworkInfo info = getActiveInfo();
		return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE ? info.getState().ordinal() : -1;
	}

	private void notifyListeners()
	{
		for( IMobileDataListener listener : new ArrayList<IMobileDataListener>(mMobileDataListeners) ) { listener.onStateChange(getMobileState()); }
		for( IWifiListener listener : new ArrayList<IWifiListener>(mWifiListeners) ) { listener.onSwitch(isWifi()); }
	}
}
