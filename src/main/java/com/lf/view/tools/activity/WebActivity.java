package com.lf.view.tools.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.lf.view.tools.TitleBar;

/**
 * 网页界面：extras showUri（要打开的地址）、title（标题）
 */
public class WebActivity extends Activity {

	private WebView mWebView;

	@SuppressLint({ "SetJavaScriptEnabled", "AddJavascriptInterface" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		TitleBar titleBar = new TitleBar(this);
		titleBar.setTitle(getIntent().getStringExtra("title"));
		layout.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		mWebView = new WebView(this);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.addJavascriptInterface(new JavaScriptObject(this), "JavaScriptObject");
		// 页面中的链接在本界面打开
		mWebView.setWebViewClient(new WebViewClient());
		layout.addView(mWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(layout);
		mWebView.loadUrl(getIntent().getStringExtra("showUri"));
	}

	@Override
	protected void onDestroy() {
		mWebView.destroy();
		super.onDestroy();
	}
}
