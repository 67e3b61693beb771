package com.chinaMobile;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the carrier's statistics agent, which can't be had here: it logs what it is told.
 */
public class MobileAgent {
	public static void init(Context context, String paycode, String extraInfo) {
		Log.i("MobileAgent", "order " + paycode + " extraInfo " + extraInfo);
	}
}
