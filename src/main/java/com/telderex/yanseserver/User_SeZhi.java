/*
 * Settings screen. The logout button is wired to SeZhiLogoutListener for a logged-in user and
 * hidden otherwise. The other handlers open the suggestion form, an About page shown through
 * PublicActivity with the about_we layout, the password-change screen, and a web page whose
 * address comes from the application's current mode.
 */
package com.telderex.yanseserver;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.beldator.app.User_XiuGaiPassWord;
import com.ixranor.mode.MSCMode;
import com.ixranor.mode.MSCWebMode;
import com.ixranor.tool.AppUtil;
import com.ixranor.tool.MSCActivity;
import com.ixranor.tool.MSCApplication;
import com.ixranor.web.MSCWebActivity;

import net.tsz.afinal.annotation.view.ViewInject;

public class User_SeZhi extends MSCActivity 
{
	@ViewInject(id = R.id.id_sezhi_tuichu)
	Button logoutButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_sezhi);	
		setTopTitle("设置") ;
		
		// Login state is checked only once, in onCreate; logging in or out while this screen stays
		// open does not change the button.
		if ( AppUtil.currentUser.islogin()) 
		{
			logoutButton.setOnClickListener(new SeZhiLogoutListener(this)) ;
		}
		else
		{
			logoutButton.setVisibility(View.GONE) ;
		}

	}

	public void onClick_shezhi_tousujianyi(View view)
	{
		startActivityWithAnim(User_JianYi.class);
	}
	
	public void onClick_shezhi_aboutwe(View view)
	{
		// As with the certification page, PublicActivity receives the layout id in type and the
		// heading in title.
		MSCMode mode = new MSCMode() ;
		mode.type = R.layout.about_we ;
		mode.title= "关于我们";
		startActivityWithExtra(PublicActivity.class, mode) ;
	}
	public void onClick_shezhi_anquan(View view)
	{
		startActivityWithAnim(User_XiuGaiPassWord.class) ;
	}
	public void onClick_shezhi_shiyong(View view)
	{
		MSCWebMode mode = new MSCWebMode() ;
		mode.title = "使用软件" ;
		// The web URL is read from the title of the application's current mode, which is null
		// until the config has loaded; until then nothing opens.
		if (MSCApplication.currentMode == null) return ;
		mode.url   = MSCApplication.currentMode.title ;
		
		startActivityWithExtra(MSCWebActivity.class,mode) ;
	}
}
