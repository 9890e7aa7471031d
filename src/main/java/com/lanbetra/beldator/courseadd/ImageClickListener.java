package com.lanbetra.beldator.courseadd;

import android.view.View;

/**
 * Selects the row and opens the picker. The picked bitmap reaches that row through
 * BitmapCallback, and its file takes the row's place in the picker's files.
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
		CourseAdd.imageLoader.slot = position;
		CourseAdd.imageLoader.pickImage();
	}
}
