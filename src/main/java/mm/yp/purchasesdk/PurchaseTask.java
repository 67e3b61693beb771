/*
 * Runs the billing work for orders on its own thread. order builds the result map of paycode and
 * userdata on the caller's thread. It then posts the charge to this thread's looper. The charge's
 * outcome reaches the request's onBillingFinish as ORDER_OK when paid and BILL_FAILED otherwise.
 */
package mm.yp.purchasesdk;

import android.os.Handler;
import android.os.HandlerThread;

import com.chinaMobile.BillingService;

import java.util.HashMap;

import mm.yp.purchasesdk.e.Settings;

/**
 * <p>计费任务线程，构造时启动
 */
class PurchaseTask extends HandlerThread {
	private final Handler handler;
	private Handler responseHandler;

	PurchaseTask(String name) {
		super(name);
		// start must come before getLooper, which waits until the started thread has prepared its
		// looper.
		start();
		handler = new Handler(getLooper());
	}

	void setResponseHandler(Handler responseHandler) {
		this.responseHandler = responseHandler;
	}

	PayInfo getPayInfo(PurchaseRequest request) {
		request.payInfo = new PayInfo(Settings.getAppId(), Settings.getPaycode());
		return request.payInfo;
	}

	void order(final PurchaseRequest request) {
		final PayInfo info = getPayInfo(request);
		final HashMap<String, String> result = new HashMap<String, String>();
		result.put("paycode", info.getPaycode());
		result.put("userdata", Settings.getUserdata());
		handler.post(new Runnable() {
			@Override
			public void run() {
				boolean paid = BillingService.charge(info.getAppId(), info.getPaycode());
				request.onBillingFinish(paid ? PurchaseCode.ORDER_OK : PurchaseCode.BILL_FAILED, result);
			}
		});
	}
}
