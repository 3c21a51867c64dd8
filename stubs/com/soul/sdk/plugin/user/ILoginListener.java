/*
 * Stand-in for the channel SDK's sign-in listener: onLogin gets "uid" and, where the SDK has
 * them, "nickname" and "avatar"; a failed sign-in gives null.
 */
package com.soul.sdk.plugin.user;

import java.util.Map;

public interface ILoginListener {
	void onLogin(Map<String, String> result);
}
