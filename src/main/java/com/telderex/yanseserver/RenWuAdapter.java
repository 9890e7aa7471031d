/*
 * Shows the two task rows of the User_RenWu screen, sign and ask. Each row's reward amount is read
 * from the task object of the period selected on that screen. Row titles come from the owner's
 * titles map.
 */
package com.telderex.yanseserver;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixranor.adapter.WebListAdapter;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.mode.MSCMode;

import java.util.List;

/** 任务中心 */
class RenWuAdapter extends WebListAdapter {
	
	final RenWuCallback owner;
	
	RenWuAdapter(RenWuCallback callback, List<MSCMode> list) {
		super(list);
		this.owner=callback;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RenWuViewHolder holder;
		
		if(convertView==null) {
			convertView=owner.owner.inflater.inflate(R.layout.inflate_renwu_listview, null);
			holder=new RenWuViewHolder(this);
			holder.title=(TextView)convertView.findViewById(R.id.ind_renwu_title);
			holder.info=(TextView)convertView.findViewById(R.id.ind_renwu_info);
			convertView.setTag(holder);
		} else {
			holder=(RenWuViewHolder)convertView.getTag();
		}
		// The item stored in the list is replaced below, so only the position decides what a row
		// shows.
		MSCMode mode=getItemAt(position);
		MSCJSONObject taskInfo=null;
		
		// 1:日 2:月 3:年
		switch(owner.owner.selectedType) {
		case 1:
			taskInfo=owner.owner.dailyTask;
			break;
		case 2:
			taskInfo=owner.owner.monthlyTask;
			break;
		case 3:
			taskInfo=owner.owner.yearlyTask;
			break;
		}
		// Row 0 is the sign task and any other position is the ask task, so the two-item list
		// gives one row of each.
		if(position==0) {
			mode=new MSCMode();
			mode.setTitle((String)owner.owner.titles.get("sign"));
			mode.setInfo(taskInfo.optString("sign"));
		} else {
			mode=new MSCMode();
			mode.setTitle((String)owner.owner.titles.get("ask"));
			mode.setInfo(taskInfo.optString("ask"));
		}
		holder.title.setText(mode.getTitle());
		// e.g. a sign value of "5" shows "5金币".
		holder.info.setText(mode.getInfo()+"金币");
		return convertView;
	}
}
