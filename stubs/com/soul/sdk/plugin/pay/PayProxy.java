/*
 * Billing stand-in for the channel SDK's pay service, which can't be had here. It answers
 * unpaid: onFail with CODE_NOT_PAID. Only a test's own setTestResult call changes the answer:
 * CODE_SUCCESS pays (onSuccess, pay type PAY_TYPE), any other code fails with that code.
 */
package com.soul.sdk.plugin.pay;

import android.app.Activity;
import android.util.Log;

public class PayProxy {
	private static final String TAG = "PayProxy";
	public static final int CODE_SUCCESS = 0;
	public static final int CODE_NOT_PAID = 302;
	public static final String PAY_TYPE = "local";
	private static PayProxy sInstance;
	private int mTestResult = CODE_NOT_PAID;

	public static synchronized PayProxy getInstance() {
		if (sInstance == null) {
			sInstance = new PayProxy();
		}
		return sInstance;
	}

	/** For tests only. */
	public void setTestResult(int code) {
		mTestResult = code;
	}

	public void pay(Activity activity, PayParams params, IPayCallBack callBack) {
		Log.i(TAG, "pay id=" + params.getProductId() + " order=" + params.getAppOrderId() + " price="
				+ params.getPrice() + " name=" + params.getProductName() + " result=" + mTestResult);
		if (mTestResult == CODE_SUCCESS) {
			params.setPayType(PAY_TYPE);
			callBack.onSuccess(CODE_SUCCESS, "paid", params);
		} else {
			callBack.onFail(mTestResult, "not paid", params);
		}
	}
}
