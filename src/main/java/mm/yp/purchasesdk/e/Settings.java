/*
 * Process-wide static store of the SDK's order settings, written through the setters and read by
 * PreCheck and PurchaseTask. The values persist across orders until they are set again. A null
 * from getAppId is how PreCheck detects that no app info was set.
 */
package mm.yp.purchasesdk.e;

import android.content.Context;

public class Settings {
	public static int h;
	private static Context context;
	private static String appId;
	private static String appKey;
	private static String paycode;
	private static String extraInfo;
	private static String userdata;
	private static int orderType;

	public static void setContext(Context ctx) {
		context = ctx;
	}

	public static void setAppInfo(String id, String key) {
		appId = id;
		appKey = key;
	}

	public static void setPaycode(String code) {
		paycode = code;
	}

	public static void setExtraInfo(String info) {
		extraInfo = info;
	}

	/**
	 * Kept as given; PurchaseTask copies it unchanged into the result map.
	 */
	public static void setUserdata(String data) {
		userdata = data;
	}

	public static void a(int type) {
		orderType = type;
	}

	public static String getAppId() {
		return appId;
	}

	public static String getPaycode() {
		return paycode;
	}

	public static String getUserdata() {
		return userdata;
	}
}
