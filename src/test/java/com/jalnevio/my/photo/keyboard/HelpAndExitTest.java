/*
 * Drives the help screen's flipper and buttons, and tests the exit screen against a local HTTP
 * server that runs in a separate JVM from a source file and a JSON catalogue and is started once
 * for the class. The exit screen's URL is set before its setup so that its fetch goes to that
 * server. Results arrive off the main thread and are handled on the main looper, so the tests poll
 * and idle the looper.
 */
package com.jalnevio.my.photo.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

/** The help screen (job 15) and the exit screen (jobs 16-19), opened from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class HelpAndExitTest {

	/**
	 * One server process serves all tests and is destroyed after the class.
	 */
	private static java.lang.Process server;
	private static String exitUrl;

	/** Starts the exit-list server stand-in with its sample catalogue on a free local port. */
	@BeforeClass
	public static void startExitListServer() throws Exception {
		int port;
		// Port 0 lets the OS choose a free port; the socket is closed so the server can bind that
		// port.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		server = new ProcessBuilder("java", "stubs/exitserver/ExitListServer.java", "stubs/exitserver/apps.json",
				String.valueOf(port)).redirectErrorStream(true).start();
		// Blocks until the server prints its first line, taken as the sign that it is listening;
		// without this wait the first fetch could reach a closed port.
		new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
		exitUrl = "http://127.0.0.1:" + port + "/exitlink.php";
	}

	@AfterClass
	public static void stopExitListServer() {
		server.destroy();
	}

	private static ExitActivity openExitScreen() {
		MainActivity main = MainActivityTest.launch();
		// Back on the main screen starts the exit screen; its intent is turned into a controller
		// that is not yet created.
		main.onBackPressed();
		ActivityController<ExitActivity> controller = Robolectric.buildActivity(ExitActivity.class, shadowOf(main).getNextStartedActivity());
		// exitUrl is set between building and setup, so the screen uses the local server from its
		// creation on.
		controller.get().exitUrl = exitUrl;
		return controller.setup().get();
	}

	/** Waits for the fetch task and its handler to fill the list. */
	private static ListView listedApps(ExitActivity exit) throws InterruptedException {
		// At most 200 rounds of 50 ms, about ten seconds; each round idles the main looper so
		// posted results are handled. After that the list view is returned even if it is still
		// unfilled.
		for (int i = 0; i < 200 && (exit.listView == null || exit.listView.getAdapter() == null); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return exit.listView;
	}

	@Test
	public void helpPagesFlipAndButtonsOpenScreens() {
		MainActivity main = MainActivityTest.launch();
		main.helpButton.performClick();
		Help help = Robolectric.buildActivity(Help.class, shadowOf(main).getNextStartedActivity()).setup().get();
		ViewFlipper flipper = help.findViewById(R.id.flipper1);
		assertEquals(0, flipper.getDisplayedChild());
		// Robolectric leaves the window hidden: show it, as the system does.
		help.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
		// Idling for one flip interval plus 100 ms moves the flipper from page 0 to page 1.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(flipper.getFlipInterval() + 100));
		assertEquals(1, flipper.getDisplayedChild());
		// yes leads to the main screen, and no to the help screen again.
		help.yes(null);
		assertEquals(MainActivity.class.getName(), MainActivityTest.startedClass(help));
		help.no(null);
		assertEquals(Help.class.getName(), MainActivityTest.startedClass(help));
	}

	@Test
	public void exitListShowsTheOtherAppsFromTheServer() throws InterruptedException {
		ListView list = listedApps(openExitScreen());
		// The catalogue yields two apps, and neither links to this app's own package.
		assertEquals(2, list.getAdapter().getCount());
		List<String> names = new ArrayList<>();
		for (int i = 0; i < 2; i++) {
			AppItem app = (AppItem) list.getAdapter().getItem(i);
			names.add(app.getName());
			TextView name = list.getAdapter().getView(i, null, list).findViewById(R.id.appname);
			assertEquals(app.getName(), name.getText().toString());
			assertNotEquals(list.getContext().getPackageName(), app.getLink());
		}
		assertTrue(names.contains("Photo Frames") && names.contains("Color Notes"));
	}

	@Test
	public void tappedAppOpensItsPlayStorePageOnYes() throws InterruptedException {
		ExitActivity exit = openExitScreen();
		ListView list = listedApps(exit);
		AppItem app = (AppItem) list.getAdapter().getItem(1);
		list.performItemClick(null, 1, 1);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to open " + app.getName() + " in Play Store?",
				shadowOf(confirm).getMessage().toString());
		// No closes the dialog without starting anything; a second tap followed by Yes opens the
		// market page for that app's package.
		confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(confirm.isShowing());
		assertNull(shadowOf(exit).getNextStartedActivity());

		list.performItemClick(null, 1, 1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent store = shadowOf(exit).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=" + app.getLink(), store.getDataString());
	}

	@Test
	public void withoutNetworkAnAlertSaysSo() {
		MainActivity main = MainActivityTest.launch();
		// Removing the active network before the exit screen opens makes its check find none.
		shadowOf((ConnectivityManager) main.getSystemService(Activity.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		ExitActivity exit = openExitScreen();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Please Check Internet Connection!!!!", shadowOf(alert).getMessage().toString());
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(alert.isShowing());
		assertNull(exit.listView);
	}

	@Test
	public void cancelAndBackReturnToMainAndExitEndsTheApp() {
		ExitActivity exit = openExitScreen();
		// Cancel and back both return to the main screen and finish the exit screen.
		exit.findViewById(R.id.btnlay_cancel).performClick();
		assertEquals(MainActivity.class.getName(), MainActivityTest.startedClass(exit));
		assertTrue(exit.isFinishing());

		exit = openExitScreen();
		exit.onBackPressed();
		assertEquals(MainActivity.class.getName(), MainActivityTest.startedClass(exit));
		assertTrue(exit.isFinishing());

		exit = openExitScreen();
		SecurityManager before = System.getSecurityManager();
		// A SecurityManager whose checkExit throws turns System.exit into an exception the test
		// can catch, so the test JVM keeps running; checkPermission is left empty so nothing else
		// is refused.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(Permission permission) {
			}
		});
		try {
			exit.findViewById(R.id.btnlay_exit).performClick();
			fail("Exit did not end the app");
		} catch (SecurityException expected) {
			// The exception stops the click handler at System.exit, so the finishing and the
			// process kill checked below must happen before that call.
			assertEquals("exit 0", expected.getMessage());
		} finally {
			// Restores the previous manager even when the click fails.
			System.setSecurityManager(before);
		}
		assertTrue(exit.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
