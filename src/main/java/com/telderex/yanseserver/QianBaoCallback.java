/*
 * Shows the wallet balance: on success, the base handler runs, then the result's gold value is
 * written as text into User_QianBao's goldText view.
 */
package com.telderex.yanseserver;

import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.web.WebCallback;

/** 我的钱包 */
class QianBaoCallback extends WebCallback {
	
	final User_QianBao owner;
	
	QianBaoCallback(User_QianBao owner) {
		this.owner=owner;
	}
	
	@Override
	public void onSuccess(MSCJSONObject result, MSCJSONArray resultArray) {
		super.onSuccess(result, resultArray);
		owner.goldText.setText(result.optString("gold"));
	}
}
