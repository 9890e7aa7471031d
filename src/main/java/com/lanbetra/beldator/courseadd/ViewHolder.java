/*
 * Keeps a row's image and text views, stored as the row view's tag, so recycled rows skip
 * findViewById.
 */
package com.lanbetra.beldator.courseadd;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	final CourseImageAdapter owner;
	ViewHolder(CourseImageAdapter owner){
		this.owner=owner;
	}
	ImageView image;
	TextView text;
}
