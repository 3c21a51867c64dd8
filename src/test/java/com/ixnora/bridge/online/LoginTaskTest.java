/*
 * Runs LoginTask.doRequest against a local HttpServer that the JVM's HTTP proxy port points at.
 * The test class is itself the IJsonObjectHttpListener, so the answer or the failure lands in its
 * fields. The server records the request URI and body in received. It answers with status and a
 * JSON that echoes the posted token as mid, which proves the answer belongs to this request.
 * request() pumps the main looper until one of the two callbacks fires.
 */
package com.ixnora.bridge.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.android.volley.VolleyError;
import com.ixderia.sgsdkproject.sgtool.net.IJsonObjectHttpListener;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK server is a local one: the JVM's HTTP proxy points at it. */
@RunWith(RobolectricTestRunner.class)
public class LoginTaskTest implements IJsonObjectHttpListener {
	private HttpServer server;
	private String received;
	/**
	 * The status the server answers with; a test changes it before calling request().
	 */
	private int status = 200;
	private JSONObject answer;
	private VolleyError failure;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below for the proxy setting.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// Stored as "<uri> <body>"; the URI holds no space, so the first space separates the
			// two.
			received = exchange.getRequestURI() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			// Prefixing "?" lets Uri parse the url-encoded form body as a query string.
			Uri form = Uri.parse("?" + received.substring(received.indexOf(' ') + 1));
			byte[] body = ("{\"code\":0,\"mid\":\"m_" + form.getQueryParameter("token") + "\"}").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(status, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		// Points the JVM's HTTP proxy port at this server, so the SDK's http requests arrive here.
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@After
	public void stopServer() {
		// Port 9 is set after each test, so no later request reaches the stopped server's port.
		System.setProperty("http.proxyPort", "9");
		server.stop(0);
	}

	@Test
	public void loginCheckPostsSignedFormAndGetsTheAnswer() throws Exception {
		request();
		Uri form = Uri.parse("?" + received.substring(received.indexOf(' ') + 1));
		// A request through a proxy carries the absolute URL, so the whole address appears as the
		// URI.
		assertEquals("http://uc.sdk-server.example/api.php?s=ThreeLogin/index", received.substring(0, received.indexOf(' ')));
		// token comes from doRequest, imei from the TelephonyManager device id set in request(),
		// and channel and appkey from the manifest's meta-data.
		assertEquals("tok1 mid huawei huawei sg_appkey_local 860000000000001", String.join(" ", form.getQueryParameter("token"),
				form.getQueryParameter("returntype"), form.getQueryParameter("logintype"), form.getQueryParameter("channel"),
				form.getQueryParameter("appkey"), form.getQueryParameter("imei")));
		// MD5 of "appkey=...&channel=...&imei=...&logintype=...&returntype=...&token=..." and the key
		assertEquals("6c9210d6a3c314931de99eeefb762c70", form.getQueryParameter("sig"));
		// ext packs doRequest's appid, playerid and ts arguments into a JSON object string.
		assertEquals("{\"appid\":\"app1\",\"playerid\":\"pl1\",\"ts\":\"123\"}", form.getQueryParameter("ext"));
		// mid "m_tok1" echoes the posted token, so this answer came from this request.
		assertEquals("{\"code\":0,\"mid\":\"m_tok1\"}", answer.toString());
		assertNull(failure);
	}

	@Test
	public void serverFailureReachesTheListener() throws Exception {
		// A 500 reaches onErrorResponse with the status on networkResponse, and onResponse is not
		// called.
		status = 500;
		request();
		assertEquals(500, failure.networkResponse.statusCode);
		assertNull(answer);
	}

	private void request() throws InterruptedException {
		Context context = RuntimeEnvironment.getApplication();
		// This device id is what the form sends as imei.
		shadowOf(context.getSystemService(TelephonyManager.class)).setDeviceId("860000000000001");
		LoginTask.newInstance().doRequest(context, "tok1", "app1", "pl1", "123", this);
		// Waits at most about 10 s (1000 × 10 ms), idling the main looper so that Volley's
		// delivery, which is posted there, can run; the loop stops at the first callback.
		for (int i = 0; i < 1000 && answer == null && failure == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	@Override
	public void onResponse(JSONObject response) {
		answer = response;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		failure = error;
	}
}
