package com.ixranor.web;

import android.app.Activity;

import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.tool.AppUtil;
import com.ixranor.tool.NetworkError;
import com.ixranor.tool.UiHelper;

import java.io.IOException;

/**
 * Sends its request on the calling thread; the reply reaches onResult and onSuccess, or onFailure,
 * on the UI thread. A data object comes as the object, a data array as the array.
 */
public class WebCallback implements Runnable {

	public WebRequest request;
	Activity activity;

	public WebCallback() {
	}

	public WebCallback(WebRequest request) {
		this.request = request;
	}

	@Override
	public void run() {
		activity = AppUtil.currentActivity;
		if (request.progress) {
			AppUtil.showProgress();
		}
		MSCJSONObject reply = new MSCJSONObject();
		Exception error = null;
		try {
			if (request.login && !AppUtil.currentUser.islogin()) {
				throw new IllegalStateException("请先登录");
			}
			reply = new MSCJSONObject(send());
			if (reply.optInt("status") != 1) {
				error = new IOException(reply.optString("msg"));
			}
		} catch (IOException e) {
			error = new NetworkError(e);
		} catch (Exception e) {
			error = e;
		}
		activity.runOnUiThread(new ReplyTask(this, reply, error));
	}

	/** Sends the request and returns the reply text. */
	String send() throws IOException {
		return request.post();
	}

	/** Called on success, before onSuccess. */
	public void onResult(MSCJSONObject object, MSCJSONArray array) {
	}

	public void onSuccess(MSCJSONObject object, MSCJSONArray array) {
	}

	/** Shows the server's message, or the network error. */
	public void onFailure(Exception error, MSCJSONObject reply) {
		UiHelper helper = new UiHelper(activity);
		if (error instanceof NetworkError) {
			helper.showNetworkError((NetworkError) error);
		} else {
			helper.showToastMessage(error.getMessage());
		}
	}
}
