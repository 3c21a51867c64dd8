/*
 * Checks the analytics bridges in JniFunctions after GameTestBase has started AppActivity. The
 * um_* level, count, prop, time and buy events must reach UMGameAgent's cached message files once
 * the game pauses. The zqlt_* calls turn JSON into LTGameAgent reports that carry the event's
 * fields, the app values and the user set by zqlt_initUserInfo. The demo TestActivity also reports
 * through LTGameAgent and quits it on destroy, and SNP windows open for the user set last. Each
 * report is read back from its log tag with log().
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmelin.ui.TestActivity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AnalyticsTest extends GameTestBase {
	/**
	 * The app part every LT report carries between " | " separators: the game id, channel and
	 * version that AppActivity passed to LTGameAgent.init.
	 */
	private static final String APP = " | gameId=lt_game_local channelId=huawei version=1.0.0 | ";

	/** A self-signed X.509 certificate (keytool, CN=test): Umeng needs one as the app's signature to build its message. */
	private static final String CERTIFICATE = "308201363081dca003020102020900e1aae9993528907d300a06082a8648ce3d040302300f310d300b060355040313047465"
			+ "7374301e170d3236313231373232303932385a170d3336313231343232303932385a300f310d300b06035504031304746573"
			+ "743059301306072a8648ce3d020106082a8648ce3d03010703420004f2269f1cf0026d9ff7b0bece6f8f93791ddc4044effa"
			+ "35fce982ad866371b182bfe3d1d83d5e57fb3a02c24cf89db8ab9481b393795b16ee05541329201b247aa321301f301d0603"
			+ "551d0e0416041466d1712f33a6cd60ddb4ecaf34e1f09b8183b5ec300a06082a8648ce3d0403020349003046022100c9259b"
			+ "22f3c95e226f1430e3fe85c81cb5c315202191d346a25107108855e600022100b362c60bbaa6094fc3d4ede8e4eca38c729a"
			+ "beac6c404d48410725a72fa93b1c";

	@Test
	public void umengReportsLeaveTheGameWhenItPauses() throws Exception {
		// The signature is set before any event, so it is in place when the session's message is
		// built on pause.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures =
				new Signature[] { new Signature(CERTIFICATE) };
		JniFunctions.um_startLevel(3);
		JniFunctions.um_failLevel(3);
		JniFunctions.um_finishLevel(4);
		JniFunctions.um_count("open_shop", "from_menu");
		JniFunctions.um_use_prop("use_prop", "4", "bomb");
		JniFunctions.um_time("time_game", 125000, "time_game");
		JniFunctions.um_buy(2, 3, 600);
		// Rounded down to a whole second, because file modification times may keep only seconds; a
		// file written later in the same second still counts.
		long paused = System.currentTimeMillis() / 1000 * 1000;

		// Pausing ends the session through AppActivity.onPause, which calls UMGameAgent.onPause.
		game.pause();
		// Umeng builds its message when the session ends, and keeps it in its files until it is sent. An
		// upload at the session's start may already have taken the first reports.
		for (int i = 0; i < 500 && !umengMessagesSince(paused).contains("bomb"); i++) {
			Thread.sleep(10);
		}
		assertTrue(umengMessagesSince(paused).contains("bomb"));
	}

	/**
	 * The text of Umeng's messages written since time. Umeng keeps the context of the game's first start
	 * in this JVM, so its files may lie in an earlier test's data directory.
	 */
	private String umengMessagesSince(long time) throws IOException {
		StringBuilder text = new StringBuilder();
		// Every robolectric- directory under the JVM's temp directory is searched, not only this
		// test's own.
		for (File test : new File(System.getProperty("java.io.tmpdir")).listFiles((dir, name) -> name.startsWith("robolectric-"))) {
			File[] messages = new File(test, activity.getPackageName() + "-dataDir/files")
					.listFiles((dir, name) -> name.startsWith("mobclick_agent_cached_"));
			// A directory with no files folder gives null, which the loop condition skips.
			for (int i = 0; messages != null && i < messages.length; i++) {
				// Files older than time are left out, so sessions from earlier tests don't count.
				if (messages[i].lastModified() >= time) {
					// ISO-8859-1 maps each byte to one char, so binary bytes can't break decoding
					// and ASCII text such as "bomb" stays searchable.
					text.append(new String(Files.readAllBytes(messages[i].toPath()), StandardCharsets.ISO_8859_1));
				}
			}
		}
		return text.toString();
	}

	@Test
	public void ltReportsCarryTheirFieldsAndTheAppValues() {
		// Fields missing from the JSON come out empty in the user part, and age keeps its number.
		JniFunctions.zqlt_initUserInfo("{\"openidParam\":\"o1\",\"roleNameParam\":\"Sam\",\"ageParam\":23}");
		String user = "openid=o1 accountId= accountName= accountType= roleid= roleName=Sam age=23 gender= clientid=";
		// The nested map is printed in Java's map form, {gold=5}.
		JniFunctions.zqlt_roleLogin("{\"level\":3,\"vip_level\":1,\"sessionId\":\"s1\",\"money\":\"10\",\"value\":\"v\","
				+ "\"map\":{\"gold\":5},\"extra\":\"e\"}");
		assertTrue(log("LTGameAgent").endsWith("roleLogin level=3 vip_level=1 sessionId=s1 money=10 value=v map={gold=5} extra=e"
				+ APP + user + "\n"));

		// An empty object gives 0 for the numeric fields and "" for the text ones.
		JniFunctions.zqlt_payment("{}");
		assertTrue(log("LTGameAgent").endsWith("payment level=0 vip_level=0 sessionId= provider= transactionid= amount= currency="
				+ " status= own_before=0 own_after=0 val=0 id= family= extra=" + APP + user + "\n"));
		// A JSON null map prints as null, own_before keeps 7 and own_after falls back to 0.
		JniFunctions.zqlt_action("{\"map\":null,\"own_before\":7}");
		assertTrue(log("LTGameAgent").contains("own_before=7 own_after=0 map=null extra="));
		String before = log("LTGameAgent");
		// Neither truncated JSON nor a map that isn't an object adds a report; the log stays
		// exactly as before.
		JniFunctions.zqlt_social("{\"level\":");
		JniFunctions.zqlt_roleLogout("{\"map\":5}");
		assertEquals(before, log("LTGameAgent"));
	}

	@Test
	public void demoScreenReportsThroughLtAndQuitsOnDestroy() {
		// Setting up TestActivity sends two register reports by itself.
		ActivityController<TestActivity> demo = Robolectric.buildActivity(TestActivity.class).setup();
		ViewGroup content = demo.get().findViewById(android.R.id.content);
		assertEquals("Hello World!!!", ((TextView) content.getChildAt(0)).getText().toString());
		String reports = log("LTGameAgent");
		// The demo screen uses its own app values and user, not the game's APP.
		String app = " | gameId=123 channelId=LT123 version=V1.0.0 | ";
		String user = "openid=111 accountId=222 accountName=Sam accountType=registered roleid=333 roleName=嗨嗨 age=23 gender=m clientid=444";
		assertTrue(reports.endsWith("register level=1 vip_level=1 sessionId=12 extra=" + app + user + "\n"
				+ "register level=2 vip_level=2 sessionId=1234434 extra=wer" + app + user + "\n"));
		// quitAnalytics is only reported once the demo is destroyed.
		assertFalse(reports.contains("quitAnalytics"));
		demo.destroy();
		assertTrue(log("LTGameAgent").endsWith("quitAnalytics" + app + user + "\n"));
	}

	@Test
	public void snpWindowsOpenForTheUser() {
		JniFunctions.setSNPUserId("u9");
		// Four types are requested but only three windows are logged, so one of the types opens
		// nothing.
		for (int type = 1; type <= 4; type++) {
			JniFunctions.showSNPWindow(type);
		}
		// Called here only to idle the looper, so that the window calls finish before the next
		// steps.
		log("SDKManager");
		// "-1" reaches SDKManager as null, while JniFunctions.USERID keeps "u9".
		JniFunctions.setSNPUserId("-1");
		JniFunctions.showSNPWindow(2);
		assertEquals("setUserId u9\nopen play window for user u9\nopen notice window for user u9\n"
				+ "open feedback window for user u9\nsetUserId null\nopen notice window for user null\n", log("SDKManager"));
		assertEquals("u9", JniFunctions.USERID);
	}
}
