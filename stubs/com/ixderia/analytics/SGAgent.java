/*
 * Stand-in for the SG analytics SDK, which can't be had here: logs each pay event with all its
 * fields.
 */
package com.ixderia.analytics;

import android.util.Log;

public class SGAgent {
	private static final String TAG = "SGAgent";

	public static void onPayBeginEvent(String productId, String payType) {
		Log.i(TAG, "onPayBeginEvent productId=" + productId + " payType=" + payType);
	}

	public static void onPaySuccEvent(int price, String productId, String payType) {
		Log.i(TAG, "onPaySuccEvent price=" + price + " productId=" + productId + " payType=" + payType);
	}

	public static void onPayEndEvent(int status, String productId, String payType) {
		Log.i(TAG, "onPayEndEvent status=" + status + " productId=" + productId + " payType=" + payType);
	}
}
