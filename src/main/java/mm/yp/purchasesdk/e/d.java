package mm.yp.purchasesdk.e;

import android.util.Log;

import mm.yp.purchasesdk.YPPurchase;

/**
 * <p>SDK的日志
 */
public class d {
	private static boolean debug = false;

	/**
	 * <p>调试日志开启时写一行
	 */
	public static void b(String tag, String msg) {
		if (debug) {
			Log.d(tag, msg);
		}
	}

	/**
	 * <p>按YPPurchase.TAG的日志级别开关调试日志
	 */
	public static void d() {
		debug = Log.isLoggable(YPPurchase.TAG, Log.DEBUG);
	}
}
