package com.lf.view.tools.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.lf.view.tools.imagecache.MyImageView;
import com.zw.zuji.TestServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FileUpLoadActivityTest
{
	@BeforeClass
	public static void server()
	{
		// the app's own start (MyApplication) reaches the stub server
		TestServer.start();
	}

	@Test
	public void pickedImageIsScaledPostedAndItsServerUrlReturnedAndShown()
	{
		TestServer.start();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileUpLoadActivity.class);
		intent.putExtra("URL", "http://www.app-server.example/track/upLoadPicture.json");
		intent.putExtra("IMAGE_WIGTH", 300);
		intent.putExtra("IMAGE_HEIGHT", 300);
		FileUpLoadActivity activity = Robolectric.buildActivity(FileUpLoadActivity.class, intent).setup().get();

		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		Uri picked = Uri.parse("content://media/external/images/media/1");
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
		shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg.toByteArray()));
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		TestServer.waitFor(activity::isFinishing);

		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		String url = shadowOf(activity).getResultIntent().getStringExtra("url");
		MyImageView view = new MyImageView(activity);
		view.setImagePath(url);
		TestServer.waitFor(() -> view.getDrawable() != null);
		Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
		assertEquals(300, shown.getWidth());
		assertEquals(150, shown.getHeight());
	}
}
