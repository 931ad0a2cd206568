/*
 * Shows a paged, refreshable list of missing-person records from the MissInfoLoader singleton. The
 * SimpleFenYeFragment base drives loading, and this subclass supplies the loader, list view,
 * refresh layout, column count, row holder and status views. A broadcast receiver watches the
 * delete and upload actions and forces a refresh when either reports success, so the list picks up
 * changes made elsewhere. The receiver is registered in onActivityCreated and removed in
 * onDestroyView, so those two calls must stay paired. Tapping a row turns the record into JSON and
 * opens MissDetailActivity with it.
 */
package com.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.activity.main.MainActivity;
import com.google.gson.Gson;
import com.lf.app.App;
import com.lf.controler.tools.download.helper.FenYeMapLoader2;
import com.lf.controler.tools.download.helper.LoadParam;
import com.lf.view.tools.UnitConvert;
import com.lf.view.tools.imagecache.CircleImageView;
import com.lf.view.tools.imagecache.MyImageView;
import com.mobi.tool.R;
import com.zw.view.SimpleFenYeAdapter;
import com.zw.view.SimpleFenYeFragment;
import com.zw.zuji.miss.MissInfo;
import com.zw.zuji.miss.MissInfoDelete;
import com.zw.zuji.miss.MissInfoLoader;
import com.zw.zuji.miss.MissInfoUploader;

public class LostPeopleFragment extends SimpleFenYeFragment<MissInfo> {
    /**
     * Runs for either registered action. A missing "baseloader_status" extra counts as failure, so
     * only a successful delete or upload shows the spinner and reloads.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean status = intent.getBooleanExtra("baseloader_status", false);
            if (status) {
                // The spinner is switched on by hand because onRefresh is called directly here
                // rather than from a swipe gesture.
                getSwipeRefreshLayout().setRefreshing(true);
                onRefresh();
            }
        }
    };
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so no parent applies the root's layout params. getListView
        // and getSwipeRefreshLayout later look up children of this returned view by id.
        return inflater.inflate(App.layout("fp_layout_lost_people"), null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction(MissInfoDelete.getInstance(App.mContext).getAction());
        filter.addAction(MissInfoUploader.getInstance(App.mContext).getAction());
        // Registered on the fragment's context. It must be unregistered exactly once, which
        // onDestroyView does through the same context.
        getContext().registerReceiver(mReceiver, filter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MissInfo people = getAdapter().getItem(position);
        Gson gson = new Gson();
        Intent i = new Intent(getContext(),
                MissDetailActivity.class);
        // MissDetailActivity reads the "lost_people" key in this Gson JSON form when no "id" extra
        // is present.
        i.putExtra("lost_people", gson.toJson(people));
        getContext().startActivity(i);
    }

    @Override
    public FenYeMapLoader2<MissInfo> getLoader() {
        return MissInfoLoader.getInstance(App.mContext);
    }

    @Override
    public ListView getListView() {
        // This and getSwipeRefreshLayout search getView() on every call, so they only work after
        // onCreateView has returned a view.
        return (ListView) getView().findViewById(R.id(getContext(), "lost_people_gridview"));
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return (SwipeRefreshLayout) getView().findViewById(App.id("lost_people_swipe"));
    }

    @Override
    public SimpleFenYeAdapter.ViewHolder<MissInfo> getViewHolder() {
        return new MyViewHolder();
    }

    @Override
    public int getColumnCount() {
        // Read from MainActivity's static field on each call, so the column count follows whatever
        // MainActivity currently holds.
        return MainActivity.mColumnCount;
    }

    /**
     * Binds one MissInfo to a row view. initView must run before initData, because initData writes
     * into the fields that initView fills.
     */
    public class MyViewHolder extends SimpleFenYeAdapter.ViewHolder<MissInfo> {
        public MyImageView mImageMiss;
        public TextView mTextBorn;
        public TextView mTextTime;
        public TextView mTextSex;
        public TextView mTextName;
        public TextView mTextDetails;
        public CircleImageView mImageHead;
        public TextView mTextNick;
        public TextView mTextPublishTime;
        @Override
        public View initView() {
            // The row layout name comes from MainActivity.mItemLayout, so a given layout may lack
            // some of the publisher views looked up below.
            View convertView = View.inflate(getContext(),
                    R.layout(getContext(),MainActivity.mItemLayout), null);
            mImageMiss = (MyImageView) convertView.
                    findViewById(R.id(getContext(), "layout_image"));
            mTextName = (TextView) convertView.
                    findViewById(R.id(getContext(), "layout_text_name"));
            mTextDetails = (TextView) convertView.
                    findViewById(R.id(getContext(), "layout_text_msg"));
            mTextBorn = (TextView) convertView.
                    findViewById(R.id(getContext(), "layout_text_born"));
            mTextTime = (TextView) convertView.
                    findViewById(R.id(getContext(), "layout_text_time"));
            mTextSex = (TextView) convertView.findViewById(R.id(getContext(), "layout_text_sex"));

            // findViewById returns null when the chosen layout has no such view, which is why
            // initData null-checks these three fields.
            mImageHead = (CircleImageView) convertView.findViewById(R.id(getContext(), "miss_image_head"));
            mTextNick = (TextView) convertView.findViewById(R.id(getContext(), "miss_text_nick"));
            mTextPublishTime = (TextView) convertView.findViewById(R.id(getContext(), "miss_text_publish_time"));
            return convertView;
        }
        @Override
        public void initData(final MissInfo t) {
            mImageMiss.setImagePath(t.getIcon());
            // Sex code 0 shows the man label. Any other value, such as 1 or an unexpected 2, shows
            // the woman label.
            if (t.getSex() == 0) {
                mTextSex.setText(App.string("person_detail_man"));
            } else {
                mTextSex.setText(App.string("person_detail_woman"));
            }
            mTextName.setText(t.getName());
            mTextDetails.setText(t.getMsgDetail());
            // The label and the value are joined with no separator, so any spacing must already be
            // in the string resource.
            mTextBorn.setText(App.string("add_lost_born") + t.getBorn());
            mTextTime.setText(App.string("add_lost_time") + t.getTime());

            if (mImageHead != null) {
                mImageHead.setImagePath(t.getPublishIconUrl());
            }

            if (mTextNick != null) {
                mTextNick.setText(t.getPublishName());
            }

            if (mTextPublishTime != null) {
                mTextPublishTime.setText(t.getPublishTime());
            }
        }
    }

    @Override
    public void goToLoad(LoadParam param) {
        super.goToLoad(param);
        // The adapter can still be null after the base load starts, so the 3 dp padding is applied
        // only once it exists.
        if (getAdapter() != null) {
            getAdapter().setPaddingDp(3);
        }
    }

    @Override
    public View getLoadedView() {
        // Builds a full-width, 40 dp tall, centered label. AbsListView.LayoutParams is the params
        // type a ListView needs for views it hosts.
        int px = UnitConvert.DpToPx(getContext(), 40);
        TextView loadedView = new TextView(getContext());
        loadedView.setTextColor(App.color("module_1_text_3"));
        loadedView.setGravity(Gravity.CENTER);
        loadedView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, px));
        loadedView.setText(App.string("lost_people_loaded"));
        return loadedView;
    }

    @Override
    public View getLoadFailedView() {
        // Identical to the loaded view except for its text.
        int px = UnitConvert.DpToPx(getContext(), 40);
        TextView loadedView = new TextView(getContext());
        loadedView.setTextColor(App.color("module_1_text_3"));
        loadedView.setGravity(Gravity.CENTER);
        loadedView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, px));
        loadedView.setText(App.string("lost_people_load_failed"));
        return loadedView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onActivityCreated. Without it, the receiver would keep
        // firing after the view is gone.
        getContext().unregisterReceiver(mReceiver);
    }
}
