/*
 * Stand-in for the Umeng share SDK's image: holds the url, resource, file or bytes it is given.
 */
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {
	private final Object mImage;

	public UMImage(Context context, String url) {
		mImage = url;
	}

	public UMImage(Context context, int resId) {
		mImage = "resource " + resId;
	}

	public UMImage(Context context, File file) {
		mImage = file;
	}

	public UMImage(Context context, byte[] bytes) {
		mImage = bytes;
	}

	@Override
	public String toString() {
		return "UMImage(" + (mImage instanceof byte[] ? ((byte[]) mImage).length + " bytes" : mImage) + ")";
	}
}
