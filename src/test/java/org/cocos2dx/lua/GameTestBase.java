package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts AppActivity as the game does, then reads what Lua and the SDKs got from the log. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected ActivityController<AppActivity> game;
	protected AppActivity activity;

	@Before
	public void startGame() {
		game = Robolectric.buildActivity(AppActivity.class).setup();
		activity = game.get();
		ShadowLog.clear();
	}

	/** What Lua's function fid received, waiting up to 5 s for worker threads; null if nothing. */
	protected String luaGot(int fid) throws InterruptedException {
		String prefix = "call fid=" + fid + " value=";
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxLuaJavaBridge")) {
				if (item.msg.startsWith(prefix)) {
					return item.msg.substring(prefix.length());
				}
			}
			Thread.sleep(10);
		}
		return null;
	}

	/** Every line logged under tag, one per line. */
	protected static String log(String tag) {
		shadowOf(Looper.getMainLooper()).idle();
		StringBuilder sb = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			sb.append(item.msg).append('\n');
		}
		return sb.toString();
	}
}
