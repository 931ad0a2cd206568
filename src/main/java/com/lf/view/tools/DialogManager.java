package com.lf.view.tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * 对话框管理：每个界面的对话框按标识保存
 */
public class DialogManager {

	private static DialogManager mDialogManager;

	private HashMap<String, Dialog> mDialogs = new HashMap<String, Dialog>();

	public static DialogManager getDialogManager() {
		if (mDialogManager == null) {
			mDialogManager = new DialogManager();
		}
		return mDialogManager;
	}

	private String getKey(Activity activity, String key) {
		return System.identityHashCode(activity) + "_" + key;
	}

	/**
	 * 显示对话框
	 * @param view 对话框的内容
	 * @param idAndContents 控件id和要写入的文字，文字为空时只响应点击
	 * @param key 对话框的标识
	 * @param listener 点击idAndContents中的控件时回调
	 */
	public void onShow(Activity activity, View view, HashMap<Integer, String> idAndContents, final String key,
			final DialogClickListener listener) {
		onCancel(activity, key);
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(view);
		if (idAndContents != null) {
			for (Map.Entry<Integer, String> entry : idAndContents.entrySet()) {
				View child = view.findViewById(entry.getKey());
				if (child == null) {
					continue;
				}
				String content = entry.getValue();
				if (content != null && content.length() > 0 && child instanceof TextView) {
					((TextView) child).setText(content);
				}
				if (listener != null) {
					child.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							listener.onDialogItemClick(v, key);
						}
					});
				}
			}
		}
		final String dialogKey = getKey(activity, key);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				if (mDialogs.get(dialogKey) == dialog) {
					mDialogs.remove(dialogKey);
				}
			}
		});
		mDialogs.put(dialogKey, dialog);
		dialog.show();
	}

	/**
	 * 关闭对话框
	 */
	public void onCancel(Activity activity, String key) {
		Dialog dialog = mDialogs.remove(getKey(activity, key));
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/**
	 * 找对话框中的控件，对话框不在显示时返回null
	 */
	public View findViewById(Activity activity, String key, int id) {
		Dialog dialog = mDialogs.get(getKey(activity, key));
		return dialog == null ? null : dialog.findViewById(id);
	}
}
