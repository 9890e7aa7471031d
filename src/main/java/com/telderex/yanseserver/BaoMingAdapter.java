/*
 * Renders each BaoMing_Mode item of a course's list as a recycled row. getView inflates the row
 * layout only when no view is passed in, using the owning KeChengItem's inflater. It caches the
 * row's child views in a BaoMingViewHolder stored as the view's tag, then refills them from the
 * item at that position. Thumbnails are loaded through the owner's shared bitmap loader.
 */
package com.telderex.yanseserver;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbetra.beldator.mode.BaoMing_Mode;
import com.ixranor.adapter.WebListAdapter;
import com.ixranor.mode.MSCImgUrl;
import com.xlistview.XListView;

/** 课程项目 */
class BaoMingAdapter extends WebListAdapter {

	/**
	 * Every row is inflated with this KeChengItem's inflater, and its thumbnail is loaded through
	 * its bitmap loader.
	 */
	final KeChengItem owner;

	BaoMingAdapter(KeChengItem owner, XListView listView) {
		super(listView);
		this.owner = owner;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BaoMingViewHolder holder;
		BaoMing_Mode huiyuan = (BaoMing_Mode) getItemAt(position);
		// A null convertView means no recycled row is available, so the layout is inflated and its
		// children looked up once; a recycled view reuses the holder stored in its tag.
		if (convertView == null) {
			holder = new BaoMingViewHolder(this);
			convertView = owner.inflater.inflate(R.layout.inflate_baominglayout, null);
			holder.thumbnail = (ImageView) convertView.findViewById(R.id.ind_baoming_thimg);
			holder.name = (TextView) convertView.findViewById(R.id.ind_baoming_thname);
			holder.professional = (TextView) convertView.findViewById(R.id.ind_baoming_thinfo);
			holder.sexIcon = (ImageView) convertView.findViewById(R.id.ind_baoming_sex);
			holder.school = (TextView) convertView.findViewById(R.id.ind_baoming_thtedian);
			holder.price = (TextView) convertView.findViewById(R.id.ind_baoming_price);
			convertView.setTag(holder);
		} else {
			holder = (BaoMingViewHolder) convertView.getTag();
		}
		owner.bitmap.display(holder.thumbnail, new MSCImgUrl(huiyuan.getPic().toString()));
		holder.name.setText(huiyuan.getRealname());
		holder.professional.setText(huiyuan.getProfessional());
		holder.school.setText(huiyuan.getSchool());
		// The price is prefixed with the ￥ sign, e.g. a price of 80 shows "￥80".
		holder.price.setText("￥" + huiyuan.getPrice());

		// A sex value of "1" picks the man icon and any other value picks the woman icon. Both
		// branches set the background, so a recycled row never keeps the previous row's icon.
		if (huiyuan.getSex().equalsIgnoreCase("1")) {
			holder.sexIcon.setBackgroundResource(R.drawable.man);
		} else {
			holder.sexIcon.setBackgroundResource(R.drawable.woman);
		}
		return convertView;
	}
}
