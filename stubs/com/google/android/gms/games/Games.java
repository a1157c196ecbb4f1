package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Map;

/**
 * Stand-in for Google Play Games: the current player, leaderboards and achievements, kept in the
 * GoogleApiClient. The leaderboard and achievement screens are intents that carry that state.
 */
public final class Games {
	public static final Api API = new Api();
	public static final Scope SCOPE_GAMES = new Scope();

	public static final class Players {
		public static Player getCurrentPlayer(GoogleApiClient client) {
			return client.isConnected() ? new Player("Player") : null;
		}
	}

	public static final class Leaderboards {
		public static final String ACTION_SHOW = "games.stand-in.SHOW_LEADERBOARDS";

		public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			client.scores.merge(leaderboardId, score, Math::max);
		}

		/** Each leaderboard id is an extra holding the best score. */
		public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
			Intent intent = new Intent(ACTION_SHOW);
			for (Map.Entry<String, Long> score : client.scores.entrySet()) {
				intent.putExtra(score.getKey(), score.getValue().longValue());
			}
			return intent;
		}
	}

	public static final class Achievements {
		public static final String ACTION_SHOW = "games.stand-in.SHOW_ACHIEVEMENTS";
		public static final String EXTRA_UNLOCKED = "unlocked";

		public static void unlock(GoogleApiClient client, String achievementId) {
			client.achievements.add(achievementId);
		}

		public static Intent getAchievementsIntent(GoogleApiClient client) {
			return new Intent(ACTION_SHOW).putStringArrayListExtra(EXTRA_UNLOCKED,
					new ArrayList<String>(client.achievements));
		}
	}
}
