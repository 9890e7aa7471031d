/*
 * On tap, calls EXITUSER on AppUtil.currentUser, shows "退出成功" and closes the User_SeZhi settings
 * screen, in that order.
 */
package com.telderex.yanseserver;

import android.view.View;

import com.ixranor.tool.AppUtil;

/** 设置 */
class SeZhiLogoutListener implements View.OnClickListener {

	final User_SeZhi owner;

	SeZhiLogoutListener(User_SeZhi owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		AppUtil.currentUser.EXITUSER();
		owner.navigator.showToastMessage("退出成功");
		owner.closeActivity();
	}
}
