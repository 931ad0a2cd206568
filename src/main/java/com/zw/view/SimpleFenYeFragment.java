package com.zw.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lf.controler.tools.download.helper.FenYeMapLoader2;
import com.lf.controler.tools.download.helper.LoadParam;
import com.lf.controler.tools.download.helper.NetLoader;

/**
 * 分页列表：下拉刷新，滑到底部加载下一页，全部加载完显示getLoadedView()，加载失败显示getLoadFailedView()<br>
 * 加载参数由goToLoad给出；没有时，所在界面带有user_id则加载该用户的，否则加载全部
 */
public abstract class SimpleFenYeFragment<T> extends Fragment implements AdapterView.OnItemClickListener,
		AbsListView.OnScrollListener, SwipeRefreshLayout.OnRefreshListener {

	private SimpleFenYeAdapter<T> mAdapter;
	private LoadParam mParam;
	private View mFooter;

	private BroadcastReceiver mLoadReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (mParam == null || intent.getIntExtra(FenYeMapLoader2.KEY_LOAD_PARAM_ID, 0) != mParam.hashCode()) {
				return;
			}
			getSwipeRefreshLayout().setRefreshing(false);
			if (intent.getBooleanExtra("baseloader_status", false)) {
				mAdapter.setData(getLoader().get(mParam));
				setFooter(getLoader().isLoadOver(mParam) ? getLoadedView() : null);
			} else {
				setFooter(getLoadFailedView());
			}
		}
	};

	public abstract FenYeMapLoader2<T> getLoader();

	public abstract ListView getListView();

	public abstract SwipeRefreshLayout getSwipeRefreshLayout();

	public abstract SimpleFenYeAdapter.ViewHolder<T> getViewHolder();

	/** 每行的项数 */
	public abstract int getColumnCount();

	/** 全部加载完时显示在列表底部 */
	public abstract View getLoadedView();

	/** 加载失败时显示在列表底部 */
	public abstract View getLoadFailedView();

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mAdapter = new SimpleFenYeAdapter<T>(getContext(), this);
		getListView().setAdapter(mAdapter);
		getListView().setOnItemClickListener(this);
		getListView().setOnScrollListener(this);
		getSwipeRefreshLayout().setOnRefreshListener(this);
		getContext().registerReceiver(mLoadReceiver, new IntentFilter(getLoader().getAction()));

		if (mParam == null) {
			LoadParam param = new LoadParam();
			String userId = getActivity().getIntent().getStringExtra("user_id");
			if (userId != null) {
				param.addParams("user_id", userId);
			}
			goToLoad(param);
		} else {
			// 参数在此之前给出，或视图重建：按这组参数加载
			goToLoad(mParam);
		}
	}

	/** 按这组参数重新加载（视图建好之前给出时，建好后加载） */
	public void goToLoad(LoadParam param) {
		mParam = param;
		if (mAdapter == null) {
			return;
		}
		setFooter(null);
		mAdapter.setData(getLoader().get(param));
		getSwipeRefreshLayout().setRefreshing(true);
		getLoader().refreshResource(param);
	}

	@Override
	public void onRefresh() {
		if (mParam != null) {
			getLoader().refreshResource(mParam);
		}
	}

	public SimpleFenYeAdapter<T> getAdapter() {
		return mAdapter;
	}

	private void setFooter(View footer) {
		if (mFooter != null) {
			getListView().removeFooterView(mFooter);
		}
		mFooter = footer;
		if (footer != null) {
			getListView().addFooterView(footer, null, false);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// 到了底部，上一页已加载成功且还有下一页时加载下一页
		if (mParam != null && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
				&& getLoader().getLoadingStatus(mParam) == NetLoader.EnumLoadingStatus.LoadSuccess
				&& !getLoader().isLoadOver(mParam)) {
			getLoader().loadResource(mParam);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		getContext().unregisterReceiver(mLoadReceiver);
	}
}
