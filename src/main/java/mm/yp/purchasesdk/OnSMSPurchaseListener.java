package mm.yp.purchasesdk;

import java.util.HashMap;

/**
 * <p>计费结果回调，由游戏实现
 */
public interface OnSMSPurchaseListener {
	/**
	 * <p>计费完成
	 * @param code 结果码，见PurchaseCode
	 * @param result 订单的paycode和userdata；计费前结束的订单为null
	 */
	void onBillingFinish(int code, HashMap<String, String> result);
}
