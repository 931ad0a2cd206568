/*
 * Collects the parts of a post (text, uploaded image URLs, one tag and a picked location) and
 * submits them through an SNSInfoUploader. Images come back from an upload screen and the location
 * from LocationPickerActivity, both through onActivityResult, which stores them in mImages, mLng
 * and mLat. Tapping publish checks each part in turn, stops at the first missing one with a short
 * toast, and then sends the parameters. The outcome arrives as a broadcast that is registered in
 * onCreate and removed in onDestroy: success closes the screen, and failure shows the message.
 */
package com.activity.v3;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.lf.app.App;
import com.lf.view.tools.CustomToastShow;
import com.lf.view.tools.activity.FileUpLoadActivity;
import com.zw.zuji.sns.SNSInfoUploader;
import com.zw.zuji.user.UserManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class PublishActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * URLs of uploaded images, in the order their upload screens returned; also the data behind
     * the image grid adapter.
     */
    private ArrayList<String> mImages = new ArrayList<String>();
    /**
     * -1 means no location has been picked yet; onClick treats any longitude below zero as
     * missing.
     */
    double mLng = -1;
    double mLat = -1;

    private SNSInfoUploader mSnsInfoUploader;

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Only the uploader's own action is handled, and the filter in onCreate registers just
            // that one.
            if (action.equals(mSnsInfoUploader.getAction())) {
                // A missing status extra counts as failure.
                boolean isSuccess = intent.getBooleanExtra("baseloader_status", false);
                if (isSuccess) {
                    Toast.makeText(App.mContext, App.string("publish_success"), Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    String message = intent.getStringExtra("message");
                    Toast.makeText(App.mContext, message, Toast.LENGTH_LONG).show();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(App.layout("fp_3_activity_publish"));

        // Must exist before the receiver is registered, because the filter takes its action from
        // this uploader.
        mSnsInfoUploader = new SNSInfoUploader(App.mContext);

        findViewById(App.id("publish_button_publish")).setOnClickListener(this);
        findViewById(App.id("publish_layout_map")).setOnClickListener(this);

        GridView imageGrid = (GridView) findViewById(App.id("publish_grid_images"));
        imageGrid.setAdapter(new SnsImageAdapter(this, mImages));
        imageGrid.setOnItemClickListener(this);

        GridView tagGrid = (GridView) findViewById(App.id("publish_grid_tags"));
        // Single choice keeps at most one tag checked, and onClick sends that tag as the post's
        // title.
        tagGrid.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
        String[] tags = getResources().getStringArray(App.array("publish_tags"));
        tagGrid.setAdapter(new TagsAdapter(this, Arrays.asList(tags)));
        tagGrid.setOnItemClickListener(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction(mSnsInfoUploader.getAction());
        registerReceiver(mReceiver, filter);
    }

    @Override
    public void onClick(View view) {
        // Checks run in the order text, images, tag, location, so the user sees only the first
        // problem; params grows as each check passes, and nothing is sent until all of them pass.
        if (view.getId() == App.id("publish_button_publish")) {
            HashMap<String, String> params = new HashMap<String, String>();

            EditText contentEdit = (EditText) findViewById(App.id("publish_edit"));
            String content = contentEdit.getText().toString();
            if (content == null || content.isEmpty()) {
                CustomToastShow.showToast(App.mContext, App.string("publish_no_content"), Toast.LENGTH_SHORT);
                return;
            }
            params.put("info", content);
            String images = mImages.toString();
            // Turns the list's printed form into a comma-separated string: a list of a and b
            // prints as "[a, b]", and dropping the brackets and spaces gives "a,b". An empty list
            // gives an empty string, but the next check stops that case.
            images = images.substring(1, images.length() - 1).replace(" ", "");
            params.put("image", images);

            if (mImages.size() == 0) {
                CustomToastShow.showToast(App.mContext, App.string("publish_no_image"), Toast.LENGTH_SHORT);
                return;
            }

            GridView tagGrid = (GridView) findViewById(App.id("publish_grid_tags"));
            if (GridView.INVALID_POSITION == tagGrid.getCheckedItemPosition()) {
                CustomToastShow.showToast(App.mContext, App.string("publish_no_tag"), Toast.LENGTH_SHORT);
                return;
            }
            String tag = (String) tagGrid.getAdapter().getItem(tagGrid.getCheckedItemPosition());
            params.put("title", tag);
            if (0.0 > mLng) {
                CustomToastShow.showToast(App.mContext, App.string("publish_no_location"), Toast.LENGTH_SHORT);
                return;
            }
            // Coordinates are sent as decimal strings built by concatenation, so 116.40 becomes
            // "116.4".
            params.put("longitude", mLng + "");
            params.put("latitude", mLat + "");
            TextView locationText = (TextView) findViewById(App.id("publish_text_location"));
            String address = locationText.getText().toString();
            params.put("address", address);
            params.put("user_id", UserManager.getInstance(App.mContext).getUser().getId());
            // Sends an empty first map with the form fields as the second; the reply comes back
            // through mReceiver, not as a return value.
            mSnsInfoUploader.loadWithParams(new HashMap<String, String>(), params);
        } else if (view.getId() == App.id("publish_button_add_image")) {

        } else if (view.getId() == App.id("publish_layout_map")) {
            Intent intent = new Intent();
            intent.setClass(this, LocationPickerActivity.class);
            // LocationPickerActivity.RESULT_CODE serves as the request code, which lets
            // onActivityResult tell the location reply from the image one.
            startActivityForResult(intent, LocationPickerActivity.RESULT_CODE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Any tap on the image grid opens the upload screen and asks for a 300 by 300 image; 2139
        // is the request code that onActivityResult matches.
        if (adapterView.getId() == App.id("publish_grid_images")) {
            Intent intent = new Intent();
            intent.setClass(this, FileUpLoadActivity.class);
            intent.putExtra("URL", "http://www.app-server.example/track/upLoadPicture.json");
            intent.putExtra("IMAGE_WIGTH", 300);
            intent.putExtra("IMAGE_HEIGHT", 300);
            startActivityForResult(intent, 2139);
        } else if (adapterView.getId() == App.id("publish_grid_tags")) {
            GridView tagGrid = (GridView) findViewById(App.id("publish_grid_tags"));
            // Checks the tapped tag explicitly, replacing any earlier choice under single-choice
            // mode.
            tagGrid.setItemChecked(position, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK replies are used; a cancelled screen leaves images and location
        // unchanged.
        if (requestCode == 2139 && resultCode == RESULT_OK) {
            String url = data.getStringExtra("url");
            mImages.add(url);
            GridView imageGrid = (GridView) findViewById(App.id("publish_grid_images"));
            ((SnsImageAdapter) imageGrid.getAdapter()).notifyDataSetChanged();
        } else if (requestCode == LocationPickerActivity.RESULT_CODE && resultCode == RESULT_OK) {
            String name = data.getStringExtra("name");
            // Missing coordinate extras fall back to -1, which onClick then reports as no
            // location.
            mLng = data.getDoubleExtra("lng", -1);
            mLat = data.getDoubleExtra("lat", -1);
            TextView locationText = (TextView) findViewById(App.id("publish_text_location"));
            // The name shown here is what publish later sends as the address.
            locationText.setText(name);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

    public class TagsAdapter extends ArrayAdapter<String> {
        public TagsAdapter(Context context, List<String> objects) {
            // Resource 0 is passed because getView inflates its own layout for each tag cell.
            super(context, 0, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                //使用xml定义的布局来绘制标签条目
                convertView = View.inflate(getContext(), App.layout("fp_3_item_tag"), null);
                View view = convertView.findViewById(App.id("sns_text_tag"));
                // The cell's text view is stored as the tag, so recycled cells skip the lookup.
                convertView.setTag(view);
            }

            TextView textView = (TextView) convertView.getTag();
            textView.setText(getItem(position));
            return convertView;
        }
    }
}
