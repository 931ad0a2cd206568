/*
 * Feeds a Gallery with one card per tracked user, plus a trailing add card that has no backing
 * item. A user card shows the head image, name, distance from the device's current position and
 * the latest known address. The position comes from LocationLoader's list for the user id, falling
 * back to message locations found by send id. Those loaders and LocationUpLoader are read at bind
 * time, and every card gets the same fixed size.
 */
package com.zw.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Gallery;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.lf.app.App;
import com.lf.controler.tools.download.helper.NetLoader;
import com.lf.view.tools.UnitConvert;
import com.lf.view.tools.imagecache.CircleImageView;
import com.mobi.tool.R;
import com.zw.zuji.location.Location;
import com.zw.zuji.location.LocationLoader;
import com.zw.zuji.location.LocationUpLoader;
import com.zw.zuji.location.MsgLocation;
import com.zw.zuji.location.MsgLocationLoader;
import com.zw.zuji.relation.Tracked;

import java.util.ArrayList;
import java.util.List;

/**
 * 被追踪用户 适配器，最后一项为添加入口
 */
public class TrackedAdapter extends ArrayAdapter<Tracked> {	
	

	/**
	 * Card size is 274 by 82 dp, converted to pixels once in the constructor.
	 */
	private int mWidth,
				mHeight;

	public TrackedAdapter(Context context, List<Tracked> users) {
		super(context, 0, users);
		mWidth = UnitConvert.DpToPx(getContext(), 274);
		mHeight =  UnitConvert.DpToPx(getContext(), 82);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Type 1 is a user card. Type 0 is only the extra slot after the last item, where no item
		// exists to fetch.
		if (1 == getItemViewType(position)) {
			final Tracked user = getItem(position);
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = View.inflate(getContext(), R.layout(getContext(), "fp_item_tracked_users"), null);
				convertView.setTag(holder);
				holder.mImageHead = (CircleImageView) convertView.findViewById(R.id(getContext(), "tracked_users_image_head"));
				holder.mTextName = (TextView) convertView.findViewById(R.id(getContext(), "tracked_users_text_name"));
				holder.mTextDistance = (TextView) convertView.findViewById(R.id(getContext(), "tracked_users_text_distance"));
				holder.mTextLocation = (TextView) convertView.findViewById(R.id(getContext(), "tracked_users_text_location"));

			}
			else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.mImageHead.setImagePath(user.getUserHeadPath());
			String name = user.getName();
			holder.mTextName.setText(name);
			LatLng curLatLng = LocationUpLoader.getInstance(getContext()).getCurLatLng();
			ArrayList<Location> locations = LocationLoader.getInstance(getContext()).get(user.getUserId());
			ArrayList<MsgLocation> msgLocations = MsgLocationLoader.getInstance(getContext()).get(user.getBySendId());
			Location curLocation = null;
			// The first entry of the user's location list is taken as current. When that list is
			// null or empty, the first message location carrying coordinates is used instead,
			// because the distance needs mLatLng.
			if(locations != null && locations.size() > 0){
				curLocation = locations.get(0);
			}else{
				if(msgLocations != null ){
					for (MsgLocation msgLocation : msgLocations) {
						if(msgLocation.mLatLng != null){
							curLocation  = msgLocation;
							break;
						}
					}
				}
			}
			if(curLocation == null){
				holder.mTextDistance.setText("");
				// With nothing to show, the text tells a fetch still loading apart from a user
				// with no location.
				if(LocationLoader.getInstance(getContext()).getLoadingStatus(user.getUserId()) == NetLoader.EnumLoadingStatus.Loading){					
					holder.mTextLocation.setText(getContext().getString(R.string(getContext(), "data_load_loading")));
				}else{					
					holder.mTextLocation.setText(getContext().getString(R.string(getContext(), "user_details_no_location")));
				}
			}else{
				if (curLatLng == null) {
					holder.mTextDistance.setText("");
				}
				else {
					// Distance is in metres. Above 1000 it becomes km truncated to two decimals:
					// 2345.6 m gives 2.3456, then (int)(234.56) = 234, so 2.34 km. Otherwise the
					// fraction is dropped, and a negative result leaves the text empty.
					double distance = DistanceUtil.getDistance(curLatLng, curLocation.mLatLng);
					if (distance >= 0) {
						String unit ;
						if(distance > 1000){
							distance = distance / 1000;
							distance = (int)(distance * 100) / 100.0;
							unit = getContext().getString(R.string(getContext(), "map_km"));
						}else{
							distance = (int)distance;
							unit = getContext().getString(R.string(getContext(), "map_m"));
						}
						StringBuffer disSB = new StringBuffer(getContext().getString(R.string(getContext(), "map_distance")));
						// start and end bracket just the number, so the colour span covers the
						// value and not the prefix or unit.
						int start = disSB.length();
						disSB.append(distance);
						int end = disSB.length();
						disSB.append(unit);
						holder.mTextDistance.setText(disSB);
						SpannableStringBuilder style = new SpannableStringBuilder(holder.mTextDistance.getText().toString());
						ForegroundColorSpan redSpan = new ForegroundColorSpan(App.color("module_1_text_6"));
						style.setSpan(redSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  
						holder.mTextDistance.setText(style);
					}else {
						holder.mTextDistance.setText("");
					}
				}
				if(curLocation.getAddress() != null){
					// A MsgLocation with nonzero mStatusPrecise shows the permission text in place
					// of its address. A null address blanks the field.
					if(curLocation instanceof MsgLocation && ((MsgLocation)curLocation).mStatusPrecise != 0){
						holder.mTextLocation.setText(App.string("map_permission"));
					}else{
						holder.mTextLocation.setText(new StringBuilder(getContext().getString(R.string(getContext(), "map_latest_location"))).append(curLocation.getAddress()).toString());
					}				
				}else{
					holder.mTextLocation.setText("");
				}
			}
		}
		else {
			// The add card has nothing to bind, so a recycled view is returned as is; its empty
			// holder only fills the tag.
			if (convertView == null) {
				ViewHolder holder = new ViewHolder();
				convertView = View.inflate(getContext(), R.layout(getContext(), "fp_item_add_tracked_users"), null);
				convertView.setTag(holder);
			}
		}
		// Every returned view, user or add card, gets the same Gallery layout params.
		Gallery.LayoutParams lp = new Gallery.LayoutParams(mWidth, mHeight);
		convertView.setLayoutParams(lp);
		return convertView;
		
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Position super.getCount() is the slot added by getCount. With 3 users, positions 0 to 2
		// are type 1 and position 3 is type 0.
		return position == super.getCount() ? 0 : 1;
	}
	
	@Override
	public int getCount() {
		return super.getCount() + 1;
	}

	 public class ViewHolder {
		 public CircleImageView mImageHead;		 
		 public TextView mTextName;
		 public TextView mTextDistance;
		 public TextView mTextLocation;
	}
}
