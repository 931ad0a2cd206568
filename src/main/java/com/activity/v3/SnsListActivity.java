package com.activity.v3;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lf.app.App;
import com.lf.controler.tools.download.helper.FenYeMapLoader2;
import com.lf.controler.tools.download.helper.LoadParam;
import com.lf.view.tools.DialogClickListener;
import com.lf.view.tools.DialogManager;
import com.lf.view.tools.TitleBar;
import com.lf.view.tools.imagecache.MyImageView;
import com.zw.zuji.sns.SNSInfo;
import com.zw.zuji.sns.SNSInfoDelete;
import com.zw.zuji.sns.SNSInfoLoader;
import com.zw.zuji.sns.SNSInfoUploader;
import com.zw.zuji.user.User;
import com.zw.zuji.user.UserManager;

import java.util.HashMap;
import java.util.List;

/**
 * 动态列表：新的在前；带user_id时只列这个用户的动态；自己的动态可以删除
 */
public class SnsListActivity extends Activity implements View.OnClickListener, AbsListView.OnScrollListener, DialogClickListener {
    private LoadParam mLoadParam = new LoadParam();
    private SNSInfoLoader mLoader;
    private SnsAdapter mAdapter;
    private SNSInfo mDeleteInfo;

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            boolean isSuccess = intent.getBooleanExtra("baseloader_status", false);
            String message = intent.getStringExtra("message");

            if (action.equals(mLoader.getAction())) {
                if (intent.getIntExtra(FenYeMapLoader2.KEY_LOAD_PARAM_ID, 0) != mLoadParam.hashCode()) {
                    return;
                }
                if (isSuccess) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(SnsListActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            } else if (action.equals(SNSInfoDelete.getInstance(App.mContext).getAction())) {
                if (isSuccess) {
                    Toast.makeText(SnsListActivity.this, App.string("sns_details_delete_success"), Toast.LENGTH_SHORT).show();
                    mLoader.refreshResource(mLoadParam);
                } else {
                    Toast.makeText(SnsListActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            } else if (action.equals(SNSInfoUploader.getInstance(App.mContext).getAction()) && isSuccess) {
                mLoader.refreshResource(mLoadParam);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(App.layout("fp_3_activity_sns_list"));

        String userId = getIntent().getStringExtra("user_id");
        if (userId != null) {
            mLoadParam.addParams("user_id", userId);
        }
        String title = getIntent().getStringExtra("title");
        TitleBar titleBar = (TitleBar) findViewById(App.id("sns_layout_title"));
        titleBar.setTitle(title != null ? title : App.string("sns_list_title"));
        // 右按钮：发布
        titleBar.setRightBtnClickListener(this);

        mLoader = SNSInfoLoader.getInstance(App.mContext);
        mAdapter = new SnsAdapter(this, mLoader.get(mLoadParam));
        ListView listView = (ListView) findViewById(App.id("sns_list_list"));
        listView.setAdapter(mAdapter);
        listView.setOnScrollListener(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction(mLoader.getAction());
        filter.addAction(SNSInfoDelete.getInstance(App.mContext).getAction());
        filter.addAction(SNSInfoUploader.getInstance(App.mContext).getAction());
        registerReceiver(mReceiver, filter);

        mLoader.refreshResource(mLoadParam);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == App.id("sns_button_delete")) {
            mDeleteInfo = (SNSInfo) v.getTag();
            View view = View.inflate(this, App.layout("base_layout_dialog_2"), null);
            HashMap<Integer, String> idAndContents = new HashMap<Integer, String>();
            idAndContents.put(App.id("base_dialog_text_title"), App.string("sns_details_delete_title"));
            idAndContents.put(App.id("base_dialog_text_message"), App.string("sns_details_delete_content"));
            idAndContents.put(App.id("base_dialog_text_button_1"), App.string("sns_details_delete_ok"));
            idAndContents.put(App.id("base_dialog_text_button_2"), getString(android.R.string.cancel));
            DialogManager.getDialogManager().onShow(this, view, idAndContents, "delete", this);
        } else {
            Intent intent = new Intent();
            intent.setClass(this, PublishActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onDialogItemClick(View v, String key) {
        DialogManager.getDialogManager().onCancel(this, key);
        if (v.getId() == App.id("base_dialog_text_button_1") && mDeleteInfo != null) {
            SNSInfoDelete.getInstance(App.mContext).delete(mDeleteInfo.getUser_id(), mDeleteInfo.getMsg_id());
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 到底时加载下一页
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            mLoader.loadResource(mLoadParam);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

    public class SnsAdapter extends ArrayAdapter<SNSInfo> {
        public SnsAdapter(Context context, List<SNSInfo> objects) {
            super(context, 0, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(getContext(), App.layout("fp_3_item_sns"), null);
            }
            SNSInfo info = getItem(position);
            ((TextView) convertView.findViewById(App.id("sns_text_tag"))).setText(info.getTitle());
            ((TextView) convertView.findViewById(App.id("create_time"))).setText(info.getCreate_time());
            ((TextView) convertView.findViewById(App.id("info"))).setText(info.getInfo());
            ((TextView) convertView.findViewById(App.id("address"))).setText(info.getAddress());

            // 最多显示三张图片
            String[] images = info.getImage() == null ? new String[0] : info.getImage().split(",");
            for (int i = 0; i < 3; i++) {
                MyImageView imageView = (MyImageView) convertView.findViewById(App.id("sns_image_" + (i + 1)));
                if (i < images.length && !images[i].isEmpty()) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImagePath(images[i]);
                } else {
                    imageView.setVisibility(View.GONE);
                    imageView.setImagePath(null);
                }
            }

            // 自己的动态可以删除
            View deleteButton = convertView.findViewById(App.id("sns_button_delete"));
            User user = UserManager.getInstance(App.mContext).getUser();
            if (user != null && user.getId() != null && user.getId().equals(info.getUser_id())) {
                deleteButton.setVisibility(View.VISIBLE);
                deleteButton.setTag(info);
                deleteButton.setOnClickListener(SnsListActivity.this);
            } else {
                deleteButton.setVisibility(View.GONE);
            }
            return convertView;
        }
    }
}
