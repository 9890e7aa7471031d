/*
 * Opens the evaluation detail screen: the evaluation id arrives as the activity's extra and is
 * sent to evaluation/getDetails, whose response goes to OrderInfoCallback together with this
 * activity.
 */
package com.telderex.yanseserver;

import android.os.Bundle;
import android.widget.TextView;

import com.ixranor.tool.MSCActivity;
import com.ixranor.web.WebParam;
import com.ixranor.web.WebRequest;

import net.tsz.afinal.annotation.view.ViewInject;

public class Order_Info extends MSCActivity {
	String evaluationId;
	@ViewInject(id = R.id.id_order_orderid)
	TextView orderIdView;
	@ViewInject(id = R.id.id_order_ordertitle)
	TextView orderTitleView;
	@ViewInject(id = R.id.id_order_orderkechengshichang)
	TextView durationView;
	@ViewInject(id = R.id.id_order_orderkaikeshijian)
	TextView openTimeView;
	@ViewInject(id = R.id.id_order_ordershangkefangshi)
	TextView teachTypeView;
	@ViewInject(id = R.id.id_order_orderjiaoyijiner)
	TextView amountView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_info);
		// The extra must be a String id; any other type fails this cast before a request is sent.
		evaluationId = (String) getSerializableExtraOf(Order_Info.class);
		setTopTitle("评价详情");
		WebRequest webRequest=new WebRequest("evaluation", "getDetails");
		webRequest.addParams(new WebParam("evluationId",
				evaluationId));
		webRequest.send(new OrderInfoCallback(this));
	}
}
