// Stand-in for the WeChat SDK's WXAPIFactory (billing can't be had): the API it makes takes a pay request and pays
// nothing (no WeChat answers, so no payment result ever comes back); it keeps the requests handed to it.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

public class WXAPIFactory
{
	/** the pay requests handed to WeChat */
	public static final List<PayReq> mSentReqs = new CopyOnWriteArrayList<PayReq>();

	public static IWXAPI createWXAPI(Context context, String appId)
	{
		return new IWXAPI()
		{
			@Override
			public boolean registerApp(String id)
			{
				return true;
			}

			@Override
			public boolean sendReq(PayReq req)
			{
				mSentReqs.add(req);
				return false;
			}
		};
	}
}
