/*
 * Stand-in for the Cocos2d-x engine's activity, which is not part of this project. Only
 * runOnGLThread is called here: it runs the runnable at once, in place of the engine's GL thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

	public void runOnGLThread(Runnable runnable) {
		runnable.run();
	}
}
