/*
 * Loads the logged-in user's tracked list through the paged map loader and turns each JSON item
 * into a Tracked. The list is keyed by the tracker_id parameter, and the page index and page size
 * go to the server as page and count.
 */
package com.zw.zuji.relation;

import android.content.Context;

import com.lf.controler.tools.JSONObjectTool;
import com.lf.controler.tools.download.DownloadCheckTask;
import com.lf.controler.tools.download.helper.FenYeMapLoader;
import com.zw.zuji.Consts;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 我关注的人的分页加载
 */
public class TrackedLoader extends FenYeMapLoader<Tracked> {

    public TrackedLoader(Context context) {
        super(context);
    }

    @Override
    protected String getClassIdKey() {
        return "tracker_id";
    }

    // 第一页就是整个列表
    @Override
    public int getPageCount() {
        // This value is sent as count, so a list of up to 100 entries fits on one page.
        return 100;
    }

    @Override
    protected void onDataRefresh(String class_id, ArrayList<Tracked> tracks, Object... tag) {

    }

    @Override
    public Tracked onParseBean(JSONObject json) {
        Tracked result = new Tracked();
        boolean isOK = result.fromJson(new JSONObjectTool(json));
        // A null send id passes this check. Only a failed parse or an empty send id yields null,
        // and RelationManager's lookups skip null entries.
        if (!isOK || "".equals(result.getBySendId())) {
            result = null;
        }
        return result;
    }

    @Override
    protected DownloadCheckTask initDownloadTask() {
        return Consts.getTrackedTask2();// 我观察的人
    }

    @Override
    protected String getPageIndexNameOnWeb() {
        return "page";
    }

    @Override
    protected String getPageCountNameOnWeb() {
        return "count";
    }

}
