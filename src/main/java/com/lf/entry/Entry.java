package com.lf.entry;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 入口：服务器配置的一个图标、一段文字和点击后做的事（打开网页、打开界面或发出广播），按规则过滤
 */
public class Entry {
  /** 点击打开网页，mUri为网址 */
  public static final String GOTO_WEB = "web";
  /** 点击打开界面，mUri为界面的类名 */
  public static final String GOTO_ACTIVITY = "activity";
  /** 点击发出广播，mUri为action，mData放在广播的data里 */
  public static final String GOTO_BROADCAST = "broadcast";

  private String mId;
  private String mPlace;
  private String mImage;
  private String mText;
  private String mGoTo;
  private String mUri;
  private String mData;
  private HashMap<String, String> mFilters = new HashMap<String, String>();
  private String mJson;

  public Entry(JSONObject json) {
    mJson = json.toString();
    mId = json.optString("id");
    mPlace = json.optString("place");
    mImage = json.optString("image");
    mText = json.optString("text");
    mGoTo = json.optString("goto");
    mUri = json.optString("uri");
    mData = json.optString("data");
    JSONObject filters = json.optJSONObject("filters");
    if (filters != null) {
      Iterator<String> keys = filters.keys();
      while (keys.hasNext()) {
        String key = keys.next();
        mFilters.put(key, filters.optString(key));
      }
    }
  }

  public String getId() {
    return mId;
  }

  /** 显示的位置，如banner */
  public String getPlace() {
    return mPlace;
  }

  public String getImage() {
    return mImage;
  }

  public String getText() {
    return mText;
  }

  public String getGoTo() {
    return mGoTo;
  }

  public String getUri() {
    return mUri;
  }

  public String getData() {
    return mData;
  }

  /** 过滤规则：过滤器的key -> 值 */
  public HashMap<String, String> getFilters() {
    return mFilters;
  }

  /** 服务器给的原样 */
  public String getJson() {
    return mJson;
  }
}
