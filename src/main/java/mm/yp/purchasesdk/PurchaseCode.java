/*
 * Result codes 100 to 103, which the SDK passes to OnSMSPurchaseListener, with an English
 * description and reason for each code.
 */
package mm.yp.purchasesdk;

/**
 * <p>SDK返回的结果码及其描述和原因
 */
public class PurchaseCode {
	/** 订购成功 */
	public static final int ORDER_OK = 100;
	/** 未调用setAppInfo */
	public static final int APPINFO_NOT_SET = 101;
	/** SIM卡未就绪 */
	public static final int SIM_NOT_READY = 102;
	/** 计费失败，未付费 */
	public static final int BILL_FAILED = 103;

	public static String getDescription(int code) {
		switch (code) {
		case ORDER_OK:
			return "Order succeeded";
		case APPINFO_NOT_SET:
			return "App info not set";
		case SIM_NOT_READY:
			return "SIM card not ready";
		case BILL_FAILED:
			return "Billing failed";
		}
		// A code outside 100 to 103 falls through the switch, so 7 gives "Unknown code 7" here and
		// in getReason.
		return "Unknown code " + code;
	}

	public static String getReason(int code) {
		switch (code) {
		case ORDER_OK:
			return "The order was charged";
		case APPINFO_NOT_SET:
			return "setAppInfo was not called";
		case SIM_NOT_READY:
			return "No SIM card is ready";
		case BILL_FAILED:
			return "The order was not charged";
		}
		return "Unknown code " + code;
	}
}
