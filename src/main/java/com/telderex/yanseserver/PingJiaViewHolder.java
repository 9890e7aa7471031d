/*
 * Cached views of one review row, filled by PingJiaAdapter: the title part, and the info part with
 * its five text fields.
 */
package com.telderex.yanseserver;

import android.view.View;
import android.widget.TextView;

/** 我的评价 */
class PingJiaViewHolder {
	
	final PingJiaAdapter owner;
	
	View titleLayout;
	TextView title;
	
	View infoLayout;
	TextView name;
	TextView credit;
	TextView time;
	TextView courseTitle;
	TextView courseInfo;
	
	PingJiaViewHolder(PingJiaAdapter owner) {
		this.owner=owner;
	}
}
