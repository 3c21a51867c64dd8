/*
 * Stand-in for the LT game analytics SDK, which can't be had here. It keeps what init and
 * initUserInfo were given and logs each later report as one line: its name, all its fields
 * (a map as its entries) and those kept values. quitAnalytics logs the end of the session.
 */
package com.zenmelin.logic.utils;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class LTGameAgent {
	private static final String TAG = "LTGameAgent";
	private static String sApp = "";
	private static String sUser = "";

	public static void init(Context context, String gameId, String channelId, String version) {
		sApp = fields("gameId,channelId,version", gameId, channelId, version);
		Log.i(TAG, "init " + sApp);
	}

	public static void initUserInfo(String openid, String accountId, String accountName, String accountType,
			String roleid, String roleName, int age, String gender, String clientid) {
		sUser = fields("openid,accountId,accountName,accountType,roleid,roleName,age,gender,clientid", openid,
				accountId, accountName, accountType, roleid, roleName, age, gender, clientid);
		Log.i(TAG, "initUserInfo " + sUser);
	}

	public static void register(int level, int vipLevel, String sessionId, String extra) {
		report("register", fields("level,vip_level,sessionId,extra", level, vipLevel, sessionId, extra));
	}

	public static void roleLogin(int level, int vipLevel, String sessionId, String money, String value,
			Map<String, String> map, String extra) {
		report("roleLogin", fields("level,vip_level,sessionId,money,value,map,extra", level, vipLevel, sessionId,
				money, value, map, extra));
	}

	public static void roleLogout(int level, int vipLevel, String sessionId, String money, String value,
			String onlineTime, Map<String, String> map, String extra) {
		report("roleLogout", fields("level,vip_level,sessionId,money,value,online_time,map,extra", level, vipLevel,
				sessionId, money, value, onlineTime, map, extra));
	}

	public static void payment(int level, int vipLevel, String sessionId, String provider, String transactionid,
			String amount, String currency, String status, int ownBefore, int ownAfter, int val, String id,
			String family, String extra) {
		report("payment", fields("level,vip_level,sessionId,provider,transactionid,amount,currency,status,"
				+ "own_before,own_after,val,id,family,extra", level, vipLevel, sessionId, provider, transactionid,
				amount, currency, status, ownBefore, ownAfter, val, id, family, extra));
	}

	public static void consume(int level, int vipLevel, String sessionId, String type, String actionid,
			String amount, String currency, String status, int ownBefore, int ownAfter, int val, String id,
			String family, String extra) {
		report("consume", fields("level,vip_level,sessionId,type,actionid,amount,currency,status,"
				+ "own_before,own_after,val,id,family,extra", level, vipLevel, sessionId, type, actionid, amount,
				currency, status, ownBefore, ownAfter, val, id, family, extra));
	}

	public static void social(int level, int vipLevel, String sessionId, String type, String actionid,
			String amount, String currency, String status, String sendkey, String socialAccount, int ownAfter,
			String extra) {
		report("social", fields("level,vip_level,sessionId,type,actionid,amount,currency,status,sendkey,"
				+ "social_account,own_after,extra", level, vipLevel, sessionId, type, actionid, amount, currency,
				status, sendkey, socialAccount, ownAfter, extra));
	}

	public static void action(int level, int vipLevel, String sessionId, String type, String actionid,
			String amount, String currency, String status, String eventid, String diamondConsume,
			String diamondGet, String ownBefore, int ownAfter, Map<String, String> map, String extra) {
		report("action", fields("level,vip_level,sessionId,type,actionid,amount,currency,status,eventid,"
				+ "diamond_consume,diamond_get,own_before,own_after,map,extra", level, vipLevel, sessionId, type,
				actionid, amount, currency, status, eventid, diamondConsume, diamondGet, ownBefore, ownAfter, map,
				extra));
	}

	public static void quitAnalytics() {
		Log.i(TAG, "quitAnalytics | " + sApp + " | " + sUser);
	}

	private static void report(String name, String fields) {
		Log.i(TAG, name + " " + fields + " | " + sApp + " | " + sUser);
	}

	private static String fields(String names, Object... values) {
		StringBuilder sb = new StringBuilder();
		String[] keys = names.split(",");
		for (int i = 0; i < keys.length; i++) {
			sb.append(i == 0 ? "" : " ").append(keys[i]).append('=').append(values[i]);
		}
		return sb.toString();
	}
}
