/*
 * Here connect() always succeeds, posting onConnected to the main looper, and the listener given
 * to addOnConnectionFailedListener is dropped; the real client can report connection failures to
 * that listener.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Stand-in for Google Play services' API client. Connecting always succeeds, and the signed-in
 * player's state on the stand-in games server lives here: the best score per leaderboard id and
 * the unlocked achievement ids.
 */
public class GoogleApiClient {
	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);
		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	public static class Builder {
		private ConnectionCallbacks mCallbacks;

		public Builder(Context context) {
		}

		public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
			mCallbacks = callbacks;
			return this;
		}

		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
			return this;
		}

		public Builder addApi(Api api) {
			return this;
		}

		public Builder addScope(Scope scope) {
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient(mCallbacks);
		}
	}

	public final Map<String, Long> scores = new HashMap<String, Long>();
	public final Set<String> achievements = new TreeSet<String>();
	private final ConnectionCallbacks mCallbacks;
	private boolean mConnected = false;

	private GoogleApiClient(ConnectionCallbacks callbacks) {
		mCallbacks = callbacks;
	}

	public void connect() {
		mConnected = true;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (mConnected && mCallbacks != null) {
					mCallbacks.onConnected(null);
				}
			}
		});
	}

	public void disconnect() {
		mConnected = false;
	}

	public boolean isConnected() {
		return mConnected;
	}
}
