/*
 * Complaint-and-suggestion form. onClick_jianyi_tijiao checks that both the suggestion text and
 * the contact field are filled, then sends them with login to the saveSuggest endpoint, and
 * JianYiSubmitCallback handles the reply.
 */
package com.telderex.yanseserver;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ixranor.tool.MSCActivity;
import com.ixranor.web.WebParam;
import com.ixranor.web.WebRequest;

import net.tsz.afinal.annotation.view.ViewInject;

public class User_JianYi extends MSCActivity 
{
	@ViewInject(id = R.id.id_jianyi_info)	
	EditText destript;
	
	@ViewInject(id = R.id.id_jianyi_qqorphone)	
	EditText qqOrphone;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_jianyi);
		setTopTitle("投诉建议") ;
	}
	public void onClick_jianyi_tijiao(View view)
	{
		// If either field is empty, the submit stops and a toast asks for both.
		if(isTextEmpty(destript) || isTextEmpty(qqOrphone))
		{
			navigator.showToastMessage("请填写联系方式和建议内容");
			return ;
		}
		
		WebRequest request = new WebRequest("app","suggest","saveSuggest");
		
		// The EditText views themselves, not strings, are passed as the parameter values.
		request.addParams(new WebParam("content", destript) ,new WebParam("phone", qqOrphone)) ;
		
		request.withLogin() ;
		
		request.send(new JianYiSubmitCallback(this)) ;
	}

}
