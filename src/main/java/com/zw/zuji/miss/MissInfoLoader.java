/*
 * Pages through missing-person records from the server and turns each JSON object into a MissInfo
 * with MissInfo.fromJson. A shared instance is created lazily and the constructor is private. The
 * page number and page size go out as "start_page" and "size".
 */
package com.zw.zuji.miss;

import android.content.Context;

import com.lf.controler.tools.download.DownloadCheckTask;
import com.lf.controler.tools.download.helper.FenYeMapLoader2;
import com.lf.controler.tools.download.helper.LoadParam;

import java.util.ArrayList;

import org.json.JSONObject;

public class MissInfoLoader extends FenYeMapLoader2<MissInfo> {

    private static MissInfoLoader mInstance;

    public static MissInfoLoader getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MissInfoLoader(context);
        }
        return mInstance;
    }

    private MissInfoLoader(Context context) {
        super(context);
    }

    @Override
    public DownloadCheckTask initDownloadTask() {
        DownloadCheckTask load = new DownloadCheckTask();
        load.mUrl = "http://api.tracker.example/track/tracingGet.json";
        load.mIsSimple = true;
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

    /**
     * Does a linear scan of the list from get() when param is null, or from get(param) otherwise.
     * It returns the first entry whose id matches, or null. id must be non-null because id.equals
     * is called on it.
     */
    public MissInfo getById(LoadParam param, String id) {
    	ArrayList<MissInfo> missInfoList ;
    	if (param == null) {
    		missInfoList = get();
    	}
    	else {
    		missInfoList = get(param);
    	}
    	for (MissInfo info : missInfoList) {
    		if (id.equals(info.getId())) {
    			return info;
    		}
    	}
    	return null;
    }

	@Override
	public MissInfo onParseBean(JSONObject object) {
		return MissInfo.fromJson(object);
	}
}
