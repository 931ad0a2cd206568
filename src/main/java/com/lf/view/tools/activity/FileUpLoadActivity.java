package com.lf.view.tools.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.lf.controler.tools.download.DownloadTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * 上传图片：用户选一张图片，缩放到 IMAGE_WIGTH x IMAGE_HEIGHT 以内后上传到 URL<br>
 * 成功时返回 RESULT_OK，extra url 为服务器给出的图片地址
 */
public class FileUpLoadActivity extends Activity {

	private static final int REQUEST_PICK = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new ProgressBar(this));
		if (savedInstanceState == null) {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			startActivityForResult(intent, REQUEST_PICK);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != REQUEST_PICK) {
			return;
		}
		if (resultCode != RESULT_OK || data == null || data.getData() == null) {
			finish();
			return;
		}
		final Uri uri = data.getData();
		new Thread() {
			@Override
			public void run() {
				String url = null;
				String message;
				try {
					url = upload(uri);
					message = null;
				} catch (Exception | OutOfMemoryError e) {
					e.printStackTrace();
					message = e.getMessage();
				}
				final String resultUrl = url;
				final String resultMessage = message;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (resultUrl != null) {
							Intent result = new Intent();
							result.putExtra("url", resultUrl);
							setResult(RESULT_OK, result);
						} else {
							Toast.makeText(FileUpLoadActivity.this, resultMessage, Toast.LENGTH_SHORT).show();
						}
						finish();
					}
				});
			}
		}.start();
	}

	// 读取、缩放、上传，返回服务器给出的地址
	private String upload(Uri uri) throws Exception {
		InputStream in = getContentResolver().openInputStream(uri);
		Bitmap bitmap = BitmapFactory.decodeStream(in);
		in.close();
		if (bitmap == null) {
			throw new Exception("图片读取失败");
		}
		int width = getIntent().getIntExtra("IMAGE_WIGTH", bitmap.getWidth());
		int height = getIntent().getIntExtra("IMAGE_HEIGHT", bitmap.getHeight());
		float scale = Math.min(1f, Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight()));
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
				Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);

		DownloadTask task = new DownloadTask();
		task.mUrl = getIntent().getStringExtra("URL");
		task.requestMethod = "POST";
		task.addFile("file", "image.jpg", out.toByteArray());
		JSONObject json = new JSONObject(new String(task.download(), "UTF-8"));
		if (!"ok".equals(json.optString("status"))) {
			throw new Exception(json.optString("message"));
		}
		return json.getString("data");
	}
}
