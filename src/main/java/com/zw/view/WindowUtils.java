/*
 * Shows one floating banner at a time through WindowManager, keeping the view, manager and context
 * in static fields shared by show and hide. isShown guards both calls, so a second show while
 * visible does nothing, and a hide without a show does nothing.
 */
package com.zw.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lf.app.App;

/**
 * 窗口
 */
public class WindowUtils
{
	/**
	 * 是否已经show
	 */
	public static Boolean isShown = false;
	
	private static View mView = null;
	
	private static WindowManager mWindowManager = null;
	
	private static Context  mContext = null;
	
	/**
	 * 显示popupWindow
	 * @param context 窗口一般是通过activity来显示的，部分可以通过application
	 */
	public static void showPopupWindow(Context context, int iconId, String title, String content, final Intent clickIntent)
	{
		if (!isShown)
		{
			mContext = context;
			
			// 获取WindowManager
			mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
			mView = LayoutInflater.from(context).inflate(App.layout("base_notification"), null);
			mView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					hidePopupWindow();
					// The click hides the banner first. NEW_TASK lets the start succeed even when
					// App.mContext is not an activity.
					clickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					App.mContext.startActivity(clickIntent);
				}
			});
			ImageView imageIcon = (ImageView) mView.findViewById(App.id("notification_icon"));
			imageIcon.setImageResource(iconId);
			TextView textTitle = (TextView) mView.findViewById(App.id("notification_title"));
			textTitle.setText(title);
			TextView textContent = (TextView) mView.findViewById(App.id("notification_content"));
			textContent.setText(content);
			WindowManager.LayoutParams layoutParams= new WindowManager.LayoutParams();
			layoutParams.type = WindowManager.LayoutParams.FIRST_SUB_WINDOW;
			// The window is not focusable, so key input keeps going to the window underneath. The
			// banner spans the full width at the top, pushed down 220 pixels.
			layoutParams.flags=	WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
			layoutParams.format = PixelFormat.TRANSLUCENT;         
			layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
			layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
			layoutParams.gravity = Gravity.TOP;
			layoutParams.y = 220;
 
            mWindowManager.addView(mView,layoutParams);
			// This is set only after addView returns, so a failed add leaves isShown false.
			isShown = true;
		}

	}


	/**
	 * 隐藏popupWindow
	 */
	public static void hidePopupWindow()
	{
		if (isShown && null != mView) 
		{
			mWindowManager.removeView(mView);
			isShown = false;
		}
	}
	
}
