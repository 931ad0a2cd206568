/*
 * Sends a request to remove a tracking relation for the logged-in user and parses the reply.
 * delete builds the post parameters and starts the load; parse reports the outcome and may reload
 * the tracked list via RelationManager. Unlike the other relation loaders, its download task is
 * built here with a fixed URL and two required parameters rather than taken from Consts.
 */
package com.zw.zuji.relation;

import android.content.Context;

import com.lf.app.App;
import com.lf.controler.tools.download.DownloadCheckTask;
import com.lf.controler.tools.download.helper.LoadParam;
import com.lf.controler.tools.download.helper.NetLoader;
import com.zw.zuji.user.User;
import com.zw.zuji.user.UserManager;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 解除观察模式时
 */
public class DeleteTrackedLoader extends NetLoader {

    public DeleteTrackedLoader(Context context) {
        super(context);
    }


    /**
     * Does nothing unless a user with a non-empty id is logged in and by_send_id is non-null and
     * non-empty. Only then are both values sent as post parameters, with null as the first
     * loadWithParams argument.
     */
    public void delete(String by_send_id) {
        User user = UserManager.getInstance(App.mContext).getUser();
        if (user != null && user.getId() != null && !"".equals(user.getId())) {
            LoadParam params = new LoadParam();
            params.addPostParams("tracker_id", user.getId());
            if (by_send_id != null && !by_send_id.isEmpty()) {
                params.addPostParams("by_send_id", by_send_id);
                loadWithParams(null, params.getPostParams());
            }
        }
    }

    @Override
    public String parse(String content, Object... tags) {
        String warmMessage = null;
        try {
            JSONObject json = new JSONObject(content);
            String status = json.getString("status");
            if ("ok".equals(status)) {
                // {"status":"ok"}
                if (tags.length > 0) {
                    // If the first tag is not a string map, the cast throws, and the catch
                    // replaces the result with the exception text.
                    HashMap<String, String> params = (HashMap<String, String>) tags[0];
                    String trackerId = params.get("tracker_id");
                    User user = UserManager.getInstance(getContext()).getUser();
                    if (trackerId != null && user != null && trackerId.equals(user.getId())) {
                        RelationManager.getInstance(getContext()).loadTrackeds();
                    }
                }
                warmMessage = "OK";
            } else {
                // A non-ok reply is reported as the error and message fields joined together. If
                // either field is missing, getString throws, and the result is the exception text.
                warmMessage = "error:" + json.getString("error") + " message:"
                        + json.getString("message");
            }
        } catch (Exception e) {
            e.printStackTrace();
            warmMessage = e.toString();
        }
        return warmMessage;
    }

    @Override
    public DownloadCheckTask initDownloadTask() {
        DownloadCheckTask result = new DownloadCheckTask();
        // Both parameter names are registered as required. delete always supplies both, because it
        // loads only after adding by_send_id.
        result.mIsSimple = true;
        result.mUrl = "https://www.relation-service.example/track/traceRelationshipsDel.json";
        result.addMustParams("tracker_id");
        result.addMustParams("by_send_id");// 加必须的参数，检验需要
        return result;
    }

}
