package com.lf.view.tools;

import android.view.View;

/**
 * 对话框中的点击回调
 */
public interface DialogClickListener {
	/**
	 * @param view 被点击的控件
	 * @param key 对话框的标识
	 */
	void onDialogItemClick(View view, String key);
}
