/*
 * Profile screen for the user behind a course. onCreate takes the KeChengListMode passed in,
 * requests that user's info using the second dash-separated part of its id, and hands the reply to
 * UserItemCallback. The like, follow, message and add-friend actions depend on userItem, which
 * starts null and is checked before each use; sharing does not depend on it. showComments fills
 * three rating bars and a comment text from a JSON object.
 */
package com.telderex.yanseserver;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanbetra.beldator.mode.KeChengListMode;
import com.lanbetra.beldator.mode.UserItemMode;
import com.ixranor.mode.MSCActivityData;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.mode.MSCShareMode;
import com.ixranor.tool.AppUtil;
import com.ixranor.tool.MSCActivity;
import com.ixranor.web.WebParam;
import com.ixranor.web.WebRequest;

import net.tsz.afinal.annotation.view.ViewInject;

public class User_Item extends MSCActivity 
{
	/**
	 * Each annotated field is bound by afinal's ViewInject to the view with the given id.
	 */
	@ViewInject(id = R.id.id_useritem_img)
	ImageView 	avatarImage ;
	@ViewInject(id = R.id.id_useritem_name)
	TextView 	nameText;
	@ViewInject(id = R.id.id_useritem_yaoqingma)
	TextView 	inviteCodeText;
	@ViewInject(id = R.id.id_useritem_kanguo)
	TextView 	viewCountText;
	@ViewInject(id = R.id.id_useritem_xueli)
	TextView 	educationText;
	@ViewInject(id = R.id.id_useritem_qianming)
	TextView 	signatureText;
	@ViewInject(id = R.id.id_useritem_mubiaoyuanxiao)
	TextView 	targetText;
	@ViewInject(id = R.id.id_useritem_sex)
	ImageView 	sexImage;
	@ViewInject(id = R.id.id_useritem_level)
	ImageView 	levelImage;
	
	/**
	 * Course passed in through the intent; its id supplies the user id for the profile request.
	 */
	KeChengListMode course ;
	/**
	 * Profile data; it starts null and the action handlers return early while it is null.
	 */
	UserItemMode userItem ;
	
	
	public User_Item() 
	{
		super(new MSCActivityData(false));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_item);	
		// Read before the request is built because the user id is taken from the course id.
		course = (KeChengListMode) getSerializableExtraOf(User_Item.class);
		
		WebRequest request = new WebRequest("app","friend","getUserInfor") ;
		
		// For example, an id of "12-345" sends userid 345. An id with no dash makes index 1 out of
		// range and throws ArrayIndexOutOfBoundsException.
		request.addParams(new WebParam("userid",course.getId().split("-")[1])) ;
		
		request.send(new UserItemCallback(this)) ;
	}
	/**点赞                                                                      */	
	public void onClick_useritem_dianzan(View view)
	{
		// Like, follow and message wait for the profile; a tap before it arrives does nothing.
		if(userItem==null)return ;
		// Like and follow call the same setConcern endpoint and share concerntype 1; type 1 here
		// and type 0 in the follow handler tell them apart.
		WebRequest request = new WebRequest("app","concern","setConcern") ;
		request.withLogin() ;
		request.addParams(new WebParam("concernid",userItem.getId())) ;
		request.addParams(new WebParam("type","1")) ;
		request.addParams(new WebParam("concerntype","1")) ;
		request.send(new LikeCallback(this)) ;
		
	}
	/**收藏                                                                      */
	public void onClick_useritem_shoucang(View view)
	{
		// Same guard and same request as the like action, but with type 0 and with FollowCallback
		// handling the reply.
		if(userItem==null)return ;
		WebRequest request = new WebRequest("app","concern","setConcern") ;
		request.withLogin() ;
		request.addParams(new WebParam("concernid",userItem.getId())) ;
		request.addParams(new WebParam("type","0")) ;
		request.addParams(new WebParam("concerntype","1")) ;
		request.send(new FollowCallback(this)) ;
		
	}
	/**私信                                                                      */
	public void onClick_useritem_sixin(View view)
	{
		// The chat is opened with the id converted by AppUtil.teacherId, while adding a friend
		// below passes the raw id.
		if(userItem!=null)openChatWith(AppUtil.teacherId(userItem.getId()));
	}
	/**添加好友到环信                                                                      */
	public void onClick_useritem_addhxhaoyou(View view)
	{
		if(userItem!=null)addFriendAsync(userItem.getId());
		
	}
	/**分享                                                                      */
	public void onClick_useritem_fenxiang(View view)
	{
		// Shares a newly created default MSCShareMode and does not read userItem, so it works
		// before the profile arrives.
		navigator.share(new MSCShareMode());
	}
	/**
	 * Looks up the rating bars and text view on each call, then sets the comment text and the
	 * three ratings, narrowing each double to float.
	 */
	void showComments(MSCJSONObject o)
	{
		RatingBar     ratingBar1 = (RatingBar)    findViewById(R.id.id_pingjia_ratingBar1);
		RatingBar     ratingBar2 = (RatingBar)    findViewById(R.id.id_pingjia_ratingBar2);
		RatingBar     ratingBar3 = (RatingBar)    findViewById(R.id.id_pingjia_ratingBar3);
		TextView 	  editinfo   = (TextView)     findViewById(R.id.id_pingjia_editinfo) ;
		
		editinfo  .setText(o.optString("infor"));
		
		ratingBar1.setRating((float) o.optDouble("description"));
		
		ratingBar2.setRating((float) o.optDouble("teach"));
		
		ratingBar3.setRating((float) o.optDouble("server"));		
	}
}
