/*
 * Handles the teacher-profile response for Tab_Main. It reads the teacher details, saves the
 * teacher's name and image through User_Loading, and fills the header and stats views, and tapping
 * the stats opens the teacher-info dialog. The response's two course arrays become a
 * CourseListAdapter and, when non-empty, a SingleListAdapter. Both adapters and
 * TeacherInfoClickListener keep this callback as parent so they can reach Tab_Main's views, dialog
 * field and navigation.
 */
package com.telderex.yanseserver;

import android.view.View;

import com.beldator.app.User_Loading;
import com.lanbetra.beldator.mode.KeChengListMode;
import com.lanbetra.beldator.mode.Teacher_Item_mode;
import com.ixranor.mode.MSCImgUrl;
import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.web.WebCallback;
import com.ixranor.web.WebRequest;

import java.util.List;

class TabMainCallback extends WebCallback 
{
	final Tab_Main main;

	TabMainCallback(Tab_Main tab_Main, WebRequest request) 
	{
		super(request);
		this.main = tab_Main;
	}

	@Override
	public void onSuccess(MSCJSONObject jo, MSCJSONArray ja) 
	{
		super.onSuccess(jo, ja);
		// The teacher item is stored on Tab_Main first, because every later line here reads it
		// through main.teacherItem.
		main.teacherItem = Teacher_Item_mode.fill(jo.optJSONObject("details"));
		User_Loading.saveUserInfo(main.teacherItem.getName(),main.teacherItem.getImg());
		main.bitmap.display(main.teacherImg, new MSCImgUrl(main.teacherItem.getImg()));
		
		MSCImgUrl.showSex(main.sexImg, main.teacherItem.getSex());
		
		main.nameView.setText(main.teacherItem.getName());
		
		main.watchView.setText(main.teacherItem.getHits() + "人看过");
		main.praiseView.setText("点赞:  " + main.teacherItem.getPraise() + " 收藏:" + main.teacherItem.getConcern());
		
		// 教师信息
		main.statsView.setText(main.teacherItem.getSeniority() + "年教龄 "
				+ main.teacherItem.getAuthentication().size() + "项认证  " + main.teacherItem.getCredit()
				+ "好评  " + main.teacherItem.getComment() + "条评论 " + main.teacherItem.getStudent()+"人购买");
		// Tapping the stats line opens a dialog with certification, purchase and review buttons.
		main.statsView.setOnClickListener(new TeacherInfoClickListener(this)) ;
		// 课程列表
		List list;

		// Unlike the one-to-one list below, the course list gets its adapter without any size
		// check.
		list = KeChengListMode.fillList(jo.optJSONArray("courseList"));
		main.courseList.setAdapter(new CourseListAdapter(this, list));

		// 一对一课程列表
		list = KeChengListMode.fillList(jo.optJSONArray("singleList"));

		// A null or empty one-to-one list hides its whole section instead of showing an empty
		// list.
		if (list != null && list.size() > 0) 
		{
			main.oneToOneLayout.setVisibility(View.VISIBLE);
			main.oneToOneList.setAdapter(new SingleListAdapter(this, list));
		}
		else
		{
			main.oneToOneLayout.setVisibility(View.GONE) ;
		}
	}
}
