/*
 * Robolectric tests that launch the incrediblok activity and drive it the way the game would,
 * through its public static methods, checking the views it shows, the data it saves, the intents
 * it starts and its ads. launch() gives every test a newly set-up activity. Commands go through
 * run(), which idles the main looper so that any work posted by a command runs before the next
 * started activity is read.
 */
package com.belrolia.incrediblok;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import java.security.Permission;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class IncrediblokTest {
	/**
	 * Set again by launch() before each test, so no test sees another test's activity state.
	 */
	private incrediblok activity;

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(incrediblok.class).setup().get();
	}

	/**
	 * Returns null when the command started no activity, which some tests assert on purpose.
	 */
	private Intent run(String command) {
		incrediblok.DoCommand(command);
		// Without this idle, any work that DoCommand posts to the main looper would not have run
		// yet, and the assertions would see no started activity.
		shadowOf(getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	/** A share target on the device, as queryIntentActivities reports it. */
	static void addShareTarget(incrediblok activity, String packageName) {
		// Registering a ResolveInfo for a text/plain ACTION_SEND makes the package manager report
		// this package as a share target; IncrediblokRun reuses this to set up the same targets.
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = packageName;
		info.activityInfo.name = packageName + ".ShareActivity";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
	}

	@Test
	public void launchShowsTheGameViewImmersive() {
		// The full set of immersive flags that the game view must carry, combined with bitwise OR.
		int immersive = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		View game = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(game instanceof Cocos2dxGLSurfaceView);
		assertEquals(immersive, game.getSystemUiVisibility());
		// Clearing the flags and then giving the window focus checks that regaining focus applies
		// immersive mode again.
		game.setSystemUiVisibility(0);
		activity.onWindowFocusChanged(true);
		assertEquals(immersive, game.getSystemUiVisibility());
	}

	@Test
	public void savedDataLoadsBackPerFile() {
		// The same key is written to two different files, so each load must return its own file's
		// value; a key that was never saved loads as "0", not null.
		incrediblok.SaveDataFromCpp("save", "level", "12");
		incrediblok.SaveDataFromCpp("other", "level", "3");
		assertEquals("12", incrediblok.LoadDataFromCpp("save", "level"));
		assertEquals("3", incrediblok.LoadDataFromCpp("other", "level"));
		assertEquals("0", incrediblok.LoadDataFromCpp("save", "never"));
	}

	@Test
	public void marketCommandsOpenTheirPages() {
		// Each row pairs a command with the market URI its view intent must carry.
		String[][] pages = {
			{ "gogamelist", "market://search?q=pub:BelroLia" },
			{ "gohexalink", "market://details?id=com.belrolia.hexalink" },
			{ "goscramblekor", "market://details?id=com.belrolia.scramblekor" } };
		for (String[] page : pages) {
			Intent intent = run(page[0]);
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(page[1], intent.getDataString());
		}
	}

	@Test
	public void shareToANamedAppTargetsThatApp() {
		// With no share target registered, the command must start nothing at all.
		assertNull(run("sharefacebook"));
		addShareTarget(activity, "com.facebook.katana");
		addShareTarget(activity, "com.twitter.android");
		for (String name : new String[] { "facebook", "twitter" }) {
			Intent chooser = run("share" + name);
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			// The chooser wraps a send intent aimed at the registered package whose name contains
			// the requested app's name.
			assertTrue(share.getPackage().contains(name));
			assertEquals("Incrediblock!", share.getStringExtra(Intent.EXTRA_SUBJECT));
			assertEquals("http://goo.gl/GCb521", share.getStringExtra(Intent.EXTRA_TEXT));
			assertEquals("incrediblok", share.getStringExtra(Intent.EXTRA_TITLE));
		}
	}

	@Test
	public void shareOtherOffersEveryTextApp() {
		// No target is registered here, and the wrapped intent has no package, so the chooser may
		// offer any app that takes plain text.
		Intent share = run("shareother").getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertNull(share.getPackage());
		assertEquals("http://goo.gl/GCb521", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void unknownCommandPostsNothing() {
		// The looper is idled first, so that being idle afterwards shows the unknown command
		// posted no work.
		shadowOf(getMainLooper()).idle();
		incrediblok.DoCommand("nosuchcommand");
		assertTrue(shadowOf(getMainLooper()).isIdle());
	}

	@Test
	public void exitAppFinishesAndEndsTheProcess() {
		// An array so that the anonymous class can write to it; -1 stays if no exit was attempted.
		final int[] status = { -1 };
		// The manager allows every permission check, so it can be removed again in the finally
		// block, and it turns System.exit into an exception that records the status code.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				// Throwing stops the test JVM from exiting; the exception comes out of run and is
				// caught and ignored below.
				throw new SecurityException("exit trapped");
			}
		});
		try {
			run("exitapp");
		} catch (SecurityException trapped) {
		} finally {
			// Removed even on failure, so later tests run without the exit trap.
			System.setSecurityManager(null);
		}
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		assertEquals(1, status[0]);
	}

	@Test
	public void bannerShowsAndHides() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The banner is expected to be the last child of the content view and to start out hidden.
		View banner = content.getChildAt(content.getChildCount() - 1);
		assertEquals(AdView.class, banner.getClass());
		assertEquals(View.GONE, banner.getVisibility());
		run("showad");
		assertEquals(View.VISIBLE, banner.getVisibility());
		run("hidead");
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void interstitialShowsOnlyOnceReady() {
		run("showinterstitial");
		// The interstitial has not been loaded before readyad, so showing it logs nothing.
		assertEquals(0, ShadowLog.getLogsForTag("InterstitialAd").size());
		run("readyad");
		run("showinterstitial");
		// The stub interstitial's show uses up its load, so this second show must not log again;
		// the count stays at 1.
		run("showinterstitial");
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
	}
}
