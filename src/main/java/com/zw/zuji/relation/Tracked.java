/*
 * Holds one tracked person as read from a relation JSON object: the relation's send id, nick,
 * account id and phone. TrackedLoader creates one per list item through fromJson. It discards the
 * item when parsing fails or the send id is empty.
 */
package com.zw.zuji.relation;

import com.lf.controler.tools.JSONObjectTool;

/**
 * 被关注的人
 */
public class Tracked {
    private String mSendId;// by_send_id
    private String mName;
    private String mPhoneNum;
    private String mUserId;// 系统中的帐户id

    /**
     * Reads by_send_id, nick, by_tracker_id and phone, in that order. If any read throws, the
     * exception is swallowed, fields already set stay set, and false is returned.
     */
    public boolean fromJson(JSONObjectTool jsonObject) {
        boolean result = false;
        try {
            this.setSendId(jsonObject.getString("by_send_id"));
            this.setName(jsonObject.getString("nick"));
            this.setUserId(jsonObject.getString("by_tracker_id"));
            this.setPhoneNum(jsonObject.getString("phone"));
            result = true;
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 获取关联关系的识别码
     * 
     * @return 关联关系的识别码
     */
    public String getBySendId() {
        return mSendId;
    }

    public void setSendId(String sendId) {
        this.mSendId = sendId;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    /**
     * 获取关联者的用户ID（系统中的）
     * 
     * @return 关联者的用户ID
     */
    public String getUserId() {
        return mUserId;
    }

    /**
     * 获取关联者的用户名
     * 
     * @return 用户名
     */
    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    /**
     * 获取手机号
     * 
     * @return 手机号
     */
    public String getPhoneNum() {
        return mPhoneNum;
    }

    /**
     * @param phone 设置手机号
     */
    public void setPhoneNum(String phone) {
        this.mPhoneNum = phone;
    }



    /**
     * 获取被观察人头像的图片路径
     * 
     * @return 被观察人头像的图片路径
     */
    public String getUserHeadPath() {
        // Returns the same asset path for every instance, regardless of the person's data.
        return "assets/head1.jpg";
    }

}
