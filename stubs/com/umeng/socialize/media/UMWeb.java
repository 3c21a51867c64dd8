/*
 * Stand-in for the Umeng share SDK's web page: holds what it is given.
 */
package com.umeng.socialize.media;

public class UMWeb {
	private final String mUrl;
	private String mTitle;
	private UMImage mThumb;
	private String mDescription;

	public UMWeb(String url) {
		mUrl = url;
	}

	public void setTitle(String title) {
		mTitle = title;
	}

	public void setThumb(UMImage thumb) {
		mThumb = thumb;
	}

	public void setDescription(String description) {
		mDescription = description;
	}

	@Override
	public String toString() {
		return "UMWeb(url=" + mUrl + " title=" + mTitle + " description=" + mDescription + " thumb=" + mThumb + ")";
	}
}
