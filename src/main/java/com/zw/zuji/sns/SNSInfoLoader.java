/*
 * Loads pages of messages from the message service as SNSInfo objects and can look one up by id. A
 * single shared instance is created lazily. initDownloadTask sets a POST with method select. The
 * two page-name overrides tell the paging base class to send the page number as start_page and the
 * page size as size. onParseBean maps each JSON item onto SNSInfo with Gson.
 */
package com.zw.zuji.sns;

import android.content.Context;

import com.google.gson.Gson;
import com.lf.controler.tools.download.DownloadCheckTask;
import com.lf.controler.tools.download.helper.FenYeMapLoader2;
import com.lf.controler.tools.download.helper.LoadParam;

import java.util.ArrayList;

import org.json.JSONObject;

public class SNSInfoLoader extends FenYeMapLoader2<SNSInfo> {
	private static SNSInfoLoader mInstance; 
	public static SNSInfoLoader getInstance(Context context){
		if(mInstance == null){
			mInstance = new SNSInfoLoader(context);
		}
		return mInstance;
	}
	private SNSInfoLoader(Context context) {
		super(context);
	}
	@Override
	public DownloadCheckTask initDownloadTask() {
		DownloadCheckTask load = new DownloadCheckTask();
		load.mUrl = "http://www.footprint-api.example/track/message.json";
		load.mIsSimple = true;
		load.requestMethod = "POST";
		load.addParams("method", "select");
		return load;
	}
	
	@Override
	protected String getPageIndexNameOnWeb() {
		return "start_page";
	}
	
	@Override
	protected String getPageCountNameOnWeb() {
		return "size";
	}
	
	@Override
	public SNSInfo onParseBean(JSONObject json) {
		Gson gson = new Gson();
		// Gson fills fields by matching JSON keys to SNSInfo field names, and keys with no
		// matching field are ignored.
		return gson.fromJson(json.toString(), SNSInfo.class);
	}
	
	/**
	 * Scans the list the loader returns for the given loadParam, or the default list when
	 * loadParam is null, and returns the first item whose msg id equals id, or null when nothing
	 * matches.
	 */
	public SNSInfo getById(LoadParam loadParam, String id){
		ArrayList<SNSInfo> list;
		if(loadParam==null){
			list = this.get();
		}else{
			list = this.get(loadParam);
		}
		for(SNSInfo item : list){
			if(id.equals(item.getMsg_id())){
				return item;
			}
		}
		return null;
	}
}
