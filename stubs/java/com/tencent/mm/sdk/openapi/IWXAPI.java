// Stand-in for the WeChat SDK's IWXAPI (billing can't be had): see WXAPIFactory.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI
{
	boolean registerApp(String appId);

	boolean sendReq(PayReq req);
}
