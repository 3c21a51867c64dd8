/*
 * Stand-in for the channel SDK's JSON object: org.json underneath, with getters that never throw.
 */
package com.soul.sdk.utils.json;

import org.json.JSONException;
import org.json.JSONObject;

public class KJSONObject {
	private final JSONObject mJson;

	public KJSONObject(String json) throws JSONException {
		this(new JSONObject(json));
	}

	public KJSONObject(JSONObject json) {
		mJson = json;
	}

	/** The object under key, or null where there is none. */
	public KJSONObject getJSONObject(String key) {
		JSONObject obj = mJson.optJSONObject(key);
		return obj == null ? null : new KJSONObject(obj);
	}

	public String getString(String key, String defaultValue) {
		return mJson.optString(key, defaultValue);
	}

	public String getString(String key) {
		return getString(key, "");
	}

	public String optString(String key) {
		return mJson.optString(key);
	}
}
