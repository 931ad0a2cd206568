package com.zw.view;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;

import com.lf.app.App;

/**
 * 手机号输入框（edit_edit）：旁边的按钮（edit_button_contact）从通讯录选一个联系人，把他的号码填进输入框
 */
public class EditTextHelper {

	private static final int REQUEST_CONTACT = 0x1201;

	public static void init(final Activity activity, View view) {
		view.findViewById(App.id("edit_button_contact")).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
				activity.startActivityForResult(intent, REQUEST_CONTACT);
			}
		});
	}

	/**
	 * 在Activity的onActivityResult中调用：选好联系人后把号码写入输入框
	 */
	public static void onActivityResult(Activity activity, View view, int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_CONTACT || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
			return;
		}
		String phone = null;
		Cursor cursor = activity.getContentResolver().query(data.getData(),
				new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER }, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				phone = cursor.getString(0);
			}
			cursor.close();
		}
		if (phone == null) {
			return;
		}
		// 去掉号码中的空格、横线和国家码
		phone = phone.replace(" ", "").replace("-", "");
		if (phone.startsWith("+86")) {
			phone = phone.substring(3);
		}
		EditText editText = (EditText) view.findViewById(App.id("edit_edit"));
		editText.setText(phone);
		editText.setSelection(phone.length());
	}
}
