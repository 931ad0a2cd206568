/*
 * Central entry point for the user's tracking relations: a lazily created singleton that owns one
 * loader per server operation. It wraps each loader with a method that builds post parameters from
 * the logged-in user. Each request method does nothing, and get() returns null, when no user with
 * a non-empty id is logged in. Results arrive as broadcasts named by the loaders' actions, and
 * each loader's parse method calls back into loadTrackeds after a successful change. Pushed
 * add_track messages are rebroadcast as addTracked results.
 */
package com.zw.zuji.relation;

import android.content.Context;
import android.content.Intent;

import com.lf.app.App;
import com.lf.controler.tools.JSONObjectTool;
import com.lf.tools.comm.MsgBean;
import com.zw.zuji.MyMsgHandler;
import com.zw.zuji.user.User;
import com.zw.zuji.user.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * 关系管理器
 */
public class RelationManager implements MyMsgHandler.MsgListener {

    /**
     * Created on the first getInstance call and cleared by release(). The next getInstance call
     * then builds a new manager and registers it for add_track again.
     */
    private static RelationManager mInstance;

    /**
     * Holds the context from the first getInstance call and is used only to look up the current
     * user. The loaders are built with App.mContext instead.
     */
    private Context mContext;
    private TrackedLoader mTrackedLoader;
    private AddTrackedLoader mAddTrackedLoader;
    private BuildRelationLoader mBuildRelationLoader;
    private UpdateTrackedNickLoader mUpdateTrackedNickLoader;

    private RelationManager(Context context) {
        this.mContext = context;
        mTrackedLoader = new TrackedLoader(App.mContext);
        mAddTrackedLoader = new AddTrackedLoader(App.mContext);
        mBuildRelationLoader = new BuildRelationLoader(App.mContext);
        mUpdateTrackedNickLoader = new UpdateTrackedNickLoader(App.mContext);
    }


    public static RelationManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new RelationManager(context);
            // The listener is registered only when the manager is first created. Later calls
            // ignore their context argument and return the existing manager.
            MyMsgHandler.getInstance().addListener("add_track", mInstance);// 增加监听器功能
        }
        return mInstance;
    }


    /**
     * 加载我关注的人
     */
    public void loadTrackeds() {
        User user = UserManager.getInstance(mContext).getUser();
        if (user != null && user.getId() != null && !"".equals(user.getId())) {
            // The list is loaded under the user's id, the same key get() later reads with.
            mTrackedLoader.refreshResource(user.getId());
        }
    }

    /**
     * 加载我关注的人的结果广播
     * 
     * @return 加载失败会发送这个广播，成功也会发送这个广播
     */
    public String loadTrackedsAction() {
        return mTrackedLoader.getAction();
    }


    /**
     * 增加关联关系
     * 
     * @param phone 电话
     * @param name 名称
     * @param isUpdate 状态参数
     */
    public void addTracked(String phone, String name, boolean isUpdate) {
        User user = UserManager.getInstance(mContext).getUser();
        if (user != null && user.getId() != null && !"".equals(user.getId())) {
            HashMap<String, String> postParams = new HashMap<String, String>();
            postParams.put("tracker_id", user.getId());
            // phone is sent only when it is non-empty, but nick is always put, even when name is
            // null. isUpdate becomes the string status; for example, false gives "false".
            if (phone != null && !phone.isEmpty()) {
                postParams.put("phone", phone);
            }
            postParams.put("nick", name);
            if (isUpdate) {
                postParams.put("status", "true");
            } else {
                postParams.put("status", "false");
            }
            mAddTrackedLoader.loadWithParams(new HashMap<String, String>(), postParams);
        }
    }

    /**
     * 增加关联关系的结果广播
     * 
     * @return 加载失败会发送这个广播，成功也会发送这个广播
     *         <p>
     *         intent.putExtra("baseloader_status", 成功-true，失败-false);
     *         </p>
     *         <p>
     *         intent.putExtra("message", "成功提示语或者失败提示语"); </p>
     */
    public String addTrackedAction() {
        return mAddTrackedLoader.getAction();
    }

    /**
     * 建立关联关系
     * 
     * @param bySendId 关联参数，不为null时作为by_send_id提交
     * @param trackedCode 被追踪者的识别码
     * @param isUpdate 状态参数
     */
    public void buildRelation(String bySendId, String trackedCode, boolean isUpdate) {
        User user = UserManager.getInstance(mContext).getUser();
        if (user != null && user.getId() != null && !"".equals(user.getId())) {
            HashMap<String, String> postParams = new HashMap<String, String>();
            // The guard checks the user's id, but the request identifies the user by code.
            // by_send_id is sent whenever it is non-null, including an empty string.
            postParams.put("tracker_code", user.getCode());
            postParams.put("by_tracker_code", trackedCode);
            if (bySendId != null) {
                postParams.put("by_send_id", bySendId);
            }
            if (isUpdate) {
                postParams.put("status", "true");
            } else {
                postParams.put("status", "false");
            }
            mBuildRelationLoader.loadWithParams(new HashMap<String, String>(), postParams);
        }
    }

    /**
     * 建立关联关系时的结果广播
     * 
     * @return 加载失败会发送这个广播，成功也会发送这个广播 <BR>
     *         intent.putExtra("baseloader_status", true表示成功，false表示失败); <BR>
     *         intent.putExtra("message", "提示语"); <BR>
     */
    public String buildRelationAction() {
        return mBuildRelationLoader.getAction();
    }

    /**
     * 更新关联关系的名称
     * 
     * @param trackedId
     * @param nick
     */
    public void updateTrackedNick(String trackedId, String nick) {
        User user = UserManager.getInstance(mContext).getUser();
        if (user != null && user.getId() != null && !"".equals(user.getId())) {
            HashMap<String, String> postParams = new HashMap<String, String>();
            postParams.put("tracker_id", user.getId());
            postParams.put("by_tracker_id", trackedId);
            postParams.put("nick", nick);
            mUpdateTrackedNickLoader.loadWithParams(new HashMap<String, String>(), postParams);
        }
    }

    @Override
    public void onMsg(MsgBean msg) {
        try {
            // Only add_track messages are handled. Any JSON or field failure is printed and
            // dropped without sending a broadcast.
            if ("add_track".equals(msg.getDowhat())) {
                JSONObject json = new JSONObject(msg.getContent());
                JSONObjectTool jsonTool = new JSONObjectTool(json);
                String trackerId = jsonTool.getString("tracker_id");
                String byTrackedId = jsonTool.getString("by_tracker_id");
                String status = jsonTool.getString("status");
                // The pushed message reuses the add-tracked action with baseloader_status set to
                // true. Receivers of addTracked results therefore also get these pushes, along
                // with the extra tracker_id, by_tracker_id and status fields.
                Intent intent =
                        new Intent(getInstance(App.mContext).addTrackedAction());
                intent.putExtra("baseloader_status", true);
                intent.putExtra("message", "build relationship success");
                intent.putExtra("tracker_id", trackerId);
                intent.putExtra("by_tracker_id", byTrackedId);
                intent.putExtra("status", status);
                App.mContext.sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取我关注的人的列表
     * 
     * @return 没有登录用户或列表未加载过时可能返回null
     */
    public ArrayList<Tracked> get() {
        User user = UserManager.getInstance(mContext).getUser();
        if (user != null && user.getId() != null && !"".equals(user.getId())) {
            return mTrackedLoader.get(user.getId());
        }

        return null;
    }


    /**
     * 根据绑定码获取我关注的人的数据
     * 
     * @param bySendId 绑定码
     */
    public Tracked getTracked(String bySendId) {
        ArrayList<Tracked> trackeds = get();
        Tracked result = null;
        if (trackeds != null) {
            for (Tracked t : trackeds) {
                // bySendId must be non-null, because equals is called on it. Null entries are
                // skipped, and the first match is returned; the result is null if the list is
                // missing or has no match.
                if (t != null && bySendId.equals(t.getBySendId())) {
                    result = t;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 根据用户id获取我关注的人的数据
     * 
     * @param userId 用户的id
     */
    public Tracked getTrackedByUserId(String userId) {
        ArrayList<Tracked> trackeds = get();
        Tracked result = null;
        if (trackeds != null) {
            for (Tracked t : trackeds) {
                // Same lookup as getTracked, matched on the account id; userId must be non-null.
                if (t != null && userId.equals(t.getUserId())) {
                    result = t;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 释放这些任务
     */
    public void release() {
        // Releases all four loaders, then clears the singleton so the next getInstance call builds
        // fresh ones.
        mTrackedLoader.release();
        mAddTrackedLoader.release();
        mUpdateTrackedNickLoader.release();
        mBuildRelationLoader.release();
        mInstance = null;
    }

}
