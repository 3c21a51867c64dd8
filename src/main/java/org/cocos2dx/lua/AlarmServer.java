/*
 * Turns alarm broadcasts into status-bar notifications. Each intent carries an "id" and a "msg"
 * extra. The id is reduced to an integer that becomes the notification id, and for the
 * "push.alarm" action showNotification posts msg under the app's name and icon. Tapping the
 * notification brings AppActivity forward.
 */
package org.cocos2dx.lua;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Calendar;

import org.cocos2dx.utils.RUtils;

public class AlarmServer extends BroadcastReceiver {
	private static final String TAG = "AlarmServer";

	public void onReceive(Context context, Intent intent) {

		String action = intent.getAction();
		String id = String.valueOf(intent.getCharSequenceExtra("id"));
		int nId = 0;
		// Only the text after the first underscore is parsed, so "daily_7" gives 7 and "12" gives
		// 12; that text must be a plain integer.
		if(id.contains("_"))
		{
			nId = Integer.parseInt(id.substring(id.indexOf("_") + 1, id.length()));
		}
		else
		{
			nId = Integer.parseInt(id);
		}
		String msg = String.valueOf(intent.getCharSequenceExtra("msg"));

		Calendar calendar = Calendar.getInstance();
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int min = calendar.get(Calendar.MINUTE);
		int sec = calendar.get(Calendar.SECOND);

		Log.i(TAG, "### recv action: " + action + " hour:" + hour + " min:" + min + " sec:" + sec + " id:" + nId + " msg:" + msg);

		// Other actions are only logged.
		if (action.equals("push.alarm")) {
			int iconRid = RUtils.getResource(context, "icon", "drawable");
			int appNameRid = RUtils.getResource(context, "app_name", "string");
			// The app name serves as both ticker and title.
			this.showNotification(nId, iconRid, context.getString(appNameRid), context.getString(appNameRid), msg, context);
		}

	}

	public void showNotification(int id, int icon, String tickertext, String title, String content, Context context) {
		Log.i(TAG, "#### tick: " + tickertext + " title: " + title + " content: " + content);
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent intent = new Intent(context, AppActivity.class);
		// An existing AppActivity on top is reused, and any activities above it are cleared.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent pt = PendingIntent.getActivity(context, 0, intent, 0);
		Notification notification = new Notification.Builder(context).setSmallIcon(icon).setTicker(tickertext).setWhen(System.currentTimeMillis())
				.setContentTitle(title).setContentText(content).setContentIntent(pt).build();
		// Sound, vibration and lights all apply.
		notification.defaults = Notification.DEFAULT_ALL;
		// Tapping dismisses the notification.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		// A later alarm with the same id replaces this notification instead of adding another.
		nm.notify(id, notification);
	}

}
