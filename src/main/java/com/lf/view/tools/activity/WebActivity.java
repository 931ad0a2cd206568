package com.lf.view.tools.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
		// 页面中同一网站的链接在本界面打开；别的网站交给系统打开，不让它们用JavaScriptObject
		final String host = Uri.parse(getIntent().getStringExtra("showUri")).getHost();
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (host != null && host.equalsIgnoreCase(Uri.parse(url).getHost())) {
					return false;
				}
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				return true;
			}
		});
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
