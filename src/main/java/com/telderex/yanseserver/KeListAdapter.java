/*
 * Adapter for the Tab_Ke course XListView that recycles rows. A row is inflated and given a
 * KeChengHolder only when no convertView is offered; otherwise the holder kept in the view's tag
 * is reused, and the holder binds each item's data.
 */
package com.telderex.yanseserver;

import android.view.View;
import android.view.ViewGroup;

import com.lanbetra.beldator.listitem.KeChengHolder;
import com.lanbetra.beldator.mode.KeChengListMode;
import com.ixranor.adapter.WebListAdapter;
import com.xlistview.XListView;

class KeListAdapter extends WebListAdapter {

	final Tab_Ke tab;

	KeListAdapter(Tab_Ke tab, XListView listView) {
		super(listView) ;
		this.tab = tab;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		KeChengHolder holder;
		if (convertView == null) {
			convertView = tab.inflater.inflate(R.layout.inflate_kecheng_listview, null);

			holder = new KeChengHolder(tab.hostActivity);
			holder.findViews(convertView);

			// Keeping the holder in the tag lets recycled rows skip findViews.
			convertView.setTag(holder);
		} else {
			holder = (KeChengHolder) convertView.getTag();
		}
		holder.bindData((KeChengListMode) getItemAt(position));

		return convertView;
	}
}
