package com.zw.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zw.zuji.user.User;
import com.zw.zuji.user.UserManager;

public class Utils
{
	private static final int CODE_SIZE = 400;

	/**
	 * 当前用户识别码的二维码
	 * @return 未登录时为null
	 */
	public static Bitmap getCode(Context context)
	{
		User user = UserManager.getInstance(context).getUser();
		if( user == null || user.getId() == null || "".equals(user.getId()) || user.getCode() == null || "".equals(user.getCode()) )
		{
			return null;
		}
		try
		{
			BitMatrix matrix = new QRCodeWriter().encode(user.getCode(), BarcodeFormat.QR_CODE, CODE_SIZE, CODE_SIZE);
			int width = matrix.getWidth();
			int height = matrix.getHeight();
			int[] pixels = new int[width * height];
			for( int y = 0; y < height; y++ )
			{
				for( int x = 0; x < width; x++ )
				{
					pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
			return bitmap;
		}
		catch( WriterException e )
		{
			e.printStackTrace();
			return null;
		}
	}
}
