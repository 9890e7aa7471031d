package com.ixranor.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixranor.mode.MSCMode;
import com.ixranor.tool.AppUtil;
import com.ixranor.web.WebRequest;
import com.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over MSCMode rows, given as a list or loaded from a request through a ListParser.
 */
public abstract class WebListAdapter extends AdapterTemplate {

	protected List list = new ArrayList();

	public WebListAdapter(Context context) {
		super(context);
	}

	public WebListAdapter(List list) {
		super(AppUtil.currentActivity);
		this.list = list;
	}

	public WebListAdapter(XListView listView) {
		super(listView.getContext());
	}

	/** Sends the request; its reply replaces the rows. */
	public void load(WebRequest request, ListParser parser) {
		request.send(new ListLoadCallback(this, parser));
	}

	void setList(List rows) {
		list = rows;
		notifyDataSetChanged();
	}

	public MSCMode getItemAt(int position) {
		return (MSCMode) list.get(position);
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/** Puts one view per row into the layout, for lists shown inside a scrolling page. */
	public void attachTo(LinearLayout layout) {
		layout.removeAllViews();
		for (int i = 0; i < getCount(); i++) {
			layout.addView(getView(i, null, layout));
		}
	}
}
