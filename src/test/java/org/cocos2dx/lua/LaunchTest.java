/*
 * Walks the start-up chain as the launcher would. The package's launch intent opens
 * SDKSplashActivity, which after 1500 ms finishes and starts SplashActivity with the ap2 enter
 * animation; SplashActivity in turn starts AppActivity after 1500 ms. show() checks that each
 * intent names the expected screen and then creates it. after1500ms() advances the main looper's
 * clock and takes the next started activity. The end checks that AppActivity.instance and
 * JniFunctions.activity are both the created game activity.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.cocos2dx.utils.RUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the launcher's activity, past both splashes, to the game. Prints each screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launcherLeadsThroughBothSplashesToTheGame() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.ixderia.crazymmx.huawei");
		Activity sdkSplash = show(SDKSplashActivity.class, launch);
		Intent next = after1500ms(sdkSplash, SplashActivity.class);
		assertEquals(RUtils.getResource(sdkSplash, "ap2", "anim"), shadowOf(sdkSplash).getPendingTransitionEnterAnimationResourceId());
		Intent game = after1500ms(show(SplashActivity.class, next), AppActivity.class);
		AppActivity app = (AppActivity) show(AppActivity.class, game);
		assertSame(app, AppActivity.instance);
		assertSame(app, JniFunctions.activity);
		System.out.println("AppActivity.instance set, JniFunctions.activity is it");
	}

	private static Activity show(Class<? extends Activity> screen, Intent intent) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// setup() runs create, start and resume, so the screen's delayed start is posted by the
		// time it returns.
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		System.out.println("Screen: " + screen.getSimpleName());
		return activity;
	}

	private static Intent after1500ms(Activity activity, Class<? extends Activity> nextScreen) {
		// Moving the looper clock 1500 ms runs the screen's postDelayed task; a shorter time would
		// leave it pending and the finishing check would fail.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertTrue(activity.isFinishing());
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(nextScreen.getName(), next.getComponent().getClassName());
		return next;
	}
}
