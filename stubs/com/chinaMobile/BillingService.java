package com.chinaMobile;

import android.util.Log;

/**
 * Stand-in for the carrier's billing service that the purchase SDK charges orders through. It
 * can't be had here, so it answers unpaid; only a test sets {@link #paid}.
 */
public class BillingService {
	public static boolean paid = false;

	public static boolean charge(String appId, String paycode) {
		Log.i("BillingService", "charge " + appId + "/" + paycode + ": " + (paid ? "paid" : "unpaid"));
		return paid;
	}
}
