/*
 * Checks JniFunctions' device calls on a started AppActivity through Robolectric shadows. Local
 * notifications are scheduled with AlarmManager, shown by AlarmServer when an alarm fires, and
 * cancelled by id. The device id, mobile network type and uptime come from the phone, while the
 * version, channel, meta-data and signature come from the manifest and the package. addShortcut
 * broadcasts an install-shortcut intent for the splash screen. Notification permission is read
 * from AppOps, and gotoNormalPermission opens the app's settings page.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowTelephonyManager;

public class DeviceTest extends GameTestBase {
	/**
	 * The package the tests run as; AppOps, the shortcut icon and the settings URI are checked
	 * against it.
	 */
	private static final String PKG = "com.ixderia.crazymmx.huawei";

	@Test
	public void localNotificationsAreScheduledFiredAndCancelled() throws Exception {
		ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
		long now = System.currentTimeMillis();
		// For kind clock, time is an offset from now: 00:01:05 is 65 s, so the alarm fires about
		// 65000 ms ahead.
		JniFunctions.setGameLocalNotification("{\"vit_3\":{\"kind\":\"clock\",\"time\":\"00:01:05\",\"intervalDays\":0,\"message\":\"Energy full\"}}");
		// For kind day, the alarm is set for 08:30:00 today plus intervalDays, the same value the
		// Calendar below builds.
		JniFunctions.setVitAlarm("{\"vit_4\":{\"kind\":\"day\",\"time\":\"08:30:00\",\"intervalDays\":1,\"message\":\"Come back\"}}");
		// Alarms appear in call order: the clock one first, then the day one.
		List<ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
		assertEquals(2, scheduled.size());
		ScheduledAlarm clock = scheduled.get(0);
		assertEquals(AlarmManager.RTC_WAKEUP, clock.getType());
		// A 1 s margin covers the time that passes between now and the call.
		assertTrue(Math.abs(clock.getTriggerAtMs() - now - 65000) < 1000);
		Calendar day = Calendar.getInstance();
		day.set(Calendar.HOUR_OF_DAY, 8);
		day.set(Calendar.MINUTE, 30);
		day.set(Calendar.SECOND, 0);
		day.set(Calendar.MILLISECOND, 0);
		day.add(Calendar.DAY_OF_MONTH, 1);
		assertEquals(day.getTimeInMillis(), scheduled.get(1).getTriggerAtMs());

		// Firing the clock alarm's PendingIntent and idling runs AlarmServer, which posts a
		// notification with id 3, the number in vit_3; the check for 5 further on uses the same
		// numbering.
		clock.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		Notification shown = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(3);
		assertEquals("CrazyMMX", shown.tickerText);
		assertEquals("CrazyMMX", shown.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Energy full", shown.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(Notification.FLAG_AUTO_CANCEL, shown.flags);
		// -1 is Notification.DEFAULT_ALL: default sound, vibration and lights.
		assertEquals(-1, shown.defaults);
		assertEquals(AppActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

		// Cancelling vit_4 removes only that alarm; the clock alarm stays, with the same
		// PendingIntent.
		JniFunctions.cancelVitAlarm("vit_4");
		assertEquals(1, alarms.getScheduledAlarms().size());
		assertEquals(clock.operation, alarms.getScheduledAlarms().get(0).operation);

		// An intent with any other action shows nothing and is only logged.
		new AlarmServer().onReceive(activity, new Intent("other").putExtra("id", "vit_5").putExtra("msg", "m"));
		assertNull(shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(5));
		assertTrue(log("AlarmServer").contains("recv action: other"));
	}

	@Test
	public void deviceInfoComesFromThePhone() throws Exception {
		ShadowTelephonyManager phone = shadowOf(activity.getSystemService(TelephonyManager.class));
		phone.setDeviceId("860000000000001");
		assertEquals("860000000000001", JniFunctions.getDeviceId());
		// Without an IMEI the id falls back to the wlan0 MAC address from sysfs, or null where
		// that file doesn't exist.
		phone.setDeviceId(null);
		File wlan = new File("/sys/class/net/wlan0/address");
		assertEquals(wlan.exists() ? Files.readAllLines(wlan.toPath()).get(0).trim() : null, JniFunctions.getDeviceId());

		// The subscriber id decides the answer: 460011234567890 gives 2, 460031234567890 gives 3,
		// and no id gives 1.
		phone.setSubscriberId("460011234567890");
		assertEquals(2, JniFunctions.getMobileNetworkType());
		phone.setSubscriberId("460031234567890");
		assertEquals(3, JniFunctions.getMobileNetworkType());
		phone.setSubscriberId(null);
		assertEquals(1, JniFunctions.getMobileNetworkType());

		// Advances uptime to 3725400 ms; elapsedRealtime answers in whole seconds, 3725400 / 1000
		// = 3725, and the 400 ms are dropped.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3725400 - SystemClock.elapsedRealtime()));
		assertEquals("3725", JniFunctions.elapsedRealtime());
	}

	@Test
	public void appInfoComesFromTheManifest() {
		assertEquals("1.0.0", JniFunctions.getGameVersion());
		assertEquals("1.0.0", JniFunctions.getVersion());
		assertEquals("huawei", JniFunctions.getChannel());
		// A null context still finds the value.
		assertEquals("lt_game_local", JniFunctions.getManifestValue("LT_GAMEID", null));
		// A key that isn't in the meta-data gives null.
		assertNull(JniFunctions.getManifestValue("NO_SUCH_KEY", activity));
		PackageInfo own = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(PKG);
		// getSignatures answers with the first signature's char string, here the value set just
		// above.
		own.signatures = new Signature[] { new Signature("30820122") };
		assertEquals("30820122", JniFunctions.getSignatures());
	}

	@Test
	public void shortcutOpensTheSplash() {
		JniFunctions.addShortcut();
		List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
		Intent shortcut = sent.get(sent.size() - 1);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
		assertEquals("CrazyMMX", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		// duplicate false asks the launcher not to add a second icon.
		assertFalse(shortcut.getBooleanExtra("duplicate", true));
		Intent.ShortcutIconResource icon = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
		assertEquals(PKG + ":drawable/icon", icon.resourceName);
		Intent open = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		// The shortcut starts SplashActivity as a launcher entry, so the game opens through the
		// splash as it does from the launcher.
		assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
		assertTrue(open.hasCategory(Intent.CATEGORY_LAUNCHER));
	}

	@Test
	public void notificationSettingsAnswerFromAppOps() {
		// Allowed by default; setting the post-notification op to ignored for this uid and package
		// turns the answer false.
		assertTrue(JniFunctions.isNotificationEnabled());
		shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_POST_NOTIFICATION,
				Process.myUid(), PKG, AppOpsManager.MODE_IGNORED);
		assertFalse(JniFunctions.isNotificationEnabled());

		// Opens the app-details settings screen, with the package given as a package: URI.
		JniFunctions.gotoNormalPermission();
		Intent settings = shadowOf(activity).getNextStartedActivity();
		assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
		assertEquals("package:" + PKG, settings.getDataString());
	}
}
