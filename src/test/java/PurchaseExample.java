/*
 * Drives one run from start to finish under Robolectric: two orders through the SDK, a pay-info
 * query, then one payment through the plug-in, with every result printed to standard output. The
 * listener prints each callback's code, texts, result map and thread name. It counts down a latch
 * of two, one count per order.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import mm.yp.purchasesdk.OnSMSPurchaseListener;
import mm.yp.purchasesdk.PayInfo;
import mm.yp.purchasesdk.YPPurchase;

import org.cocos2dx.plugin.IAPSShellpay;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Plays the game's and the engine's part: calls the SDK and the plug-in with sample values and prints what comes back. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseExample {
	@Test
	public void run() throws Exception {
		// Sends android.util.Log output, including the stubs' logs, to the console.
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Robolectric's phone has a ready SIM card and an available mobile network.

		YPPurchase purchase = YPPurchase.getInstance();
		final CountDownLatch done = new CountDownLatch(2);
		OnSMSPurchaseListener listener = new OnSMSPurchaseListener() {
			@Override
			public void onBillingFinish(int code, HashMap<String, String> result) {
				System.out.println("order: " + code + " " + YPPurchase.getDescription(code) + " ("
						+ YPPurchase.getReason(code) + ") " + result + " on " + Thread.currentThread().getName());
				done.countDown();
			}
		};
		// Placed before setAppInfo, so in a fresh process this order runs with no app info stored.
		purchase.order(activity, "30000001", listener, "extra", "user-1");
		// The values are padded with spaces; YPPurchaseTest expects the app ID to come back
		// trimmed.
		purchase.setAppInfo(" 300008 ", " KEY123 ");
		PayInfo info = purchase.getPayInfo(activity, "30000001", listener);
		System.out.println("payInfo: " + info.getAppId() + " " + info.getPaycode());
		purchase.order(activity, "30000001", listener, "extra", "user-1");
		// The return value is ignored, so after ten seconds the run goes on even if a callback
		// never arrived.
		done.await(10, TimeUnit.SECONDS);

		IAPSShellpay plugin = new IAPSShellpay(activity);
		plugin.setDebugMode(true);
		Hashtable<String, String> cpInfo = new Hashtable<String, String>();
		// Builds keys such as res_client_app_key, each with a value such as sample-app_key.
		for (String key : "app_key product_id product_name money service_tel game_name cp_name custom_order_no".split(" ")) {
			cpInfo.put("res_client_" + key, "sample-" + key);
		}
		plugin.payForProduct(cpInfo);
		// Runs the main-thread work the plug-in posted, so its pay result is logged before the
		// test ends.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
