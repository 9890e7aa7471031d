package com.telderex.yanseserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.beldator.app.User_Loading;
import com.ixranor.mode.User;
import com.ixranor.tool.AppUtil;
import com.ixranor.tool.MSCActivity;
import com.ixranor.tool.MSCApplication;
import com.ixranor.tool.MSCTabActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Runs each test against a fresh stand-in server and fresh app statics. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	/** The stand-in server's teacher; its password is 123456. */
	protected static final String PHONE = "13800000000";

	/** The packages of the app and of its stand-ins (not the stand-in server's). */
	private static final Pattern APP_CODE = Pattern.compile(
			"(com\\.(beldator|ixranor|lanbetra|qiaozi|telderex|audio|easemob|voice|xlistview)|debug|cn\\.sharesdk|net\\.tsz)\\.");

	protected StubServer server;

	@Before
	public void startServer() {
		server = StubServer.start(18080);
		AppUtil.currentUser = new User();
		AppUtil.currentActivity = null;
		MSCTabActivity.tabHost = null;
		MSCTabActivity.currentTab = 0;
		MSCActivity.pendingFinish = -1;
		MSCApplication.currentMode = null;
	}

	/** Lets the test's work end, then closes its windows, so nothing from it lays out later. */
	@After
	public void stopServer() {
		settle();
		WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
		for (View window : windows.getWindowViews()) {
			windows.removeView(window, true);
		}
		server.stop();
	}

	/** Idles the main looper until the condition holds, for up to ten seconds. */
	protected void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("timed out waiting");
	}

	/**
	 * Waits until no thread runs the app's code, timers asleep aside, and the main looper has run
	 * all it was handed, so late replies neither race the test nor reach the next test.
	 */
	protected static void settle() {
		int quiet = 0;
		long end = System.currentTimeMillis() + 10000;
		while (quiet < 3 && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			quiet = appThreadRunning() ? 0 : quiet + 1;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean appThreadRunning() {
		for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
			StackTraceElement[] frames = thread.getValue();
			if (thread.getKey() == Thread.currentThread() || frames.length > 0
					&& frames[0].getClassName().equals("java.lang.Thread") && frames[0].getMethodName().startsWith("sleep")) {
				continue;
			}
			for (StackTraceElement frame : frames) {
				if (APP_CODE.matcher(frame.getClassName()).lookingAt()) {
					return true;
				}
			}
		}
		return false;
	}

	protected void waitForToast(String text) {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Every visible text on the screen, joined with newlines. */
	protected static String screenText(Activity activity) {
		StringBuilder out = new StringBuilder();
		collect(activity.getWindow().getDecorView(), out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	/** Types the phone and password into the sign-in screen and taps 登录. */
	protected static void signIn(User_Loading loading, String phone, String password) {
		((EditText) loading.findViewById(R.id.id_login_phone)).setText(phone);
		((EditText) loading.findViewById(R.id.id_login_password)).setText(password);
		loading.findViewById(R.id.id_login_denglu).performClick();
	}

	/** Signs in on a new sign-in screen with password 123456 and waits until the user is signed in. */
	protected void signIn(String phone) {
		signIn(Robolectric.buildActivity(User_Loading.class).setup().get(), phone, "123456");
		waitFor(() -> AppUtil.currentUser.islogin());
	}

	protected void signIn() {
		signIn(PHONE);
	}

	/** Answers the gallery request the app made last with a small PNG file. */
	protected static void pick(Activity activity) throws IOException {
		Intent request = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, request.getAction());
		File png = File.createTempFile("pick", ".png");
		png.deleteOnExit();
		try (FileOutputStream out = new FileOutputStream(png)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
	}

	/** Taps the view that reads this text, or the nearest clickable view around it; returns what it tapped. */
	protected static View tap(Activity activity, String text) {
		View view = find(activity, text);
		assertNotNull("nothing reads " + text, view);
		while (!view.isClickable() && view.getParent() instanceof View) {
			view = (View) view.getParent();
		}
		assertTrue("nothing to tap reads " + text, view.performClick());
		return view;
	}

	protected static View find(Activity activity, String text) {
		return find(activity.getWindow().getDecorView(), text);
	}

	/** The first view here or below that reads this text (spaces around it aside), or null. */
	protected static View find(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The list row (a child of a ListView) here or below that shows the text, or null. */
	protected static View row(View view, String text) {
		View row = find(view, text);
		while (row != null && !(row.getParent() instanceof ListView)) {
			row = row.getParent() instanceof View ? (View) row.getParent() : null;
		}
		return row;
	}
}
