/*
 * Closes the gallery's dialog and OneShowActivity when the last image is tapped; taps on earlier
 * images do nothing.
 */
package com.beldator.app;

import android.view.View;
import android.widget.AdapterView;

class OneShowItemClickListener implements AdapterView.OnItemClickListener {

	final OneShowActivity activity;

	OneShowItemClickListener(OneShowActivity oneShowActivity) {
		this.activity = oneShowActivity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// 点击最后一张图片时关闭
		if (position + 1 == activity.images.length) {
			// With four images only position 3 gets here. The dialog is dismissed before the
			// activity closes.
			activity.dialog.dismiss();
			activity.closeActivity();
		}
	}

}
