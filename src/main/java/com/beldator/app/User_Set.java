/*
 * Profile form for the signed-in teacher. onCreate fills the sex spinner with two fixed modes,
 * wires the avatar to the picker and the save button to the submit listener, then runs
 * TeacherInfoCallback on the executor with a getTeacherInfor request to load the profile.
 * SaveInfoCallback is the UploadTask that holds the picked avatar, so the gallery result must be
 * passed on to it from onActivityResult.
 */
package com.beldator.app;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.ixranor.adapter.MSCModeAdapter;
import com.ixranor.mode.MSCMode;
import com.ixranor.tool.MSCActivity;
import com.ixranor.web.UploadTask;
import com.ixranor.web.WebRequest;
import com.telderex.yanseserver.R;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Profile form. TeacherInfoCallback fills it and fills the city, school and major spinners in
 * turn. Tapping the avatar picks a new one; the save button sends teacher/updateInfor with it.
 */
public class User_Set extends MSCActivity {

	@ViewInject(id = R.id.id_userset_img)
	ImageView avatarImage;
	@ViewInject(id = R.id.id_userset_realname)
	EditText realnameInput;
	@ViewInject(id = R.id.id_userset_sex)
	Spinner sexSpinner;
	@ViewInject(id = R.id.id_userset_seniority)
	EditText seniorityInput;
	@ViewInject(id = R.id.id_userset_education)
	Spinner educationSpinner;
	@ViewInject(id = R.id.id_userset_job)
	Spinner jobSpinner;
	@ViewInject(id = R.id.id_userset_city)
	Spinner citySpinner;
	@ViewInject(id = R.id.id_userset_school)
	Spinner schoolSpinner;
	@ViewInject(id = R.id.id_userset_academy)
	Spinner academySpinner;
	@ViewInject(id = R.id.id_userset_trait)
	EditText traitInput;
	@ViewInject(id = R.id.id_userset_infor)
	EditText inforInput;
	@ViewInject(id = R.id.id_userset_save)
	Button saveButton;

	MSCMode selectedCity;
	MSCMode selectedSchool;
	/**
	 * Typed as UploadTask but holds a SaveInfoCallback, so picking the avatar and sending the save
	 * go through the same object and the same picked file.
	 */
	UploadTask uploadCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_set);
		setTopTitle("个人资料");
		// Position + 1 is sent as sex, so 男 is 1 and 女 is 2.
		MSCMode[] sexArray = new MSCMode[2];
		sexArray[0] = new MSCMode();
		sexArray[0].title = "男";
		sexArray[0].id = "1";
		sexArray[1] = new MSCMode();
		sexArray[1].title = "女";
		sexArray[1].id = "2";
		sexSpinner.setAdapter(new MSCModeAdapter(hostActivity, sexArray));

		// Must be set before the listeners go live: AvatarClickListener calls
		// uploadCallback.pickImage on every tap, and onActivityResult forwards to it.
		uploadCallback = new SaveInfoCallback(this, new AvatarLoadCallback(this));
		avatarImage.setOnClickListener(new AvatarClickListener(this));
		saveButton.setOnClickListener(new SubmitClickListener(this));

		WebRequest infoRequest = new WebRequest("teacher", "getTeacherInfor");
		// The profile request runs on the executor, off the UI thread, after the spinners and
		// listeners are in place.
		executor.execute(new TeacherInfoCallback(this, infoRequest));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The picked avatar comes back here.
		uploadCallback.onActivityResult(requestCode, resultCode, data);
	}
}
