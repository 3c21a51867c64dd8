/*
 * Stand-in for the SG SDK's request tool: posts the parameters as form fields with Volley and
 * hands the server's JSON answer, or the failure, to the listener on the main thread.
 */
package com.ixderia.sgsdkproject.sgtool.net;

import android.content.Context;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VolleyRequest {
	private static RequestQueue sQueue;

	public static synchronized void sendPostJsonObjectRequest(Context context, String url,
			final Map<String, String> params, final IJsonObjectHttpListener listener) {
		if (sQueue == null) {
			sQueue = Volley.newRequestQueue(context.getApplicationContext());
		}
		sQueue.add(new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
			public void onResponse(String response) {
				try {
					listener.onResponse(new JSONObject(response));
				} catch (JSONException e) {
					listener.onErrorResponse(new ParseError(e));
				}
			}
		}, new Response.ErrorListener() {
			public void onErrorResponse(VolleyError error) {
				listener.onErrorResponse(error);
			}
		}) {
			@Override
			protected Map<String, String> getParams() {
				return params;
			}
		});
	}
}
