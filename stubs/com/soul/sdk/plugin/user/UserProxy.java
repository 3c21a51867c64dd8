/*
 * Stand-in for the channel SDK's sign-in service, which can't be had here. login signs in a
 * local player (a uid kept in the app's preferences) and reports it to the login listener;
 * exit asks the player with a confirm dialog; pauseGame and moreGame are only logged.
 */
package com.soul.sdk.plugin.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UserProxy {
	private static final String TAG = "UserProxy";
	private static UserProxy sInstance;
	private ILoginListener mLoginListener;

	public static synchronized UserProxy getInstance() {
		if (sInstance == null) {
			sInstance = new UserProxy();
		}
		return sInstance;
	}

	public void setLoginListener(ILoginListener listener) {
		mLoginListener = listener;
	}

	public void login(Activity activity) {
		SharedPreferences prefs = activity.getSharedPreferences("local_player", Activity.MODE_PRIVATE);
		String uid = prefs.getString("uid", null);
		if (uid == null) {
			uid = UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString("uid", uid).commit();
		}
		Map<String, String> result = new HashMap<String, String>();
		result.put("uid", uid);
		result.put("nickname", "Player_" + uid.substring(0, 6));
		Log.i(TAG, "login uid=" + uid);
		if (mLoginListener != null) {
			mLoginListener.onLogin(result);
		}
	}

	public void exit(final Activity activity, Map<String, String> params, final IExitListener listener) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				new AlertDialog.Builder(activity).setMessage("Exit the game?").setCancelable(false)
						.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								answer(listener, "true");
							}
						}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								answer(listener, "false");
							}
						}).show();
			}
		});
	}

	private void answer(IExitListener listener, String isExit) {
		Map<String, String> result = new HashMap<String, String>();
		result.put("isExit", isExit);
		listener.onExit(result);
	}

	public void pauseGame(Activity activity) {
		Log.i(TAG, "pauseGame");
	}

	public void moreGame(Activity activity) {
		Log.i(TAG, "moreGame");
	}
}
