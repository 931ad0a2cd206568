package com.lf.entry;

import android.content.Context;

import com.lf.controler.tools.download.DownloadCheckTask;
import com.lf.controler.tools.download.helper.NetLoader;
import com.mobi.tool.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 从服务器加载入口：{"status":"ok","data":[入口...]}
 */
public class EntryLoader extends NetLoader {
  private String mPath;
  private ArrayList<Entry> mEntrys = new ArrayList<Entry>();

  /** @param path 入口服务器上的路径，如/entry/entryGet.json */
  public EntryLoader(Context context, String path) {
    super(context);
    mPath = path;
  }

  @Override
  protected DownloadCheckTask initDownloadTask() {
    Context context = getContext();
    DownloadCheckTask task = new DownloadCheckTask();
    task.mUrl = context.getString(R.string(context, "entry_host")) + mPath;
    task.addParams("key", context.getString(R.string(context, "entry_key")));
    return task;
  }

  @Override
  public String parse(String content, Object... tags) {
    try {
      JSONObject json = new JSONObject(content);
      if (!"ok".equals(json.optString("status"))) {
        return json.optString("message");
      }
      JSONArray data = json.getJSONArray("data");
      ArrayList<Entry> entrys = new ArrayList<Entry>();
      for (int i = 0; i < data.length(); i++) {
        entrys.add(new Entry(data.getJSONObject(i)));
      }
      mEntrys = entrys;
      return "OK";
    } catch (Exception e) {
      return e.toString();
    }
  }

  @Override
  public String getAction() {
    return super.getAction() + mPath;
  }

  public ArrayList<Entry> get() {
    return mEntrys;
  }
}
