/*
 * Holds the child views of one inflated row, so BaoMingAdapter can refill a recycled row without
 * looking them up again.
 */
package com.telderex.yanseserver;

import android.widget.ImageView;
import android.widget.TextView;

class BaoMingViewHolder {

	final BaoMingAdapter owner;

	ImageView thumbnail;
	TextView name;
	TextView professional;
	ImageView sexIcon;
	TextView school;
	TextView price;

	BaoMingViewHolder(BaoMingAdapter owner) {
		this.owner = owner;
	}
}
