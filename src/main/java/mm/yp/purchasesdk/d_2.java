package mm.yp.purchasesdk;

import android.os.Handler;
import android.os.HandlerThread;

import com.chinaMobile.BillingService;

import java.util.HashMap;

import mm.yp.purchasesdk.e.c;

/**
 * <p>计费任务线程，构造时启动
 */
class d_2 extends HandlerThread {
	private final Handler handler;
	private Handler responseHandler;

	d_2(String name) {
		super(name);
		start();
		handler = new Handler(getLooper());
	}

	void a(Handler responseHandler) {
		this.responseHandler = responseHandler;
	}

	/**
	 * <p>由订单设置生成PayInfo并交给请求
	 */
	PayInfo a(PurchaseRequest request) {
		request.payInfo = new PayInfo(c.getAppId(), c.getPaycode());
		return request.payInfo;
	}

	/**
	 * <p>订单排入计费线程，计费后以结果码和结果结束请求
	 */
	void a_6(final PurchaseRequest request) {
		final PayInfo info = a(request);
		final HashMap<String, String> result = new HashMap<String, String>();
		result.put("paycode", info.getPaycode());
		result.put("userdata", c.getUserdata());
		handler.post(new Runnable() {
			@Override
			public void run() {
				boolean paid = BillingService.charge(info.getAppId(), info.getPaycode());
				request.onBillingFinish(paid ? PurchaseCode.ORDER_OK : PurchaseCode.BILL_FAILED, result);
			}
		});
	}
}
