/*
 * Checks JniFunctions calls that answer Lua later by function id, read back from the
 * Cocos2dxLuaJavaBridge log through luaGot. It covers sign-in through AppActivity's login
 * listener, payment with its SGAgent events, and the exit and quit dialogs. payAnswers sets
 * PayProxy's reply code by reflection, and the finally block puts back CODE_NOT_PAID, the reply
 * the test starts from, so later tests see it.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.soul.sdk.plugin.pay.PayProxy;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class LuaBridgeTest extends GameTestBase {

	@Test
	public void signInAnswersLuaWithThePlayer() throws Exception {
		// zfb_login stores 7 as loginFid, and the answer comes back through AppActivity's listener
		// as message 0 on dealHandler.
		JniFunctions.zfb_login("\"auth\"", 7);
		JSONObject answer = new JSONObject(luaGot(7));
		assertTrue(answer.getBoolean("flag"));
		assertEquals(32, answer.getString("uid").length());
		assertTrue(answer.getString("nickname").startsWith("Player_"));
	}

	@Test
	public void payAnswersUnpaidPaidAndMalformed() throws Exception {
		// total_fee 6 reaches PayProxy and SGAgent as price 600, a factor of 100.
		String order = "{\"id\":\"p1\",\"order_sn\":\"o1\",\"total_fee\":\"6\",\"name\":\"Gems\"}";
		try {
			JniFunctions.zfb_pay(order, 1);
			assertEquals("{\"flag\":false}", luaGot(1));
			assertTrue(log("PayProxy").contains("pay id=p1 order=o1 price=600 name=Gems"));
			// An unpaid reply ends with status 2 and a null pay type.
			assertEquals("onPayBeginEvent productId=p1 payType=\nonPayEndEvent status=2 productId=p1 payType=null\n",
					log("SGAgent"));

			// Code 303 ends with status 3 and still answers flag false.
			payAnswers(303);
			JniFunctions.zfb_pay(order, 2);
			assertEquals("{\"flag\":false}", luaGot(2));
			assertTrue(log("SGAgent").endsWith("onPayEndEvent status=3 productId=p1 payType=null\n"));

			payAnswers(PayProxy.CODE_SUCCESS);
			JniFunctions.zfb_pay(order, 3);
			assertEquals("{\"flag\":true}", luaGot(3));
			// Success logs a success event with the price and then status 1, both with pay type
			// local.
			assertTrue(log("SGAgent").endsWith("onPaySuccEvent price=600 productId=p1 payType=local\n"
					+ "onPayEndEvent status=1 productId=p1 payType=local\n"));
		} finally {
			payAnswers(PayProxy.CODE_NOT_PAID);
		}
		// A truncated order still answers Lua, with flag false.
		JniFunctions.zfb_pay("{\"id\":", 4);
		assertEquals("{\"flag\":false}", luaGot(4));
	}

	@Test
	public void exitReportsPlayTimeThenAsksThePlayer() throws Exception {
		// The start time is set 125000 ms back, which roleLogout reports as online_time 125
		// seconds.
		AppActivity.gameDurationTime = System.currentTimeMillis() - 125000;
		JniFunctions.exitGame(9);
		assertTrue(log("LTGameAgent").contains("roleLogout level=0 vip_level=0 sessionId= money= value= online_time=125 map=null"));
		// The negative button answers flag false and leaves the activity running.
		clickLatestDialog(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("{\"flag\":false}", luaGot(9));
		assertFalse(activity.isFinishing());

		// quitGame's positive button finishes the activity and sends no answer to fid 10.
		JniFunctions.quitGame(10);
		clickLatestDialog(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
		assertFalse(log("Cocos2dxLuaJavaBridge").contains("fid=10"));

		// Both calls are passed on to UserProxy and logged in order.
		JniFunctions.pausuGame();
		JniFunctions.moreGame();
		assertEquals("pauseGame\nmoreGame\n", log("UserProxy"));
	}

	/** Switches the billing stand-in's answer from here, among the tests alone. */
	private static void payAnswers(int code) throws ReflectiveOperationException {
		// mResult is set on the PayProxy instance from getInstance(), so the code stays in effect
		// across calls and tests until it is set again.
		Field result = PayProxy.class.getDeclaredField("mResult");
		result.setAccessible(true);
		result.setInt(PayProxy.getInstance(), code);
	}

	private static void clickLatestDialog(int button) {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
