/*
 * Parses the reply to a nickname update, which RelationManager.updateTrackedNick sends with
 * tracker_id, by_tracker_id and nick. On an ok status, it fetches the tracked list again when the
 * first tag's tracker_id matches the logged-in user's id.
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
 * 更新关联关系的跟踪名称
 */
public class UpdateTrackedNickLoader extends NetLoader {

    public UpdateTrackedNickLoader(Context context) {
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
                    // If tags[0] is not a string map, the cast throws, and the catch replaces the
                    // result with the exception text.
                    HashMap<String, String> params = (HashMap<String, String>) tags[0];
                    String trackerId = params.get("tracker_id");
                    User user = UserManager.getInstance(getContext()).getUser();
                    if (trackerId != null && user != null && trackerId.equals(user.getId())) {
                        RelationManager.getInstance(getContext()).loadTrackeds();
                    }
                }
                warmMessage = "OK";
            } else {
                // Unlike the other relation loaders, a failure returns only the server's message
                // field. If that field is missing, getString throws, and the result is the
                // exception text.
                warmMessage = json.getString("message");
            }
        } catch (Exception e) {
            e.printStackTrace();
            warmMessage = e.toString();
        }
        return warmMessage;
    }

    @Override
    public DownloadCheckTask initDownloadTask() {
        return Consts.getUpdateTrackedNickTask();
    }

}
