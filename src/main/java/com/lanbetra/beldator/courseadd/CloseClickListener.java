/*
 * Click handler that closes the owning page through its closeActivity method.
 */
package com.lanbetra.beldator.courseadd;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final CourseAdd owner;
	CloseClickListener(CourseAdd owner){
		this.owner=owner;
	}
	public void onClick(View v) {
		owner.closeActivity();
	}

}
