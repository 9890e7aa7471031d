/*
 * Shows the booking layout titled 预约 with two click handlers, of which the confirm one only shows
 * a toast.
 */
package com.telderex.yanseserver;

import android.os.Bundle;
import android.view.View;

import com.ixranor.tool.MSCActivity;

public class Ke_YuYue extends MSCActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ke_yuyue);
		setTopTitle("预约");
	}

	public void onClick_YuYue_ZiXun(View view) {
		
	}
	public void onClick_yuyue_ok(View view) {
		navigator.showToastMessage("确定");
		
	}
}
