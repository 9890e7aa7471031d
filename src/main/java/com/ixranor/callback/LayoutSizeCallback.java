package com.ixranor.callback;

/** Receives a view's size after layout: height, then width. */
public interface LayoutSizeCallback {

	void onLayoutSize(int[] size);
}
