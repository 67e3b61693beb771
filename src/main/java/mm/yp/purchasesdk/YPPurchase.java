/*
 * Provides a lazily created single entry point for SMS-based billing. The constructor wires a
 * PurchaseTask to a ResponseHandler running on its own HandlerThread, so purchase responses are
 * handled on that background looper. getPayInfo and order validate their arguments, store the
 * context, paycode and related values in the static Settings, and run PreCheck.check. A nonzero
 * check code is reported straight back; otherwise a PurchaseRequest is handed to the task.
 * setAppInfo stores trimmed credentials in Settings, and the static description helpers just
 * delegate to PurchaseCode.
 */
package mm.yp.purchasesdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.chinaMobile.MobileAgent;

import lombok.Lombok;
import mm.yp.purchasesdk.e.Logger;
import mm.yp.purchasesdk.e.Settings;
import mm.yp.purchasesdk.sms.SMSReceiver;

/**
 * <p>计费调用类
 * <p>实现Singleton模式
 */
public class YPPurchase {
	/** 日志使用 */
	public static final String TAG = YPPurchase.class.getSimpleName();
	/**
	 * Built on the first getInstance call, which also pays the cost of starting the response
	 * thread.
	 */
	private static YPPurchase instance = null;
	private SMSReceiver smsReceiver = null;
	private PurchaseTask purchaseTask =null;
	private HandlerThread responseThread = null;
	Handler responseHandler =null;
	/**
	 * <p>私有化构造器，实现Singleton模式
	 */
	private YPPurchase()
	{
		purchaseTask = new PurchaseTask("purchase-task");
		// The thread is started before getLooper is called, because the handler needs a live
		// looper; the handler is then given to the task so its responses are posted back onto this
		// thread.
		responseThread = new HandlerThread("Response-thread");
		responseThread.start();
		responseHandler = new ResponseHandler(this, responseThread.getLooper());
		purchaseTask.setResponseHandler(responseHandler);
		Logger.readLevel();
	}
	
	/**
	 * 根据异常码获取异常描述
	 * @param exceptionCode 异常代码
	 * @return 异常信息
	 */
	public static String getDescription(int exceptionCode)
	{
		return PurchaseCode.getDescription(exceptionCode);
	}
	
	/**
	 * 获得YPPurchase的唯一实例
	 * @return YPPurchase的唯一实例
	 */
	public static YPPurchase getInstance()
	{
		if (instance==null)
		{
			instance = new YPPurchase();
		}
		return instance;
	}
	
	/**
	 * 根据异常码获取异常原因
	 * @param exceptionCode 异常代码
	 * @return 异常原因
	 */
	public static String getReason(int exceptionCode)
	{
		return PurchaseCode.getReason(exceptionCode);
	}

	/**
	 * Title:getPayInfo<p>
	 * Description:获取应用信息<p>
	 */
	public PayInfo getPayInfo(Context context,String paycode, OnSMSPurchaseListener listener)throws Exception
	{
		PayInfo info = null;
		//验证参数合法性
		 Logger.debug(TAG, "enter order ");
		// Checks run in this order, so the first failing argument decides the exception message; a
		// Context that is not an Activity is rejected just like null.
		if  (context==null || !(context instanceof Activity) )
		{
			throw new Exception("Context Object is null or Context Object is not instance of Activity");
		}
		if (listener==null)
		{
			throw new Exception("OnPurchaseListener Object is null");
		}
		if (paycode==null || paycode.trim().length()==0)
		{
			throw new Exception("Paycode is null");
		}
		Logger.debug(TAG, "enter order 1");
		 
		Settings.setContext(context);
		Settings.setPaycode(paycode);
		PurchaseRequest request = new PurchaseRequest(listener,null, this.responseHandler);
		// The receiver is created once and kept for all later calls on this singleton.
		if(smsReceiver == null)smsReceiver = new SMSReceiver();
		// A nonzero pre-check code short-circuits: the listener gets that code with null, the task
		// is never contacted, and null is returned.
		int res=PreCheck.check(context);
		if(res!=0){
			listener.onBillingFinish(res, null);
		}else{
			info = purchaseTask.getPayInfo(request);
		}
		return info;
	}
	/**
	 * 发起计费请求
	 * @param context
	 * @param paycode
	 * @param listener
	 * @param extraInfo
	 * @param userdata
	 */
	public void order(Context context,String paycode, OnSMSPurchaseListener listener,String extraInfo,String userdata) {
		//验证参数合法性
		try {
			Logger.debug(TAG, "enter order ");
			if  (context==null || !(context instanceof Activity) )
			{
				throw new Exception("Context Object is null or Context Object is not instance of Activity");
			}
			if (listener==null)
			{
				throw new Exception("OnPurchaseListener Object is null");
			}
			if (paycode==null || paycode.trim().length()==0)
			{
				throw new Exception("Paycode is null");
			}
			// The length is measured after trimming, so 17 non-blank characters fail, while the
			// message reports the untrimmed length.
			if (userdata!=null && userdata.trim().length()>16)
			{
				throw new Exception("UserData Error! UserData's length must be greater than 16.You have input "+userdata.length()+" bytes");
			}
			// Null userdata and extraInfo are stored as empty strings, so later readers of these
			// Settings values get "" rather than null.
			if (userdata==null)
			{
				Settings.setUserdata("");
			}else{
				Settings.setUserdata(userdata);
			}
			if(extraInfo == null){
				Settings.setExtraInfo("");
			}else{
				Settings.setExtraInfo(extraInfo);
			}
			Logger.debug(TAG, "enter order 1");
			
			Settings.setContext(context);
			Settings.setPaycode(paycode);
			Settings.a(1);
			Settings.h = 2;
			PurchaseRequest request = new PurchaseRequest(listener,null, this.responseHandler);
			if(smsReceiver == null)smsReceiver = new SMSReceiver();
			int res=PreCheck.check(context);
			if(res!=0){
			    // Unlike getPayInfo, a failed pre-check is reported through the request object
			    // rather than the listener directly.
			    request.onBillingFinish(res, null);
			}else{
				// MobileAgent is initialised only when the pre-check passes, and it receives the
				// raw extraInfo, which may still be null, not the "" stored in Settings.
				MobileAgent.init(context, paycode, extraInfo);
			    purchaseTask.order(request);
			}

		} catch (Throwable thr) {
			// Every failure, including the validation exceptions above, is rethrown unchanged even
			// though the method declares no checked exception.
			throw Lombok.sneakyThrow(thr);
		}
	}




	/**
	 * 设置应用的APPID和APPKEY
	 * @param appId APP的ID
	 * @param appKey APP的KEY
	 * @throws Exception 
	 */
	public void setAppInfo(String appId,String appKey) throws Exception
	{
		// Both values must be non-blank; they are stored trimmed, and the log level is reread each
		// time credentials are set.
		if (appId==null || appKey==null || appId.trim().length()==0 || appKey.trim().length()==0)
		{
			throw new Exception("invalid app parameter, pls check it");
		}
		Logger.readLevel();
		Settings.setAppInfo(appId.trim(), appKey.trim());
	}
}
