// Stand-in for the Alipay SDK's PayTask (billing can't be had): every payment answers "cancelled by the user"
// (resultStatus 6001); nothing is ever paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask
{
	public PayTask(Activity activity)
	{
	}

	public String pay(String orderInfo, boolean isShowPayLoading)
	{
		return "resultStatus={6001};memo={用户取消};result={}";
	}
}
