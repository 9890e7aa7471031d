/*
 * Collects a course's title, content, type, teaching mode, hours, price, capacity, start date,
 * subject and cover image and submits them, with any intro image files, as one addCourse upload.
 * When a KeChengInfo extra is present the form is pre-filled and an edit_id is sent; otherwise a
 * new course is created. Intro entries are read from the static imageList and intro files from the
 * static CourseAdd.imageLoader, and finish clears both so the next form starts empty. The uploader
 * built in onCreate also receives image-picker results through onActivityResult.
 */
package com.telderex.yanseserver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanbetra.beldator.courseadd.CourseAdd;
import com.ixranor.adapter.MSCModeAdapter;
import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCMode;
import com.ixranor.tool.AppUtil;
import com.ixranor.tool.MSCActivity;
import com.ixranor.web.WebParam;
import com.ixranor.web.BitmapListener;
import com.ixranor.web.UploadTask;
import com.ixranor.web.WebRequest;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 添加课程表
 */
public class Ke_Add extends MSCActivity {

	/**
	 * onResume seeds this with one empty MSCMode, and both the intro count and introTextsJson
	 * treat the list as holding one element beyond the real entries.
	 */
	public static List imageList;
	@ViewInject(id = R.id.id_keadd_biaoti)
	EditText titleEdit;
	@ViewInject(id = R.id.id_keadd_neirong)
	EditText contentEdit;
	@ViewInject(id = R.id.id_keadd_keshilayout)
	View hoursLayout;
	@ViewInject(id = R.id.id_keadd_kaikeshijianlayout)
	View openTimeLayout;
	@ViewInject(id = R.id.id_keadd_keshi)
	EditText hoursEdit;
	@ViewInject(id = R.id.id_keadd_jiagekey)
	TextView priceLabel;
	@ViewInject(id = R.id.id_keadd_jiage)
	EditText priceEdit;
	@ViewInject(id = R.id.id_keadd_renshu)
	EditText maxNumEdit;
	@ViewInject(id = R.id.id_keadd_kaikeshijian)
	TextView openTimeText;
	@ViewInject(id = R.id.id_keadd_spingkemu)
	Spinner subjectSpinner;
	@ViewInject(id = R.id.id_keadd_renshukey)
	TextView numKeyLabel;
	@ViewInject(id = R.id.id_keadd_leixingsp)
	Spinner typeSpinner;
	@ViewInject(id = R.id.id_keadd_fangshisp)
	Spinner teachTypeSpinner;
	@ViewInject(id = R.id.id_keadd_kechengjianjie)
	TextView introText;
	@ViewInject(id = R.id.id_keadd_img)
	ImageView coverImage;
	UploadTask uploader;
	boolean editing = false;
	BitmapListener callback = new BitmapLoadCallback(
			this);
	long startTime;
	KeChengInfo course;
	/**
	 * Guards the one-time copy of intro files into the uploader, so pressing submit again does not
	 * add the same files twice.
	 */
	boolean imagesAdded = false;
	/**
	 * Builds a JSON array of each entry's info, skipping the final element; with only the seeded
	 * entry the result is an empty array.
	 */
	private String introTextsJson() {
		MSCJSONArray jsonArray = new MSCJSONArray();
		for (int i = 0; i < imageList.size() - 1; i++) {
			MSCMode mscMode = (MSCMode) imageList.get(i);
			jsonArray.put(mscMode.info);
		}
		return jsonArray.toString();
	}

	@Override
	public void finish() {
		super.finish();
		CourseAdd.imageLoader = null;
		imageList = null;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (uploader != null) {
			uploader.onActivityResult(requestCode, resultCode, data);
		}
	}

	public void onClick_keadd_kaikeshijian(View v) {
		navigator.showDatePicker(new KeAddDateCallback(
				this));
	}

	public void onClick_keadd_kechengjianjie(View v) {
		MSCMode mscMode = new MSCMode();
		mscMode.setType(R.layout.kechengjianjieadd);
		mscMode.setTitle("添加课程简介");
		startActivityWithExtra(PublicActivity.class, mscMode);
	}

	public void onClick_keadd_tijiao(View v) {
		// Position 0 is the class-course type; only it needs a start time, checked in seconds
		// against now: with now at 1,000,000 the accepted range is 1,086,400 (24 hours later) to
		// 8,776,000 (90 days later).
		if (typeSpinner.getSelectedItemPosition() == 0) {
			if (isNullOrEmpty(openTimeText.getText())) {
				navigator.showToastMessage("请选择时间");
				return;
			}
			long nowTime = System.currentTimeMillis() / 1000;
			if (startTime < nowTime + 86400) {
				navigator.showToastMessage("选择的开课时间必须在24小时后");
				return;
			}
			if (startTime > nowTime + 7776000) {
				navigator.showToastMessage("选择的开课时间必须在三个月内");
				return;
			}
		}

		if (CourseAdd.imageLoader != null) {

			// Submission is refused until the loader reports loaded, so its file list is complete
			// before it is copied.
			if (!CourseAdd.imageLoader.loaded) {
				navigator.showToastMessage("正在载入数据,请稍等");
				return;
			}
			if (CourseAdd.imageLoader.imageFiles != null && !imagesAdded) {
				imagesAdded=true;
				for (int i = 0; i < CourseAdd.imageLoader.imageFiles.size(); i++) {
					if (CourseAdd.imageLoader.imageFiles
							.get(i) != null) {
						uploader.addFile(CourseAdd.imageLoader.imageFiles
								.get(i));
						navigator.logLong("添加了其他file");
					} else {
						navigator
								.logLong("KeChengJianJie.bitmap.getimgfilelist.get(i) == null");
					}
				}
				uploader.setFileListKey("pic[]");
			} else {
				navigator.logLong("KeChengJianJie.bitmap.getimgfilelist == null");
			}
		}

		WebRequest webRequest = new WebRequest("course", "addCourse");
		if (editing) {
			webRequest.addParams(new WebParam[] { new WebParam("edit_id", course
					.getId()) });
		}
		// type and teachtype are spinner positions, so their values follow the order of the option
		// arrays built in onCreate; startdate is converted from the displayed date text by
		// AppUtil.toTimestamp rather than taken from startTime.
		webRequest.addParams(
				new WebParam("title", titleEdit),
				new WebParam("content", contentEdit),
				new WebParam("type", typeSpinner.getSelectedItemPosition()),
				new WebParam("teachtype", teachTypeSpinner
						.getSelectedItemPosition()),
				new WebParam("hours", hoursEdit), new WebParam("price", priceEdit),
				new WebParam("maxnum", maxNumEdit), new WebParam("startdate", AppUtil
						.toTimestamp(openTimeText.getText().toString())));
		MSCMode selectedMode = ((MSCMode) subjectSpinner
				.getSelectedItem());
		webRequest.addParams(new WebParam("infors", introTextsJson()), new WebParam("courseid",
				selectedMode.getId()));
		uploader.setImageKey("img");
		uploader.setRequest(webRequest);
		AppUtil.executor.execute(uploader);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ke_add);
		setTopTitle("添加课程表");
		// Two fixed options each; their indexes are the values sent as type and teachtype and
		// restored with setSelection when editing.
		MSCMode[] classMode = new MSCMode[2];
		classMode[0] = new MSCMode();
		classMode[0].title = "班级课程";
		classMode[1] = new MSCMode();
		classMode[1].title = "一对一";
		typeSpinner.setAdapter(new MSCModeAdapter(hostActivity, classMode));
		typeSpinner.setOnItemSelectedListener(new KeAddSpinnerListener(this));
		MSCMode[] teachModes = new MSCMode[2];
		teachModes[0] = new MSCMode();
		teachModes[0].title = "在线授课";
		teachModes[1] = new MSCMode();
		teachModes[1].title = "面授";
		teachTypeSpinner.setAdapter(new MSCModeAdapter(hostActivity, teachModes));
		// Created before the edit branch and before any tap, since submit and onActivityResult
		// both use it.
		uploader = new KeAddSubmitCallback(
				this, callback);
		// Any exception while reading or filling the edit data is swallowed, leaving later fields
		// unset while the screen still opens.
		try {
			course = (KeChengInfo) getSerializableExtraOf(Ke_Add.class);
			if (course != null) {
				editing = true;
				setTopTitle("修改课程");
				titleEdit.setText(course.getTitle());
				contentEdit.setText(course.getContent());
				bitmap.display(coverImage, course.getImg());
				// Seeds startTime so an edited course passes the submit-time checks without
				// picking a new date.
				startTime = course.getStartDate();
				openTimeText.setText(AppUtil.formatDate(course.getStartDate()
						+ ""));
				typeSpinner.setSelection(course.getType());
				teachTypeSpinner.setSelection(course.getTeachType());
				hoursEdit.setText(course.getHours());
				priceEdit.setText(course.getPrice());
				maxNumEdit.setText(course.getMaxNum());
				WebRequest.loadImage(course.getImg(), new KeAddImageHandler(this));
			}
		} catch (Exception e) {
		}
		executor.execute(new KeAddCategoryCallback(this, new WebRequest("teacher", "course", "getCourse")));
		openTimeText.setClickable(true);
		coverImage
				.setOnClickListener(new KeAddCoverClickListener(
						this));
		// Without the flag from AppUtil.markFlag, the user is sent to the authorisation screen and
		// this one closes.
		if (!AppUtil.markFlag()) {
			startActivityWithAnim(Tab_NoAuth.class);
			navigator.showToastMessage("请先认证");
			closeActivity();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (imageList == null) {
			imageList = new ArrayList();
			imageList.add(new MSCMode());
		}
		// Shows the number of real intro entries, one less than the list size.
		if (imageList.size() > 1) {
			introText.setText("您添加了" + (imageList.size() - 1) + "条简介");
		}
	}
}
