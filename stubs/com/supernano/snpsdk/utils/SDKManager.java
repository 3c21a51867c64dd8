/*
 * Stand-in for the SNP platform SDK's windows, which can't be had here: logs which window it
 * opens and for which user.
 */
package com.supernano.snpsdk.utils;

import android.util.Log;

public class SDKManager {
	private static final String TAG = "SDKManager";
	private static String sUserId = null;

	public static void setUserId(String userId) {
		sUserId = userId;
		Log.i(TAG, "setUserId " + userId);
	}

	public static void showSNPlayWindow() {
		show("play");
	}

	public static void showNoticeWindow() {
		show("notice");
	}

	public static void showFeedBackWindow() {
		show("feedback");
	}

	private static void show(String window) {
		Log.i(TAG, "open " + window + " window for user " + sUserId);
	}
}
