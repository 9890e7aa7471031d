/*
 * Review list screen. An adapter tied to the injected XListView loads the evaluation list request
 * itself, using EvaluationListParser to turn the response into items, and is then set on that
 * view.
 */
package com.telderex.yanseserver;

import android.os.Bundle;

import com.ixranor.adapter.WebListAdapter;
import com.ixranor.tool.MSCActivity;
import com.ixranor.web.WebRequest;
import com.xlistview.XListView;

import net.tsz.afinal.annotation.view.ViewInject;

public class User_PingJia extends MSCActivity 
{
	@ViewInject(id = R.id.id_userpingjia_list)
	XListView listView;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_pingjia);
		setTopTitle("我的评价") ;
		WebRequest request =new WebRequest("evaluation","getList") ;
		
		// The adapter is given the list view and starts loading before it is set as that view's
		// adapter.
		WebListAdapter adapter = new PingJiaAdapter(this,listView);
		adapter.load(request, new EvaluationListParser(this));
    	listView.setAdapter(adapter);
		
		
	}
}
