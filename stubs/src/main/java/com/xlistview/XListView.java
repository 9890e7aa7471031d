// Stand-in for the XListView library's XListView: a plain ListView (no pull-to-refresh) that holds
// the page number `b` the app sends with list requests.
package com.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class XListView extends ListView {

	/** Page to load; the first page is 1. */
	public int b = 1;

	public XListView(Context context) {
		super(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
