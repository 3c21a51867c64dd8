/*
 * Stand-in for the SG SDK's HTTP listener: the server's JSON answer, or the failure.
 */
package com.ixderia.sgsdkproject.sgtool.net;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public interface IJsonObjectHttpListener {
	void onResponse(JSONObject response);

	void onErrorResponse(VolleyError error);
}
