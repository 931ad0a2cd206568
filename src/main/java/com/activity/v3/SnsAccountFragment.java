/*
 * Shows the signed-in user's account page and sends its rows to other screens. Once the view
 * exists, onActivityCreated wires the click listeners, registers a receiver for the user manager's
 * auto-login broadcast and calls showUser. When no user id is known, showUser requests a login and
 * stops, and a successful broadcast later calls it again to fill the page. The receiver is removed
 * in onDestroyView, and onResume refreshes the feedback row each time the page returns. onClick
 * dispatches by view id, including a sign-out that clears the stored phone and ends the process.
 */
package com.activity.v3;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.activity.LoginActivity2;
import com.activity.SettingsActivity;
import com.activity.ShareActivity;
import com.easemob.helpdeskdemo.ui.LoginActivity;
import com.lf.app.App;
import com.lf.controler.tools.DeviceData;
import com.lf.controler.tools.SoftwareData;
import com.lf.tools.datacollect.DataCollect;
import com.lf.view.tools.activity.NotificationAcitivity;
import com.lf.view.tools.imagecache.CircleImageView;
import com.mobi.tool.R;
import com.zw.zuji.Config;
import com.zw.zuji.user.User;
import com.zw.zuji.user.UserManager;

public class SnsAccountFragment extends Fragment implements View.OnClickListener {


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the container's layout parameters are not applied to the
        // root.
        return inflater.inflate(App.layout("fp_layout_account"), null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Listeners are set here rather than in onCreateView, because getView returns the layout
        // only after onCreateView has finished.
        getView().findViewById(App.id("account_layout_settings")).setOnClickListener(this);
        getView().findViewById(App.id("account_layout_notification")).setOnClickListener(this);
        getView().findViewById(App.id("account_button_out_login")).setOnClickListener(this);
        getView().findViewById(App.id("account_button_code")).setOnClickListener(this);
        getView().findViewById(App.id("account_layout_miss")).setOnClickListener(this);
        getView().findViewById(App.id("account_image_head")).setOnClickListener(this);
        getView().findViewById(App.id("account_layout_feedback")).setOnClickListener(this);


        TextView textView = (TextView) getView().findViewById(App.id("account_text_miss_title"));
        textView.setText(App.string("account_my_sns"));

        TextView feedbackSummaryText
                = (TextView) getView().findViewById(App.id("account_text_feedback_summary"));
        // Config.mFeedBackSummary is read again in onResume, so later changes to it show up.
        feedbackSummaryText.setText(Config.mFeedBackSummary);

        IntentFilter intentFilter = new IntentFilter();
        // Registered on the activity context, so it stays active until onDestroyView removes it.
        intentFilter.addAction(UserManager.getInstance(getContext()).getAutoLoginAction());
        getContext().registerReceiver(mReceiver, intentFilter);

        showUser();
    }

    /**
     * Fills in the name, phone, code and avatar from the current user. A null user, or a null or
     * empty id, counts as not logged in: a login is requested and the fields keep their earlier
     * values.
     */
    private void showUser() {
        User user = UserManager.getInstance(getContext()).getUser();

        if (user == null
                || user.getId() == null
                || "".equals(user.getId())
                ) {
            UserManager.getInstance(getContext()).login();
            return;
        }
        CircleImageView imageHead = (CircleImageView) getView().findViewById(App.id("account_image_head"));
        // The guard checks getUserHeadPath, but the image loads from getOnlineHeadPath.
        if (user.getUserHeadPath() != null) {
            imageHead.setImagePath(user.getOnlineHeadPath());
        }

        TextView textName = (TextView) getView().findViewById(App.id("account_text_name"));
        textName.setText(user.getName());
        EditText editName = (EditText) getView().findViewById(App.id("account_edit_name"));
        editName.setText(user.getName());

        TextView textPhoneNum = (TextView) getView().findViewById(App.id("account_text_phone"));

        // With no phone number, sign-out is hidden and tapping the phone row or the avatar leads
        // to the login screen; with a number, sign-out is shown and the phone row stops reacting.
        if (user.getPhoneNum() == null || "".equals(user.getPhoneNum())) {
            textPhoneNum.setText(App.string("account_no_phone"));
            getView().findViewById(App.id("account_button_out_login")).setVisibility(View.GONE);
            getView().findViewById(App.id("account_layout_phone")).setOnClickListener(this);
            getView().findViewById(App.id("account_image_head")).setOnClickListener(this);
        } else {
            textPhoneNum.setText(user.getPhoneNum());
            getView().findViewById(App.id("account_button_out_login")).setVisibility(View.VISIBLE);
            getView().findViewById(App.id("account_layout_phone")).setOnClickListener(null);
        }

        TextView textCode = (TextView) getView().findViewById(R.id(getContext(), "account_text_code"));
        textCode.setText(user.getCode());
    }


    /**
     * Handles user manager broadcasts: a failed one shows its message, and a successful auto-login
     * redraws the page through showUser.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            boolean isSuccess = intent.getBooleanExtra("baseloader_status", false);
            String message = intent.getStringExtra("message");

            // Failure is checked before the action, so the failure toast appears for any action
            // the filter lets through.
            if (!isSuccess) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            } else if (action.equals(UserManager.getInstance(getContext()).getAutoLoginAction())) {

                showUser();
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onActivityCreated, so the receiver does not outlive the view
        // it updates.
        getContext().unregisterReceiver(mReceiver);
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        // getView is null when no layout was created, and the refresh is then skipped.
        if (getView() != null) {
            ((TextView) getView().findViewById(App.id("account_text_feedback_summary"))).setText(Config.mFeedBackSummary);
            // Whether the feedback row shows is decided by config under the "account" key each
            // time the page resumes.
            if (Config.showFeedback("account")) {
                getView().findViewById(App.id("account_layout_feedback")).setVisibility(View.VISIBLE);
            } else {
                getView().findViewById(App.id("account_layout_feedback")).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (App.id("account_layout_settings") == v.getId()) {
            Intent intent = new Intent();
            intent.setClass(getContext(), SettingsActivity.class);
            getContext().startActivity(intent);
        } else if (App.id("account_layout_phone") == v.getId()
                || App.id("account_image_head") == v.getId()) {
            User user = UserManager.getInstance(App.mContext).getUser();
            // Only users without a phone number are sent to login; for users with a number, the
            // tap does nothing.
            if (user == null
                    || user.getPhoneNum() == null
                    || user.getPhoneNum().isEmpty()) {
                Intent intent = new Intent();
                intent.setClass(getContext(), LoginActivity2.class);
                getContext().startActivity(intent);
            }
        } else if (App.id("account_layout_notification") == v.getId()) {
            Intent intent = new Intent();
            intent.setClass(getContext(), NotificationAcitivity.class);
            getContext().startActivity(intent);
        } else if (App.id("account_button_code") == v.getId()) {
            Intent intent = new Intent();
            intent.setClass(getContext(), ShareActivity.class);
            getContext().startActivity(intent);
        } else if (App.id("account_button_out_login") == v.getId()) {
            // Records the sign-out event, clears the locally stored phone, moves the task to the
            // back and then ends the whole process with System.exit.
            DataCollect.getInstance(getContext()).onceEvent(getContext(), "click_login_out");

            UserManager.getInstance(App.mContext).clearLoginPhoneFromLocal();
            ((Activity) getContext()).moveTaskToBack(true);
            System.exit(0);
        } else if (App.id("account_layout_miss") == v.getId()) {
            Intent intent = new Intent();
            intent.setClass(getContext(), SnsListActivity.class);

            User curUser = UserManager.getInstance(App.mContext).getUser();
            // The user id extra is added only for a non-empty id; otherwise the list screen gets
            // just the title.
            if (curUser != null
                    && (null != curUser.getId() && !"".equals(curUser.getId()))) {
                intent.putExtra("user_id", curUser.getId());
            }
            intent.putExtra("title", App.string("account_my_sns"));
            getContext().startActivity(intent);
        } else if (App.id("account_layout_feedback") == v.getId()) {

            // Opens the support chat screen, naming the device IMEI as the sender and "fankui" as
            // the target.
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("title", Config.mFeedBackSummary);
            String imei = DeviceData.getImei(App.mContext);
            intent.putExtra("message_from", imei);
            intent.putExtra("password", "PASSWORD_PLACEHOLDER");
            intent.putExtra("userId", App.string("ease_customer_account"));
            intent.putExtra("message_to", "fankui");

            String appName = App.string("app_name");
            String osVer = DeviceData.getOSUserVer();
            String versionName = SoftwareData.getVersionName(App.mContext);
            // The description joins the app name, version name and OS version with single spaces,
            // for example "App 1.2 8.0".
            intent.putExtra("description", appName + " " + versionName + " " + osVer);
            startActivity(intent);
        }
    }
}
