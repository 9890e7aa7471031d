/*
 * Adapter for User_GoumaiInfo's list of KeChengListMode rows. Each row inflates the buy-info
 * layout, keeps its five TextViews in a GoumaiViewHolder, and fills them from the item at that
 * position.
 */
package com.telderex.yanseserver;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbetra.beldator.mode.KeChengListMode;
import com.ixranor.adapter.WebListAdapter;
import com.ixranor.tool.AppUtil;
import com.xlistview.XListView;

class GoumaiAdapter extends WebListAdapter {
    final User_GoumaiInfo owner;

    GoumaiAdapter(User_GoumaiInfo owner, XListView listView) {
        super(listView);
        this.owner = owner;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GoumaiViewHolder viewHolder = null;
        // Only a new row is inflated and searched for its views; the holder is stored in the tag
        // so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = owner.inflater.inflate(R.layout.inflate_buyinfo_listview, null);
            viewHolder = new GoumaiViewHolder(this);
            viewHolder.name = (TextView) convertView.findViewById(R.id.ind_buyinfo_name);
            viewHolder.price = (TextView) convertView.findViewById(R.id.ind_buyinfo_pirce);
            viewHolder.duration = (TextView) convertView.findViewById(R.id.ind_buyinfo_timelengs);
            viewHolder.time = (TextView) convertView.findViewById(R.id.ind_buyinfo_time);
            viewHolder.title = (TextView) convertView.findViewById(R.id.ind_buyinfo_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GoumaiViewHolder) convertView.getTag();
        }
        KeChengListMode mode = (KeChengListMode) getItemAt(position);
        viewHolder.title.setText(mode.getTitle());
        // The price gets a fullwidth yen sign in front, so a price of 120 shows as ￥120.
        viewHolder.price.setText("￥" + mode.getPrice());
        viewHolder.time.setText(AppUtil.formatDate(mode.getAdd_time()));
        viewHolder.name.setText(mode.getRealname());
        // teachtype 1 selects the "面授课程" label and any other value selects "在线授课". Two spaces and
        // the hours follow, so teachtype 2 with 3 hours shows "在线授课  3".
        if (mode.getTeachtype() == 1) {
            viewHolder.duration.setText("面授课程  " + mode.getHours());
        } else {
            viewHolder.duration.setText("在线授课  " + mode.getHours());
        }
        return convertView;
    }
}
