/*
 * Screen that only sets the user_safeabout layout and a reset-login-password title; it defines no
 * handlers.
 */
package com.telderex.yanseserver;

import android.os.Bundle;

import com.ixranor.tool.MSCActivity;

public class User_SafeAbout extends MSCActivity 
{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_safeabout);
		setTopTitle("重置登录密码") ;
	}

}
