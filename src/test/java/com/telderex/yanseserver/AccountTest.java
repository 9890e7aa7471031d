/*
 * Drives the launcher, sign-in, registration and password reset, password change, settings,
 * log-out and guide pages through Robolectric as a user would, against the StubServer that
 * AppTestBase starts for each test. Screens are never started for real: the app's startActivity
 * calls are collected as intents, and open builds the newest one of the asked class, so every test
 * walks forward by tapping, then opening what the tap started. startApp, restartApp and
 * returnToMain move the single MainActivity controller through its lifecycle, and restartApp
 * resets the static user and current tab the way a new process would.
 */
package com.telderex.yanseserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldator.app.OneShowActivity;
import com.beldator.app.User_Loading;
import com.beldator.app.User_XiuGaiPassWord;
import com.beldator.app.User_Zhuce;
import com.easemob.chat.EMChatManager;
import com.ixranor.mode.User;
import com.ixranor.tool.AppUtil;
import com.ixranor.tool.MSCApplication;
import com.ixranor.tool.MSCTabActivity;
import com.ixranor.web.MSCWebActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import net.tsz.afinal.FinalDb;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Launch (signed in; LaunchTest has the first start), sign-in, account and settings, each run
 * as a user runs it against the stand-in server.
 */
public class AccountTest extends AppTestBase {

	/**
	 * The controller of the current launcher; restartApp replaces it and returnToMain pauses and
	 * resumes it.
	 */
	private ActivityController<MainActivity> main;
	/** Screens started and not yet opened, newest first. */
	private final List<Intent> pending = new ArrayList<>();

	// ---------------------------------------------------------------- launch

	@Test
	public void launchShowsGuideOnceAndTabIconsFollowTheSelection() {
		// The first start signs in and shows the guide; after a restart the stored "shown" flag
		// keeps the guide from being started again.
		signInOn(startApp(), PHONE, "123456");
		assertTrue(next(OneShowActivity.class) != null);
		restartApp();
		assertNull(next(OneShowActivity.class));
		// restartApp reset currentTab to 0, so the home tab starts selected and tab 2 shows its
		// plain icon.
		assertEquals(R.drawable.tab_main_sel, icon(0));
		assertEquals(R.drawable.tab_ti, icon(2));
		// Selecting tab 2 swaps the icons: tab 0 goes back to tab_main and tab 2 takes tab_ti_sel.
		MSCTabActivity.tabHost.setCurrentTab(2);
		assertEquals(R.drawable.tab_main, icon(0));
		assertEquals(R.drawable.tab_ti_sel, icon(2));
	}

	// ---------------------------------------------------------------- sign in

	@Test
	public void signInShowsTabsAndNextStartSignsInByItself() {
		// Logging the chat client out first means the wait below only passes once this sign-in has
		// signed it in again.
		EMChatManager.getInstance().logout();
		User_Loading loading = startApp();
		signIn(loading, PHONE, "123456");
		waitFor(loading::isFinishing);
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		// The chat account is the teacher id built from user_id "1", the same id the stored user
		// gets.
		waitFor(() -> AppUtil.teacherId("1").equals(EMChatManager.getInstance().getCurrentUser()));
		returnToMain();
		assertEquals(Tab_User.class.getName(), tab(3).getComponent().getClassName());
		assertEquals("1", stored().user_id);

		// next start: the stored user's token signs in, no sign-in screen, the home tab loads
		restartApp();
		// With a stored user the restarted launcher starts no sign-in screen.
		assertNull(next(User_Loading.class));
		// The home tab is built from the intent that tab 0 holds.
		Activity home = Robolectric.buildActivity(Tab_Main.class, tab(0)).setup().get();
		waitFor(() -> screenText(home).contains("张明"));
	}

	@Test
	public void signInRefusesWrongPasswordAndEmptyField() {
		User_Loading loading = startApp();
		signIn(loading, PHONE, "654321");
		waitForToast("密码错误");
		assertFalse(loading.isFinishing());
		assertNull(stored());

		// A snapshot of tasks handed to the app's executor; an equal count afterwards shows the
		// empty password was refused without any request.
		long sent = tasks();
		type(loading, R.id.id_login_password, "");
		click(loading, R.id.id_login_denglu);
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		assertEquals(sent, tasks());
	}

	// ---------------------------------------------------------------- register, reset

	@Test
	public void registerThenResetPasswordThenSignIn() {
		String phone = "13700000042";
		User_Loading loading = startApp();
		click(loading, R.id.id_login_zhuce);
		User_Zhuce zhuce = open(User_Zhuce.class);
		assertEquals("注册", title(zhuce));
		fillZhuce(zhuce, phone, "abcdef", "abcdef");
		// The code only exists once fillZhuce has tapped 获取验证码, which makes the server issue it.
		type(zhuce, R.id.id_myzc_smscode, server.codeFor(phone));
		tap(zhuce, "提交");
		waitFor(zhuce::isFinishing);
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

		// The reset uses the same User_Zhuce screen, told apart by its title.
		click(loading, R.id.id_login_wangji);
		User_Zhuce reset = open(User_Zhuce.class);
		assertEquals("重置登录密码", title(reset));
		fillZhuce(reset, phone, "qwerty", "qwerty");
		type(reset, R.id.id_myzc_smscode, server.codeFor(phone));
		tap(reset, "提交");
		waitFor(reset::isFinishing);

		signInOn(loading, phone, "qwerty");
		assertEquals(phone, stored().user_name);
	}

	@Test
	public void registerRefusesWrongCodeAndMismatchedConfirmation() {
		String phone = "13700000043";
		User_Loading loading = startApp();
		click(loading, R.id.id_login_zhuce);
		User_Zhuce zhuce = open(User_Zhuce.class);
		fillZhuce(zhuce, phone, "abcdef", "abcdef");
		String code = server.codeFor(phone);
		// Always a wrong code: if the real code is "9999" it types "1000", otherwise "9999".
		type(zhuce, R.id.id_myzc_smscode, code.equals("9999") ? "1000" : "9999");
		tap(zhuce, "提交");
		waitForToast("验证码错误");
		assertFalse(zhuce.isFinishing());

		// This screen's own executor count; the mismatched confirmation must be refused locally,
		// so no task is added.
		long sent = ((ThreadPoolExecutor) zhuce.executor).getTaskCount();
		type(zhuce, R.id.id_myzc_smscode, code);
		type(zhuce, R.id.id_myzc_passswordto, "abcdeg");
		tap(zhuce, "提交");
		assertEquals("二次输入密码不符", ShadowToast.getTextOfLatestToast());
		assertEquals(sent, ((ThreadPoolExecutor) zhuce.executor).getTaskCount());
	}

	// ---------------------------------------------------------------- change password

	@Test
	public void changePasswordFromSettingsThenSignInWithIt() {
		User_SeZhi settings = signedInSettings();
		tap(settings, "修改密码");
		User_XiuGaiPassWord change = open(User_XiuGaiPassWord.class);
		// "000000" is not the account's password, so the server refuses and the screen stays open.
		type(change, R.id.id_xgmm_oldpassword, "000000");
		type(change, R.id.id_xgmm_password, "newpass");
		type(change, R.id.id_xgmm_passwordto, "newpass");
		click(change, R.id.id_xgmm_ok);
		waitForToast("原密码错误");
		assertFalse(change.isFinishing());

		// The confirmation no longer matches; this is checked before any request, so the toast is
		// read without waiting.
		type(change, R.id.id_xgmm_passwordto, "newpas");
		click(change, R.id.id_xgmm_ok);
		assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

		type(change, R.id.id_xgmm_oldpassword, "123456");
		type(change, R.id.id_xgmm_passwordto, "newpass");
		click(change, R.id.id_xgmm_ok);
		waitFor(change::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

		// After logging out, resuming the launcher starts the sign-in screen again, where the new
		// password must work.
		logOutByButton(settings);
		returnToMain();
		User_Loading loading = open(User_Loading.class);
		signInOn(loading, PHONE, "newpass");
	}

	// ---------------------------------------------------------------- settings

	@Test
	public void settingsOpenTheirPages() {
		User_SeZhi settings = signedInSettings();
		tap(settings, "关于我们");
		PublicActivity about = open(PublicActivity.class);
		assertEquals("关于我们", title(about));
		assertTrue(screenText(about).contains("研之家：老师发布课程"));

		tap(settings, "使用软件");
		MSCWebActivity web = open(MSCWebActivity.class);
		assertEquals("使用软件", title(web));
		assertEquals("http://127.0.0.1:18080/page/usesoft.html",
				shadowOf((android.webkit.WebView) web.findViewById(R.id.msc_webview)).getLastLoadedUrl());

		tap(settings, "联系客服");
		Intent call = nextIntent();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:400-800-1234", call.getDataString());

		tap(settings, "给我们好评");
		assertEquals("market://details?id=com.telderex.yanseserver", nextIntent().getDataString());

		tap(settings, "投诉建议");
		open(User_JianYi.class);
		tap(settings, "修改密码");
		open(User_XiuGaiPassWord.class);

		// before the config has loaded, the call and the usage page do nothing
		MSCApplication.currentMode = null;
		tap(settings, "联系客服");
		tap(settings, "使用软件");
		assertNull(nextIntent());
	}

	@Test
	public void logOutByButtonOrDialogClearsTheStoredUser() {
		User_SeZhi settings = signedInSettings();
		logOutByButton(settings);
		assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
		assertNull(stored());
		assertNull(EMChatManager.getInstance().getCurrentUser());
		restartApp();
		User_Loading loading = open(User_Loading.class);

		signInOn(loading, PHONE, "123456");
		settings = openSettings();
		tap(settings, "退出登录");
		// Cancelling the dialog leaves the user signed in; confirming below signs out and closes
		// settings.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(AppUtil.currentUser.islogin());
		tap(settings, "退出登录");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(settings.isFinishing());
		assertNull(stored());
		restartApp();
		open(User_Loading.class);
	}

	// ---------------------------------------------------------------- guide pages

	@Test
	public void guidePagesCloseOnTheLastPicture() {
		startApp();
		OneShowActivity guide = open(OneShowActivity.class);
		// The guide's pictures sit in a dialog, so the gallery is found there, not in the
		// activity's window.
		Gallery gallery = (Gallery) ShadowDialog.getLatestDialog().findViewById(R.id.oneshow_gallery);
		assertEquals(3, gallery.getAdapter().getCount());
		gallery.performItemClick(null, 0, 0);
		assertFalse(guide.isFinishing());
		// Position 2 is the last of the three pictures; tapping it closes both the screen and its
		// dialog.
		gallery.performItemClick(null, 2, 2);
		assertTrue(guide.isFinishing());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	// ---------------------------------------------------------------- helpers

	/** Launches the app with nobody stored and returns the sign-in screen it opens. */
	private User_Loading startApp() {
		// setup runs create, start and resume; the wait lets the config request finish before the
		// sign-in screen is looked for.
		main = Robolectric.buildActivity(MainActivity.class).setup();
		waitFor(() -> MSCApplication.currentMode != null);
		return open(User_Loading.class);
	}

	/** Closes the app and starts it again, as a new process would. */
	private void restartApp() {
		// Destroying the old launcher before resetting the statics keeps its callbacks from seeing
		// the new state.
		main.pause().stop().destroy();
		AppUtil.currentUser = new User();
		MSCTabActivity.currentTab = 0;
		main = Robolectric.buildActivity(MainActivity.class).setup();
	}

	/** The screen on top closed: the tabs come back to the front. */
	private void returnToMain() {
		// A pause and resume reruns the launcher's onResume, which builds the tabs once signed in
		// or starts sign-in otherwise.
		main.pause().resume();
		idle();
	}

	/** Signs in on the sign-in screen the app opened and comes back to the tabs. */
	private void signInOn(User_Loading loading, String phone, String password) {
		signIn(loading, phone, password);
		waitFor(loading::isFinishing);
		returnToMain();
		// tab(3) is null until the tabs are built, so this proves the launcher saw the signed-in
		// user.
		assertTrue(tab(3) != null && AppUtil.currentUser.islogin());
	}

	private User_SeZhi signedInSettings() {
		signInOn(startApp(), PHONE, "123456");
		return openSettings();
	}

	private User_SeZhi openSettings() {
		// the home tab shows first and fills the profile the personal centre reads
		Robolectric.buildActivity(Tab_Main.class, tab(0)).setup();
		waitFor(() -> Tab_Main.teacherItem != null);
		tap(Robolectric.buildActivity(Tab_User.class, tab(3)).setup().get(), "设置");
		return open(User_SeZhi.class);
	}

	private void logOutByButton(User_SeZhi settings) {
		click(settings, R.id.id_sezhi_tuichu);
		waitFor(settings::isFinishing);
		idle();
	}

	private void fillZhuce(User_Zhuce zhuce, String phone, String password, String confirm) {
		type(zhuce, R.id.id_myzc_phone, phone);
		TextView button = (TextView) tap(zhuce, "获取验证码");
		waitForToast("发送验证码成功");
		// "60" means the countdown began, which follows a successful code request.
		waitFor(() -> "60".equals(button.getText().toString()));
		type(zhuce, R.id.id_myzc_passsword, password);
		type(zhuce, R.id.id_myzc_passswordto, confirm);
	}

	/** Opens the screen the app asked for last of this class, or fails. */
	private <T extends Activity> T open(Class<T> cls) {
		Intent intent = next(cls);
		if (intent == null) {
			throw new AssertionError(cls.getSimpleName() + " was not started");
		}
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** The latest start of this screen not yet opened (other starts stay pending). */
	private Intent next(Class<?> cls) {
		// Every start not read yet is drained, so no intent is lost between calls.
		List<Intent> fresh = new ArrayList<>();
		for (Intent i; (i = nextIntent()) != null;) {
			fresh.add(i);
		}
		// New starts go in front of older pending ones, so a match among them is found before one
		// left from earlier.
		pending.addAll(0, fresh);
		for (Intent i : pending) {
			if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
				// Removing inside the loop is fine only because the method returns at once, before
				// the iterator moves again.
				pending.remove(i);
				return i;
			}
		}
		return null;
	}

	private static Intent nextIntent() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static int icon(int index) {
		View indicator = shadowOf(shadowOf(MSCTabActivity.tabHost).getSpecByTag(String.valueOf(index)))
				.getIndicatorAsView();
		return shadowOf(((ImageView) indicator.findViewById(R.id.main_activity_tab_image)).getDrawable())
				.getCreatedFromResId();
	}

	/** The screen a tab shows (Robolectric's TabHost keeps it as an intent). */
	private static Intent tab(int index) {
		// Null when the launcher has not added this tab, which happens when nobody is signed in.
		return shadowOf(MSCTabActivity.tabHost).getSpecByTag(String.valueOf(index)) == null ? null
				: shadowOf(shadowOf(MSCTabActivity.tabHost).getSpecByTag(String.valueOf(index))).getContentAsIntent();
	}

	private User stored() {
		// The first stored User row; null when the table is empty, as after log-out.
		List<User> all = FinalDb.create(RuntimeEnvironment.getApplication()).findAll(User.class);
		return all.isEmpty() ? null : all.get(0);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static long tasks() {
		// The app-wide executor's lifetime task count; it rises with each request the app sends.
		return ((ThreadPoolExecutor) AppUtil.executor).getTaskCount();
	}

	private static String title(Activity a) {
		// Every screen here shows its title in the shared top bar view.
		return ((TextView) a.findViewById(R.id.system_toptextview)).getText().toString();
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static void click(Activity a, int id) {
		// performClick runs the view's listener directly.
		a.findViewById(id).performClick();
	}
}
