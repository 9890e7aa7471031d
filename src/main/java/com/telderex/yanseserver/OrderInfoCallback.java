/*
 * Fills the Order_Info screen from an order response. Order_Mode.fill parses the result into the
 * fields shown in the owner's text views, and then fillRatings reads the review part from the same
 * object.
 */
package com.telderex.yanseserver;

import android.widget.RatingBar;
import android.widget.TextView;

import com.lanbetra.beldator.mode.Order_Mode;
import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.tool.AppUtil;
import com.ixranor.web.WebCallback;

/** 订单详情 */
class OrderInfoCallback extends WebCallback {
	
	final Order_Info owner;
	
	OrderInfoCallback(Order_Info owner) {
		this.owner=owner;
	}
	
	/**
	 * Looks up the three rating bars and the review text view on every call and sets them from the
	 * result's infor, description, teach and server keys. Each double is narrowed to a float, the
	 * type setRating takes.
	 */
	private void fillRatings(MSCJSONObject result) {
		// 响应数据,评价信息
		final RatingBar description = (RatingBar) owner.findViewById(R.id.id_pingjia_ratingBar1);
		final RatingBar teach = (RatingBar) owner.findViewById(R.id.id_pingjia_ratingBar2);
		final RatingBar server = (RatingBar) owner.findViewById(R.id.id_pingjia_ratingBar3);
		TextView mTextView = (TextView) owner.findViewById(R.id.id_pingjia_editinfo);
		mTextView.setText(result.optString("infor"));
		description.setRating((float) result.optDouble("description"));
		teach.setRating((float) result.optDouble("teach"));
		server.setRating((float) result.optDouble("server"));
	}
	
	@Override
	public void onSuccess(MSCJSONObject result, MSCJSONArray resultArray) {
		super.onSuccess(result, resultArray);
		Order_Mode order=Order_Mode.fill(result);
		owner.orderIdView.setText(order.getId());
		owner.orderTitleView.setText(order.getTitle());
		owner.durationView.setText(order.getHours());
		owner.openTimeView.setText(AppUtil.formatDate(order.getStartdate()));
		// A teachtype of "1" shows "面授"; any other value shows "在线课程".
		if(order.getTeachtype().equalsIgnoreCase("1"))
			owner.teachTypeView.setText("面授");
		else owner.teachTypeView.setText("在线课程");
		// e.g. a price of 120 shows "￥120".
		owner.amountView.setText("￥"+order.getPrice());
		fillRatings(result);
	}
}
