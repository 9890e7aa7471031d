/*
 * Wallet screen; onCreate sends a logged-in request for the user's gold and passes the reply to
 * QianBaoCallback, and goldText is bound from the layout.
 */
package com.telderex.yanseserver;

import android.os.Bundle;
import android.widget.TextView;

import com.ixranor.tool.MSCActivity;
import com.ixranor.web.WebRequest;

import net.tsz.afinal.annotation.view.ViewInject;

public class User_QianBao extends MSCActivity
{
	@ViewInject(id = R.id.id_userqianbao_jinbi)
	TextView goldText ;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState) ;
		setContentView(R.layout.user_qianbao) ;

		WebRequest request = new WebRequest("user","getGold") ;
		request.withLogin() ;
		request.send(new QianBaoCallback(this)) ;
	}

}
