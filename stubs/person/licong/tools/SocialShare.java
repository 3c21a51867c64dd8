/*
 * Stand-in for the share tool that gives the game's result picture: the bytes of the picture
 * file that config names, or null where there is none.
 */
package person.licong.tools;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class SocialShare {

	public static byte[] getShareImageBytes(String config, Context context) {
		File file = new File(String.valueOf(config));
		try {
			return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
