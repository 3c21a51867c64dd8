/*
 * Stand-in for the Umeng share SDK's share action (the SDK can't be had here). open() shows the
 * share board as a list dialog of the display list; a tapped platform goes to the board
 * listener, or, where there is none, gets the action's media. share() stands in for the
 * platform: it logs platform and media and reports onStart, then onResult.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
	private static final String TAG = "ShareAction";
	private final Activity mActivity;
	private SHARE_MEDIA[] mDisplayList = new SHARE_MEDIA[0];
	private ShareBoardlistener mBoardListener;
	private UMShareListener mListener;
	private SHARE_MEDIA mPlatform;
	private Object mMedia;

	public ShareAction(Activity activity) {
		mActivity = activity;
	}

	public ShareAction setDisplayList(SHARE_MEDIA... list) {
		mDisplayList = list;
		return this;
	}

	public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
		mBoardListener = listener;
		return this;
	}

	public ShareAction withMedia(UMWeb web) {
		mMedia = web;
		return this;
	}

	public ShareAction withMedia(UMImage image) {
		mMedia = image;
		return this;
	}

	public ShareAction withText(String text) {
		mMedia = "text(" + text + ")";
		return this;
	}

	public ShareAction setPlatform(SHARE_MEDIA platform) {
		mPlatform = platform;
		return this;
	}

	public ShareAction setCallback(UMShareListener listener) {
		mListener = listener;
		return this;
	}

	public void open() {
		final String[] names = new String[mDisplayList.length];
		for (int i = 0; i < names.length; i++) {
			names[i] = mDisplayList[i].name();
		}
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				new AlertDialog.Builder(mActivity).setItems(names, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						SHARE_MEDIA platform = mDisplayList[which];
						if (mBoardListener != null) {
							mBoardListener.onclick(new SnsPlatform(), platform);
						} else {
							setPlatform(platform).share();
						}
					}
				}).show();
			}
		});
	}

	public void share() {
		Log.i(TAG, "share to " + mPlatform + ": " + mMedia);
		if (mListener != null) {
			mListener.onStart(mPlatform);
			mListener.onResult(mPlatform);
		}
	}
}
