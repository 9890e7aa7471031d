/*
 * One activity class serves many simple screens: the MSCMode extra's type is both the layout
 * inflated and the key that selects setup in onCreate, onResume and some click handlers.
 * Navigation handlers start another PublicActivity with a new mode, so screens chain without
 * separate classes. Certification screens run a two-step flow in authenticate, first loading saved
 * data and later submitting the form with a photo upload, while the course-intro screen hands its
 * picture work to CourseAdd. Fields are bound only for the layout in use, so each handler relies
 * on being reached from its own layout.
 */
package com.telderex.yanseserver;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanbetra.beldator.courseadd.CourseAdd;
import com.ixranor.adapter.MSCModeAdapter;
import com.ixranor.adapter.WebListAdapter;
import com.ixranor.mode.MSCMode;
import com.ixranor.mode.MSCShareMode;
import com.ixranor.mode.User;
import com.ixranor.tool.AppUtil;
import com.ixranor.tool.MSCActivity;
import com.ixranor.web.WebParam;
import com.ixranor.web.UploadTask;
import com.ixranor.web.WebRequest;
import com.xlistview.XListView;

/*
 * 页面跳转周期
 */
public class PublicActivity extends MSCActivity {

	/**
	 * Doubles as the state flag for authenticate: null means the screen is not yet set up,
	 * non-null means the next call submits.
	 */
	UploadTask uploader;
	boolean imageUploaded = false;
	ImageView photoView;
	RadioButton passportRadio,idCardRadio;
	/**
	 * 0 for ID card and 1 for passport, set by the radio handlers; stays 0 if neither is tapped.
	 */
	int identityType;
	EditText bankEdit, accountEdit;
	EditText realNameEdit, idNumberEdit;
	MSCMode mode;
	Spinner degreeSpinner;
	TextView schoolView,majorView;
	CourseAdd pictureHelper;

	/**
	 * type is 1 for ID card, 2 teacher, 3 education, 4 graduate study, as mapped from the layout
	 * in onCreate and onClick_renzhengshenfen_ok, which must agree. The first call binds the photo
	 * view, builds the uploader and asks getInfor for saved data; each later call posts
	 * addAuthentication with the photo under pic, but only once imageUploaded is true.
	 */
	private void authenticate(int type) {
		if (uploader == null) {
			photoView = (ImageView) findViewById(R.id.id_renzheng_img);
			// Only the ID-card layout binds name, number and radio fields.
			if (type == 1) {
				idNumberEdit = (EditText) findViewById(R.id.id_renzheng_codeid);
				realNameEdit = (EditText) findViewById(R.id.id_renzheng_codename);
				idCardRadio = (RadioButton) findViewById(R.id.id_renzheng_rbshenfen);
				passportRadio = (RadioButton) findViewById(R.id.id_renzheng_rbhuzhao);
			}
			uploader = new UploadResultCallback(this,
					new CertPhotoLoadCallback(
							this));
			photoView
					.setOnClickListener(new CertPhotoClickListener(
							this));
			WebRequest webRequest = new WebRequest("authentication", "getInfor");
			webRequest.addParams(new WebParam("type", type));
			webRequest.send(new CertInfoCallback(this, type));
		} else {
			if (!imageUploaded) {
				navigator.showToastMessage("请上传图片后提交");
			} else {
				WebRequest webRequest = new WebRequest("authentication",
						"addAuthentication");
				uploader.setImageKey("pic");
				webRequest.addParams(new WebParam("type", type));
				// Only type 1 adds identity, name and number; the other types send just type and
				// the photo.
				if (type == 1) {
					// realname comes from realNameEdit and number from idNumberEdit, which for type 1
					// are bound to the codename and codeid fields.
					webRequest.addParams(new WebParam("identity", identityType),
							new WebParam("realname", realNameEdit),
							new WebParam("number", idNumberEdit));
				}
				uploader.setRequest(webRequest);
				AppUtil.executor.execute(uploader);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (uploader != null) {
			uploader.onActivityResult(requestCode, resultCode, data);
		}
		// Every result is passed to both the uploader and the picture helper, whichever exists for
		// this layout.
		if (pictureHelper != null) {
			pictureHelper.handleActivityResult(requestCode, resultCode, data);
		}
	}

	public void onClick_aboutwe_yzjinfo(View view) {
		MSCMode mscMode = new MSCMode();
		mscMode.type = R.layout.about_we;
		mscMode.title = "公司简介";
		startActivityWithExtra(PublicActivity.class, mscMode);
	}

	public void onClick_renzheng_huzhaorb(View view) {
		identityType = 1;
	}

	public void onClick_renzheng_jiaoshi(View view) {
		MSCMode mscMode = new MSCMode();
		mscMode.setTitle("教师认证");
		mscMode.type = R.layout.renzhengjiaoshi;
		startActivityWithExtra(PublicActivity.class, mscMode);
	}

	public void onClick_renzheng_shenfen(View view) {
		MSCMode mscMode = new MSCMode();
		mscMode.setTitle("身份证认证");
		mscMode.type = R.layout.renzhengshenfen;
		startActivityWithExtra(PublicActivity.class, mscMode);
	}

	public void onClick_renzheng_shenfenrb(View view) {
		identityType = 0;
	}

	public void onClick_renzheng_xueli(View view) {
		MSCMode mscMode = new MSCMode();
		mscMode.setTitle("学历认证");
		mscMode.setType(R.layout.renzhengxueli);
		startActivityWithExtra(PublicActivity.class, mscMode);
	}

	public void onClick_renzheng_yanjiusheng(View view) {
		MSCMode mscMode = new MSCMode();
		mscMode.setTitle("研究生在读认证");
		mscMode.setType(R.layout.renzhengyanjius);
		startActivityWithExtra(PublicActivity.class, mscMode);
	}

	/**
	 * Same layout-to-type mapping as onCreate; since onCreate already set up these screens,
	 * authenticate takes its submit path here.
	 */
	public void onClick_renzhengshenfen_ok(View view) {
		switch (mode.type) {
		case R.layout.renzhengjiaoshi:
			authenticate(2);
			break;
		case R.layout.renzhengshenfen:
			authenticate(1);
			break;
		case R.layout.renzhengxueli:
			authenticate(3);
			break;
		case R.layout.renzhengyanjius:
			authenticate(4);
			break;
		default:
			break;
		}
	}

	public void onClick_setmubiao_ok(View view) {
		MSCMode mscMode = new MSCMode();
		// Joins the two texts with a hyphen, e.g. school A and major B give A-B, used both as the
		// new screen's title and as a toast.
		mscMode.title = schoolView.getText().toString() + "-"+majorView.getText().toString();
		startActivityWithExtra(PublicActivity.class, mscMode);
		navigator.showToastMessage(mscMode.title);
	}

	public void onClick_setxueli_ok(View view) {
		MSCMode mscMode = new MSCMode();
		// Same as above plus the chosen degree title, giving school-major-degree.
		mscMode.title = schoolView.getText().toString() + "-"+majorView.getText().toString()
				+"-"+((MSCMode)degreeSpinner.getSelectedItem()).getTitle();
		startActivityWithExtra(PublicActivity.class, mscMode);
		navigator.showToastMessage(mscMode.title);
	}

	public void onClick_useryaoqing_fuzhiyaoqingma(View view) {
		ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		// 将文本内容放到系统剪贴板里。
		cmb.setPrimaryClip(ClipData.newPlainText(User.jiaUserMode
				.getInvitecode(), User.jiaUserMode.getInvitecode()));
		navigator.showToastMessage("复制成功");
	}

	public void onClick_useryaoqing_yaoqing(View view) {
		MSCShareMode mscShareMode = new MSCShareMode();
		mscShareMode.setInfo("我的邀请码是" + User.jiaUserMode.getInvitecode());
		navigator.share(mscShareMode);
	}

	public void onClick_zhanghao_tijiao(View view) {
		// Rejected only when both fields are empty; one filled account is enough, and both values
		// are sent either way.
		if (isTextEmpty(accountEdit) && isTextEmpty(bankEdit)) {
			navigator.showToastMessage("账号不可为空");
			return;
		}
		WebRequest webRequest = new WebRequest("teacher", "saveAlipay");
		webRequest.addParams(new WebParam("alipay", accountEdit), new WebParam("bankCard", bankEdit));
		webRequest.send(new SubmitCallback(
				this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extra must be an MSCMode; its type goes straight to setContentView, so it has to be
		// a layout id.
		mode = (MSCMode) getSerializableExtraOf(PublicActivity.class);
		setContentView(mode.type);
		setTopTitle(mode.title);
		switch (mode.type) {
		case R.layout.renzhengjiaoshi:
			authenticate(2);
			break;
		case R.layout.renzhengshenfen:
			authenticate(1);
			break;
		case R.layout.renzhengxueli:
			authenticate(3);
			break;
		case R.layout.renzhengyanjius:
			authenticate(4);
			break;
		case R.layout.userset_mubiaoyuanxiao:
			schoolView=(TextView)findViewById(R.id.id_setmubiao_yuanxiao);
			majorView=(TextView)findViewById(R.id.id_setmubiao_zhuanye);
			break;
		case R.layout.userset_setxueli:
			schoolView=(TextView)findViewById(R.id.id_setxueli_yuanxiao);
			majorView=(TextView)findViewById(R.id.id_setxueli_zhuanye);
			degreeSpinner = (Spinner) findViewById(R.id.id_setxueli_xueli);
			MSCMode[] degreeModes = new MSCMode[4];
			degreeModes[0] = new MSCMode();
			degreeModes[0].title = "初中学历及以下";
			degreeModes[1] = new MSCMode();
			degreeModes[1].title = "高中学历";
			degreeModes[2] = new MSCMode();
			degreeModes[2].title = "本科学历";
			degreeModes[3] = new MSCMode();
			degreeModes[3].title = "研究生学历及以上";
			degreeSpinner.setAdapter(new MSCModeAdapter(
					hostActivity, degreeModes));
			break;
		case R.layout.zhuanzhangzhanghao:
			accountEdit = (EditText) findViewById(R.id.id_zhuanzhang_zhifubao);
			bankEdit = (EditText) findViewById(R.id.id_zhuanzhang_yinhang);
			break;
		// 我的邀请
		case R.layout.yaoqingxuesheng:
			// The adapter runs the invitationList request with CourseListParser and is then
			// attached to the list.
			XListView xListView = (XListView) findViewById(R.id.yaoqingxuesheng_list);
			WebListAdapter mscAdapter = new InviteListAdapter(
					this, xListView);
			mscAdapter.load(new WebRequest("teacher",
					"invitationList"),new CourseListParser(this));
			xListView.setAdapter(mscAdapter);
			break;
		case R.layout.kechengjianjieadd:
			// CourseAdd binds to this mode and receives picture results through onActivityResult.
			pictureHelper = new CourseAdd(
					hostActivity);
			pictureHelper.bindList(mode);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The certification overview reloads its status list on every resume, so it refreshes
		// after returning from a sub-certification screen.
		switch (mode.type) {
		case R.layout.renzhengshezhi:
			WebRequest webRequest = new WebRequest("authentication", "getList");
			webRequest.showProgress();
			webRequest.send(new CertStatusCallback(this));
			break;
		default:
			break;
		}

	}

}
