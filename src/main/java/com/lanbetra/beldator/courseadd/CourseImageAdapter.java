/*
 * Adapter over the shared static Ke_Add.imageList. Each row shows the item's bitmap or a
 * placeholder drawable, plus its description or a prompt text. Rows are recycled through
 * ViewHolder tags. Each bind attaches fresh click listeners carrying the row's position, for
 * picking an image or editing the description.
 */
package com.lanbetra.beldator.courseadd;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixranor.adapter.WebListAdapter;
import com.ixranor.mode.MSCMode;
import com.telderex.yanseserver.Ke_Add;
import com.telderex.yanseserver.R;

import java.util.ArrayList;

class CourseImageAdapter extends WebListAdapter {
	
	final CourseAdd owner;
	
	public CourseImageAdapter(CourseAdd owner,Activity activity) {
		super(activity);
		this.owner=owner;
		// The list outlives adapters; only when none exists yet is it seeded with one empty item
		// to tap for adding.
		if(Ke_Add.imageList==null){
			MSCMode mode = new MSCMode();
			Ke_Add.imageList=new ArrayList<MSCMode>();
			Ke_Add.imageList.add(mode);
		}
	}
	public MSCMode getMode(int position){
		return (MSCMode)Ke_Add.imageList.get(position);
	}

	public int getCount() {
		return Ke_Add.imageList.size();
	}

	public Object getItem(int position) {
		return getMode(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.inflater_kechengjianjie, null);
			holder = new ViewHolder(this);
			holder.image=(ImageView)view.findViewById(R.id.ind_kechengjianjie_img);
			holder.text=(TextView)view.findViewById(R.id.ind_kechengjianjie_edit);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		if(((MSCMode)Ke_Add.imageList.get(position)).object!=null){
			holder.image.setImageBitmap((Bitmap) ((MSCMode)Ke_Add.imageList.get(position)).object);

		}else{
			holder.image.setImageResource(R.drawable.tianjiaadd);
		}
		// Only text longer than one character is shown, so an empty or one-letter description such
		// as "a" falls back to the prompt.
		if((((MSCMode)Ke_Add.imageList.get(position)).info!=null)&&(((MSCMode)Ke_Add.imageList.get(position)).info.length()>1)){
			holder.text.setText(((MSCMode)Ke_Add.imageList.get(position)).info);
		}else{
			holder.text.setText("点击添加图片说明");
		}
		// Rebuilt on each bind because a recycled view may now stand for a different position.
		holder.image.setOnClickListener( new ImageClickListener(this,position));
		holder.text.setOnClickListener( new DescriptionClickListener(this, position));
		
		return view;
	}
}
