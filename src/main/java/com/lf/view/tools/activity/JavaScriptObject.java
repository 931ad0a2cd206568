/*
 * Bridges page JavaScript to Android: each method, when called from script, turns its string
 * arguments into an intent. The two broadcast methods send only to the app's own package, while
 * execOpenActivity opens a URI with a view intent.
 */
package com.lf.view.tools.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import java.util.Arrays;
import java.util.List;

public class JavaScriptObject {
	
	private Context mContext;
	
	public static final String BROADCAST_HTML_SOURCE = "COM.LF.MM.CONTROL.TASK.TOOL_BROADCAST_HTML_SOURCE";
 
    public JavaScriptObject(Context mContext) {
        this.mContext = mContext;
    }
 
    // extras are given as "key:value,key:value"
    @JavascriptInterface
    public void execSendBroadCast(String action, String extras) {
    	if (!TextUtils.isEmpty(action)) {
    		Intent intent = new Intent();
    		intent.setAction(action);
    		// 只发给本应用
    		intent.setPackage(mContext.getPackageName());
    		try {
				if(!TextUtils.isEmpty(extras)) {
					// Pairs are split on commas, so neither keys nor values can hold a comma; for
					// example "a:1,b:x:y" gives a=1 and b="x:y".
					String[] extrasStr = extras.split(",");
					List<String> extrasArr = Arrays.asList(extrasStr);
					for (String string : extrasArr) {
						// 值里可以有":"；没有":"的项跳过
						String[] keyAndValue = string.split(":", 2);
						if (keyAndValue.length == 2) {
							intent.putExtra(keyAndValue[0], keyAndValue[1]);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
    		// The broadcast still goes out if parsing threw, carrying whatever extras were added
    		// before the failure.
    		mContext.sendBroadcast(intent);
    	}
    }
    
    @JavascriptInterface
    public void execOpenActivity(String uri){
    	Log.d("临时", "execOpenActivity...");
    	if (!TextUtils.isEmpty(uri)) {
    		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    		mContext.startActivity(intent);
    	}
    }
    
    @JavascriptInterface
    public void showHtmlSource(String htmlStr) {
    	// The same constant serves as both the action and the extra key, so receivers read the
    	// HTML under that key.
    	Intent intent = new Intent(BROADCAST_HTML_SOURCE);
    	intent.setPackage(mContext.getPackageName());
    	intent.putExtra(BROADCAST_HTML_SOURCE, htmlStr);
    	mContext.sendBroadcast(intent);
    }
    
}
