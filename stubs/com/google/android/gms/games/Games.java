/* Stand-in for Play Games' Games.Leaderboards: scores stay in the client; no server is reached. */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Map;

public class Games {
	public static class Leaderboards {
		public static final String ACTION_SHOW_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";

		/** Keeps the best score per leaderboard. */
		public static void submitScore(final GoogleApiClient pApiClient, final String pLeaderboardId, final long pScore) {
			pApiClient.leaderboardScores.merge(pLeaderboardId, pScore, Math::max);
		}

		/** An intent to show the leaderboards, carrying each one's best score under its id. */
		public static Intent getAllLeaderboardsIntent(final GoogleApiClient pApiClient) {
			final Intent intent = new Intent(ACTION_SHOW_LEADERBOARDS);
			for (final Map.Entry<String, Long> entry : pApiClient.leaderboardScores.entrySet()) {
				intent.putExtra(entry.getKey(), entry.getValue().longValue());
			}
			return intent;
		}
	}
}
