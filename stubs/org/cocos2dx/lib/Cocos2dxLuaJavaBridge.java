/*
 * Stand-in for the Cocos2d-x Lua engine's bridge, which is not part of this project. Each call
 * logs the Lua function id and the value that Lua would receive, so a run shows what Lua got.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
	private static final String TAG = "Cocos2dxLuaJavaBridge";

	public static int callLuaFunctionWithString(int luaFunctionId, String value) {
		Log.i(TAG, "call fid=" + luaFunctionId + " value=" + value);
		return 0;
	}

	public static int releaseLuaFunction(int luaFunctionId) {
		Log.i(TAG, "release fid=" + luaFunctionId);
		return 0;
	}
}
