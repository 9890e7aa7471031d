package com.lanbetra.beldator.courseadd;

import android.view.View;

/**
 * Selects the row and opens the picker. The picked bitmap reaches that row through
 * BitmapCallback.
 */
class ImageClickListener implements View.OnClickListener {

	final CourseImageAdapter owner;
	private final int position;

	ImageClickListener(CourseImageAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	public void onClick(View v) {
		owner.owner.selectedIndex = position;
		CourseAdd.imageLoader.pickImage();
	}
}
