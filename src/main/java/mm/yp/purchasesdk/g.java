package mm.yp.purchasesdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * <p>响应线程上的Handler，回调请求的监听器
 */
class g extends Handler {
	g(YPPurchase purchase, Looper looper) {
		super(looper);
	}

	@Override
	public void handleMessage(Message msg) {
		PurchaseRequest request = (PurchaseRequest) msg.obj;
		request.listener.onBillingFinish(msg.what, request.result);
	}
}
