/*
 * Adapts an SMS payment SDK to the plugin's InterfaceIAP. The constructor stores the Activity and
 * the instance in static fields, which payForProduct, networkReachable and payResult read later,
 * so it must run before any payment. payForProduct checks connectivity and copies the res_client_*
 * entries of the given table into the key names Payment.pay expects. It then calls the SDK on the
 * main thread through PluginWrapper. The SDK callback maps code 0 to success and anything else to
 * failure, and payResult forwards 0 or 1 with the message to IAPWrapper.onPayResult.
 */
package org.cocos2dx.plugin;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.unicom.unicomallsmspayment.Payment;
import com.unicom.unicomallsmspayment.PaymentListener;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class IAPSShellpay implements InterfaceIAP {

	private static final String   LOG_TAG        = "IAPSShellpay";
	private static Activity       mContext       = null;
	private static boolean        bDebug         = false;
	private static IAPSShellpay   mAdapter       = null;

	
	protected static void LogE(String msg, Exception e) {
		Log.e(LOG_TAG, msg, e);
		e.printStackTrace();
	}

	protected static void LogD(String msg) {
		if (bDebug) {
			Log.d(LOG_TAG, msg);
		}
	}

	/**
	 * The cast requires an Activity; each new instance replaces both static fields, so results are
	 * reported for the most recently created adapter.
	 */
	public IAPSShellpay(Context context) {
		mContext = (Activity)context;
		mAdapter = this;
	}
	
	//获取手机的IMSI
	public static String getImsi(Context context) {     
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String mobileimsi = telephonyManager.getSubscriberId();
		// A null or empty subscriber id is replaced by a fixed placeholder, so the debug log never
		// prints null.
		if (mobileimsi == null || mobileimsi.equals("")) {
			mobileimsi = "未知";
		}
		return mobileimsi;
	}		
	
	/**
	 * Intentionally empty: the SDK settings arrive with each payment in payForProduct's table
	 * instead.
	 */
	public void configDeveloperInfo(Hashtable<String, String> cpInfo) {
	}
	
	//支付方法
	public void payForProduct(Hashtable<String, String> cpInfo) {
		LogD("进入银贝壳payforproduct");
		LogD(getImsi(mContext));//获取手机的IMSI
		
		//检测网络
		// Without an active network no payment is attempted, and failure is reported immediately.
		if (!networkReachable()) {
			payResult(1, "网络不可用");
			return;
		}
		
		try{
			//将传入的支付参数转成支付系统需要的格式
			Map<String, Object> dataMap = new HashMap<String, Object>();
			// A key missing from cpInfo makes Hashtable.get return null, so that entry is put into
			// the map with a null value.
			dataMap.put("appKey", cpInfo.get("res_client_app_key"));//域名标识
			dataMap.put("productId", cpInfo.get("res_client_product_id"));//商品代码
			dataMap.put("productName", cpInfo.get("res_client_product_name"));//商品名称
			dataMap.put("money", cpInfo.get("res_client_money"));//划费金额
			dataMap.put("serviceTel", cpInfo.get("res_client_service_tel"));//客服电话
			dataMap.put("gameName", cpInfo.get("res_client_game_name"));//游戏名称
			dataMap.put("cpName", cpInfo.get("res_client_cp_name"));//游戏公司名称
			dataMap.put("customorderno", cpInfo.get("res_client_custom_order_no"));//游戏公司定制的订单号

			LogD("appKey:" + cpInfo.get("res_client_app_key") 
					+ ",productId:" + cpInfo.get("res_client_product_id") 
					+ ",productName:" + cpInfo.get("res_client_product_name") 
					+ ",money:" + cpInfo.get("res_client_money") 
					+ ",serviceTel:" + cpInfo.get("res_client_service_tel") 
					+ ",gameName:" + cpInfo.get("res_client_game_name") 
					+ ",cpName:" + cpInfo.get("res_client_cp_name") 
					+ ",customorderno:" + cpInfo.get("res_client_custom_order_no"));
			
			//执行支付
			PluginWrapper.runOnMainThread(new Runnable () {
			
				@Override
				public void run() {
					//调支付接口开始
					Payment.pay(mContext, dataMap, 
							new PaymentListener() {
						
								@Override
								public void paymentResult(int resultCode, String resultStr) {
									// Only 0 counts as success; any other SDK code, such as 2, is
									// reported as 1 with the SDK's own message passed through.
									if (resultCode == 0) {
										payResult(0, resultStr);
										LogD("银贝壳支付成功");
									}
									else {
										payResult(1, resultStr);
										LogD("银贝壳支付失败");
									}
							}
					});//调支付接口结束
				}
			});
		} 
		catch (Exception e) {
		}
	}

	public void setDebugMode(boolean debug) {
		bDebug = debug;
	}

	public String getSDKVersion() {
		return "0";
	}

	public String getPluginVersion() {
		return "0";
	}
	
	//支付结果(0:成功, 1:失败)
	public static void payResult(int ret, String msg) {
		// mAdapter tells the wrapper which plugin produced the result; it is whatever instance the
		// constructor stored last.
		IAPWrapper.onPayResult(mAdapter, ret, msg);
		LogD("uppay result : " + ret + " msg : " + msg);		
	}
	private boolean networkReachable()
	{
		boolean bRet = false;
		try {
			ConnectivityManager conn = (ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = conn.getActiveNetworkInfo();
			// A missing active network counts as unreachable, and if the lookup throws, bRet stays
			// false, so payForProduct reports failure.
			if (netInfo == null)
			{
				bRet = false;
			}
			else
			{
				bRet = netInfo.isAvailable();
			}

		} catch (Exception e) {
			LogE("Fail to check network status", e);
		}
		LogD("NetWork reachable : " + bRet);
		return bRet;
	}
}
