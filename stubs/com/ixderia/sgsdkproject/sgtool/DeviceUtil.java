/*
 * Stand-in for the SG SDK's device tool: channel and app key from the manifest's meta-data
 * (SG_CHANNEL, SG_APPKEY), the IMEI from the phone; "" where there is none.
 */
package com.ixderia.sgsdkproject.sgtool;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;

public class DeviceUtil {

	public static String getChannel(Context context) {
		return getMetaData(context, "SG_CHANNEL");
	}

	public static String getAppKey(Context context) {
		return getMetaData(context, "SG_APPKEY");
	}

	public static String getIMEI(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String imei = tm.getDeviceId();
		return imei == null ? "" : imei;
	}

	private static String getMetaData(Context context, String key) {
		try {
			Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			return metaData == null ? "" : metaData.getString(key, "");
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
