/*
 * Switches the Ke_Add form between its two course kinds whenever the spinner selection changes.
 */
package com.telderex.yanseserver;

import android.view.View;
import android.widget.AdapterView;

/** 添加课程 */
class KeAddSpinnerListener implements AdapterView.OnItemSelectedListener {
	
	final Ke_Add owner;
	
	KeAddSpinnerListener(Ke_Add owner) {
		this.owner=owner;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Position 1 hides the hours and opening-time rows and labels the fields as a head-count
		// ceiling and a per-lesson price. Every other position shows both rows and labels a
		// head-count floor and a total price.
		if(position==1) {
			//1.面授课程
			owner.hoursLayout.setVisibility(View.GONE);
			owner.openTimeLayout.setVisibility(View.GONE);
			owner.numKeyLabel.setText("人数上限:");
			owner.priceLabel.setText("课时单价:");
		} else {
			//0.在线课程
			owner.openTimeLayout.setVisibility(View.VISIBLE);
			owner.hoursLayout.setVisibility(View.VISIBLE);
			owner.priceLabel.setText("总价格:");
			owner.numKeyLabel.setText("人数下限:");
		}
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
