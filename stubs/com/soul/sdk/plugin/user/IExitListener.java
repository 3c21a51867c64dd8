/*
 * Stand-in for the channel SDK's exit listener: onExit gets "isExit" as "true" or "false".
 */
package com.soul.sdk.plugin.user;

import java.util.Map;

public interface IExitListener {
	void onExit(Map<String, String> result);
}
