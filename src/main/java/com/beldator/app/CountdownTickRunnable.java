/*
 * Sets the code button's text for one countdown tick on the UI thread.
 */
package com.beldator.app;

import android.widget.TextView;

class CountdownTickRunnable implements Runnable {

	final CountdownRunnable countdown;
	private final int second;
	private final TextView codeView;

	CountdownTickRunnable(CountdownRunnable countdownRunnable, int i, TextView smsButton) {
		this.countdown = countdownRunnable;
		this.second = i;
		this.codeView = smsButton;
	}

	@Override
	public void run() {
		// Ticks run from 0 to 59, so ticks 0 through 58 show 60 down to 2. The last tick, 59,
		// restores the button label instead.
		if (second >= 60 - 1) {
			codeView.setText("获取验证码");
		} else {
			codeView.setText(String.valueOf(60 - second));
		}
	}
}
