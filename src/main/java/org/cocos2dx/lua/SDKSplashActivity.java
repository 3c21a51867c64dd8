/*
 * Shows a splash layout, resolved by name, for 1500 ms. It then opens SplashActivity with custom
 * transition animations and finishes itself so Back does not return here.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import org.cocos2dx.utils.RUtils;

public class SDKSplashActivity extends Activity {
	/**
	 * Runs the delayed step on the UI thread and is kept so onDestroy can cancel it.
	 */
	private Handler handler = new Handler();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int splashRid = RUtils.getResource(this, "splashscreen_sdk", "layout");
		setContentView(splashRid);		
		handler.postDelayed(new Runnable() {
			public void run() {
				Intent intent = new Intent(SDKSplashActivity.this, SplashActivity.class);
				startActivity(intent);
				int ap1Rid = RUtils.getResource(SDKSplashActivity.this, "ap1", "anim");
				int ap2Rid = RUtils.getResource(SDKSplashActivity.this, "ap2", "anim");
				// ap2 animates the incoming screen and ap1 this outgoing one.
				SDKSplashActivity.this.overridePendingTransition(ap2Rid, ap1Rid);
				SDKSplashActivity.this.finish();
			}
		}, 1500);
	}
	
	@Override
	protected void onDestroy() {
		// Left within the 1500 ms (Back, or destroyed): the next screen is not opened.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
}
