/*
 * Shows a course's intro entries as rows of image and caption, where tapping a row opens all the
 * list's images starting at that row. Inflating and image loading go through the KeChengItem
 * reached via the owning callback.
 */
package com.telderex.yanseserver;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixranor.adapter.WebListAdapter;
import com.ixranor.mode.MSCMode;

import java.util.List;

class KeChengImageAdapter extends WebListAdapter {

	final KeChengDetailCallback owner;
	private final List images;
	
	KeChengImageAdapter(KeChengDetailCallback callback, List list,  List images) {
		super(list);
		this.owner=callback;
		this.images = images;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MSCMode msc=( MSCMode) getItemAt(position);
		// A new row is inflated on every call; convertView is not reused here.
		convertView=owner.owner.inflater.inflate(R.layout.inflate_kechengitemlayout, null);
		ImageView ivImageView=(ImageView)convertView.findViewById(R.id.ind_kechengitem_img);
		TextView tvTextView=(TextView)convertView.findViewById(R.id.ind_kechengitem_title);
		owner.owner.bitmap.display(ivImageView, msc.info);
		tvTextView.setText(msc.title);
		// The listener keeps this row's position so the viewer opens at the tapped image.
		convertView.setOnClickListener(new KeChengImageClickListener(this, images, position));
		return convertView;
	}
}
