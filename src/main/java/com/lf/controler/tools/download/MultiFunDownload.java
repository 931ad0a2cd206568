package com.lf.controler.tools.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.lf.controler.tools.ApkUtil;
import com.lf.controler.tools.MyEncryption;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 下载一个安装包到下载目录（文件名为地址的MD5），可在通知栏显示，下载完成后可自动打开安装
 */
public class MultiFunDownload
{
	public interface MultiDownloadListener
	{
		void onStartActivity(DownloadTask task);

		void onInstall(DownloadTask task);

		void onDownloadStart(DownloadTask task);

		void onDownloadRefresh(DownloadTask task, int progress);

		void onDownloadPause(DownloadTask task);

		/**
		 * @param errorID 0为成功
		 * @param ins 下载的文件，失败时为null
		 */
		void onDownloadOver(int errorID, DownloadTask task, InputStream ins);
	}

	public static final int ERROR_NONE = 0;
	public static final int ERROR_DOWNLOAD = 1;

	private static final String CHANNEL_ID = "download";

	private Context mContext;
	private DownloadTask mTask = new DownloadTask();
	private File mFile;
	private boolean mShowNotification = true;
	private boolean mAutoStartApk = true;
	private MultiDownloadListener mListener;
	private Handler mHandler = new Handler(Looper.getMainLooper());

	MultiFunDownload(Context context, String url)
	{
		mContext = context;
		mTask.mUrl = url;
		mFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), MyEncryption.genMD5(url) + ".apk");
	}

	public void setShowNotification(boolean show)
	{
		mShowNotification = show;
	}

	public void setAutoStartApk(boolean auto)
	{
		mAutoStartApk = auto;
	}

	public void setDownloadListener(MultiDownloadListener listener)
	{
		mListener = listener;
	}

	public void start()
	{
		notifyState(android.R.drawable.stat_sys_download, "正在下载");
		if( mListener != null ) { mListener.onDownloadStart(mTask); }
		new Thread()
		{
			@Override
			public void run()
			{
				boolean success;
				try
				{
					byte[] data = mTask.download();
					// 服务器回答的不是2xx：下载失败
					if( mTask.mResponseCode / 100 != 2 ) { throw new IOException("HTTP " + mTask.mResponseCode); }
					mFile.getParentFile().mkdirs();
					FileOutputStream out = new FileOutputStream(mFile);
					out.write(data);
					out.close();
					success = true;
				}
				catch( IOException e )
				{
					e.printStackTrace();
					mFile.delete();
					success = false;
				}
				final boolean ok = success;
				mHandler.post(new Runnable()
				{
					@Override
					public void run()
					{
						onOver(ok);
					}
				});
			}
		}.start();
	}

	private void onOver(boolean success)
	{
		notifyState(android.R.drawable.stat_sys_download_done, success ? "下载完成" : "下载失败");
		InputStream ins = null;
		if( success )
		{
			if( mListener != null ) { mListener.onDownloadRefresh(mTask, 100); }
			try { ins = new FileInputStream(mFile); } catch( IOException e ) { e.printStackTrace(); }
		}
		if( mListener != null ) { mListener.onDownloadOver(success ? ERROR_NONE : ERROR_DOWNLOAD, mTask, ins); }
		if( success && mAutoStartApk )
		{
			ApkUtil.install(mContext, mFile.getPath());
			if( mListener != null ) { mListener.onInstall(mTask); }
		}
	}

	// 通知栏显示下载状态
	@SuppressWarnings("deprecation")
	private void notifyState(int icon, String text)
	{
		if( !mShowNotification ) { return; }
		NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O )
		{
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW));
			builder = new Notification.Builder(mContext, CHANNEL_ID);
		}
		else
		{
			builder = new Notification.Builder(mContext);
		}
		builder.setSmallIcon(icon).setContentTitle(mFile.getName()).setContentText(text);
		manager.notify(mFile.getName().hashCode(), builder.build());
	}
}
