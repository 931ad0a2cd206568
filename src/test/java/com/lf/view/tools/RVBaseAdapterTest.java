package com.lf.view.tools;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RVBaseAdapterTest
{
	/** a module of texts with a rank and a span */
	static class TextModule extends RVModule<String>
	{
		final int mRank, mSpan;
		final ArrayList<String> mDatas;

		TextModule(int rank, int span, String... datas)
		{
			mRank = rank;
			mSpan = span;
			mDatas = datas.length == 0 ? null : new ArrayList<>(Arrays.asList(datas));
		}

		@Override public int getRank() { return mRank; }
		@Override public int span() { return mSpan; }
		@Override public int getItemType(Object data) { return mRank; }
		@Override public ArrayList<String> getDatas() { return mDatas; }
		@Override public void releaseResource() { }
		@Override public void reshowResource(Context context) { }

		@Override
		public RVModule<String>.RVBaseViewHolder getViewHolder(Context context, int itemType)
		{
			if( itemType != mRank ) { return null; }
			return new RVBaseViewHolder(new TextView(context))
			{
				@Override
				public void onBindViewHolder(String data)
				{
					((TextView) itemView).setText(data == null ? "header" + mRank : data);
				}
			};
		}
	}

	@Test
	public void refreshOrdersItemsByRankAndSubRankAndGivesSpans()
	{
		Context context = RuntimeEnvironment.getApplication();
		List<RVModule<?>> modules = new ArrayList<>();
		modules.add(new TextModule(1, 1, "a", "b", "c"));
		modules.add(new TextModule(5, 2));
		RVBaseAdapter adapter = new RVBaseAdapter(modules);
		RecyclerView list = new RecyclerView(context);
		list.setLayoutManager(new GridLayoutManager(context, 2));
		list.setAdapter(adapter);
		adapter.refresh();

		// higher rank first; inside a rank the larger sub-rank first
		assertEquals(4, adapter.getItemCount());
		assertEquals(null, adapter.getItem(0));
		assertEquals(Arrays.asList("c", "b", "a"), Arrays.asList(adapter.getItem(1), adapter.getItem(2), adapter.getItem(3)));
		// the header takes the whole row of two, the texts one span each: rows [header] [c b] [a]
		assertEquals(3, list.getChildCount());
		assertEquals("header5", ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getText().toString());
		LinearLayout second = (LinearLayout) list.getChildAt(1);
		assertEquals(2, second.getChildCount());
		assertEquals("c", ((TextView) second.getChildAt(0)).getText().toString());
		assertEquals(1, ((LinearLayout) list.getChildAt(2)).getChildCount());

		// removing the texts' module takes its items off, clearing takes them all off
		adapter.remove(0);
		assertEquals(1, adapter.getItemCount());
		assertEquals(1, list.getChildCount());
		adapter.clearData();
		assertEquals(0, adapter.getItemCount());
		assertEquals(0, list.getChildCount());
	}
}
