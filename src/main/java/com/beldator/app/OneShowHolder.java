package com.beldator.app;

import android.widget.ImageView;

/**
 * Kept in the tag of each guide image view built by OneShowAdapter.
 */
class OneShowHolder {

	final OneShowAdapter adapter;
	ImageView imageView;

	OneShowHolder(OneShowAdapter oneShowAdapter) {
		this.adapter = oneShowAdapter;
	}
}
