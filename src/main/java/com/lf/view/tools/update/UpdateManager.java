package com.lf.view.tools.update;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.lf.controler.tools.SoftwareData;
import com.lf.controler.tools.download.ApkDownloadManager;
import com.lf.controler.tools.download.DownloadCheckTask;
import com.lf.view.tools.DialogClickListener;
import com.lf.view.tools.DialogManager;
import com.mobi.tool.R;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 检查更新：向服务器要最新版本，比本应用新时弹框提示下载，否则提示已是最新版本<br>
 * 服务器的回答：{"status":"ok","data":{"version_code":2,"version_name":"1.1","url":"...apk","message":"更新说明"}}
 */
public class UpdateManager implements DialogClickListener {

	private static final String DIALOG_KEY = "update";

	private Activity mActivity;
	private Handler mHandler = new Handler(Looper.getMainLooper());
	private boolean mReleased;
	private String mApkUrl;

	public UpdateManager(Activity activity) {
		mActivity = activity;
	}

	/**
	 * @param task 询问最新版本的请求
	 * @param isAuto 自动检查时不提示已是最新版本和检查失败
	 */
	public void checkUpdate(final DownloadCheckTask task, final boolean isAuto) {
		new Thread() {
			@Override
			public void run() {
				JSONObject data = null;
				try {
					if (task.checkParams()) {
						JSONObject json = new JSONObject(new String(task.download(), "UTF-8"));
						if ("ok".equals(json.optString("status"))) {
							data = json.getJSONObject("data");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				final JSONObject result = data;
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						onResult(result, isAuto);
					}
				});
			}
		}.start();
	}

	private void onResult(JSONObject data, boolean isAuto) {
		if (mReleased) {
			return;
		}
		if (data == null) {
			if (!isAuto) {
				Toast.makeText(mActivity, R.string(mActivity, "check_update_fail"), Toast.LENGTH_SHORT).show();
			}
		} else if (data.optInt("version_code") > SoftwareData.getAppliactionVersion(mActivity)) {
			mApkUrl = data.optString("url");
			View view = View.inflate(mActivity, R.layout(mActivity, "base_layout_dialog_2"), null);
			HashMap<Integer, String> idAndContents = new HashMap<Integer, String>();
			idAndContents.put(R.id(mActivity, "base_dialog_text_title"), mActivity.getString(R.string(mActivity, "check_update_title")) + " " + data.optString("version_name"));
			idAndContents.put(R.id(mActivity, "base_dialog_text_message"), data.optString("message"));
			idAndContents.put(R.id(mActivity, "base_dialog_text_button_1"), mActivity.getString(R.string(mActivity, "check_update_btn_update")));
			idAndContents.put(R.id(mActivity, "base_dialog_text_button_2"), mActivity.getString(R.string(mActivity, "check_update_btn_cancel")));
			DialogManager.getDialogManager().onShow(mActivity, view, idAndContents, DIALOG_KEY, this);
		} else if (!isAuto) {
			Toast.makeText(mActivity, R.string(mActivity, "check_update_high_version"), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onDialogItemClick(View view, String key) {
		if (view.getId() == R.id(mActivity, "base_dialog_text_button_1")) {
			// 下载后打开安装
			ApkDownloadManager.getInstance(mActivity).create(mApkUrl).start();
		}
		DialogManager.getDialogManager().onCancel(mActivity, DIALOG_KEY);
	}

	public void release() {
		mReleased = true;
		DialogManager.getDialogManager().onCancel(mActivity, DIALOG_KEY);
	}
}
