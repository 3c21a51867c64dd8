/*
 * Looks up a resource id by name and type in the app's own package, returning 0 when absent or
 * when the lookup throws.
 */
package org.cocos2dx.utils;

import android.content.Context;

public class RUtils {
	public static int getResource(Context context, String name, String type) {
		int id = 0;
		try {
			String packageName = context.getPackageName();
			id = context.getResources().getIdentifier(name, type, packageName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return id;
	}
}
