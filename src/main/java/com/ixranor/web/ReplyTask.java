/*
 * Runs on the UI thread after WebCallback.run. It closes the progress dialog, then reports either
 * the error or the parsed reply.
 */
package com.ixranor.web;

import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.tool.AppUtil;

import org.json.JSONObject;

/** Hands a reply to its callback on the UI thread. */
class ReplyTask implements Runnable {

	private final WebCallback callback;
	private final MSCJSONObject reply;
	private final Exception error;

	ReplyTask(WebCallback callback, MSCJSONObject reply, Exception error) {
		this.callback = callback;
		this.reply = reply;
		this.error = error;
	}

	@Override
	public void run() {
		AppUtil.dismissProgress();
		if (error != null) {
			callback.onFailure(error, reply);
			return;
		}
		Object data = reply.opt("data");
		// A "data" object becomes the object; otherwise the whole reply is passed. The array is
		// empty unless "data" is an array, so {"data":[…]} gives the reply as object plus that
		// array.
		MSCJSONObject object = data instanceof JSONObject ? reply.optJSONObject("data") : reply;
		MSCJSONArray array = reply.optJSONArray("data");
		callback.onResult(object, array);
		callback.onSuccess(object, array);
	}
}
