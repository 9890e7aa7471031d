/*
 * Covers app start-up through MainActivity. With the stub server reachable, the config loads into
 * MSCApplication.currentMode and the app ends on the sign-in screen. With the server stopped, it
 * shows the network error and leaves currentMode null.
 */
package com.telderex.yanseserver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.beldator.app.User_Loading;
import com.ixranor.tool.MSCApplication;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.StubServer;

public class LaunchTest extends AppTestBase {

	@Test
	public void firstStartLoadsConfigAndAsksToSignIn() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitFor(() -> MSCApplication.currentMode != null);
		// The config's info field carries the service phone number from the stub.
		assertEquals("400-800-1234", MSCApplication.currentMode.info);
		Intent next = shadowOf(main).getNextStartedActivity();
		// guide pages and the sign-in screen
		while (next != null && !User_Loading.class.getName().equals(next.getComponent().getClassName())) {
			next = shadowOf(main).getNextStartedActivity();
		}
		assertEquals(User_Loading.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void unreachableServerShowsTheNetworkError() {
		// Stopping the stub makes every request fail, exercising the error path.
		server.stop();
		Robolectric.buildActivity(MainActivity.class).setup();
		waitForToast("网络不稳定");
		assertEquals(null, MSCApplication.currentMode);
		// A new stub on the same port goes back into the server field for whatever runs after this
		// test.
		server = StubServer.start(18080);
	}
}
