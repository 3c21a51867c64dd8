package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import org.cocos2dx.utils.RUtils;

public class SplashActivity extends Activity {
	private Handler handler = new Handler();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int splashRid = RUtils.getResource(this, "splashscreen_nano", "layout");
		setContentView(splashRid);
		// After 1500 ms this opens the game and finishes itself, so Back leaves the game.
		handler.postDelayed(new Runnable() {
			public void run() {
				Intent intent = new Intent(SplashActivity.this, AppActivity.class);
				startActivity(intent);
				SplashActivity.this.finish();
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
