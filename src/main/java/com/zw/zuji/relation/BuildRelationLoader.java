/*
 * Parses the reply to a build-relationship request, which RelationManager.buildRelation sends
 * using user codes rather than user ids. On an ok status it may reload the tracked list. It
 * mirrors AddTrackedLoader, except that the match uses the user's code, and its task comes from
 * Consts.getBuildRelationTask.
 */
package com.zw.zuji.relation;

import android.content.Context;

import com.lf.controler.tools.download.DownloadCheckTask;
import com.lf.controler.tools.download.helper.NetLoader;
import com.zw.zuji.Consts;
import com.zw.zuji.user.User;
import com.zw.zuji.user.UserManager;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 建立关联关系任务
 */
public class BuildRelationLoader extends NetLoader {

    public BuildRelationLoader(Context context) {
        super(context);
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
                    HashMap<String, String> params = (HashMap<String, String>) tags[0];
                    // The match compares tracker_code with User.getCode(), the same value
                    // buildRelation puts under that key. So only a request carrying the current
                    // user's code triggers a reload.
                    String trackerCode = params.get("tracker_code");
                    User user = UserManager.getInstance(getContext()).getUser();
                    if (trackerCode != null && user != null && trackerCode.equals(user.getCode())) {
                        RelationManager.getInstance(getContext()).loadTrackeds();
                    }
                }
                warmMessage = "OK";
            } else {
                // If the reply lacks the error or message field, getString throws, and the result
                // becomes the exception text.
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
        return Consts.getBuildRelationTask();
    }

}
