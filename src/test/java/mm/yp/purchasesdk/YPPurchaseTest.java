/*
 * Tests the SDK's order flow under Robolectric, with the BillingService stub deciding whether a
 * charge is paid. Each test gets a fresh instance, so the one-count latch and the captured code
 * and result start empty. The listener records every callback but releases the latch only on the
 * thread named Response-thread. As a result, order() passes only when the result reaches the game
 * through that thread. The SDK is a shared singleton, so the app info is set again before each
 * test.
 */
package mm.yp.purchasesdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.chinaMobile.BillingService;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YPPurchaseTest {
	private Activity activity;
	private YPPurchase purchase;
	private final CountDownLatch done = new CountDownLatch(1);
	private int code;
	private HashMap<String, String> result;
	private final OnSMSPurchaseListener listener = new OnSMSPurchaseListener() {
		@Override
		public void onBillingFinish(int c, HashMap<String, String> r) {
			code = c;
			result = r;
			if (Thread.currentThread().getName().equals("Response-thread")) {
				done.countDown();
			}
		}
	};

	@Before
	public void setUp() throws Exception {
		// The stub's flag is static and outlives a test, so it is reset to unpaid each time.
		BillingService.paid = false;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		purchase = YPPurchase.getInstance();
		purchase.setAppInfo(" app-1 ", " key ");
	}

	private int order() throws Exception {
		purchase.order(activity, "pay-1", listener, null, " user ");
		assertTrue(done.await(10, TimeUnit.SECONDS));
		return code;
	}

	@Test
	public void getInstanceKeepsOneSdkWithItsThreads() {
		assertSame(purchase, YPPurchase.getInstance());
		String names = Thread.getAllStackTraces().keySet().toString();
		assertTrue(names.contains("purchase-task") && names.contains("Response-thread"));
	}

	@Test
	public void orderUnpaidGivesResultMapOnResponseThread() throws Exception {
		assertEquals(PurchaseCode.BILL_FAILED, order());
		assertEquals("pay-1", result.get("paycode"));
		// Unlike the app ID, the userdata is expected back untrimmed.
		assertEquals(" user ", result.get("userdata"));
	}

	@Test
	public void orderPaidGivesSuccessCode() throws Exception {
		BillingService.paid = true;
		assertEquals(PurchaseCode.ORDER_OK, order());
	}

	@Test
	public void simNotReadyEndsAtItsCodeWithoutCharge() throws Exception {
		// Paid is set so that a charge made despite the failed SIM check would show as ORDER_OK
		// instead of the expected code.
		BillingService.paid = true;
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE))
				.setSimState(TelephonyManager.SIM_STATE_ABSENT);
		assertEquals(PurchaseCode.SIM_NOT_READY, order());
		// Null matches the listener's contract for an order that ends before billing.
		assertNull(result);
	}

	@Test
	public void getPayInfoGivesTrimmedAppIdAndPaycode() throws Exception {
		PayInfo info = purchase.getPayInfo(activity, "pay-2", listener);
		assertEquals("app-1", info.getAppId());
		assertEquals("pay-2", info.getPaycode());
	}

	@Test
	public void invalidArgumentsThrow() {
		// Cases by index: 0 is a null app ID and 1 a blank key, both through setAppInfo. Through
		// order, 2 is userdata of 17 characters, 3 a blank paycode, and 4 an Application instead
		// of an Activity.
		Context[] contexts = { null, activity, activity, activity, activity.getApplication() };
		String[] paycodes = { "k", " ", "pay-1", " ", "pay-1" };
		String[] userdata = { null, "u", "12345678901234567", "u", "u" };
		for (int i = 0; i < contexts.length; i++) {
			try {
				if (i < 2) {
					purchase.setAppInfo(userdata[i], paycodes[i]);
				} else {
					purchase.order(contexts[i], paycodes[i], listener, null, userdata[i]);
				}
				// fail throws AssertionError, which is an Error and not an Exception, so it
				// escapes the catch and ends the test.
				fail("case " + i);
			} catch (Exception expected) {
			}
		}
	}

	@Test
	public void codeTexts() {
		assertEquals("Billing failed", YPPurchase.getDescription(PurchaseCode.BILL_FAILED));
		assertEquals("The order was not charged", YPPurchase.getReason(PurchaseCode.BILL_FAILED));
		assertEquals("Unknown code 7", YPPurchase.getDescription(7));
		assertEquals("Unknown code 7", YPPurchase.getReason(7));
	}
}
