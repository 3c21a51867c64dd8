/*
 * Checks JniFunctions' share calls. Each call opens a list dialog of platforms, and only the
 * tapped item's platform gets a ShareAction, logged under ShareAction with what was shared.
 * JniFunctions logs the start and result callbacks. tap() checks the dialog's item list, taps one
 * item and returns the ShareAction log.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.cocos2dx.utils.RUtils;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ShareTest extends GameTestBase {

	@Test
	public void webPageGoesToTheTappedPlatformOnly() {
		// msgType 3 shares a web page with title, description and thumbnail; scene 1 offers four
		// platforms, while scene 0 below offers two.
		JniFunctions.shareMessageToZFB("{\"msgType\":3,\"url\":\"https://game.example/r\",\"title\":\"Top score\","
				+ "\"desc\":\"Beat me\",\"thumbUrl\":\"https://game.example/t.png\",\"scene\":1}");
		assertEquals("share to WEIXIN_CIRCLE: UMWeb(url=https://game.example/r title=Top score description=Beat me"
				+ " thumb=UMImage(https://game.example/t.png))\n", tap("[WEIXIN, QQ, WEIXIN_CIRCLE, WEIXIN_FAVORITE]", 2));
		assertTrue(log("JniFunctions").endsWith("####onStart WEIXIN_CIRCLE\n####onResult WEIXIN_CIRCLE\n"));
	}

	@Test
	public void imagesGoToTheTappedPlatform() throws Exception {
		// type 1 shares the app's icon drawable by its resource id.
		JniFunctions.showImageMessage("{\"type\":1,\"scene\":0}");
		int icon = RUtils.getResource(activity, "icon", "drawable");
		assertEquals("share to WEIXIN: UMImage(resource " + icon + ")\n", tap("[QQ, WEIXIN]", 1));
		JniFunctions.showImageMessage("{\"type\":2,\"url\":\"https://game.example/a.png\",\"scene\":0}");
		// endsWith is used because the ShareAction log keeps this test's earlier shares; type 2
		// shares an image by URL.
		assertTrue(tap("[QQ, WEIXIN]", 0).endsWith("share to QQ: UMImage(https://game.example/a.png)\n"));
		// type 3 shares the file path given in data.
		JniFunctions.showImageMessage("{\"type\":3,\"data\":\"/sdcard/shot.png\",\"scene\":0}");
		assertTrue(tap("[QQ, WEIXIN]", 0).endsWith("share to QQ: UMImage(/sdcard/shot.png)\n"));
		File picture = File.createTempFile("result", ".png");
		Files.write(picture.toPath(), new byte[] { 1, 2, 3 });
		// shareResult reads the file's bytes, so the three bytes written give an image of 3 bytes.
		JniFunctions.shareResult(picture.getPath(), 0);
		assertTrue(tap("[QQ, WEIXIN]", 1).endsWith("share to WEIXIN: UMImage(3 bytes)\n"));
		assertTrue(log("JniFunctions").endsWith("####onStart WEIXIN\n####onResult WEIXIN\n"));
	}

	@Test
	public void textGoesToTheTappedPlatform() {
		JniFunctions.sendTextMessage("Come and play", 0);
		assertEquals("share to QQ: text(Come and play)\n", tap("[QQ, WEIXIN]", 0));
	}

	/** Taps item which of the share board after checking its list; gives what was shared. */
	private static String tap(String board, int which) {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The items must match board exactly, order included, so which selects a known platform.
		assertEquals(board, Arrays.toString(shadowOf(dialog).getItems()));
		shadowOf(dialog).clickOnItem(which);
		// Idling lets work posted on the main looper run before the log is read.
		shadowOf(Looper.getMainLooper()).idle();
		return log("ShareAction");
	}
}
