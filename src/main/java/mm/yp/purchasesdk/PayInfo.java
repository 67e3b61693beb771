/*
 * Holds the app ID and paycode that one order is charged with; neither can change after
 * construction.
 */
package mm.yp.purchasesdk;

/**
 * <p>应用信息：APPID和计费代码
 */
public class PayInfo {
	private final String appId;
	private final String paycode;

	public PayInfo(String appId, String paycode) {
		this.appId = appId;
		this.paycode = paycode;
	}

	public String getAppId() {
		return appId;
	}

	public String getPaycode() {
		return paycode;
	}
}
