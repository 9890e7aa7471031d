/*
 * Change-password screen. onClick_xgmm_ok checks that all three fields have text and that the new
 * password matches its confirmation, then posts the old and new values to teacher/updatePassword.
 * A failed check shows a toast and sends nothing.
 */
package com.beldator.app;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ixranor.tool.MSCActivity;
import com.ixranor.web.WebParam;
import com.ixranor.web.WebRequest;
import com.telderex.yanseserver.R;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Change password: the old one, the new one and its confirmation.
 */
public class User_XiuGaiPassWord extends MSCActivity {

	@ViewInject(id = R.id.id_xgmm_oldpassword)
	EditText oldPasswordInput;
	@ViewInject(id = R.id.id_xgmm_password)
	EditText passwordInput;
	@ViewInject(id = R.id.id_xgmm_passwordto)
	EditText confirmPasswordInput;

	public void onClick_xgmm_ok(View v) {
		if (isTextEmpty(oldPasswordInput) || isTextEmpty(passwordInput) || isTextEmpty(confirmPasswordInput)) {
			navigator.showToastMessage("请输入密码");
			return;
		}
		// Exact string comparison, so a trailing space makes the two differ.
		if (!passwordInput.getText().toString().equals(confirmPasswordInput.getText().toString())) {
			navigator.showToastMessage("两次密码不一致");
			return;
		}
		WebRequest request = new WebRequest("teacher", "updatePassword");
		// WebParam reads each EditText's text now, so later edits don't change the request; the
		// confirmation field is not sent.
		request.addParams(new WebParam("oldpassword", oldPasswordInput), new WebParam("password", passwordInput));
		// PasswordChangeCallback has no request constructor; send hands it this request.
		request.send(new PasswordChangeCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_xiugaipassword);
		setTopTitle("修改密码");
	}
}
