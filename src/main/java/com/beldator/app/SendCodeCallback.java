/*
 * Runs after the server confirms the verification code was sent. It shows a toast and marks the
 * registration screen as sending, so repeat taps are refused. It then starts a CountdownRunnable
 * on the executor to relabel the button each second.
 */
package com.beldator.app;

import android.widget.TextView;

import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.web.WebCallback;
import com.ixranor.web.WebRequest;

class SendCodeCallback extends WebCallback {

	final User_Zhuce zhuce;
	private final TextView codeView;

	SendCodeCallback(User_Zhuce user_Zhuce, WebRequest request, TextView smsButton) {
		super(request);
		this.zhuce = user_Zhuce;
		this.codeView = smsButton;
	}

	@Override
	public void onSuccess(MSCJSONObject object, MSCJSONArray origArray) {
		super.onSuccess(object, origArray);
		zhuce.navigator.showToastMessage("发送验证码成功");
		zhuce.codeSending = true;
		zhuce.executor.execute(new CountdownRunnable(this, codeView));
	}
}
