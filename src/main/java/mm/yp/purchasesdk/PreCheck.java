/*
 * Checks that must pass before an order is charged: an app ID must be stored, then the SIM card
 * must be ready. The first failing check's code is returned, or 0 when both pass.
 */
package mm.yp.purchasesdk;

import android.content.Context;
import android.telephony.TelephonyManager;

import mm.yp.purchasesdk.e.Settings;

class PreCheck {
	/**
	 * @return 检查失败的结果码，通过时为0
	 */
	static int check(Context context) {
		if (Settings.getAppId() == null) {
			return PurchaseCode.APPINFO_NOT_SET;
		}
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if (tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
			return PurchaseCode.SIM_NOT_READY;
		}
		return 0;
	}
}
