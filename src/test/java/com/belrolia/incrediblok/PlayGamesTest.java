/*
 * Tests of incrediblok's Play Games sign-in, leaderboards and achievements, run against the stub
 * client, whose connect succeeds through a callback posted to the main looper. The activity
 * controller lets tests stop and start the same activity to check disconnecting and reconnecting.
 * Connection failures are fed straight to onConnectionFailed, and their resolutions and results
 * are checked through the shadow activity and the latest alert dialog.
 */
package com.belrolia.incrediblok;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.IntentSenderRequest;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {
	/**
	 * Passed as the error code of each failure; the stub ConnectionResult keeps only the
	 * resolution.
	 */
	private static final int SIGN_IN_REQUIRED = 4;
	/**
	 * Kept so tests can drive the lifecycle (pause, stop, start) of the one activity under test.
	 */
	private ActivityController<incrediblok> controller;
	private incrediblok activity;

	@Before
	public void launch() {
		controller = Robolectric.buildActivity(incrediblok.class).setup();
		activity = controller.get();
	}

	private void run(String command) {
		incrediblok.DoCommand(command);
		// The idle runs the stub client's posted onConnected, which is what makes
		// GameCenterLoginNeed turn false.
		shadowOf(getMainLooper()).idle();
	}

	private ConnectionResult failure(String resolution) {
		// A null resolution gives a failure with no resolution; otherwise the resolution is an
		// immutable PendingIntent for an intent with the given action.
		return new ConnectionResult(SIGN_IN_REQUIRED, resolution == null ? null : PendingIntent.getActivity(
				activity, 0, new Intent(resolution), PendingIntent.FLAG_IMMUTABLE));
	}

	private String lastAlert() {
		// Reads the message of the most recent dialog, as shown by BaseGameUtils.showAlert.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void startGameCenterSignsInAndReconnects() {
		assertTrue(incrediblok.GameCenterLoginNeed());
		run("startgamecenter");
		assertFalse(incrediblok.GameCenterLoginNeed());
		controller.pause().stop();
		// Stopping the activity must sign the player out, and starting it again must reconnect.
		assertTrue(incrediblok.GameCenterLoginNeed());
		controller.start();
		assertFalse(incrediblok.GameCenterLoginNeed());
		controller.stop();
		// The activity is stopped and so signed out, yet the test expects sign-in after the
		// suspension, so the suspension callback must connect again.
		activity.onConnectionSuspended(1);
		assertFalse(incrediblok.GameCenterLoginNeed());
	}

	@Test
	public void signInFailureIsResolvedOnceAndItsResultHandled() {
		run("startgamecenter");
		controller.pause().stop();
		activity.onConnectionFailed(failure("resolve.first"));
		IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
		// The resolution is started with request code 9001, and its result must come back under
		// that code.
		assertEquals(9001, request.requestCode);
		activity.onConnectionFailed(failure("resolve.second"));
		// While the first resolution is pending, a second failure must not start another one.
		assertSame(request, shadowOf(activity).getLastIntentSenderRequest());
		activity.onActivityResult(9001, Activity.RESULT_OK, null);
		assertFalse(incrediblok.GameCenterLoginNeed());
		// The sign-in-failed result gives the signin_failure alert; any other failing code, such
		// as cancelled, gives signin_other_error.
		activity.onActivityResult(9001, GamesActivityResultCodes.RESULT_SIGN_IN_FAILED, null);
		assertEquals(activity.getString(R.string.signin_failure), lastAlert());
		activity.onActivityResult(9001, Activity.RESULT_CANCELED, null);
		assertEquals(activity.getString(R.string.signin_other_error), lastAlert());
	}

	@Test
	public void failureWithoutResolutionShowsErrorAndLaterOneResolves() {
		// A failure with no resolution only shows an alert; this must not stop a later failure
		// from being resolved.
		activity.onConnectionFailed(failure(null));
		assertEquals(activity.getString(R.string.signin_other_error), lastAlert());
		assertNull(shadowOf(activity).getLastIntentSenderRequest());
		run("startgamecenter");
		activity.onConnectionFailed(failure("resolve"));
		assertEquals(9001, shadowOf(activity).getLastIntentSenderRequest().requestCode);
	}

	@Test
	public void resolutionThatCannotBeSentConnectsAgain() {
		run("startgamecenter");
		controller.pause().stop();
		// The shadow throws SendIntentException, so BaseGameUtils calls connect() again; the stub
		// connect sets the client connected at once.
		shadowOf(activity).setThrowIntentSenderException(true);
		activity.onConnectionFailed(failure("resolve"));
		assertFalse(incrediblok.GameCenterLoginNeed());
	}

	@Test
	public void bestScoresReachTheLeaderboardsOnlyWhenSignedIn() {
		// This score comes before sign-in and must not be kept: the board later shows 1200, not
		// 5000.
		incrediblok.RegisterHighScore(5000, 0);
		run("showgamecenter");
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		run("startgamecenter");
		incrediblok.RegisterHighScore(1200, 0);
		incrediblok.RegisterHighCleared(12, 0);
		incrediblok.RegisterStarCollected(30, 0);
		run("showgamecenter");
		IntentForResult shown = shadowOf(activity).getNextStartedActivityForResult();
		// Both the leaderboard and the achievement screens are started with request code 5001.
		assertEquals(5001, shown.requestCode);
		// The stub leaderboard intent holds each leaderboard id as an extra carrying its best
		// score.
		assertEquals(1200, shown.intent.getLongExtra(activity.getString(R.string.leaderboard_score), 0));
		assertEquals(12, shown.intent.getLongExtra(activity.getString(R.string.leaderboard_stages), 0));
		assertEquals(30, shown.intent.getLongExtra(activity.getString(R.string.leaderboard_stars), 0));
	}

	@Test
	public void achievementsOneToSevenUnlockOnlyWhenSignedIn() {
		assertFalse(incrediblok.SetAchievement(1));
		run("startgamecenter");
		for (int number = 1; number <= 7; number++) {
			assertTrue(incrediblok.SetAchievement(number));
		}
		// Achievement numbers outside 1 to 7 are refused even when signed in.
		assertFalse(incrediblok.SetAchievement(0));
		assertFalse(incrediblok.SetAchievement(8));
		run("showachievement");
		IntentForResult shown = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(5001, shown.requestCode);
		ArrayList<String> unlocked = shown.intent.getStringArrayListExtra(Games.Achievements.EXTRA_UNLOCKED);
		// The achievements are compared as sets, because the order of the unlocked ids is not part
		// of what is checked.
		assertEquals(new HashSet<String>(Arrays.asList(
				activity.getString(R.string.achievement_incredible), activity.getString(R.string.achievement_red_star),
				activity.getString(R.string.achievement_blue_star), activity.getString(R.string.achievement_black_star),
				activity.getString(R.string.achievement_silver_star), activity.getString(R.string.achievement_gold_star),
				activity.getString(R.string.achievement_black_moon))), new HashSet<String>(unlocked));
	}
}
