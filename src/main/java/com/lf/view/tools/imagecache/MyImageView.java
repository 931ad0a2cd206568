package com.lf.view.tools.imagecache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.LruCache;
import android.widget.ImageView;

import com.lf.controler.tools.MyEncryption;
import com.lf.controler.tools.download.DownloadTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 按路径显示图片：assets/开头的读取assets中的文件，http(s)地址经下载层下载，并缓存（内存和文件）
 */
public class MyImageView extends ImageView {

	private static final String ASSETS = "assets/";

	private static LruCache<String, Bitmap> mMemoryCache = new LruCache<String, Bitmap>(
			(int) (Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String key, Bitmap bitmap) {
			return bitmap.getByteCount();
		}
	};

	private static ExecutorService mExecutor = Executors.newFixedThreadPool(3, new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "MyImageView");
			thread.setDaemon(true);
			return thread;
		}
	});

	private static Handler mHandler = new Handler(Looper.getMainLooper());

	private String mPath;

	public MyImageView(Context context) {
		super(context);
	}

	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setImagePath(final String path) {
		mPath = path;
		if (path == null || path.length() == 0) {
			setImageDrawable(null);
			return;
		}
		Bitmap bitmap = mMemoryCache.get(path);
		if (bitmap != null) {
			setImageBitmap(bitmap);
			return;
		}
		if (path.startsWith(ASSETS)) {
			try {
				InputStream in = getContext().getAssets().open(path.substring(ASSETS.length()));
				bitmap = BitmapFactory.decodeStream(in);
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			show(path, bitmap);
		} else if (path.startsWith("http://") || path.startsWith("https://")) {
			// 加载完成前不显示旧图
			setImageDrawable(null);
			final File file = new File(new File(getContext().getCacheDir(), "image_cache"), MyEncryption.genMD5(path));
			mExecutor.execute(new Runnable() {
				@Override
				public void run() {
					final Bitmap loaded = load(path, file);
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							if (path.equals(mPath)) {
								show(path, loaded);
							}
						}
					});
				}
			});
		}
	}

	private void show(String path, Bitmap bitmap) {
		if (bitmap != null) {
			mMemoryCache.put(path, bitmap);
		}
		setImageBitmap(bitmap);
	}

	// 先读缓存文件，没有时下载并存入
	private static Bitmap load(String url, File file) {
		if (file.exists()) {
			Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
			if (bitmap != null) {
				return bitmap;
			}
		}
		try {
			DownloadTask task = new DownloadTask();
			task.mUrl = url;
			byte[] data = task.download();
			Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
			if (bitmap != null) {
				file.getParentFile().mkdirs();
				FileOutputStream out = new FileOutputStream(file);
				out.write(data);
				out.close();
			}
			return bitmap;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
