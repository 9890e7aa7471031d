/*
 * Holds the signed-in account and its session token, stores it as a FinalDb SQLite row, and drives
 * login and logout. onAutoLoading reads the first stored User. If that user's token is longer than
 * three characters, it becomes AppUtil.currentUser and 网络登录 starts a network login. Otherwise
 * currentUser is replaced by a blank User. getuser fills the token and id from a server reply and
 * reports success only after AppUtil.saveUser succeeds. EXITUSER wipes the fields, the stored user
 * and the chat session.
 */
package com.ixranor.mode;

import com.easemob.chat.EMChatManager;
import com.beldator.app.User_Loading;
import com.lanbetra.beldator.mode.YanZhiJiaUserMode;
import com.ixranor.tool.AppUtil;
import com.ixranor.tool.MSCActivity;

import java.io.Serializable;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.annotation.sqlite.Id;

public class User implements Serializable{
	
	private static final long serialVersionUID = -8002355057865953130L;
	/**
	 * FinalDb uses user_id as the table's primary key, so rows are keyed by account id.
	 */
	@Id
	public String    user_id;
	public String    password;
	public boolean  isback = false;
	private  String  auth_token;
	public  String  user_name;
	
	/**
	 * Static, so every User instance shares one value. inituser clears it, and getuser and
	 * UserInfoCallback replace it.
	 */
	public  static YanZhiJiaUserMode  jiaUserMode;
	
	/**
	 * After this runs, islogin is false, because "" has length 0.
	 */
	private void  inituser(){
		this.auth_token = "" ; 
		this.isback = false;
		this.user_id = "";
		this.jiaUserMode = null;
	}
	
		public User(){
			inituser();
		}
	
		public void  EXITUSER(){
			MSCJSONObject.isgoloading = true;
			inituser();
			AppUtil.clearUser();
			EMChatManager.getInstance().logout();
		}
		
	    public String getAuth_token() {
			return auth_token;
		}
	    
		public void setAuth_token(String auth_token) {
			this.auth_token = auth_token;
		}
		
		public boolean isIsback() {
			return isback;
		}
		  
		public void setIsback(boolean isback) {
			this.isback = isback;
		}
		public String getPassword() {
			return password;
		}
		public void setPassword(String password) {
			this.password = password;
		}
		public String getUser_id() {
			return user_id;
		}
		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}

		
		public String getUser_name() {
			return user_name;
		}

		public void setUser_name(String user_name) {
			this.user_name = user_name;
		}

		public static long getSerialversionuid() {
			return serialVersionUID;
		}

		/**
		 * The token must be longer than 3 characters: "abcd" counts as logged in, "abc" does not.
		 */
		public boolean  islogin(){
			return getAuth_token().length() > 3 ;
		}
		
		
		/**
		 * 自动登录			
		 * @return 
		 */
		public boolean  onAutoLoading(){
			try {
				FinalDb finaldb = FinalDb.create(AppUtil.currentActivity); 
				if( finaldb.findAll(User.class)!=null && finaldb.findAll(User.class).size() > 0 ){ 
					User stored = finaldb.findAll(User.class).get(0); 
					if(stored!=null){
						AppUtil.debugLog("读取数据ok:" + stored.toString());
						if(stored.getAuth_token()!=null && stored.getAuth_token().length() > 3){ // 缓存中有token
							AppUtil.currentUser = stored ;
							if(AppUtil.currentUser.getAuth_token().length() > 3){
								AppUtil.debugLog("缓存登录成功,正在联网登录");
								网络登录(stored);
								return true;
							} 
						}else{
							AppUtil.debugLog("token读取异常");
						} 
					}else{
						AppUtil.debugLog("读取数据null");
					}  
				}else{
					AppUtil.debugLog("读取数据null"); 
				} 
			} catch (Exception e) { 
				AppUtil.debugLog("读取数据失败");
			}
			// Reached on every path that does not return true, including a caught exception, so
			// AppUtil.currentUser is never left unset by this method.
			AppUtil.currentUser = new User();
			return false;
		}

		
		/***
		 * 从网络获取token
		 * @param user
		 */
		public  static void  网络登录(final User  user){
			// Does nothing unless the current activity is an MSCActivity. isback is set on
			// AppUtil.currentUser, which is the same object as user when called from
			// onAutoLoading.
			if(AppUtil.currentActivity instanceof MSCActivity){
				User_Loading  login = new   User_Loading(); 
				login.attach((MSCActivity)AppUtil.currentActivity);
				AppUtil.currentUser.isback = true ;
				login.doLogin(); 
			} 
		}

		/**
		 * Returns true only when the token and id are both non-empty, saveUser succeeds and the
		 * token is longer than 3 characters. If the save fails, inituser blanks the token and id
		 * so this object no longer looks logged in.
		 */
		public boolean  getuser(MSCJSONObject json){
			boolean returnval = false;
			auth_token = json.optString("token");
	 		if(!auth_token.isEmpty()){
	 			user_id = json.optString("id");
	 	 		if(!user_id.isEmpty()){  
			 		if(AppUtil.saveUser()){ 
						jiaUserMode = YanZhiJiaUserMode.fill(json); 
			 			returnval = islogin();
			 		}else{
			 			inituser();
			 		}	
	 	 		}
			 	}
	 		return returnval;
		}
		
}
