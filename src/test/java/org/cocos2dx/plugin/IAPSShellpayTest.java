/*
 * Tests the cocos2d-x payment plug-in against the Payment and IAPWrapper stubs, reading each
 * outcome from Robolectric's captured logs.
 */
package org.cocos2dx.plugin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.unicom.unicomallsmspayment.Payment;

import java.util.Hashtable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class IAPSShellpayTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final IAPSShellpay plugin = new IAPSShellpay(activity);
	private final Hashtable<String, String> cpInfo = new Hashtable<String, String>();

	private String pay() {
		cpInfo.put("res_client_product_id", "p1");
		plugin.payForProduct(cpInfo);
		// Counts the pay results logged before the main looper runs. A count of 0 means the result
		// is delivered by posted main-thread work; 1 means it was reported at once.
		int before = ShadowLog.getLogsForTag("IAPWrapper").size();
		shadowOf(Looper.getMainLooper()).idle();
		return before + " " + ShadowLog.getLogsForTag("IAPWrapper") + ShadowLog.getLogsForTag("Payment");
	}

	@Test
	public void payForProductUnpaidGivesOne() {
		String logs = pay();
		// productId=p1 in the Payment log shows that the res_client_product_id entry reached the
		// payment data under that key.
		assertTrue(logs, logs.startsWith("0 ") && logs.contains("IAPSShellpay 1 not paid") && logs.contains("productId=p1"));
	}

	@Test
	public void payForProductPaidGivesZero() {
		Payment.paid = true;
		String logs = pay();
		Payment.paid = false;
		assertTrue(logs.contains("IAPSShellpay 0 paid"));
	}

	@Test
	public void payForProductWithoutNetworkGivesOneWithoutPaying() {
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		String logs = pay();
		// The absence of a "pay {" log means Payment.pay was never called, since the stub logs its
		// data map with that prefix.
		assertTrue(logs, logs.startsWith("1 ") && logs.contains("1 网络不可用") && !logs.contains("pay {"));
	}

	@Test
	public void otherCalls() {
		plugin.configDeveloperInfo(cpInfo);
		assertEquals("0", plugin.getSDKVersion());
		assertEquals("0", plugin.getPluginVersion());
		assertEquals("未知", IAPSShellpay.getImsi(activity));
		// false must come first: captured logs build up through the test, so logs from a true pass
		// would make the false check fail.
		for (boolean debug : new boolean[] { false, true }) {
			plugin.setDebugMode(debug);
			pay();
			assertEquals(debug, !ShadowLog.getLogsForTag("IAPSShellpay").isEmpty());
		}
	}
}
