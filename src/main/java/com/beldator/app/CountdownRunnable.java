/*
 * Counts down 60 seconds off the UI thread after a code is sent. Each tick is posted to the UI and
 * decrements the screen's countdownSeconds. At the end it unlocks sending and resets the counter
 * to 60.
 */
package com.beldator.app;

import android.widget.TextView;

class CountdownRunnable implements Runnable {

	final SendCodeCallback sendCallback;
	private final TextView codeView;

	CountdownRunnable(SendCodeCallback sendCodeCallback, TextView smsButton) {
		this.sendCallback = sendCodeCallback;
		this.codeView = smsButton;
	}

	@Override
	public void run() {
		for (int i = 0; i < 60; i++) {
			sendCallback.zhuce.hostActivity.runOnUiThread(new CountdownTickRunnable(this, i, codeView));
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			sendCallback.zhuce.countdownSeconds--;
		}
		sendCallback.zhuce.codeSending = false;
		sendCallback.zhuce.countdownSeconds = 60;
	}
}
