/*
 * Runs the app's launcher once under Robolectric from a plain main method and prints what it
 * shows. main runs the nested Run class through JUnitCore. Run.start restores the saved app files
 * and guide flag, builds MainActivity and each screen it started, and steps through the guide and
 * sign-in screens. When a tab host exists, it also builds the current tab's content. State is
 * saved back only after every screen has run, so the next start continues from it.
 */
package com.telderex.yanseserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.TextView;

import com.beldator.app.OneShowActivity;
import com.beldator.app.User_Loading;
import com.ixranor.tool.MSCTabActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app (README.md, "Start the app in its host"): runs the launcher under Robolectric
 * against the stand-in server already running, opens the screens it starts as the device would and
 * prints each with its visible texts, the last being the screen reached. -Dphone and -Dpassword sign
 * in on the sign-in screen. What the app keeps on the device (its files, where FinalDb stores the
 * user, and the guide-shown flag) is kept under target/app-data between starts.
 */
public class StartApp {

	public static void main(String[] args) {
		// Makes Robolectric instrument the Android classes itself instead of using preinstrumented
		// jars.
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		Result result = new JUnitCore().run(Run.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		// Exit status 0 only when the run passed, so a calling shell can test it.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Run {

		/**
		 * A relative path, so it is resolved against the working directory.
		 */
		static final File DATA = new File("target/app-data");

		@Test
		public void start() throws Exception {
			Application app = RuntimeEnvironment.getApplication();
			copy(new File(DATA, "files"), app.getFilesDir());
			// Written with commit before MainActivity is built, so the launcher sees the flag; it
			// is true exactly when the marker file exists.
			app.getSharedPreferences("oneshow", Context.MODE_PRIVATE).edit()
					.putBoolean("shown", new File(DATA, "oneshow").exists()).commit();

			ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
			AppTestBase.settle();
			List<Intent> started = new ArrayList<>();
			for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null;) {
				started.add(i); // newest first: the screen on top comes first
			}
			// Walked in drained order, so the top screen is handled first.
			for (Intent intent : started) {
				Activity screen = Robolectric.buildActivity(
						Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
						.setup().get();
				AppTestBase.settle();
				print(screen);
				if (screen instanceof OneShowActivity) {
					Gallery gallery = (Gallery) ShadowDialog.getLatestDialog().findViewById(R.id.oneshow_gallery);
					// With four guide pictures, last is 3, which is tapped and printed as "4
					// pictures".
					int last = gallery.getAdapter().getCount() - 1;
					gallery.performItemClick(null, last, last);
					System.out.println("  (guide: " + (last + 1) + " pictures, the last tapped"
							+ (screen.isFinishing() ? ", closed)" : ")"));
				} else if (screen instanceof User_Loading && System.getProperty("phone") != null) {
					((EditText) screen.findViewById(R.id.id_login_phone)).setText(System.getProperty("phone"));
					((EditText) screen.findViewById(R.id.id_login_password))
							.setText(System.getProperty("password", ""));
					System.out.println("  (typed the phone and password, tapped 登录)");
					screen.findViewById(R.id.id_login_denglu).performClick();
					// Waits up to 10 seconds of wall time, settling each round, until the screen
					// finishes or any toast appears.
					long end = System.currentTimeMillis() + 10000;
					while (!screen.isFinishing() && ShadowToast.shownToastCount() == 0
							&& System.currentTimeMillis() < end) {
						AppTestBase.settle();
					}
					AppTestBase.settle();
					System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
					if (screen.isFinishing()) {
						// Pausing and resuming the launcher reruns its resume work now that the
						// sign-in screen has closed.
						main.pause().resume();
						AppTestBase.settle();
					}
				}
			}
			if (MSCTabActivity.tabHost != null) {
				System.out.print("screen: " + MainActivity.class.getName() + ", tabs:");
				// Tabs are tagged "0" to "3"; tab looks each one up by that tag and reads the
				// Intent it shows.
				for (int t = 0; t < 4; t++) {
					System.out.print(" " + tab(t).getComponent().getShortClassName());
				}
				System.out.println();
				Intent current = tab(MSCTabActivity.currentTab);
				Activity content = Robolectric.buildActivity(
						Class.forName(current.getComponent().getClassName()).asSubclass(Activity.class), current)
						.setup().get();
				AppTestBase.settle();
				print(content);
			}

			// Saved after the run so files the app wrote survive to the next start.
			copy(app.getFilesDir(), new File(DATA, "files"));
			if (app.getSharedPreferences("oneshow", Context.MODE_PRIVATE).getBoolean("shown", false)) {
				new File(DATA, "oneshow").createNewFile();
			}
		}

		private static Intent tab(int index) {
			return shadowOf(shadowOf(MSCTabActivity.tabHost).getSpecByTag(String.valueOf(index)))
					.getContentAsIntent();
		}

		private static void print(Activity screen) {
			System.out.println("screen: " + screen.getClass().getName());
			texts(screen.getWindow().getDecorView());
		}

		private static void texts(View view) {
			// An invisible view's whole subtree is skipped.
			if (view.getVisibility() != View.VISIBLE) {
				return;
			}
			if (view instanceof TextView) {
				TextView text = (TextView) view;
				// Empty text falls back to the hint, so an empty phone field prints its hint; a
				// view with neither prints nothing.
				CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
				if (shown != null && shown.length() > 0) {
					System.out.println("  " + shown);
				}
			}
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					texts(((ViewGroup) view).getChildAt(i));
				}
			}
		}

		/** Makes the directory to hold the files from holds. */
		private static void copy(File from, File to) throws Exception {
			// The destination is emptied first so files removed since the last save do not come
			// back. Only plain files are copied, not subdirectories, and a missing source
			// (listFiles gives null) copies nothing.
			to.mkdirs();
			for (File f : to.listFiles()) {
				f.delete();
			}
			File[] files = from.listFiles();
			for (File f : files == null ? new File[0] : files) {
				if (f.isFile()) {
					Files.copy(f.toPath(), new File(to, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
	}
}
