/*
 * Renders the course entries of the teacher-profile response as rows showing title, start date,
 * teaching type with enrolment counts, and price; tapping a row opens the course. While no height
 * is known, each drawn row registers a CourseHeightCallback, which later sets height and resizes
 * the list.
 */
package com.telderex.yanseserver;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbetra.beldator.mode.KeChengListMode;
import com.ixranor.adapter.WebListAdapter;
import com.ixranor.tool.AppUtil;

import java.util.List;

//课程列表适配器
class CourseListAdapter extends WebListAdapter
{

	final TabMainCallback parent;
	/**
	 * Total list height in pixels. It stays 0 until CourseHeightCallback measures a row, and while
	 * it is 0 each getView call adds another layout listener.
	 */
	int height ;

	 CourseListAdapter(TabMainCallback parent, List list)
	{
		super(list) ;

		this.parent = parent;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// convertView is ignored, so a fresh row is inflated on every call.
		View view = this.parent.main.inflater.inflate(R.layout.inflate_kechenglistmode, null);
		TextView nameView = (TextView) view.findViewById(R.id.ind_kechengitem_name);
		TextView timeView = (TextView) view.findViewById(R.id.ind_kechengitem_time);
		TextView shengyu = (TextView) view.findViewById(R.id.ind_kechengitem_shengyu);
		TextView priceView = (TextView) view.findViewById(R.id.ind_kechengitem_price);

		KeChengListMode mode = (KeChengListMode) getItemAt(position);
		// Teachtype 1 is shown as face-to-face teaching; any other value is shown as online
		// teaching.
		String type = mode.getTeachtype() == 1 ? "面授" : "在线授课";

		// 课程名
		nameView.setText(mode.getTitle());

		// 开课时间
		timeView.setText(AppUtil.formatDate(mode.getStartdate()) + "开课");

		// 类型 已报名n人, 剩余名额n人
		shengyu.setText(type + " 已报名" + mode.getEntries() + "人，剩余名额" + mode.getNum() + "人");

		// 价格
		priceView.setText("￥" + mode.getPrice());

		view.setOnClickListener(new CourseItemClickListener(this, mode)) ;
		
		if(height<=0)this.parent.main.navigator.addLayoutListener(view,new CourseHeightCallback(this)) ;

		return view;
	}
}
