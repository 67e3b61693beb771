/*
 * Broadcast receiver that only logs the action of each intent it receives, and logs it only while
 * Logger's debug flag is on.
 */
package mm.yp.purchasesdk.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import mm.yp.purchasesdk.YPPurchase;
import mm.yp.purchasesdk.e.Logger;

/**
 * <p>短信广播接收器，记录收到的广播
 */
public class SMSReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.debug(YPPurchase.TAG, "SMSReceiver received " + intent.getAction());
	}
}
