/*
 * Shows one missing-person record and lets its publisher delete it. onCreate takes the record
 * either by "id" through MissInfoLoader or as the "lost_people" JSON sent by LostPeopleFragment,
 * and it finishes at once if neither yields a record. An optional field that is null or empty
 * hides its whole row instead of showing a blank. The title bar's right button starts a delete
 * through MissInfoDelete. The result comes back as a broadcast, handled by the receiver that is
 * registered in onCreate and removed in onDestroy.
 */
package com.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lf.app.App;
import com.lf.view.tools.TitleBar;
import com.lf.view.tools.imagecache.MyImageView;
import com.mobi.tool.R;
import com.zw.zuji.miss.MissInfo;
import com.zw.zuji.miss.MissInfoDelete;
import com.zw.zuji.miss.MissInfoLoader;
import com.zw.zuji.user.User;
import com.zw.zuji.user.UserManager;

public class MissDetailActivity extends Activity implements View.OnClickListener{
    /**
     * Stays null only when onCreate finished early, and onClick checks for that before deleting.
     */
    private MissInfo mInfo;
    /**
     * Reacts only to the delete action. On success it shows a toast and closes the screen. On
     * failure it shows the "message" extra, which is null if the sender left it out.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(MissInfoDelete.getInstance(App.mContext).getAction())) {
                boolean isSuccess = intent.getBooleanExtra("baseloader_status", false);
                if (isSuccess) {
                    Toast.makeText(MissDetailActivity.this, App.string("person_detail_delete_success"), Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    String message = intent.getStringExtra("message");
                    Toast.makeText(MissDetailActivity.this, message, Toast.LENGTH_LONG).show();
                }
            }
        }
    };
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout(this, "fp_activity_miss_detail"));
        IntentFilter filter = new IntentFilter();
        filter.addAction(MissInfoDelete.getInstance(App.mContext).getAction());
        // Registered before the early finish() path below, so the unregister in onDestroy always
        // has a matching registration, even when no record is found.
        registerReceiver(mReceiver, filter);

        String id = getIntent().getStringExtra("id");
        String json = getIntent().getStringExtra("lost_people");
        // An "id" wins over the JSON when both are sent. The loader's getById is passed null as
        // its first argument.
        if (id != null) {
            mInfo = MissInfoLoader.getInstance(App.mContext).getById(null, id);
        } else if (json != null) {
            mInfo = new Gson().fromJson(json, MissInfo.class);
        }
        // Finishing here still leads to onDestroy, so the receiver is still unregistered.
        if (mInfo == null) {
            finish();
        } else {
            MyImageView icon = (MyImageView) findViewById(App.id("detail_image_icon"));
            icon.setImagePath(mInfo.getIcon());
            TextView name = (TextView) findViewById(App.id("detail_edit_name"));
            name.setText(mInfo.getName());
            TextView sex = (TextView) findViewById(App.id("detail_text_sex"));
            if (mInfo.getSex() == 0) {
                sex.setText(App.string("person_detail_man"));
            } else {
                sex.setText(App.string("person_detail_woman"));
            }
            TextView born = (TextView) findViewById(App.id("detail_edit_born"));
            born.setText(mInfo.getBorn());

            TextView miss = (TextView) findViewById(App.id("detail_edit_time"));
            miss.setText(mInfo.getTime());
            TextView detail = (TextView) findViewById(App.id("detail_edit_detail"));
            // Null and empty are treated alike, and either one hides the whole row container
            // rather than just the text view.
            if (mInfo.getMsgDetail() != null && !"".equals(mInfo.getMsgDetail())) {
                detail.setText(App.string("add_lost_detail") + mInfo.getMsgDetail());
            } else {
                findViewById(App.id("detail_layout_detail")).setVisibility(View.GONE);
            }

            TextView address = (TextView) findViewById(App.id("detail_edit_address"));
            if (mInfo.getMissAddress() != null && !"".equals(mInfo.getMissAddress())) {
                address.setText(App.string("add_lost_address") + mInfo.getMissAddress());
            } else {
                findViewById(App.id("detail_layout_address")).setVisibility(View.GONE);
            }

            TextView phone = (TextView) findViewById(App.id("detail_edit_phone"));
            if (mInfo.getPhone() != null && !"".equals(mInfo.getPhone())) {
                phone.setText(mInfo.getPhone());
            } else {
                findViewById(App.id("detail_layout_phone")).setVisibility(View.GONE);
            }

            TextView qq = (TextView) findViewById(App.id("detail_edit_qq"));
            if (mInfo.getQq() != null && !"".equals(mInfo.getQq())) {
                qq.setText(mInfo.getQq());
            } else {
                findViewById(App.id("detail_layout_qq")).setVisibility(View.GONE);
            }

            TitleBar titleBar = (TitleBar) findViewById(App.id("detail_layout_title"));
            titleBar.setRightBtnClickListener(this);
            User user = UserManager.getInstance(App.mContext).getUser();
            // Only the record's publisher sees the delete button. For anyone else the button is
            // hidden, though its click listener stays attached.
            if (!mInfo.getPublishId().equals(user.getId())) {
                titleBar.setRightBtnisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // delete
        if (mInfo != null) {
            // Sends both the publisher id and the record id. The screen stays open until the
            // receiver hears the outcome.
            MissInfoDelete.getInstance(App.mContext).delete(mInfo.getPublishId(), mInfo.getId());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }
}
