package com.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.activity.v3.UserLocationActivity;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.lf.app.App;
import com.lf.controler.tools.download.helper.NetLoader;
import com.lf.tools.datacollect.DataCollect;
import com.lf.view.tools.DialogClickListener;
import com.lf.view.tools.DialogManager;
import com.lf.view.tools.activity.WebActivity;
import com.lf.view.tools.imagecache.CircleImageView;
import com.mobi.tool.R;
import com.zw.view.PayHelper;
import com.zw.view.PeriodLocationAdapter;
import com.zw.zuji.Config;
import com.zw.zuji.location.Location;
import com.zw.zuji.location.LocationLoader;
import com.zw.zuji.location.LocationUpLoader;
import com.zw.zuji.location.MsgLocation;
import com.zw.zuji.location.MsgLocationLoader;
import com.zw.zuji.location.MyLocation;
import com.zw.zuji.location.TimeFormatUtils;
import com.zw.zuji.relation.DeleteTrackedLoader;
import com.zw.zuji.relation.RelationManager;
import com.zw.zuji.relation.Tracked;
import com.zw.zuji.right.RightsManager;
import com.zw.zuji.user.User;
import com.zw.zuji.user.UserManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;

/**
 * 个人信息详情Activity。
 */
public class UserDetailsActivity extends Activity implements View.OnClickListener, AbsListView.OnScrollListener, Comparator<MyLocation>, DialogClickListener, AdapterView.OnItemClickListener {

    private String mBySendId;
    public String mDataString;
    private ListView mListLocations;
    private SimpleDateFormat mDateFormat;
    private TextView mTextDate;
    private ArrayList<MyLocation> mLocations = new ArrayList<MyLocation>();

    private DeleteTrackedLoader mLoader;

    private PayHelper mPayHelper = new PayHelper() {
        @Override
        public Activity getActivity() {
            return UserDetailsActivity.this;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout(this, "fp_activity_user_detais"));

        mLoader= new DeleteTrackedLoader(App.mContext);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(UserManager.getInstance(this).getAutoLoginAction());
        intentFilter.addAction(RelationManager.getInstance(this).buildRelationAction());
        intentFilter.addAction(RelationManager.getInstance(this).loadTrackedsAction());
        intentFilter.addAction(LocationLoader.getInstance(this).getAction());
        intentFilter.addAction(MsgLocationLoader.getInstance(this).getAction());
        intentFilter.addAction(mLoader.getAction());
        registerReceiver(mReceiver, intentFilter);

        mBySendId  = getIntent().getStringExtra("by_send_id");
        if (mBySendId == null || "".equals(mBySendId)) {
            finish();
            return;
        }

        findViewById(R.id(this, "user_details_button_name")).setOnClickListener(this);
        findViewById(R.id(this, "user_details_text_name")).setOnClickListener(this);
        findViewById(App.id("user_details_layout_no_location")).setOnClickListener(this);
        findViewById(R.id(this, "user_details_button_add")).setOnClickListener(this);
        findViewById(R.id(this, "titlebar_btn_right")).setOnClickListener(this);
        findViewById(App.id("user_details_layout_point")).setOnClickListener(this);

        mTextDate = (TextView)findViewById(R.id(this, "user_details_text_date"));
        mDateFormat = new SimpleDateFormat(getString(R.string(this, "time_format_day")));

        mListLocations = (ListView) findViewById(R.id(this, "user_details_list_locations"));
        mListLocations.setOnScrollListener(this);
        mListLocations.setOnItemClickListener(this);

        showUser();
    }

    private void showUser() {
        User currentUser = UserManager.getInstance(this).getUser();
        if (currentUser == null || currentUser.getId() == null || "".equals(currentUser.getId())) {
        	UserManager.getInstance(this).login();
        	return;
        }
        
        Tracked tracked = RelationManager.getInstance(this).getTracked(mBySendId);
		if (tracked == null) {
            finish();
            return;
        }

        CircleImageView imageHead = (CircleImageView) findViewById(R.id(this, "user_details_image_head"));
        if (tracked.getUserHeadPath() != null) {
            imageHead.setImagePath(tracked.getUserHeadPath());
        }

        TextView textName = (TextView)findViewById(R.id(this, "user_details_text_name"));
        textName.setText(tracked.getName());

        EditText editName = (EditText)findViewById(R.id(this, "user_details_edit_name"));
        editName.setText(tracked.getName());

        NetLoader.EnumLoadingStatus status = LocationLoader.getInstance(this).getLoadingStatus(tracked.getUserId());
        if (NetLoader.EnumLoadingStatus.UnLoad == status || NetLoader.EnumLoadingStatus.LoadFail == status) {
			LocationLoader.getInstance(this).loadLocations(tracked.getUserId());//刷新个人发布的位置数据
		}

        status = MsgLocationLoader.getInstance(this).getLoadingStatus(tracked.getBySendId());
        if (NetLoader.EnumLoadingStatus.UnLoad == status || NetLoader.EnumLoadingStatus.LoadFail == status) {
			MsgLocationLoader.getInstance(this).loadLocations(tracked.getBySendId());//刷新个人发布的位置数据
		}
        
        ArrayList<MsgLocation> msgLocations = MsgLocationLoader.getInstance(this).get(mBySendId);
        ArrayList<MyLocation> myLocations = LocationLoader.getInstance(this).getLocations(tracked.getUserId());
        mLocations.clear();
        mLocations.addAll(msgLocations);
        mLocations.addAll(myLocations);
        Collections.sort(mLocations, this);
        if (mLocations.size() > 0) {
            findViewById(App.id("user_details_layout_no_location")).setVisibility(View.GONE);
        } else {
        	findViewById(App.id("user_details_layout_no_location")).setVisibility(View.VISIBLE);
        }

        if (mListLocations.getAdapter() == null) {
            PeriodLocationAdapter adapter = new PeriodLocationAdapter(this, mLocations);
            mListLocations.setAdapter(adapter);
        } else {
            PeriodLocationAdapter adapter = (PeriodLocationAdapter)mListLocations.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        
        //显示位置
        LatLng centerPoint = LocationUpLoader.getInstance(this).getCurLatLng();
        TextView textDistance = (TextView) findViewById(R.id(this, "user_details_text_distance"));
        if(mLocations==null || mLocations.size()==0){
        	textDistance.setText("");
        }else{
            if (centerPoint == null) {
            	textDistance.setText("");
            	return;
            }
            
          //现实定位坐标
            findViewById(App.id("user_details_layout_point")).setVisibility(View.VISIBLE);
            Location latestLocation = mLocations.get(0);
            double distance = DistanceUtil.getDistance(centerPoint, latestLocation.mLatLng);
            if (distance < 0) {
                return;
            }

            String unitStr;
            if(distance > 1000){
            	distance/=1000.0;
            	distance=((int)(distance*100))/100.0;
                unitStr = getString(R.string(UserDetailsActivity.this, "map_km"));
            }else{
            	distance=(int)distance;
                unitStr = getString(R.string(UserDetailsActivity.this, "map_m"));
            }
            StringBuffer text = new StringBuffer(getString(R.string(this, "map_distance")));
            int start = text.length();
            text.append(distance);
            int end = text.length();
            text.append(unitStr);
            textDistance.setText(text);
            SpannableStringBuilder style=new SpannableStringBuilder(textDistance.getText().toString());         
            ForegroundColorSpan redSpan=new ForegroundColorSpan(App.color("module_1_text_6"));

            style.setSpan(redSpan,start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            if(UserManager.getInstance(App.mContext).getUser().getId().equals(tracked.getUserId())){
            	textDistance.setText("");
			}else{
				textDistance.setText(style);
			}
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id(this, "user_details_button_name")) {
            DataCollect.getInstance(this).onceEvent(this, getString(R.string(this, "tj_key_update_nick")));
            TextView textName = (TextView)findViewById(R.id(this, "user_details_text_name"));
            EditText editName = (EditText)findViewById(R.id(this, "user_details_edit_name"));
            textName.setVisibility(View.VISIBLE);
            findViewById(R.id(this, "user_details_layout_name")).setVisibility(View.GONE);
            String name = editName.getText().toString();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editName.getWindowToken(), 0);
            if (name != null && !"".equals(name)) {
                textName.setText(name);
                Tracked tracked = RelationManager.getInstance(this).getTracked(mBySendId);
                if (tracked != null) {
                    // 只用手机号关注的人还没有用户id，用关联关系的识别码
                    String userId = tracked.getUserId() == null || "".equals(tracked.getUserId()) ? mBySendId : tracked.getUserId();
                    RelationManager.getInstance(this).updateTrackedNick(userId, name);
                }
            }
        } else if (v.getId() == R.id(this, "user_details_text_name")) {
            findViewById(R.id(this, "user_details_layout_name")).setVisibility(View.VISIBLE);
            findViewById(R.id(this, "user_details_text_name")).setVisibility(View.GONE);
            EditText editName = (EditText)findViewById(R.id(this, "user_details_edit_name"));
            editName.setVisibility(View.VISIBLE);
            String name = editName.getText().toString();
            editName.setSelection(name.length());
            editName.setSelectAllOnFocus(true);
            editName.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editName, InputMethodManager.SHOW_FORCED);
        } else if (v.getId() == R.id(this, "user_details_layout_point")) {
            Intent intent = new Intent(this, UserLocationActivity.class);
            intent.putExtra("by_send_id", mBySendId);
            startActivity(intent);
        } else if (v.getId() == R.id(this, "user_details_button_add")) {
            showAddLocationDialog();
        } else if (v.getId() == R.id(this, "user_details_layout_no_location")) {
            showAddLocationDialog();
        } else if (v.getId() == R.id(this, "titlebar_btn_right")) {
            @SuppressWarnings("deprecation")
			View view = View.inflate(this, R.layout(this, "base_layout_dialog_2"), null);
            HashMap<Integer, String> idAndContents = new HashMap<Integer, String>();
            idAndContents.put(App.id("base_dialog_text_title"), App.string("user_details_delete_title"));
            idAndContents.put(App.id("base_dialog_text_message"), App.string("user_details_delete_message"));
            idAndContents.put(App.id("base_dialog_text_button_1"), App.string("ok"));
            idAndContents.put(App.id("base_dialog_text_button_2"), App.string("cancel"));
            DialogManager.getDialogManager().onShow(this, view, idAndContents, "delete", this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);

        EditText editName = (EditText)findViewById(R.id(this, "user_details_edit_name"));
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editName.getWindowToken(), 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        DataCollect.getInstance(this).onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        DataCollect.getInstance(this).onPause(this);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        if (totalItemCount > 0) {
            View firstItem = view.getChildAt(0);
            float y = firstItem.getY();
            MyLocation location = (MyLocation) view.getAdapter().getItem(firstVisibleItem);
            Date date;
            if (y < 0 - firstItem.findViewById(R.id(this, "location_layout_date")).getHeight() + 4) {
                date = location.mTime;
            } else {
                date = location.mEndTime;
            }
            if (TimeFormatUtils.isToday(date)) {
                mTextDate.setText(getString(R.string(this, "user_details_today")));
            } else if (TimeFormatUtils.isYesteray(date)) {
                mTextDate.setText(getString(R.string(this, "user_details_yesterday")));
            } else {
                mTextDate.setText(mDateFormat.format(date));
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public int compare(MyLocation lhs, MyLocation rhs) {
        return -(lhs.mTime.compareTo(rhs.mTime));
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            boolean status = intent.getBooleanExtra("baseloader_status", false);
            if (!status) {
                String message = intent.getStringExtra("message");
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                return;
            } else  {
                if (action.equals(UserManager.getInstance(UserDetailsActivity.this).getAutoLoginAction())) {
                    showUser();
                } else if (action.equals(RelationManager.getInstance(UserDetailsActivity.this).loadTrackedsAction())) {
                    showUser();
                } else if (action.equals(LocationLoader.getInstance(UserDetailsActivity.this).getAction())) {
					String byTrackerId = intent.getStringExtra("by_tracker_id");
					Tracked tracked = RelationManager.getInstance(App.mContext).getTracked(mBySendId);
					if (byTrackerId == null || tracked == null || !byTrackerId.equals(tracked.getUserId())) {
						return;
					}
					showUser();
				} else if (action.equals(MsgLocationLoader.getInstance(UserDetailsActivity.this).getAction())) {
					String bySendId = intent.getStringExtra("by_send_id");
					if (bySendId == null || !bySendId.equals(mBySendId)) {
						return;
					}
					showUser();
				}
            }

        }
    };

    @SuppressLint("UseSparseArrays")
	private void showAddLocationDialog() {
        View view = View.inflate(this, R.layout(this, "fp_layout_add_location"), null);
        HashMap<Integer, String> idAndContents = new HashMap<Integer, String>();
        idAndContents.put(App.id("user_details_layout_fun1"), "");
        idAndContents.put(App.id("user_details_layout_fun2"), "");
        idAndContents.put(App.id("user_details_layout_fun3"), "");
        idAndContents.put(App.id("user_details_layout_fun4"), "");
        idAndContents.put(App.id("user_details_layout_fun5"), "");
        DialogManager.getDialogManager().onShow(this, view, idAndContents, "add_location", this);
        if (Config.isFree(App.mContext)) {
            DialogManager.getDialogManager().findViewById(this, "add_location", App.id("user_details_layout_fun2")).setVisibility(View.GONE);
            DialogManager.getDialogManager().findViewById(this, "add_location", App.id("user_details_layout_fun3")).setVisibility(View.GONE);
            DialogManager.getDialogManager().findViewById(this, "add_location", App.id("user_details_text_permission_note")).setVisibility(View.GONE);
        } else {
            DialogManager.getDialogManager().findViewById(this, "add_location", App.id("user_details_layout_fun4")).setVisibility(View.GONE);
            DialogManager.getDialogManager().findViewById(this, "add_location", App.id("user_details_layout_fun5")).setVisibility(View.GONE);
        }
    }

    @Override
    public void onDialogItemClick(View v, String key) {
        if (v.getId() == R.id(this, "user_details_layout_fun1")) {
            if (RightsManager.getRight(App.mContext, "share_plug")) {
                Intent intent = new Intent();
                intent.putExtra("by_send_id", mBySendId);
                intent.setClass(this, ShareActivity2.class);
                startActivity(intent);
            } else {
                this.mPayHelper.showPayDialog(App.string("add_pay_text_app"), "pay_app",
                        "2",
                        App.string("user_details_fun1_goods_name"), Config.mFeeForPlug, App.string("add_pay_success_app"), "share_plug");
            }
            DialogManager.getDialogManager().onCancel(this, "add_location");
        } else if (v.getId() == R.id(this, "user_details_layout_fun2")) {
            if (RightsManager.getRight(App.mContext, "send_wechat")) {
                Intent intent = new Intent();
                intent.setClass(this, WechatSendActivity.class);
                intent.putExtra("by_send_id", mBySendId);
                startActivity(intent);
            } else {
                this.mPayHelper.showPayDialog(App.string("add_pay_text_wechat"), "pay_wechat",
                        "3",
                        App.string("user_details_fun2_goods_name"), Config.mFeeForWechat, App.string("add_pay_success_wechat"), "send_wechat");
            }
            DialogManager.getDialogManager().onCancel(this, "add_location");
        } else if (v.getId() == R.id(this, "user_details_layout_fun3")) {
            if (RightsManager.getRight(App.mContext, "send_sms")) {
                Intent intent = new Intent();
                intent.setClass(this, SmsSendActivity.class);
                intent.putExtra("by_send_id", mBySendId);
                startActivity(intent);
            } else {
                this.mPayHelper.showPayDialog(App.string("add_pay_text_sms"), "pay_sms",
                        "1",
                        App.string("user_details_fun3_goods_name"), Config.mFeeForSms, App.string("add_pay_success_sms"), "send_sms");
            }
            DialogManager.getDialogManager().onCancel(this, "add_location");
        } else if (v.getId() == R.id(this, "user_details_layout_fun4")) {
			Intent intentToWX = new Intent(Intent.ACTION_SEND);
			intentToWX.setType("text/plain");
			intentToWX.putExtra(Intent.EXTRA_TITLE, App.string("user_details_location_share_title"));
			intentToWX.putExtra(Intent.EXTRA_SUBJECT, App.string("user_details_location_share_title"));
			intentToWX.putExtra(Intent.EXTRA_TEXT, App.string("user_details_location_share_content") +
					"http://www.locshare.example/address.html?userid=" + UserManager.getInstance(App.mContext).getUser().getId());
			intentToWX.setClassName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
			Toast.makeText(App.mContext, App.string("wechat_launch_wechat"), Toast.LENGTH_LONG).show();
			try {
				startActivity(intentToWX);
			} catch (Exception e) {
				Toast.makeText(App.mContext, App.string("wechat_launch_err"), Toast.LENGTH_LONG).show();
			}
			DialogManager.getDialogManager().onCancel(UserDetailsActivity.this, "add_location");
		} else if (v.getId() == R.id(this, "user_details_layout_fun5")) {
			Intent intentToQQ = new Intent(Intent.ACTION_SEND);
			intentToQQ.setType("text/plain");
			intentToQQ.putExtra(Intent.EXTRA_TITLE, App.string("user_details_location_share_title"));
			intentToQQ.putExtra(Intent.EXTRA_SUBJECT, App.string("user_details_location_share_title"));
			intentToQQ.putExtra(Intent.EXTRA_TEXT, App.string("user_details_location_share_content") +
					"http://www.locshare.example/address.html?userid=" + UserManager.getInstance(App.mContext).getUser().getId());
			intentToQQ.setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
			Toast.makeText(App.mContext, App.string("wechat_launch_qq"), Toast.LENGTH_SHORT).show();
			try {
				startActivity(intentToQQ);
			} catch (Exception e) {
				Toast.makeText(App.mContext, App.string("wechat_launch_err"), Toast.LENGTH_LONG).show();
			}
			DialogManager.getDialogManager().onCancel(UserDetailsActivity.this, "add_location");
		} else if (v.getId() == R.id(this, "base_dialog_text_button_1")) {
            Tracked tracked = RelationManager.getInstance(this).getTracked(mBySendId);
            if (tracked != null) {
                mLoader.delete(tracked.getBySendId());
            }
            DialogManager.getDialogManager().onCancel(this, "delete");
        } else if (v.getId() == R.id(this, "base_dialog_text_button_2")) {
            DialogManager.getDialogManager().onCancel(this, "delete");
        }
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Adapter adapter = parent.getAdapter();
		MyLocation myLocation = (MyLocation)adapter.getItem(position);
		if (!(myLocation instanceof MsgLocation)) {
			return;
		}
		MsgLocation msgLocation = (MsgLocation)myLocation;
		if (msgLocation.mStatus != 1 && msgLocation.mStatusPrecise != 0) {
			Intent webIntent = new Intent(this, WebActivity.class);
			webIntent.putExtra("showUri", "http://cdn.locshare.example/help/index.htm");
			startActivity(webIntent);
		} else if (msgLocation.mLatLng != null) {
			Tracked tracked = RelationManager.getInstance(this).getTracked(mBySendId);
			Intent intent = new Intent(this, SmsLocationMapActivity.class);
			intent.putExtra("phone", tracked == null ? "" : tracked.getPhoneNum());
			intent.putExtra("address", msgLocation.getAddress());
			intent.putExtra("lat", msgLocation.mLatLng.latitude);
			intent.putExtra("lng", msgLocation.mLatLng.longitude);
			intent.putExtra("time", msgLocation.mTime);
			startActivity(intent);
		}
	}

}
