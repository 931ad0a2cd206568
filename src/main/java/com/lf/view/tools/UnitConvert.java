package com.lf.view.tools;

import android.content.Context;

/**
 * 单位换算
 */
public class UnitConvert {
	public static int DpToPx(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
