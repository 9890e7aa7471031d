/*
 * Application subclass that records the current process name at startup and initialises ShareSDK
 * after the parent's onCreate. It also holds app-wide statics: screen metrics filled by
 * MSCActivity and MSCTabActivity, and currentMode, which ConfigLoadCallback sets.
 */
package com.ixranor.tool;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.util.Log;

import cn.sharesdk.framework.ShareSDK;

import com.easemob.chatuidemo.DemoApplication;
import com.ixranor.mode.MSCMode;

import java.util.Iterator;

public class MSCApplication extends DemoApplication {

	public String logTag = "MSCApplication";
	/**
	 * Scans the running processes for the matching pid and returns its name, or "" if none
	 * matches. A process whose lookup throws is skipped, and the label lookup's result is not
	 * used.
	 */
	private String getProcessNameByPid(int pid) {
	     ActivityManager am = (ActivityManager)this.getSystemService(Context.ACTIVITY_SERVICE);       
	     Iterator<ActivityManager.RunningAppProcessInfo> iterator = am.getRunningAppProcesses().iterator();
	     PackageManager pm = this.getPackageManager();
	     while (iterator.hasNext()) {
	       ActivityManager.RunningAppProcessInfo processInfo =  iterator.next();
	       try {
	        if (processInfo.pid == pid) {
	         pm.getApplicationLabel(pm.getApplicationInfo(processInfo.processName, PackageManager.GET_META_DATA));  
	         return processInfo.processName;
	        }
	       } catch(Exception e) {
	       }
	     }
	     return "";
	   }
	public static String processName;//当前进程名
	public static int windowWidth  = 0;
	public static int windowHeight = 0;
	public static int statusBarHeight = 0; 
	public static boolean appReady = true;
	public static MSCMode currentMode ;
	@Override
	public void onCreate() {
		// Called outside a Binder transaction, Binder.getCallingPid returns this process's own
		// pid, so this records the app's own process name.
		processName = getProcessNameByPid(Binder.getCallingPid());
		Log.d(logTag, "pagename:" + processName);
		 started = false;
		super.onCreate();
		ShareSDK.initSDK(this);
	}
	
	 
	private boolean started;
}
