package com.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.mobi.tool.R;
import com.zw.view.Utils;
import com.zw.zuji.user.User;
import com.zw.zuji.user.UserManager;

/**
 * Shows the logged-in user's code image. If no user is logged in yet, it starts a login and fills
 * the image when the auto-login broadcast reports success. The bitmap from Utils.getCode is
 * recycled in onDestroy.
 */
public class ShareActivity extends Activity implements View.OnClickListener {

	private BroadcastReceiver mReceiver = new BroadcastReceiver(){

		@Override
		public void onReceive(Context context, Intent intent) {
			// Only the auto-login action is registered, so the status extra alone decides; a
			// failed login leaves the image empty.
			boolean isSuccess = intent.getBooleanExtra("baseloader_status", false);
			if(isSuccess){
				ImageView imageView = (ImageView)findViewById(R.id(ShareActivity.this, "share_image_code"));
				Bitmap bitmap = Utils.getCode(getApplicationContext());
				if(bitmap != null)
					imageView.setImageBitmap(bitmap);
			}
		}
		
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout(this, "fp_activity_share"));
		String action = UserManager.getInstance(this).getAutoLoginAction();
		IntentFilter filter = new IntentFilter(action);
		registerReceiver(mReceiver, filter);
		User user = UserManager.getInstance(this).getUser();
		if(user == null || user.getId() == null || "".equals(user.getId())){//未登录
			UserManager.getInstance(this).login();
		}else{//已登录
			ImageView imageView = (ImageView)findViewById(R.id(this, "share_image_code"));
			// A null bitmap leaves the image view unchanged.
			Bitmap bitmap = Utils.getCode(this);
			if(bitmap != null)
				imageView.setImageBitmap(bitmap);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ImageView imageView = (ImageView)findViewById(R.id(this, "share_image_code"));
        // Frees the code bitmap and detaches it from the view so it is not drawn after recycling;
        // a view with no drawable skips this.
        BitmapDrawable bd = (BitmapDrawable) imageView.getDrawable();  
        if (bd != null) {  
        	Bitmap bitmap = bd.getBitmap();
            if (bitmap != null && !bitmap.isRecycled()){
                bitmap.recycle();  
            }  
            imageView.setImageBitmap(null);
        }  
        unregisterReceiver(mReceiver);
	}
	
	@Override
	public void onClick(View view) {
		// Only the close button id is handled; other clicks do nothing.
		if(R.id(this, "share_button_close") == view.getId()){
			finish();
		}
	}

}
