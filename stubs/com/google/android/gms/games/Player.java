package com.google.android.gms.games;

/**
 * Stand-in for a Google Play Games player.
 */
public class Player {
	private final String mDisplayName;

	Player(String displayName) {
		mDisplayName = displayName;
	}

	public String getDisplayName() {
		return mDisplayName;
	}
}
