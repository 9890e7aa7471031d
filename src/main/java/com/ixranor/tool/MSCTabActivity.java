/*
 * Base for the main tab screen. onCreate sets up helpers, forces portrait, caches the screen size
 * and sends a config request handled by ConfigLoadCallback. onResume first restores the cached
 * user if the tabs are not built yet. It then either requests teacher info and builds the tabs
 * once through the subclass's getTabCount and setupTabs, or opens the login screen. tabHost and
 * currentTab are static, and onDestroy nulls tabHost so the next instance rebuilds its tabs.
 */
package com.ixranor.tool;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.beldator.app.User_Loading;
import com.ixranor.mode.User;
import com.ixranor.web.WebRequest;
import com.telderex.yanseserver.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class MSCTabActivity extends TabActivity   {
	
	public  UiHelper     navigator ;
	private    TabWidget    tabWidget;
	private    LinearLayout[] tabLayouts;
	public  Activity activity;
	/**
	 * Static, and null means the tabs have not been built. onResume relies on this both to restore
	 * the user and to build the tabs only once.
	 */
	public  static   TabHost tabHost = null;
	public   static int currentTab = 0;
	/***
	 * 异步线程池 
	 */
	public  ExecutorService executor;	
	private int getScreenDimension( boolean  iswidth ) {
		return iswidth ? getWindowManager().getDefaultDisplay().getWidth() : getWindowManager().getDefaultDisplay().getHeight(); 
	}
	/**  
	 * 启动页面
	 * @param nextActivityClass
	 */
	public  void  openActivity( Class nextActivityClass  ) {
		startActivity(new Intent(getActivityOrSelf(), nextActivityClass));
		navigator.noOp(0);
	} 
	ImageView[] tabIcons;

	/**
	 * Uses the static tabHost, so it works only after onResume has built the tabs.
	 */
	public static void  setCurrentTab(int i){ 
		currentTab = i;
		tabHost.setCurrentTab(currentTab);
	}
	/**
	 * index is both the icon slot and the tag, so it must be below getTabCount().
	 * TabChangeListener parses the tag back to an int.
	 */
	public  void addTab( String label, int index, Intent intent ) {
		View tabIndicator =  LayoutInflater.from(this).inflate(R.layout.msc_tab_widget_view, null);
		// onResume later sets an image on every slot, so setupTabs must add one tab for each index
		// from 0 to getTabCount()-1.
		tabIcons[index]  = ((ImageView) tabIndicator.findViewById(R.id.main_activity_tab_image));
		tabIcons[index].setImageResource(getTabIconResource(index));
		String tag = String.valueOf(index);
		TabHost.TabSpec tabSpec = tabHost.newTabSpec(tag).setIndicator(tabIndicator).setContent(intent); 
		tabHost.addTab(tabSpec);
	}
	public abstract int  getTabIconResource(int index);
	public abstract int  getTabCount();
	/**
	 * Must run after setupTabs, because it captures the TabWidget's existing indicator children
	 * and then installs TabChangeListener.
	 */
	private void  initTabs(){
		tabLayouts = new LinearLayout[tabWidget.getChildCount()];
		for (int i = 0; i < tabLayouts.length;i++ )	{
			tabLayouts[i] = (LinearLayout)tabWidget.getChildAt(i); 
		}  
		tabHost.setOnTabChangedListener(new TabChangeListener(this));
	}
	public abstract void  setupTabs();
	public   void  initThreadPool(){
		executor = Executors.newCachedThreadPool();
	}
	/*节点单击事件*/ 
	public void ONCLICK_QUIT(View v){
		closeActivity();
	}  

	public void closeActivity(){ 
		finish();
	}
	public Activity getActivityOrSelf(){ 
		return activity==null?this:activity;
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);   
		activity = getActivityOrSelf();
		navigator = new UiHelper(getActivityOrSelf());
 		initThreadPool();
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制竖屏 
		// The threshold here is 1, not 0, and the status-bar height is not measured, unlike in
		// MSCActivity.
		if(MSCApplication.windowHeight <= 1  || MSCApplication.windowWidth <= 1  ){
			MSCApplication.windowHeight = getScreenDimension(false);
			MSCApplication.windowWidth  = getScreenDimension(true);
			navigator.printObject(MSCApplication.windowHeight);
			navigator.printObject(MSCApplication.windowWidth);
		}
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//得到配置文件
		new WebRequest("app", "config","config").send(new ConfigLoadCallback(this));
	}
 

	@Override
	protected void onResume() {
		super.onResume();
		activity = getActivityOrSelf();
		navigator = new UiHelper(activity);
		
		if(tabHost == null ){//标签页尚未创建时, 先读取缓存的用户
	     	new User().onAutoLoading();
		} 
		// While the user is not logged in, every resume opens User_Loading again instead of
		// building tabs.
		if(AppUtil.currentUser.islogin()){
			new WebRequest("teacher","getTeacherInfor").send(new UserInfoCallback(this));
			if(tabHost == null){
				tabWidget = ((TabWidget)findViewById(android.R.id.tabs));
	     		tabHost = ((TabHost)findViewById(android.R.id.tabhost)); 
				// The array is sized before setupTabs because addTab writes each indicator's icon
				// into it.
				tabIcons = new ImageView[getTabCount()]; 
				setupTabs();
				initTabs();
				setCurrentTab(0);
				// Resets every icon to its resource for that index after the initial selection.
				for(int i=0;i< tabIcons.length;i++){
					tabIcons[i].setImageResource(getTabIconResource(i));
				}
				tabIcons[currentTab].setImageResource(getTabIconResource(currentTab));
			}
			
		}else{
			openActivity(User_Loading.class);
		} 
	}
	 @Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clearing the static lets the next instance restore the user and build its tabs again.
		tabHost = null;
	}
	
}
