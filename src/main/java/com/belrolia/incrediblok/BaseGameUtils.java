package com.belrolia.incrediblok;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.IntentSender;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.GamesActivityResultCodes;

/**
 * Helpers for the Google Play Games sign-in flow: starting the resolution of a connection
 * failure, and telling the player why sign-in failed.
 */
public class BaseGameUtils {
	/**
	 * Returns true only when the resolution was started; its result comes back to the activity
	 * under requestCode.
	 */
	public static boolean resolveConnectionFailure(Activity activity, GoogleApiClient client,
			ConnectionResult result, int requestCode, String fallbackErrorMessage) {
		if (result.hasResolution()) {
			try {
				result.startResolutionForResult(activity, requestCode);
				return true;
			} catch (IntentSender.SendIntentException e) {
				// The resolution could not be sent, so connect again.
				client.connect();
				return false;
			}
		}
		showAlert(activity, fallbackErrorMessage);
		return false;
	}

	public static void showActivityResultError(Activity activity, int requestCode, int resultCode,
			int signInFailedId, int otherErrorId) {
		if (resultCode == GamesActivityResultCodes.RESULT_SIGN_IN_FAILED) {
			showAlert(activity, activity.getString(signInFailedId));
		} else {
			showAlert(activity, activity.getString(otherErrorId));
		}
	}

	private static void showAlert(Activity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message)
				.setNeutralButton(android.R.string.ok, null).create().show();
	}
}
