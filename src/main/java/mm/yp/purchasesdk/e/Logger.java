/*
 * Debug logging that stays off until readLevel reads the log level set for YPPurchase.TAG.
 */
package mm.yp.purchasesdk.e;

import android.util.Log;

import mm.yp.purchasesdk.YPPurchase;

public class Logger {
	private static boolean debug = false;

	public static void debug(String tag, String msg) {
		if (debug) {
			Log.d(tag, msg);
		}
	}

	/**
	 * <p>按YPPurchase.TAG的日志级别开关调试日志
	 */
	public static void readLevel() {
		debug = Log.isLoggable(YPPurchase.TAG, Log.DEBUG);
	}
}
