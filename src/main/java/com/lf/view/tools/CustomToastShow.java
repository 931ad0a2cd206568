package com.lf.view.tools;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示
 */
public class CustomToastShow {
	public static void showToast(Context context, String text, int duration) {
		Toast.makeText(context, text, duration).show();
	}
}
