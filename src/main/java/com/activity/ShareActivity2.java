/*
 * Lets the user bind to another user by typing a code of at least 8 characters, and also shows the
 * user's own code image. The target id comes from the launching intent's "by_send_id" extra. A
 * click validates the code, calls RelationManager.buildRelation and shows a wait dialog tagged
 * "build". A single receiver listens for both auto-login and build-relation broadcasts. It
 * dismisses that dialog, reports failures with the broadcast message, refreshes the code image
 * after login and finishes the screen after a successful bind.
 */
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.lf.app.App;
import com.lf.view.tools.DialogManager;
import com.mobi.tool.R;
import com.zw.view.Utils;
import com.zw.zuji.relation.RelationManager;
import com.zw.zuji.user.User;
import com.zw.zuji.user.UserManager;

public class ShareActivity2 extends Activity implements View.OnClickListener {
	
	/**
	 * Id of the other user, passed in with the intent; null if the extra is absent, and sent
	 * unchanged to buildRelation.
	 */
	private String mBySendId;
	
	private BroadcastReceiver mReceiver = new BroadcastReceiver(){

		@Override
		public void onReceive(Context context, Intent intent) {
			// Every broadcast first cancels the "build" wait dialog, so a login result arriving
			// during a bind also closes it.
			DialogManager.getDialogManager().onCancel(ShareActivity2.this, "build");
			String action = intent.getAction();
			boolean isSuccess = intent.getBooleanExtra("baseloader_status", false);
			String message = intent.getStringExtra("message");
			if(!isSuccess){
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
			}else{
				// On success the action decides the outcome: login refreshes the code image, while
				// a built relation closes the screen with a confirmation toast.
				if(action.equals(UserManager.getInstance(App.mContext).getAutoLoginAction())){
					ImageView imageView = (ImageView)findViewById(R.id(ShareActivity2.this, "share_image_code"));
					Bitmap bitmap = Utils.getCode(getApplicationContext());
					if(bitmap != null)
						imageView.setImageBitmap(bitmap);
				}else if(action.equals(RelationManager.getInstance(App.mContext).buildRelationAction())){
					finish();
					Toast.makeText(context, "绑定成功", Toast.LENGTH_SHORT).show();
				}
			}
		}
		
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout(this, "fp_activity_share_2"));
		String action = UserManager.getInstance(this).getAutoLoginAction();
		IntentFilter filter = new IntentFilter(action);
		filter.addAction(RelationManager.getInstance(this).buildRelationAction());
		registerReceiver(mReceiver, filter);
		mBySendId = getIntent().getStringExtra("by_send_id");
		// Only the tracked button gets this listener, so onClick treats every click as a bind
		// request.
		findViewById(App.id("share_button_tracked")).setOnClickListener(this);
		User user = UserManager.getInstance(this).getUser();
		if(user == null || user.getId() == null || "".equals(user.getId())){//未登录
			UserManager.getInstance(this).login();
		}else{//已登录
			ImageView imageView = (ImageView)findViewById(R.id(this, "share_image_code"));
			Bitmap bitmap = Utils.getCode(this);
			if(bitmap != null)
				imageView.setImageBitmap(bitmap);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Recycles the code bitmap and clears the view before unregistering, as ShareActivity
		// does.
		ImageView imageView = (ImageView)findViewById(R.id(this, "share_image_code"));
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
		EditText etCode = (EditText) findViewById(App.id("share_edit_code"));
		String strCode = etCode.getText().toString();
		// Codes shorter than 8 characters are rejected locally. For example, "1234567" has 7
		// characters, so the wrong-code toast shows and nothing is sent.
		if (strCode == null || strCode.length() < 8){
			Toast.makeText(this, getString(R.string(this, "share_2_code_wrong")), Toast.LENGTH_SHORT).show();
			return;
		}
		RelationManager.getInstance(this).buildRelation(mBySendId, strCode, true);
		// The wait dialog uses the tag "build", which the receiver cancels when the result
		// broadcast arrives.
		View v = View.inflate(this, App.layout("base_layout_wait_dialog"), null);
		DialogManager.getDialogManager().onShow(this, v, null, "build", null);
	}

}
