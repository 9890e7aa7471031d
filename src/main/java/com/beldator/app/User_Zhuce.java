/*
 * One screen for both registration and password reset, chosen by the type in the extra it is
 * opened with. It sends the SMS code request and refuses repeat requests while codeSending is held
 * by SendCodeCallback and CountdownRunnable. It submits either the register request or the
 * forgetpassword request, with the field names that match each.
 */
package com.beldator.app;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixranor.mode.MSCMode;
import com.ixranor.tool.AppUtil;
import com.ixranor.tool.MSCActivity;
import com.ixranor.web.WebParam;
import com.ixranor.web.WebRequest;
import com.telderex.yanseserver.R;

import net.tsz.afinal.annotation.view.ViewInject;

public class User_Zhuce extends MSCActivity {

	@ViewInject(id = R.id.id_myzc_phone)
	EditText phoneInput;
	@ViewInject(id = R.id.id_myzc_smscode)
	EditText smsCodeInput;
	@ViewInject(id = R.id.id_myzc_passsword)
	EditText passwordInput;
	@ViewInject(id = R.id.id_myzc_passswordto)
	EditText confirmPasswordInput;
	@ViewInject(id = R.id.id_myzc_yaoqingma)
	EditText inviteCodeInput;
	
	/**
	 * Set to true by SendCodeCallback and cleared by CountdownRunnable after 60 seconds. While it
	 * is true, a code request only shows the wait message.
	 */
	boolean codeSending = false;
	/**
	 * CountdownRunnable decrements this once a second and resets it to 60 when it finishes, so the
	 * wait message shows the seconds left.
	 */
	int countdownSeconds = 60;
	// 1 表示重置密码
	int registerType;


	public void onClick_my_getsmscode(View v) {
		if (codeSending) {
			navigator.showToastMessage("请于" + countdownSeconds + "秒后点击发送验证码");
			return;
		}
		TextView smsButton = (TextView) v;
		// The request is sent only for a valid phone number. codeSending is set in
		// SendCodeCallback on success, not here, so a failed send leaves the button usable.
		if (AppUtil.isPhoneValid(phoneInput)) {
			WebRequest smsRequest = new WebRequest("app", "login", "sendCode");
			smsRequest.addParams(new WebParam("phone", phoneInput));
			executor.execute(new SendCodeCallback(this, smsRequest, smsButton));
		} else {
			navigator.showToastMessage("请输入正确的手机号");
		}

	}

	public void onClick_my_subzhuce(View v) {// 注册的click事件
		// The invite code is not checked. Only the code, phone and password must be non-empty, and
		// the two password entries must match.
		if (isTextEmpty(smsCodeInput) || isTextEmpty(phoneInput) || isTextEmpty(passwordInput)) {
			this.navigator.showToastMessage("重要参数为空");
			return;
		}
		if (!passwordInput.getText().toString().equals(confirmPasswordInput.getText().toString())) {
			this.navigator.showToastMessage("二次输入密码不符");
			return;
		}
		String passKey = "password";
		String userNameKey = "username";
		WebRequest register = new WebRequest("login", "register");
		// Reset mode (type 1) switches the endpoint and renames the password and user-name fields.
		// The invite and code params are added in both modes.
		if (registerType == 1) {
			register = new WebRequest("forgetpassword");
			passKey = "newpassword";
			userNameKey = "user_name";
		}
		register.addParams(new WebParam(passKey, passwordInput), new WebParam(userNameKey, phoneInput),
				new WebParam("invite_code", inviteCodeInput), new WebParam("code", smsCodeInput));
		executor.execute(new RegisterCallback(this, register));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.msc_layout_user_zhuce);
		// The screen expects an MSCMode extra, and its type picks the mode for the screen's
		// lifetime.
		MSCMode mode = (MSCMode) getSerializableExtraOf(User_Zhuce.class);
		registerType = mode.type;
		// In reset mode a layout section is hidden and the hints and title change.
		if (registerType == 1) {
			findViewById(R.id.id_my_zhucelayout).setVisibility(View.GONE);
			passwordInput.setHint("请输入新密码");
			confirmPasswordInput.setHint("请再次输入新密码");
			setTopTitle("重置登录密码");
		} else {
			setTopTitle("注册");
		}

		// The phone field is prefilled from navigator.getPhoneNumber.
		phoneInput.setText(navigator.getPhoneNumber());
	}
}
