package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zenmelin.ui.TestActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AnalyticsTest extends GameTestBase {
	private static final String APP = " | gameId=lt_game_local channelId=huawei version=1.0.0 | ";

	@Test
	public void umengCallsReachUmengAfterItsInit() throws Exception {
		MobclickAgent.setDebugMode(true);
		JniFunctions.um_startLevel(3);
		JniFunctions.um_failLevel(3);
		JniFunctions.um_finishLevel(4);
		JniFunctions.um_count("share", "board");
		JniFunctions.um_use_prop("use_prop", "4", "bomb");
		JniFunctions.um_time("time_game", 125000, "time_game");
		JniFunctions.um_buy(2, 3, 600);
		for (int i = 0; i < 500 && !log("MobclickAgent").contains("before startLevel"); i++) {
			Thread.sleep(10);
		}
		// Only level 4 was finished without being started.
		assertEquals("finishLevel(or failLevel) called before startLevel\n", log("MobclickAgent"));
	}

	@Test
	public void ltReportsCarryTheirFieldsAndTheAppValues() {
		JniFunctions.zqlt_initUserInfo("{\"openidParam\":\"o1\",\"roleNameParam\":\"Sam\",\"ageParam\":23}");
		String user = "openid=o1 accountId= accountName= accountType= roleid= roleName=Sam age=23 gender= clientid=";
		JniFunctions.zqlt_roleLogin("{\"level\":3,\"vip_level\":1,\"sessionId\":\"s1\",\"money\":\"10\",\"value\":\"v\","
				+ "\"map\":{\"gold\":5},\"extra\":\"e\"}");
		assertTrue(log("LTGameAgent").endsWith("roleLogin level=3 vip_level=1 sessionId=s1 money=10 value=v map={gold=5} extra=e"
				+ APP + user + "\n"));

		JniFunctions.zqlt_payment("{}");
		assertTrue(log("LTGameAgent").endsWith("payment level=0 vip_level=0 sessionId= provider= transactionid= amount= currency="
				+ " status= own_before=0 own_after=0 val=0 id= family= extra=" + APP + user + "\n"));
		JniFunctions.zqlt_action("{\"map\":null,\"own_before\":7}");
		assertTrue(log("LTGameAgent").contains("own_before=7 own_after=0 map=null extra="));
		String before = log("LTGameAgent");
		JniFunctions.zqlt_social("{\"level\":");
		JniFunctions.zqlt_roleLogout("{\"map\":5}");
		assertEquals(before, log("LTGameAgent"));
	}

	@Test
	public void demoScreenReportsThroughLtAndQuitsOnDestroy() {
		ActivityController<TestActivity> demo = Robolectric.buildActivity(TestActivity.class).setup();
		ViewGroup content = demo.get().findViewById(android.R.id.content);
		assertEquals("Hello World!!!", ((TextView) content.getChildAt(0)).getText().toString());
		String reports = log("LTGameAgent");
		String app = " | gameId=123 channelId=LT123 version=V1.0.0 | ";
		String user = "openid=111 accountId=222 accountName=Sam accountType=registered roleid=333 roleName=嗨嗨 age=23 gender=m clientid=444";
		assertTrue(reports.endsWith("register level=1 vip_level=1 sessionId=12 extra=" + app + user + "\n"
				+ "register level=2 vip_level=2 sessionId=1234434 extra=wer" + app + user + "\n"));
		assertFalse(reports.contains("quitAnalytics"));
		demo.destroy();
		assertTrue(log("LTGameAgent").endsWith("quitAnalytics" + app + user + "\n"));
	}

	@Test
	public void snpWindowsOpenForTheUser() {
		JniFunctions.setSNPUserId("u9");
		for (int type = 1; type <= 4; type++) {
			JniFunctions.showSNPWindow(type);
		}
		log("SDKManager");
		JniFunctions.setSNPUserId("-1");
		JniFunctions.showSNPWindow(2);
		assertEquals("setUserId u9\nopen play window for user u9\nopen notice window for user u9\n"
				+ "open feedback window for user u9\nsetUserId null\nopen notice window for user null\n", log("SDKManager"));
		assertEquals("u9", JniFunctions.USERID);
	}
}
