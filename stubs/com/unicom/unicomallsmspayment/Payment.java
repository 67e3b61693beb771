package com.unicom.unicomallsmspayment;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the carrier's SMS payment SDK, a billing service that can't be had here: it answers
 * unpaid (a nonzero code and a message); only a test sets {@link #paid}.
 */
public class Payment {
	public static boolean paid = false;

	public static void pay(Activity activity, Map<String, Object> data, PaymentListener listener) {
		Log.i("Payment", "pay " + data);
		if (paid) {
			listener.paymentResult(0, "paid");
		} else {
			listener.paymentResult(1, "not paid");
		}
	}
}
