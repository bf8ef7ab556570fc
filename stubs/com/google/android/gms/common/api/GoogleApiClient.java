/* Stand-in for Play services' GoogleApiClient: a plain holder of what was submitted through it. */
package com.google.android.gms.common.api;

import java.util.HashMap;
import java.util.Map;

public class GoogleApiClient {
	/** Best score submitted per leaderboard id. */
	public final Map<String, Long> leaderboardScores = new HashMap<String, Long>();
}
