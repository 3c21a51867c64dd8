/*
 * Billing stand-in for the channel SDK's pay service, which can't be had here. It answers
 * unpaid: onFail with CODE_NOT_PAID, and has no method or setting that changes that. Only a
 * test's own code, among the tests, can change its answer: CODE_SUCCESS pays (onSuccess, pay
 * type PAY_TYPE), any other code fails with that code.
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
	private int mResult = CODE_NOT_PAID;

	public static synchronized PayProxy getInstance() {
		if (sInstance == null) {
			sInstance = new PayProxy();
		}
		return sInstance;
	}

	public void pay(Activity activity, PayParams params, IPayCallBack callBack) {
		Log.i(TAG, "pay id=" + params.getProductId() + " order=" + params.getAppOrderId() + " price="
				+ params.getPrice() + " name=" + params.getProductName() + " result=" + mResult);
		if (mResult == CODE_SUCCESS) {
			params.setPayType(PAY_TYPE);
			callBack.onSuccess(CODE_SUCCESS, "paid", params);
		} else {
			callBack.onFail(mResult, "not paid", params);
		}
	}
}
