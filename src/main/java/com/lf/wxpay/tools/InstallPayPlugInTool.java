/*
 * Installs and opens a payment plug-in app, then hands it the current order. installPayPlugIn
 * checks whether the package named in the config is installed. If it is, pay starts that package's
 * activity with a JSON order built from the PayBean given to setBean. If it is not, the tool looks
 * for an APK bundled under the assets folder "plugln/", named through Constant.packageMap, copies
 * it into the public Downloads directory and passes it to ApkUtil.install. With no bundled APK, it
 * downloads one from the config's down_url instead. The single instance keeps the application
 * context and the current PayBean.
 */
package com.lf.wxpay.tools;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.lf.controler.tools.ApkUtil;
import com.lf.controler.tools.MyEncryption;
import com.lf.controler.tools.SoftwareData;
import com.lf.controler.tools.download.ApkDownloadManager;
import com.lf.controler.tools.download.DownloadTask;
import com.lf.controler.tools.download.MultiFunDownload;
import com.lf.pay.Constant;
import com.lf.pay.PayBean;
import com.lf.pay.PayConfigLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class InstallPayPlugInTool {

	private static InstallPayPlugInTool mInstallPayPlugInTool;
	private Context mContext;
	private PayBean bean;

	public interface InstallListener {
		void installSuccess();

		void installFail();
	}

	private InstallPayPlugInTool(Context context) {
		// Keeping the application context means the long-lived static instance does not hold on to
		// the caller's Activity.
		mContext = context.getApplicationContext();
	}

	/**
	 * Lazily created on the first call, and later calls ignore their context argument.
	 */
	public static InstallPayPlugInTool getInstance(Context context) {
		if (mInstallPayPlugInTool == null) {
			mInstallPayPlugInTool = new InstallPayPlugInTool(context);
		}
		return mInstallPayPlugInTool;
	}

	/***
	 * 安装支付插件
	 * 
	 * @param payConfigBean
	 */
	public void installPayPlugIn(PayConfigLoader.PayConfigBean payConfigBean) {
		// 看本地有没有插件
		// 看本地有没有插件apk
		// 下载插件apk
		if (isAppInstalled(mContext, payConfigBean.package_name)) {
			// 应用已安装
			pay(payConfigBean);

		} else {

			String apkName = "";
			boolean isLocal = false;
			try {
				// A package missing from packageMap gives null, so isLocal stays false and the
				// code falls through to the download path.
				apkName = Constant.packageMap.get(payConfigBean.package_name);
				if (apkName != null && !apkName.equals("")) {
					// The asset is opened only to test that it exists. A missing file throws
					// IOException, which leaves isLocal false.
					mContext.getAssets().open("plugln/" + apkName);
					isLocal = true;
				}
			} catch (IOException e1) {
				e1.printStackTrace();
			}

			if (isLocal) {
				// 应用没有安装但有apk本地
				File fileDown = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
				// The Downloads directory must exist before FileOutputStream can create the copy
				// inside it.
				if (!fileDown.exists()) {
					fileDown.mkdirs();
				}

				// The copy keeps the asset's file name, so on a later call file.exists() is true
				// and the copy step is skipped.
				File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), apkName);

				if (isAppInstalled(mContext, payConfigBean.package_name)) {
					// 应用已安装
					pay(payConfigBean);
				} else if (file.exists()) {
					// 已复制
					ApkUtil.install(mContext, file.getPath());
				} else {
					// If the copy throws, install is skipped and the exception is only printed.
					try {
						// 刚复制就要安装了
						copyBigDataToSD(mContext, file.toString(), apkName);
						ApkUtil.install(mContext, file.getPath());
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} else {
				// 应用没有安装，通过命令下载apk
				startDownloadApk(payConfigBean);
			}
		}

	}

	/***
	 * 下载插件apk
	 * 
	 * @param payConfigBean
	 */
	public final void startDownloadApk(PayConfigLoader.PayConfigBean payConfigBean) {

		// The file name is the MD5 of the download URL, so the same URL always maps to the same
		// path, and isComplete can find an earlier finished download there.
		String downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + MyEncryption.genMD5(payConfigBean.down_url) + ".apk";
		if (ApkUtil.isComplete(mContext, downloadPath)) {
			// 已下载，但是没有安装
			ApkUtil.install(mContext, downloadPath);
		} else {
			MultiFunDownload funDownload = ApkDownloadManager.getInstance(mContext.getApplicationContext()).create(payConfigBean.down_url);
			// 应用不自动启动安装
			funDownload.setShowNotification(false);
			// With auto-start off, a finished download does not open the installer on its own.
			funDownload.setAutoStartApk(false);
			funDownload.setDownloadListener(mApkDownLiatener);
			funDownload.start();
		}
	}

	private MultiFunDownload.MultiDownloadListener mApkDownLiatener = new MultiFunDownload.MultiDownloadListener() {

		@Override
		public void onStartActivity(DownloadTask task) {

		}

		@Override
		public void onInstall(DownloadTask task) {

		}

		@Override
		public void onDownloadStart(DownloadTask task) {

		}

		@Override
		public void onDownloadRefresh(DownloadTask task, int progress) {

		}

		@Override
		public void onDownloadPause(DownloadTask task) {

		}

		@Override
		public void onDownloadOver(int errorID, DownloadTask task, InputStream ins) {

		}
	};

	/***
	 * 调用支付
	 */
	public void pay(PayConfigLoader.PayConfigBean payConfigBean) {
		// Nothing is sent when setBean has not been called or was given null.
		if (bean != null) {
			JSONObject json = new JSONObject();

			try {
				json.put("user_id", Constant.user_id);
				json.put("appkey", Constant.APP_KEY);
				json.put("subject", bean.getSubject());
				json.put("body", bean.getBody());
				json.put("price", bean.getPrice());
				json.put("orderId", bean.getOrderId());
				json.put("goodsId", bean.getGoodsId());
				json.put("package_name", mContext.getPackageName());
				// The channel comes from the UMENG_CHANNEL meta-data, and "market" is set to an
				// empty string when it is absent or empty.
				String market = SoftwareData.getMetaData("UMENG_CHANNEL", mContext);
				if (market != null && !"".equals(market)) {
					json.put("market", market);
				} else {
					json.put("market", "");
				}
				json.put("version", SoftwareData.getAppliactionVersion(mContext));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// The plug-in's package name serves as the intent action, and the explicit component
			// below picks the exact activity.
			Intent intent = new Intent(payConfigBean.package_name);
			// 从非Activity的Context启动需要 FLAG_ACTIVITY_NEW_TASK
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			ComponentName comp = new ComponentName(payConfigBean.package_name, payConfigBean.activity_name);
			intent.setComponent(comp);
			// The whole order travels as a single JSON string under the extra key "pay_info".
			intent.putExtra("pay_info", json.toString());
			mContext.startActivity(intent);
		}
	}

	// 复制大文件，可读写的
	public void copyBigDataToSD(Context context, String strOutFileName, String apkName) throws IOException {
		OutputStream myOutput = new FileOutputStream(strOutFileName);
		InputStream myInput = context.getAssets().open("plugln/" + apkName);
		byte[] buffer = new byte[4096];
		int length = myInput.read(buffer);
		// Copies in 4096-byte chunks until read returns -1 at end of stream. A read of 0 also ends
		// the loop.
		while (length > 0) {
			myOutput.write(buffer, 0, length);
			length = myInput.read(buffer);
		}
		myOutput.flush();
		myInput.close();
		myOutput.close();
	}

	public boolean isAppInstalled(Context context, String pkn) {
		PackageManager pm = context.getPackageManager();
		boolean installed = false;
		try {
			// NameNotFoundException is the only signal used for "not installed", and
			// GET_ACTIVITIES has no effect on that result.
			pm.getPackageInfo(pkn, PackageManager.GET_ACTIVITIES);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}

	public PayBean getBean() {
		return bean;
	}

	public void setBean(PayBean bean) {
		this.bean = bean;
	}

}
