/*
 * Cached title and info text views of one task row, used by RenWuAdapter.
 */
package com.telderex.yanseserver;

import android.widget.TextView;

/** 任务中心 */
class RenWuViewHolder {
	
	final RenWuAdapter owner;
	
	TextView title;
	TextView info;
	
	RenWuViewHolder(RenWuAdapter owner) {
		this.owner=owner;
	}
}
