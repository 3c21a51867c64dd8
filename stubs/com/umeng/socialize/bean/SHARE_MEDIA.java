/*
 * Stand-in for the Umeng share SDK's platforms (the share SDK can't be had here): the ones
 * that the game lists.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	WEIXIN, QQ, WEIXIN_CIRCLE, WEIXIN_FAVORITE
}
