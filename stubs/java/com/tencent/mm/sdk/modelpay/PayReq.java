// Stand-in for the WeChat SDK's PayReq: the prepay fields of a WeChat payment and the SDK's check of them.
package com.tencent.mm.sdk.modelpay;

public class PayReq
{
	public String appId;
	public String partnerId;
	public String prepayId;
	public String packageValue;
	public String nonceStr;
	public String timeStamp;
	public String sign;

	public boolean checkArgs()
	{
		return notEmpty(appId) && notEmpty(partnerId) && notEmpty(prepayId) && notEmpty(packageValue)
				&& notEmpty(nonceStr) && notEmpty(timeStamp) && notEmpty(sign);
	}

	private static boolean notEmpty(String s)
	{
		return s != null && s.length() > 0;
	}
}
