/*
 * Lists the user's reviews, where each PingJiaMode is either a section title or a review entry.
 * Both kinds share one row layout that has a title part and an info part. getView shows one part
 * and hides the other according to istitle, caching the child views in a PingJiaViewHolder kept as
 * the view's tag.
 */
package com.telderex.yanseserver;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbetra.beldator.mode.PingJiaMode;
import com.ixranor.adapter.WebListAdapter;
import com.ixranor.tool.AppUtil;
import com.xlistview.XListView;

/** 我的评价 */
class PingJiaAdapter extends WebListAdapter {
	
	final User_PingJia owner;

	PingJiaAdapter(User_PingJia owner, XListView listView) {
		super(listView);
		this.owner=owner;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PingJiaViewHolder holder;
		// For a null convertView, the layout is inflated and its children looked up once;
		// otherwise the holder stored in the tag is reused.
		if(convertView==null) {
			holder=new PingJiaViewHolder(this);
			convertView=owner.inflater.inflate(R.layout.inflate_userpingjia, null);
			holder.titleLayout=convertView.findViewById(R.id.ind_userpingjia_layouttitle);
			holder.title=(TextView)convertView.findViewById(R.id.ind_userpingjia_title);
			holder.infoLayout=convertView.findViewById(R.id.ind_userpingjia_layoutinfo);
			holder.name=(TextView)convertView.findViewById(R.id.ind_userpingjia_name);
			holder.credit=(TextView)convertView.findViewById(R.id.ind_userpingjia_kcpingfen);
			holder.time=(TextView)convertView.findViewById(R.id.ind_userpingjia_pingluntime);
			holder.courseTitle=(TextView)convertView.findViewById(R.id.ind_userpingjia_kctitle);
			holder.courseInfo=(TextView)convertView.findViewById(R.id.ind_userpingjia_kcinfo);
			convertView.setTag(holder);
		} else {
			holder=(PingJiaViewHolder)convertView.getTag();
		}
		PingJiaMode info=(PingJiaMode)getItemAt(position);
		// Visibility is set in both branches because a recycled view may last have shown the other
		// kind of row.
		if(info.istitle) {
			holder.titleLayout.setVisibility(View.VISIBLE);
			holder.infoLayout.setVisibility(View.GONE);
			// Section titles are shown with a leading space.
			holder.title.setText(" "+info.getTitle());
		} else {
			holder.titleLayout.setVisibility(View.GONE);
			holder.infoLayout.setVisibility(View.VISIBLE);
			holder.name.setText(info.getRealname());
			holder.credit.setText(info.getCredit());
			holder.time.setText(AppUtil.formatDateTime(info.getAddtime()));
			holder.courseTitle.setText(info.getTitle());
			holder.courseInfo.setText(info.getInfor());
		}
		// A new listener is set on every bind, so a recycled view always points at its current
		// position; title rows get one too.
		convertView.setOnClickListener(new PingJiaItemClickListener(this, position));
		return convertView;
	}
}
