package com.lf.view.tools;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobi.tool.R;

/**
 * 标题栏：左按钮、标题、右按钮<br>
 * 布局属性（TitleBar）：titleBarTitleText、titleBarTitleTextColor、titleBarBtnLeft、titleBarBtnRight、titleBarBg
 */
public class TitleBar extends RelativeLayout {

	private TextView mTitleText;
	private ImageView mLeftBtn;
	private ImageView mRightBtn;

	public TitleBar(Context context) {
		this(context, null);
	}

	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout(context, "base_layout_titlebar"), this, true);
		mTitleText = (TextView) findViewById(R.id(context, "titlebar_text_title"));
		mLeftBtn = (ImageView) findViewById(R.id(context, "titlebar_btn_left"));
		mRightBtn = (ImageView) findViewById(R.id(context, "titlebar_btn_right"));
		// 左按钮默认关闭所在界面
		mLeftBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (getContext() instanceof Activity) {
					((Activity) getContext()).finish();
				}
			}
		});
		if (attrs == null) {
			return;
		}
		TypedArray a = obtain(context, attrs, "titleBarTitleText");
		setTitle(a.getString(0));
		a.recycle();
		a = obtain(context, attrs, "titleBarTitleTextColor");
		if (a.hasValue(0)) {
			mTitleText.setTextColor(a.getColor(0, 0));
		}
		a.recycle();
		a = obtain(context, attrs, "titleBarBtnLeft");
		if (a.hasValue(0)) {
			mLeftBtn.setImageDrawable(a.getDrawable(0));
		}
		a.recycle();
		a = obtain(context, attrs, "titleBarBtnRight");
		Drawable right = a.getDrawable(0);
		if (right != null) {
			mRightBtn.setImageDrawable(right);
			mRightBtn.setVisibility(View.VISIBLE);
		}
		a.recycle();
		a = obtain(context, attrs, "titleBarBg");
		if (a.hasValue(0)) {
			setBackground(a.getDrawable(0));
		}
		a.recycle();
	}

	// 按名称取本应用的属性
	private static TypedArray obtain(Context context, AttributeSet attrs, String name) {
		int attr = context.getResources().getIdentifier(name, "attr", context.getPackageName());
		return context.obtainStyledAttributes(attrs, new int[] { attr });
	}

	public void setTitle(String title) {
		mTitleText.setText(title);
	}

	public void setLeftBtnClickListener(OnClickListener listener) {
		mLeftBtn.setOnClickListener(listener);
	}

	public void setRightBtnClickListener(OnClickListener listener) {
		mRightBtn.setOnClickListener(listener);
	}

	public void setRightBtnisibility(int visibility) {
		mRightBtn.setVisibility(visibility);
	}
}
