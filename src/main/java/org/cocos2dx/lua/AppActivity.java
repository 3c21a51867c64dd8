/*
 * Main game activity. onCreate stores the activity and the play start time in static fields, then
 * initialises JniFunctions, UMGameAgent and LTGameAgent. LTGameAgent gets the manifest's
 * LT_GAMEID, the channel and the game version, all read through JniFunctions' static methods after
 * JniFunctions.init(this). A login listener turns each SDK sign-in into a what=0 message on
 * JniFunctions.dealHandler, which answers Lua. Resume and pause are passed to UMGameAgent, and
 * destroy ends LTGameAgent's analytics.
 */
package org.cocos2dx.lua;

import android.os.Bundle;
import android.os.Message;

import com.soul.sdk.plugin.user.ILoginListener;
import com.soul.sdk.plugin.user.UserProxy;
import com.umeng.analytics.game.UMGameAgent;
import com.zenmelin.logic.utils.LTGameAgent;

import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
	/**
	 * Set to the latest created activity in onCreate; onDestroy leaves it set.
	 */
	public static AppActivity instance = null;
	/** Start of play in System.currentTimeMillis(), read by JniFunctions.exitGame. */
	public static long gameDurationTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// instance and the start time are set before JniFunctions.init and the analytics agents
		// run.
		instance = this;
		gameDurationTime = System.currentTimeMillis();
		JniFunctions.init(this);
		UMGameAgent.init(this);
		LTGameAgent.init(this, JniFunctions.getManifestValue("LT_GAMEID", this), JniFunctions.getChannel(), JniFunctions.getGameVersion());
		// The SDK reports each sign-in here; dealHandler's case 0 answers the Lua function that
		// zfb_login stored.
		UserProxy.getInstance().setLoginListener(new ILoginListener() {
			public void onLogin(Map<String, String> result) {
				Message msg = new Message();
				msg.what = 0;
				Bundle bundle = new Bundle();
				// loginFid is read when the SDK answers, not when the listener is registered, so
				// each answer goes to the fid of the latest zfb_login.
				bundle.putInt("fid", JniFunctions.loginFid);
				// A null result gives flag false with no other keys; otherwise flag is true and
				// every map entry is copied in as a string.
				bundle.putBoolean("flag", result != null);
				if (result != null) {
					// uid, and nickname and avatar where the SDK gives them.
					for (String key : result.keySet()) {
						bundle.putString(key, result.get(key));
					}
				}
				msg.setData(bundle);
				// Posting the reply to dealHandler, instead of answering here, runs the Lua answer
				// on the thread that owns that handler.
				JniFunctions.dealHandler.sendMessage(msg);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		UMGameAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		UMGameAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LTGameAgent.quitAnalytics();
	}
}
