package com.activity.v3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lf.app.App;
import com.lf.view.tools.imagecache.MyImageView;

import java.util.List;

/**
 * 发布动态的图片格子：每张已上传的图片一格，最后一格用来再添加一张
 */
public class SnsImageAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mImages;

    public SnsImageAdapter(Context context, List<String> images) {
        mContext = context;
        mImages = images;
    }

    @Override
    public int getCount() {
        return mImages.size() + 1;
    }

    @Override
    public String getItem(int position) {
        return position < mImages.size() ? mImages.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(App.layout("fp_3_item_sns_image"), parent, false);
        }
        MyImageView imageView = (MyImageView) convertView;
        imageView.setImagePath(getItem(position));
        if (position == mImages.size()) {
            // 添加图片
            imageView.setImageDrawable(App.drawable("fp_button_add"));
        }
        return convertView;
    }
}
