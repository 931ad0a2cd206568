package com.lf.view.tools.imagecache;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyImageViewTest
{
	@Test
	public void assetsPathShowsThatAsset()
	{
		CircleImageView view = new CircleImageView(RuntimeEnvironment.getApplication());
		view.setImagePath("assets/publis_heads/7.jpg");
		Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
		assertEquals(64, bitmap.getWidth());
		assertEquals(0xff1d76ca, bitmap.getPixel(32, 32), 0x020202);
	}
}
