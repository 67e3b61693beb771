package mm.yp.purchasesdk;

import android.os.Handler;

import java.util.HashMap;

/**
 * <p>一次计费请求，结果交给响应线程回调游戏
 */
class b_2 implements OnSMSPurchaseListener {
	final OnSMSPurchaseListener listener;
	PayInfo payInfo;
	HashMap<String, String> result;
	private final Handler handler;

	b_2(OnSMSPurchaseListener listener, PayInfo payInfo, Handler handler) {
		this.listener = listener;
		this.payInfo = payInfo;
		this.handler = handler;
	}

	@Override
	public void onBillingFinish(int code, HashMap<String, String> result) {
		this.result = result;
		handler.obtainMessage(code, this).sendToTarget();
	}
}
