package com.ixranor.web;

import android.os.Handler;

/** Downloads one picture and sends it to the handler; a failed load sends nothing. */
class ImageLoadTask implements Runnable {

	private final String url;
	private final Handler handler;

	ImageLoadTask(String url, Handler handler) {
		this.url = url;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			handler.obtainMessage(0, WebRequest.download(url)).sendToTarget();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
