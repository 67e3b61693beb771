/*
 * Runs on the looper it is given and passes each message's code (what) and the request's stored
 * result to the game's listener.
 */
package mm.yp.purchasesdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ResponseHandler extends Handler {
	ResponseHandler(YPPurchase purchase, Looper looper) {
		super(looper);
	}

	@Override
	public void handleMessage(Message msg) {
		PurchaseRequest request = (PurchaseRequest) msg.obj;
		request.listener.onBillingFinish(msg.what, request.result);
	}
}
