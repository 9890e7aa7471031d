/*
 * Task screen with three tabs, where tab index 0–2 maps to task type 1–3. onCreate binds the tab
 * views to RenWuItemClickListener and selects tab 0. onClick builds the task-list request for the
 * chosen type, then highlights that tab and shows its underline. The first request goes out with
 * RenWuCallback; once taskAdapter is non-null, later tab switches only refresh it and do not send
 * the new request.
 */
package com.telderex.yanseserver;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixranor.adapter.WebListAdapter;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.tool.MSCActivity;
import com.ixranor.web.WebParam;
import com.ixranor.web.WebRequest;

import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.annotation.view.ViewInject;

public class User_RenWu extends MSCActivity
{
	@ViewInject(id = R.id.id_renwu_listview)
	ListView listView;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_renwu);
		setTopTitle("我的任务") ;
		// Display names keyed by task codes; the raw map is created at construction and filled
		// here, before any request is made.
		titles.put("sign", "签到奖励") ;
		titles.put("ask", "回答问题奖励") ;
		
		
		
		// tabViews, tabIds and lineIds are parallel arrays of length 3, and the loop index becomes
		// the listener's tab index.
		for( int i = 0 ; i < tabViews.length ; i++)
		{
			tabViews [i] = (TextView) findViewById(tabIds[i]) ;
			tabViews [i].setClickable(true) ;
			tabViews [i].setOnClickListener(new RenWuItemClickListener(this, i)) ;
		}
		
		onClick(0) ;
	}
	
	/**
	 * Type sent to the server, always the tab index plus one.
	 */
	int 		selectedType ;
	MSCJSONObject dailyTask,monthlyTask,yearlyTask ;
	WebListAdapter taskAdapter ;
	TextView tabViews[] = new TextView[3] ;
	int    tabIds[]		= {R.id.id_renwu_rijilei,R.id.id_renwu_yuejilei,R.id.id_renwu_nianjilei} ;
	int    lineIds[]	= {R.id.id_renwu_hengxiana,R.id.id_renwu_hengxianb,R.id.id_renwu_hengxianc} ;
	
	Map titles = new HashMap() ;
	
	final void onClick(int i)
	{
		WebRequest request = new WebRequest("user","taskList") ;
		// For example, tapping the second tab (i = 1) sends type 2.
		selectedType = i + 1 ;
		request.addParams(new WebParam("type",selectedType)) ;
		
		loadTasks(request) ;
		
		// Every tab is reset to gray and every underline hidden before the chosen one is marked,
		// so only one tab looks selected.
		for( int j = 0 ; j < tabViews.length ; j++) tabViews [j].setTextColor(navigator.getColorById(R.color.gray)) ;
		for( int j = 0 ; j < lineIds .length ; j++)((ImageView) findViewById(lineIds[j])).setVisibility(View.INVISIBLE) ;
		
		((ImageView) findViewById(lineIds[i])).setVisibility(View.VISIBLE) ;
		tabViews [i].setTextColor(navigator.getColorById(R.color.msc_color)) ;
	}
	
	private void loadTasks(WebRequest request) 
	{
		request.withLogin() ;
		
		// When an adapter already exists, the request built in onClick is not sent and the
		// existing adapter is only told to redraw.
		if(taskAdapter!=null)
		{
			taskAdapter.notifyDataSetChanged();
		}
		else
		{
			request.send(new RenWuCallback(this)) ;
		}
	}
}
