/*
 * WebCallback for WebListAdapter.load. On a successful reply it runs the base onSuccess, then has
 * the parser turn the reply into rows and swaps them into the adapter, which refreshes the view.
 */
package com.ixranor.adapter;

import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.web.WebCallback;

/** Fills a WebListAdapter from a list reply. */
class ListLoadCallback extends WebCallback {

	private final WebListAdapter adapter;
	private final ListParser parser;

	ListLoadCallback(WebListAdapter adapter, ListParser parser) {
		this.adapter = adapter;
		this.parser = parser;
	}

	@Override
	public void onSuccess(MSCJSONObject object, MSCJSONArray array) {
		super.onSuccess(object, array);
		adapter.setList(parser.parseList(object, array));
	}
}
