package com.beldator.app;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.easemob.chat.EMChatManager;
import com.ixranor.mode.MSCImgUrl;
import com.ixranor.mode.MSCMode;
import com.ixranor.tool.AppUtil;
import com.ixranor.tool.MSCActivity;
import com.ixranor.web.WebParam;
import com.ixranor.web.WebRequest;
import com.telderex.yanseserver.R;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Sign-in screen. User.网络登录 also creates one with new and attach, without a layout, to sign
 * in again with the stored user.
 */
public class User_Loading extends MSCActivity {

	@ViewInject(id = R.id.id_login_phone)
	EditText phoneInput;
	@ViewInject(id = R.id.id_login_password)
	EditText passwordInput;

	/**
	 * Pushes the nickname and avatar url to the chat profile, off the UI thread.
	 */
	public static void saveUserInfo(String name, String img) {
		AppUtil.executor.execute(new UpdateNickAvatarRunnable(name, new MSCImgUrl(img).toString()));
	}

	/**
	 * The phone goes to the server as "phone" and is stored as user_name, so the next start can
	 * sign in with the stored user. Empty fields send nothing.
	 */
	public void doLogin() {
		String phone;
		String password;
		// An instance attached by 网络登录 has no views, so it takes the stored user's credentials.
		if (phoneInput == null) {
			phone = AppUtil.currentUser.user_name;
			password = AppUtil.currentUser.password;
		} else {
			phone = phoneInput.getText().toString();
			password = passwordInput.getText().toString();
		}
		if (isNullOrEmpty(phone)) {
			navigator.showToastMessage("请输入手机号");
			return;
		}
		if (isNullOrEmpty(password)) {
			navigator.showToastMessage("请输入密码");
			return;
		}
		WebRequest login = new WebRequest("app", "login", "login");
		login.addParams(new WebParam("phone", phone), new WebParam("password", password));
		login.showProgress();
		login.send(new UserLoginCallback(this, phone, password));
	}

	/**
	 * Called by UserLoginCallback after the user is stored: signs in to chat as the teacher's chat
	 * id, with the id as password too. UserLoginCallback then toasts and closes this screen.
	 */
	public void onLoginSuccess() {
		String chatName = AppUtil.teacherId(AppUtil.currentUser.user_id);
		EMChatManager.getInstance().login(chatName, chatName, new HuanxinLoginCallback(this, chatName));
	}

	public void onClick_login_denglu(View v) {
		doLogin();
	}

	public void onClick_login_zhuce(View v) {// 注册
		MSCMode mode = new MSCMode();
		mode.type = 0;
		startActivityWithExtra(User_Zhuce.class, mode);
	}

	public void onClick_login_wangji(View v) {// 忘记密码, User_Zhuce 的 type 1 为重置密码
		MSCMode mode = new MSCMode();
		mode.type = 1;
		startActivityWithExtra(User_Zhuce.class, mode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_loading);
		setTopTitle("登录");
	}
}
