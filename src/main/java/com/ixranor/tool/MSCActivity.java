/*
 * Base activity that carries page settings in an MSCActivityData. onCreate creates a UiHelper and
 * a thread pool and caches the screen size; the class also wraps navigation. A target class's
 * simple name is the intent extra key, and the length of that name is the request code.
 * startActivityForResultAndHandle and onActivityResult use both to pair a result with its
 * ActivityResultHandler. onResume refreshes the title and closes the page while pendingFinish is
 * not -1. hostActivity is this activity after onCreate, but attach can point it at another one,
 * and closeActivity finishes whatever hostActivity is.
 */
package com.ixranor.tool;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chatuidemo.activity.ChatActivity;
import com.ixranor.mode.MSCActivityData;
import com.ixranor.mode.MSCMode;
import com.telderex.yanseserver.Ke_YuYue;
import com.telderex.yanseserver.R;

import java.io.Serializable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.FinalBitmap;

public abstract class MSCActivity extends FinalActivity  {
	public MSCActivity(String msctitle) {
		super();
		data = new MSCActivityData(); 
		data.标题 = msctitle;
	}

	public MSCActivity() { 	
		super();
		data = new MSCActivityData(); 
	}
	
	public MSCActivity(MSCActivityData data) { 	
		super(); 
		this.data = data; 
	}
	
	public MSCActivityData data ; 
	
	
	
	
	/** 不为-1时, 页面恢复后关闭自身 */
	public static int  pendingFinish = -1;
	
	
	/**
	 * Lets an instance borrow another activity as its host for dialogs and closing, as User.网络登录
	 * does with User_Loading. It builds a fresh UiHelper and thread pool for that host.
	 */
	public void attach( MSCActivity hostactivity){
		this.hostActivity = hostactivity;
		this.navigator = new UiHelper(hostActivity);
		initThreadPool();
	}
	
	/**
	 * 当前activity对象
	 */
	public MSCActivity hostActivity;
	/**
	 * 使用简单化的方式调用startactivityforresult处理接口
	 */
	ActivityResultHandler resultHandler ;
	 		
	private boolean blockBackKey  = false;
	/**
	 * The extra key is cls's simple name and the result code is that name's length. For example, a
	 * class named Ke_YuYue gives key "Ke_YuYue" and code 8.
	 */
	public void finishWithResult(Class cls ,MSCMode mode) {
		Intent intent = new Intent( );
		intent.putExtra(cls.getSimpleName(), mode); 
		this.setResult(getSimpleNameLength(cls), intent);
		closeActivity();
	}
	/**  
	 * 启动页面, 返回结果交给handler处理
	 * @param nextActivityClass
	 * @param handler
	 */
	public void  startActivityForResultAndHandle( Class nextActivityClass , ActivityResultHandler handler ) {
		// Only one handler is held; a new call replaces the previous one before its result
		// arrives.
		resultHandler = handler;
		// The request code is the target's simple-name length, and onActivityResult compares it
		// with the code the system returns.
		resultHandler.requestCode = getSimpleNameLength(nextActivityClass);
		resultHandler.resultTag = nextActivityClass.getSimpleName();
		startActivityForResult(new Intent(getSelf(), nextActivityClass), getSimpleNameLength(nextActivityClass));
		navigator.noOp(this.data.myactivityanim);
	} 
	public int getSimpleNameLength( Class nextActivityClass ){
		return  nextActivityClass.getSimpleName().length();
	}
	
	/**
	 * The receiving page reads the value back with getSerializableExtraOf(its own class), because
	 * the key is that class's simple name.
	 */
	public void  startActivityWithExtra( Class nextActivityClass , Serializable val ){
		
		Intent intent = new Intent(getSelf(), nextActivityClass);
		intent.putExtra(nextActivityClass.getSimpleName(), val);
		startActivity(intent);
		navigator.noOp(this.data.myactivityanim);
	}
	/**
	 * 获取intent的对象,根据class=name
	 * @param cls
	 * @return
	 */
	public Serializable getSerializableExtraOf( Class cls){
		return getIntent().getSerializableExtra(cls.getSimpleName());
	}


	/**
	 * 设置title
	 * @param title
	 */
	public void  setTopTitle(String title){
		// A null or empty title falls back to the app name.
		if(title == null || title.isEmpty()){
			 title = AppUtil.getAppName();
		}
		data.标题 = title ; 
		// data.标题 is already updated, so a layout without system_toptextview only loses the
		// on-screen text. setText on the missing view throws, and the catch shows a toast instead.
		try {
			TextView title_textview = (TextView) this.findViewById(R.id.system_toptextview);  
			title_textview.setText(title);
		} catch (Exception e) {
			this.navigator.showToastMessage("错误,没有在xml中添加msctitle"); 
		}  
	}
	public boolean  isTextEmpty(EditText editText){
		return editText.getText().toString().isEmpty();
	}
	/**
	 * Non-null objects count as empty when their toString() is "".
	 */
	public boolean  isNullOrEmpty(Object obj){
		if(obj == null )return true ;
		return obj.toString().isEmpty();
	} 
	public void  hideTopBackButton(){
		// If the layout has no system_topback, the exception is swallowed and nothing changes.
		try {
			View backButton = (View) findViewById(R.id.system_topback) ;
			backButton.setVisibility(View.GONE);
		} catch (Exception e) {
		}   
	}
	/**  
	 * 启动页面并播放切换动画
	 * @param nextActivityClass
	 */
	public void  startActivityWithAnim( Class nextActivityClass  ) {
		startActivity(new Intent(getSelf(), nextActivityClass));
		navigator.noOp(this.data.myactivityanim);
	} 
	
	public void openChatWith(String  username ){  
		// The intent uses hostActivity as its context, and the chat screen receives the user under
		// the "userId" key.
		Intent intent = new Intent(hostActivity, ChatActivity.class);
		intent.putExtra("userId", username);
		startActivity(intent); 
	}
	/**
	 * Finishes hostActivity, which is this activity unless attach replaced it.
	 */
	public void closeActivity(){
		hostActivity.finish();
	}

	/**
	 * 界面辅助工具
	 */
	public  UiHelper navigator;	
	/***
	 * 异步线程池 
	 */
	public  ExecutorService executor;	
	public void initThreadPool(){
		executor = Executors.newCachedThreadPool();
	}
	/*节点单击事件*/
	public void ONCLICK_QUIT(View v){
		closeActivity();
	}

	/**
	 * 显示右上角的按钮
	 * @param src
	 * @param listener
	 */
	public void showTopButton(int  src, View.OnClickListener listener) {
		// The layout must contain system_toprebt; it is made visible only when this is called.
		ImageView topButton = (ImageView) this.findViewById(R.id.system_toprebt); 
		topButton.setVisibility(View.VISIBLE);
		topButton.setImageResource(src);
		topButton.setOnClickListener(listener);
	}
	public   LayoutInflater  inflater ;
	
	private int getScreenSize( boolean  iswidth ){
		Point point = new Point(); 
		this.getWindowManager().getDefaultDisplay().getSize(point); 
		return iswidth ? point.x : point.y;
	}
	
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		
		// A new FinalBitmap bound to hostActivity is created on every setContentView call.
		this.bitmap = FinalBitmap.create(this.hostActivity);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);  
		// Styles 0, 1 and 2 all force portrait; any other value leaves the orientation as
		// declared.
		switch (data.窗口样式) {
		case 0:
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制竖屏 
			break;
		case 1:
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制竖屏 
			break;
		case 2:
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制竖屏 
			break;
		default: 
			break;
		} 
		initThreadPool();
 		// Any host set by attach earlier is overwritten here by this activity.
 		hostActivity = getSelf();
		navigator = new UiHelper(hostActivity);
		// Screen width, height and status-bar height are cached in MSCApplication statics. They
		// are measured only while at least one of them is zero or negative, so normally only the
		// first activity measures them.
		if(MSCApplication.windowHeight <= 0  || MSCApplication.windowWidth <= 0 || MSCApplication.statusBarHeight <=0){
			MSCApplication.windowHeight = getScreenSize(false);
			MSCApplication.windowWidth  = getScreenSize(true);
			MSCApplication.statusBarHeight = AppUtil.getStatusBarHeight(hostActivity);
			navigator.logLong("MSCApplication.window_hith:" + MSCApplication.windowHeight);
			navigator.logLong("MSCApplication.window_width:" + MSCApplication.windowWidth);
			navigator.logLong("MSCApplication.window_statusbarhith:" + MSCApplication.statusBarHeight);
		}
		// requestWindowFeature only takes effect before content is set, so subclasses must call
		// setContentView after this onCreate returns.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		inflater = LayoutInflater.from(this);
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result reaches the handler only if it carries data, a handler is registered and the
		// request codes match. The extra is read under resultTag and cast to MSCMode; resultCode
		// is not consulted.
		if(data!=null && resultHandler!=null){
			if(resultHandler.requestCode == requestCode){
				MSCMode result = (MSCMode) data.getSerializableExtra(resultHandler.resultTag);
				resultHandler.onResult(result);
			}
		}
	}
	 
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
 
        boolean isIntercept = false;
 
        // On back-key down, blockBackKey swallows the key entirely. Otherwise the host is finished
        // and the key is still passed to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && keyEvent.getAction() == KeyEvent.ACTION_DOWN
                && blockBackKey) {
 
            isIntercept = true;
 
        }else if (keyCode == KeyEvent.KEYCODE_BACK
                && keyEvent.getAction() == KeyEvent.ACTION_DOWN){ 
        	closeActivity();
        	isIntercept = super.onKeyDown(keyCode, keyEvent);
        }else{
        	isIntercept = super.onKeyDown(keyCode, keyEvent);
        }
 
        return isIntercept;
 
    }


	
	@Override
	protected void onPause() { 
		super.onPause();
	}
	

	public MSCActivity getSelf(){
		 return this;
	}
 

	@Override
	protected void onResume() {
		super.onResume();
		// The UiHelper is rebuilt on each resume and bound to this activity, even when attach had
		// bound it to another host.
		this.navigator = new UiHelper(getSelf());
		switch (data.窗口样式) {
		// Window style 2 hides the top back button. The layout must then contain system_topback,
		// or findViewById returns null here.
		case 2:
			findViewById(R.id.system_topback).setVisibility(View.GONE);
			break;
		default: 
			break;
		}  
  		updateTitle();
		
		//判断是否被关闭
		if(pendingFinish != -1){
			closeActivity();
		}
	} 
	 private void  updateTitle(){
		  if(data.isshowtitle){
			  setTopTitle(data.标题); 
		  } 
	}
	/////////////////////////////////////////////////////////////////////////////////////////
	//成员变量
	/////////////////////////////////////////////////////////////////////////////////////////
	
	public int titleColor = R.color.msc_color; 
	public static int           fallbackValue = 3;
	public  FinalBitmap bitmap;
	

	//////////////////////////////////////////////////////////////////////////
	

	public void onClick_MSC_GoPhone(View v){
		// The number dialed is the clicked TextView's own text.
		navigator.callPhone(((TextView) v).getText().toString());
	}   

	public void onClick_MSC_GoHaoPing(View v){ 
		navigator.openMarket();
	}
	public void onClick_gokefu(View v){ 
		MSCMode curr = MSCApplication.currentMode ;
		// currentMode is null until ConfigLoadCallback succeeds; until then nothing is dialed.
		if (curr != null) navigator.callPhone(curr.info);
	}
	//////////////////////////////////////////////////////////////////////////
	public void addFriendAsync(final String teacherId){
		// The dialog is shown before the worker thread starts. AddContactTask dismisses it on the
		// UI thread whether the request succeeds or fails.
		ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getResources().getString(R.string.Is_sending_a_request));
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		new Thread(new AddContactTask(this, teacherId, progressDialog)).start();
	}
	//////////////////////////////////////////////////////////////////////////
	public void onClick_ke_shenqingyuyue( View v ) {
		startActivityWithAnim(Ke_YuYue.class);
	}
	//////////////////////////////////////////////////////////////////////////
	public void onClick_msc_userexit( View v ) {
		// The confirm button runs LogoutClickListener, which logs out and closes this page.
		DialogInterface.OnClickListener confirmListener = new LogoutClickListener(this); 
		LogoutCancelListener cancelListener = new LogoutCancelListener(this);
		navigator.showDialog("确认退出?", 
				null,
				confirmListener, 
				cancelListener, 
				null, 
				new String[]{"确定","取消"});  
	}
	 

	
	
}
