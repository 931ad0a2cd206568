/*
 * Row view that shows an entry's image and text in child views and hands clicks to the entry
 * manager, which navigates to that entry; clicks before setEntry do nothing.
 */
package com.lf.entry.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lf.entry.Entry;
import com.lf.entry.EntryManager;
import com.lf.view.tools.imagecache.MyImageView;

public class EntryItemView extends RelativeLayout {
  Entry mEntry;
  public EntryItemView(Context context) {
    super(context);
    // Field initializers run right after the super constructor, so mOnClickListener is already
    // assigned here.
    setOnClickListener(mOnClickListener);
  }

  public EntryItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOnClickListener(mOnClickListener);
  }

  public EntryItemView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setOnClickListener(mOnClickListener);
  }
  private View.OnClickListener mOnClickListener = new View.OnClickListener() {
    
    @Override
    public void onClick(View v) {
      if(mEntry != null){
        EntryManager.getInstance(EntryItemView.this.getContext()).goTo(getContext(), mEntry);
      }
     
    }
  };
  
  /**
   * iconId and textId name child views inside this layout; a missing view is skipped, and any
   * exception stops the remaining updates while the entry stays set for clicks.
   */
  public void setEntry(Entry entry, int iconId, int textId){
    mEntry = entry;
    try{
      MyImageView iconiv = (MyImageView)findViewById(iconId);
      if(iconiv != null){
        iconiv.setImagePath(entry.getImage());
      }
      TextView nameTv = (TextView)findViewById(textId);
      if(nameTv != null){
        nameTv.setText(entry.getText());
      }
    }catch(Exception e){
    }
  }
}
