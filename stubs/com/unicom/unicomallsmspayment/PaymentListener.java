package com.unicom.unicomallsmspayment;

/**
 * Stand-in for the payment SDK's result callback.
 */
public interface PaymentListener {
	void paymentResult(int resultCode, String resultStr);
}
