/*
 * Relays one order's result from the billing thread to the game. onBillingFinish posts the code,
 * with this request, to the handler, whose thread then calls the game's listener.
 */
package mm.yp.purchasesdk;

import android.os.Handler;

import java.util.HashMap;

class PurchaseRequest implements OnSMSPurchaseListener {
	final OnSMSPurchaseListener listener;
	PayInfo payInfo;
	HashMap<String, String> result;
	private final Handler handler;

	PurchaseRequest(OnSMSPurchaseListener listener, PayInfo payInfo, Handler handler) {
		this.listener = listener;
		this.payInfo = payInfo;
		this.handler = handler;
	}

	@Override
	public void onBillingFinish(int code, HashMap<String, String> result) {
		// Stored before posting so the handler's thread can read it from the request.
		this.result = result;
		handler.obtainMessage(code, this).sendToTarget();
	}
}
