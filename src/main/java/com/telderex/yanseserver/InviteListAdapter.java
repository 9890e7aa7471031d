/*
 * Binds invite list rows for a web-backed XListView. Each row shows a picture, a name and an info
 * line taken from a KeChengListMode item. Views come from the activity's inflater and images from
 * its shared bitmap loader, and a holder stored in each row's tag saves repeated lookups.
 */
package com.telderex.yanseserver;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbetra.beldator.mode.KeChengListMode;
import com.ixranor.adapter.WebListAdapter;
import com.ixranor.mode.MSCImgUrl;
import com.xlistview.XListView;

/**
 * 邀请列表
 */
class InviteListAdapter extends WebListAdapter
{
    final PublicActivity activity;

    InviteListAdapter(PublicActivity activity, XListView listView)
    {
        super(listView);
        this.activity = activity;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent)
    {
        InviteViewHolder viewHolder;
        // A null convertView means there is no row to recycle, so a new row is inflated and its
        // three child views are cached in a holder.
        if (convertView == null)
        {
            viewHolder = new InviteViewHolder(this);
            convertView = activity.inflater.inflate(R.layout.inflate_yaoqinglist, null);
            viewHolder.image = (ImageView) convertView.findViewById(R.id.ind_yaoqing_img);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.ind_yaoqing_name);
            viewHolder.infoText = (TextView) convertView.findViewById(R.id.ind_yaoqing_info);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (InviteViewHolder) convertView.getTag();
        }

        // Every item in the list must be a KeChengListMode, or this cast throws.
        KeChengListMode keChengListMode = (KeChengListMode) getItemAt(position);
        activity.bitmap.display(viewHolder.image, new MSCImgUrl(keChengListMode.getPic()));
        viewHolder.nameText.setText(keChengListMode.getRealname());
        viewHolder.infoText.setText(keChengListMode.getInfo());
        return convertView;

    }
}
