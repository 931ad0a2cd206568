package com.lf.wxpay.tools;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 取本机的IP，微信下单时作为终端IP(spbill_create_ip)
 */
public class IpTool
{
	public String getIp(Context context)
	{
		// 连着wifi时取wifi分到的地址
		WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		if( wifiManager != null && wifiManager.isWifiEnabled() && wifiManager.getConnectionInfo() != null )
		{
			int ip = wifiManager.getConnectionInfo().getIpAddress();
			if( ip != 0 )
			{
				return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
			}
		}
		// 否则取移动网络等网卡上的IPv4地址
		try
		{
			for( NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()) )
			{
				for( InetAddress address : Collections.list(ni.getInetAddresses()) )
				{
					if( !address.isLoopbackAddress() && address instanceof Inet4Address )
					{
						return address.getHostAddress();
					}
				}
			}
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
		return "";
	}
}
