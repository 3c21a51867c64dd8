/*
 * Static entry points for the game's script layer that forward requests to platform SDKs, Umeng
 * analytics and sharing, LTGameAgent reporting, and Android services such as alarms, settings and
 * package info. init must run before anything else, because most methods read the shared static
 * activity and context. Asynchronous results from login, payment and exit return as small JSON
 * strings such as {"flag":true} through doCallBack, which runs the Lua function named by an
 * integer id on the GL thread and then releases it. Payment results and SDK-window requests pass
 * through dealHandler as message codes 1 and 1000. Local notifications are AlarmManager broadcasts
 * to AlarmServer, keyed by a number taken from each alarm id.
 */
package org.cocos2dx.lua;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.zenmelin.logic.utils.LTGameAgent;
import com.soul.sdk.plugin.pay.IPayCallBack;
import com.soul.sdk.plugin.pay.PayParams;
import com.soul.sdk.plugin.pay.PayProxy;
import com.soul.sdk.plugin.user.IExitListener;
import com.soul.sdk.plugin.user.UserProxy;
import com.ixderia.analytics.SGAgent;
import com.supernano.snpsdk.utils.SDKManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.utils.RUtils;
import org.json.JSONException;
import org.json.JSONObject;

import person.licong.tools.SocialShare;

public class JniFunctions {
	private static final String TAG = "JniFunctions";
	/**
	 * Set only by init; the UI, sharing, SDK and exit calls all dereference it, so they must not
	 * run before init.
	 */
	public static Activity activity = null;
	public static Context context = null;
	/**
	 * Not read or written by any method below.
	 */
	public static boolean initPayFlag = false;
	/**
	 * Lua function id for the pending login result; set by zfb_login and overwritten by
	 * dealHandler case 0 from the message's own "fid".
	 */
	public static int loginFid = -1;
	public static String APPID = "YOUR_ALIPAY_APP_ID";
	/**
	 * Holds the last user id passed to setSNPUserId other than "-1"; clearing with "-1" leaves the
	 * old value here.
	 */
	public static String USERID = null;

	/**
	 * Must be called once with the running Activity before any other method here; both statics
	 * point at the same object.
	 */
	public static void init(Activity a) {
		activity = a;
		context = a;
	}
	
	/**
	 * Seconds since boot, truncated by integer division; for example 12345678 ms becomes "12345".
	 */
	public static String elapsedRealtime() {
		return "" + (int)(SystemClock.elapsedRealtime() / 1000);
	}
	
	//宿主内授权登录
	public static void zfb_login(String json, final int funId) {
		// Drops the first and last characters, so json must be at least two characters long; the
		// result is only logged.
		String authStr = json.substring(1, json.length() - 1);
		Log.e("", "#### " + authStr);
		// Remembered so a later login result can be routed back to this Lua function.
		loginFid = funId;
		
		Runnable authRunnable = new Runnable() {
			@Override
			public void run() {
				// The login result is not returned here; it reaches Lua only if something posts a
				// what=0 message to dealHandler.
				UserProxy.getInstance().login(activity);
			}
		};
		// Login is started on a new worker thread rather than on the UI thread.
		Thread authThread = new Thread(authRunnable);
		authThread.start();
	}
	
	public static void zfb_pay(String payInfo, final int funId) {
		// payInfo is expected to be a JSON object with id, order_sn, name and total_fee.
		Log.e("", "#### " + payInfo);
		
		// Despite being a Runnable, this is run on the UI thread by runOnUiThread below, not on a
		// worker thread.
		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				try {
					JSONObject json = new JSONObject(payInfo);
					// Captured final so the success callback can put the order number into the
					// result bundle.
					final String order_sn = json.optString("order_sn");
					PayParams pPayParams = new PayParams();
					pPayParams.setProductId(json.optString("id"));
					pPayParams.setAppOrderId(order_sn);//游戏订单号
					// total_fee is parsed as a whole number and multiplied by 100 before being
					// passed as the price string; for example "6" becomes "600".
					pPayParams.setPrice(String.valueOf(Integer.parseInt(json.optString("total_fee")) * 100));
					pPayParams.setProductName(json.optString("name"));
					
					SGAgent.onPayBeginEvent(pPayParams.getProductId(), "");
					PayProxy.getInstance().pay(activity, pPayParams, new IPayCallBack() {
						
						@Override
						public void onSuccess(int code, String message, PayParams payParams) {
							// Success and failure both send what=1 to dealHandler, which calls Lua
							// with {"flag":true} or {"flag":false}.
							Log.w(TAG, "#### pay success " + code + " | " + message);
							Message msg = new Message();
							msg.what = 1;
							Bundle bundle = new Bundle();
							bundle.putBoolean("flag", true);
							bundle.putInt("fid", funId);
							bundle.putString("oid", order_sn);
							msg.setData(bundle);
							dealHandler.sendMessage(msg);
							// Analytics defaults used when the SDK returns no PayParams or a price
							// that does not parse as an integer.
							int price = 0;
							String productId = "";
							String payType = "";
							
							if (payParams != null) {
								try {
									price = Integer.valueOf(payParams.getPrice());
								} catch (Exception e) {
									e.printStackTrace();
								}
								productId = payParams.getProductId();
								payType = payParams.getPayType();
							}
							// Reported after the Lua result message is queued, so an analytics
							// failure here cannot hold back the game's callback.
							SGAgent.onPaySuccEvent(price, productId, payType);
							SGAgent.onPayEndEvent(1, productId, payType);
						}
						
						@Override
						public void onFail(int code, String message, PayParams payParams) {
							// The failure bundle carries no "oid"; only "flag" and "fid" are used
							// by the handler.
							Message msg = new Message();
							msg.what = 1;
							Bundle bundle = new Bundle();
							bundle.putBoolean("flag", false);
							bundle.putInt("fid", funId);
							msg.setData(bundle);
							dealHandler.sendMessage(msg);
							
							String productId = payParams.getProductId();
							String payType = payParams.getPayType();
							// The end event is reported with 3 for SDK code 303 and with 2 for any
							// other failure code.
							if (303 == code) {
								SGAgent.onPayEndEvent(3, productId, payType);
							} else {
								SGAgent.onPayEndEvent(2, productId, payType);
							}
						}
					});
				} catch (JSONException e) {
					// Malformed payInfo is reported to Lua as a failed payment, so the Lua
					// function is still called and released.
					e.printStackTrace();
					Message msg = new Message();
					msg.what = 1;
					Bundle bundle = new Bundle();
					bundle.putBoolean("flag", false);
					bundle.putInt("fid", funId);
					msg.setData(bundle);
					dealHandler.sendMessage(msg);
				}
			}
		};
		activity.runOnUiThread(payRunnable);
	}
	
	/**
	 * Each fid is answered at most once: after the Lua function is called its reference is
	 * released, so a second doCallBack with the same fid would use a freed handle.
	 */
	public static void doCallBack(final int fid, final String str) {
		// Hops onto the GL thread, since Lua functions are called from there rather than from the
		// UI or SDK threads.
		AppActivity.instance.runOnGLThread(new Runnable() {
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(fid, str);
				Cocos2dxLuaJavaBridge.releaseLuaFunction(fid);
			}
		});
	}
	
	/**
	 * Created with the no-argument constructor, so it is bound to the Looper of the thread that
	 * first initializes this class; every message below is handled on that thread.
	 */
	public static Handler dealHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Login result: the bundle holds fid, flag and, on success, uid plus optional avatar
			// and nickname, sent to Lua as one JSON object.
			case 0:
				Bundle b = msg.getData();
				// Replaces the id stored by zfb_login with the one carried in the message.
				loginFid = b.getInt("fid");
				boolean flag = b.getBoolean("flag");
				if (flag) {
					JSONObject jsonObj = new JSONObject();
					try {
						jsonObj.put("flag", true);
						jsonObj.put("uid", b.getString("uid"));
						if (b.containsKey("avatar")) {
							jsonObj.put("avatar", b.getString("avatar"));
						}
						if (b.containsKey("nickname")) {
							jsonObj.put("nickname", b.getString("nickname"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					Log.e("", "#### " + jsonObj.toString());
					JniFunctions.doCallBack(loginFid, jsonObj.toString());
				} else {
					JSONObject jsonObj = new JSONObject();
					try {
						jsonObj.put("flag", false);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					JniFunctions.doCallBack(loginFid, jsonObj.toString());
				}
				break;
			// Payment result from zfb_pay; "oid" is read but the Lua result holds only the flag.
			case 1:
				Bundle b1 = msg.getData();
				int fid = b1.getInt("fid");
				String oid = b1.getString("oid");
				boolean flag2 = b1.getBoolean("flag");
				if (flag2) {
					JSONObject jsonObj = new JSONObject();
					try {
						jsonObj.put("flag", true);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					JniFunctions.doCallBack(fid, jsonObj.toString());
				} else {
					JSONObject jsonObj = new JSONObject();
					try {
						jsonObj.put("flag", false);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					JniFunctions.doCallBack(fid, jsonObj.toString());
				}
				break;
			// SDK window request from showSNPWindow: type 1, 2 and 3 open three different
			// SDKManager windows, and any other type is ignored.
			case 1000:
				Bundle b2 = msg.getData();
				int type = b2.getInt("type");
				switch (type) {
				case 1:
					SDKManager.showSNPlayWindow();
					break;
				case 2:
					SDKManager.showNoticeWindow();
					break;
				case 3:
					SDKManager.showFeedBackWindow();
					break;
				}
				break;
			}
		}
	};
	
	/**
	 * Falls back to the Wi-Fi MAC address when the telephony id is null or empty.
	 */
	public static String getDeviceId() {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId = tm.getDeviceId();
		if (deviceId == null || deviceId.length() <= 0) {
			deviceId = getMacAddress();
		}
		return deviceId;
	}
	
	/**
	 * Reads the wlan0 address by running cat in a child process and returns its first line
	 * trimmed; returns "" on IOException and null if the command prints nothing.
	 */
	private static String getMacAddress() {
		String mac = "";
		Process pp = null;
		try {
			pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address");
			InputStreamReader ir = new InputStreamReader(pp.getInputStream());
			LineNumberReader input = new LineNumberReader(ir);

			// The loop stops on the first line read or when readLine returns null at end of
			// output.
			while (mac != null) {
				mac = input.readLine();
				if (mac != null) {
					mac = mac.trim();// 去空格
					break;
				}
			}
		} catch (IOException ex) {
			// 赋予默认值
			ex.printStackTrace();
		} finally {
			// Ends the process and closes its streams.
			if (pp != null) {
				// The child process is destroyed on every path, including after an IOException.
				pp.destroy();
			}
		}
		return mac;
	}
	
	/**
	 * Goes through dealHandler so the SDKManager window opens on the handler's thread instead of
	 * the calling thread.
	 */
	public static void showSNPWindow(int type) {
		Message msg = new Message();
		msg.what = 1000;
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		msg.setData(bundle);
		dealHandler.sendMessage(msg);
	}
	
	public static void setSNPUserId(String userid) {
		Log.e("JniFunctions", "####### setSNPUserId " + userid);
		// userid must not be null; "-1" clears the SDK user id without storing it in USERID.
		if (userid.equals("-1")) {
			SDKManager.setUserId(null);
		} else {
			USERID = userid;
			SDKManager.setUserId(userid);
		}
	}
	
	/**友盟统计关卡开始
	 * @param id
	 */
	public static void um_startLevel(final int id) {
		UMGameAgent.startLevel(String.valueOf(id));
	}
	/**友盟统计关卡失败
	 * @param id
	 */
	public static void um_failLevel(int id) {
		UMGameAgent.failLevel(String.valueOf(id));
	}
	/**友盟统计关卡结束
	 * @param id
	 */
	public static void um_finishLevel(int id) {
		UMGameAgent.finishLevel(String.valueOf(id));
	}
	
	/**友盟统计事件次数
	 * @param name	事件名
	 * @param desc	事件描述
	 */
	public static void um_count(String name, String desc) {
		// Both the event name and the description are used as key and value; if they are equal the
		// map holds one entry. The event value is a fixed 1.
		Map<String, String> map = new HashMap<String, String>();
		map.put(name, name);
		map.put(desc, desc);
		MobclickAgent.onEventValue(context, name, map, 1);
	}
	
	/**友盟统计事件次数
	 * @param name	事件类型：道具使用
	 * @param level	关卡
	 * @param pid	道具ID
	 */
	public static void um_use_prop(String name, String level, String pid) {
		// Unlike um_count, fixed keys op, level and prop_id are used, so the event name is also
		// sent as the "op" attribute.
		Map<String, String> map = new HashMap<String, String>();
		map.put("op", name);
		map.put("level", level);
		map.put("prop_id", pid);
		MobclickAgent.onEventValue(context, name, map, 1);
	}
	
	/**友盟统计事件时长
	 * @param name	事件名
	 * @param time	持续时间
	 * @param desc	事件描述
	 */
	public static void um_time(String name, int time, String desc) {
		// Same map as um_count, but the duration is sent as the event value instead of 1.
		Map<String, String> map = new HashMap<String, String>();
		map.put(name, name);
		map.put(desc, desc);
		
		MobclickAgent.onEventValue(context, name, map, time);
	}
	
	/**友盟统计购买事件
	 * @param channel	付费渠道
	 * @param amount	购买数量
	 * @param price		交易金额
	 */
	public static void um_buy(int channel, int amount, int price) {
		// The numeric channel is sent as a string, e.g. 3 becomes "3".
		UMGameAgent.buy(String.valueOf(channel), amount, price);
		Log.d(TAG, "um_buy price:" + price + ", id:" + channel);
	}
	
	public static void um_SuperProperty(String _id, String value) {
	}
	
	/**
	 * Missing fields become "" for strings and 0 for ageParam through optString and optInt; only
	 * malformed JSON is caught and then nothing is reported.
	 */
	public static void zqlt_initUserInfo(String json) {
		Log.i(TAG, "#### zqlt_initUserInfo: " + json);
		try {
			JSONObject jsonObj = new JSONObject(json);
			String openidParam = jsonObj.optString("openidParam");
			String accountIdParam = jsonObj.optString("accountIdParam");
			String accountNameParam = jsonObj.optString("accountNameParam");
			String accountTypeParam = jsonObj.optString("accountTypeParam");
			String roleidParam = jsonObj.optString("roleidParam");
			String roleNameParam = jsonObj.optString("roleNameParam");
			int ageParam = jsonObj.optInt("ageParam");
			String genderParam = jsonObj.optString("genderParam");
			String clientidParam = jsonObj.optString("clientidParam");
			LTGameAgent.initUserInfo(openidParam, accountIdParam, accountNameParam, accountTypeParam, roleidParam, roleNameParam, ageParam, genderParam, clientidParam);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Missing level and vip_level default to 0 and missing strings to "".
	 */
	public static void zqlt_registerAccount(String json) {
		Log.i(TAG, "#### zqlt_registerAccount: " + json);
		try {
			JSONObject jsonObj = new JSONObject(json);
			int level = jsonObj.optInt("level");
			int vip_level = jsonObj.optInt("vip_level");
			String sessionId = jsonObj.optString("sessionId");
			String extra = jsonObj.optString("extra");
			
			LTGameAgent.register(level, vip_level, sessionId, extra);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public static void zqlt_roleLogin(String json) {
		Log.i(TAG, "#### zqlt_roleLogin: " + json);
		try {
			JSONObject jsonObj = new JSONObject(json);
			int level = jsonObj.optInt("level");
			int vip_level = jsonObj.optInt("vip_level");
			String sessionId = jsonObj.optString("sessionId");
			String money = jsonObj.optString("money");
			String value = jsonObj.optString("value");
			// Stays null when "map" is absent or JSON null, and that null is passed on to
			// LTGameAgent.
			HashMap<String, String> map = null;
			if (!jsonObj.isNull("map")) {
				JSONObject obj = jsonObj.getJSONObject("map");
				map = new HashMap<String, String>();
				String k, v;
				Iterator<String> it = obj.keys();
				while (it.hasNext()) {
					k = it.next();
					// Each value is stringified, so 5 becomes "5" and a nested object becomes its
					// JSON text; a "map" that is not an object throws JSONException and skips the
					// report.
					v = String.valueOf(obj.get(k));
					map.put(k, v);
				}
			}
			String extra = jsonObj.optString("extra");
			LTGameAgent.roleLogin(level, vip_level, sessionId, money, value, map, extra);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same parsing as zqlt_roleLogin plus online_time, which is passed as a string.
	 */
	public static void zqlt_roleLogout(String json) {
		Log.i(TAG, "#### zqlt_roleLogout: " + json);
		try {
			JSONObject jsonObj = new JSONObject(json);
			int level = jsonObj.optInt("level");
			int vip_level = jsonObj.optInt("vip_level");
			String sessionId = jsonObj.optString("sessionId");
			String money = jsonObj.optString("money");
			String value = jsonObj.optString("value");
			String online_time = jsonObj.optString("online_time");
			HashMap<String, String> map = null;
			if (!jsonObj.isNull("map")) {
				JSONObject obj = jsonObj.getJSONObject("map");
				map = new HashMap<String, String>();
				String k, v;
				Iterator<String> it = obj.keys();
				while (it.hasNext()) {
					k = it.next();
					v = String.valueOf(obj.get(k));
					map.put(k, v);
				}
			}
			String extra = jsonObj.optString("extra");
			LTGameAgent.roleLogout(level, vip_level, sessionId, money, value, online_time, map, extra);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Every field is optional; own_before, own_after and val default to 0 and the rest to "".
	 */
	public static void zqlt_payment(String json) {
		Log.i(TAG, "#### zqlt_payment: " + json);
		try {
			JSONObject jsonObj = new JSONObject(json);
			int level = jsonObj.optInt("level");
			int vip_level = jsonObj.optInt("vip_level");
			String sessionId = jsonObj.optString("sessionId");
			String amount = jsonObj.optString("amount");
			String currency = jsonObj.optString("currency");
			String status = jsonObj.optString("status");
			int own_before = jsonObj.optInt("own_before");
			int own_after = jsonObj.optInt("own_after");
			int val = jsonObj.optInt("val");
			String id = jsonObj.optString("id");
			String family = jsonObj.optString("family");
			String extra = jsonObj.optString("extra");
			
			String provider = jsonObj.optString("provider");
			String transactionid = jsonObj.optString("transactionid");
			
			LTGameAgent.payment(level, vip_level, sessionId, provider, transactionid, amount, currency, status, own_before, own_after, val, id, family, extra);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same shape as zqlt_payment with type and actionid in place of provider and transactionid.
	 */
	public static void zqlt_consume(String json) {
		Log.i(TAG, "#### zqlt_consume: " + json);
		try {
			JSONObject jsonObj = new JSONObject(json);
			int level = jsonObj.optInt("level");
			int vip_level = jsonObj.optInt("vip_level");
			String sessionId = jsonObj.optString("sessionId");
			
			String type = jsonObj.optString("type");
			String actionid = jsonObj.optString("actionid");
			String amount = jsonObj.optString("amount");
			String currency = jsonObj.optString("currency");
			String status = jsonObj.optString("status");
			int own_before = jsonObj.optInt("own_before");
			int own_after = jsonObj.optInt("own_after");
			int val = jsonObj.optInt("val");
			String id = jsonObj.optString("id");
			String family = jsonObj.optString("family");
			String extra = jsonObj.optString("extra");
			LTGameAgent.consume(level, vip_level, sessionId, type, actionid, amount, currency, status, own_before, own_after, val, id, family, extra);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Only own_after is numeric here; the social fields sendkey and social_account default to "".
	 */
	public static void zqlt_social(String json) {
		Log.i(TAG, "#### zqlt_social: " + json);
		try {
			JSONObject jsonObj = new JSONObject(json);
			int level = jsonObj.optInt("level");
			int vip_level = jsonObj.optInt("vip_level");
			String sessionId = jsonObj.optString("sessionId");
			
			String type = jsonObj.optString("type");
			String actionid = jsonObj.optString("actionid");
			String amount = jsonObj.optString("amount");
			String currency = jsonObj.optString("currency");
			String status = jsonObj.optString("status");
			int own_after = jsonObj.optInt("own_after");
			String extra = jsonObj.optString("extra");
			
			
			String sendkey = jsonObj.optString("sendkey");
			String social_account = jsonObj.optString("social_account");
			
			LTGameAgent.social(level, vip_level, sessionId, type, actionid, amount, currency, status, sendkey, social_account, own_after, extra);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Unlike zqlt_payment, own_before is read as a string here while own_after stays an int.
	 */
	public static void zqlt_action(String json) {
		Log.i(TAG, "#### zqlt_action: " + json);
		try {
			JSONObject jsonObj = new JSONObject(json);
			int level = jsonObj.optInt("level");
			int vip_level = jsonObj.optInt("vip_level");
			String sessionId = jsonObj.optString("sessionId");
			String type = jsonObj.optString("type");
			String actionid = jsonObj.optString("actionid");
			String amount = jsonObj.optString("amount");
			String currency = jsonObj.optString("currency");
			String status = jsonObj.optString("status");
			String eventid = jsonObj.optString("eventid");
			String diamond_consume = jsonObj.optString("diamond_consume");
			String diamond_get = jsonObj.optString("diamond_get");
			
			String own_before = jsonObj.optString("own_before");
			int own_after = jsonObj.optInt("own_after");
			HashMap<String, String> map = null;
			
			if (!jsonObj.isNull("map")) {
				JSONObject obj = jsonObj.getJSONObject("map");
				map = new HashMap<String, String>();
				String k, v;
				Iterator<String> it = obj.keys();
				while (it.hasNext()) {
					k = it.next();
					v = String.valueOf(obj.get(k));
					map.put(k, v);
				}
			}
			
			String extra = jsonObj.optString("extra");
			
			LTGameAgent.action(level, vip_level, sessionId, type, actionid, amount, currency, status, eventid, diamond_consume, diamond_get, own_before, own_after, map, extra);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Maps the subscriber id prefix to 1, 2 or 3 as the comments below name them; a null or empty
	 * id, or any other prefix, yields 1.
	 */
	public static int getMobileNetworkType() {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String imsi = tm.getSubscriberId();
		int type = 1;
		if (imsi != null && !imsi.equals("")) {
			if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
				//移动
				type = 1;
			} else if (imsi.startsWith("46001")) {
				//联通
				type = 2;
			} else if (imsi.startsWith("46003")) {
				//电信
				type = 3;
			}
		} else {
			type = 1;
		}
		return type;
	}
	
	public static void notifyEventReady() {
	}
	
	/**
	 * str is a JSON object whose keys are alarm ids and whose values are parsed again as objects
	 * with time, intervalDays, kind and message.
	 */
	public static void setGameLocalNotification(String str) {
		try {
			JSONObject json = new JSONObject(str);
			Iterator<String> it = json.keys();
			String key = null;
			while (it.hasNext()) {
				key = it.next();
				String value = json.getString(key);
				JSONObject obj = new JSONObject(value);
				// time must be "H:M:S" with three numeric parts; fewer parts or non-numbers throw
				// exceptions that the JSONException handler does not catch.
				String[] time_arr = obj.optString("time").split(":");
				int intervalDay = obj.optInt("intervalDays");
				
				int hour = Integer.parseInt(time_arr[0]);
				int min = Integer.parseInt(time_arr[1]);
				int sec = Integer.parseInt(time_arr[2]);
				int daySum = intervalDay;
				long timeSec = 0;
				// Total delay in seconds; for example intervalDays 1 and "02:30:00" give 86400 +
				// 9000 = 95400 s, which "clock" turns into 95400000 ms.
				timeSec = daySum * 24 * 60 * 60 + hour * 60 * 60 + min * 60 + sec;
				// "clock" means a delay counted from now; any other kind means a time of day,
				// repeated after intervalDays.
				if (obj.optString("kind").equals("clock")) {
					timeSec = timeSec * 1000;
					setAlarm(key, obj.optString("message"), timeSec);
				} else {
					setAlarm(key, obj.optString("message"), hour, min, sec, intervalDay);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Fires once at hour:min:sec on a chosen day; nothing here makes it repeat.
	 */
	private static void setAlarm(String id, String msg, int hour, int min, int sec, int intervalDay) {
		Log.i("JniFunctions", "#### hour:" + hour + " min:" + min + " sec:" + sec + " intervalDay:" + intervalDay);
		
		Intent intent = new Intent(context, AlarmServer.class);
		intent.setAction("push.alarm");
		
		intent.putExtra("id", id);
		intent.putExtra("msg", msg);
		// The part after the first underscore becomes the request code, e.g. "vit_3" gives 3; an
		// id with no underscore must itself be an integer.
		String s = id;
		if (id.contains("_")) {
			s = id.substring(id.indexOf("_") + 1, id.length());
		}
		// Alarms are told apart by request code plus this intent's action and class, since extras
		// do not take part in PendingIntent matching; FLAG_CANCEL_CURRENT replaces any earlier
		// alarm with the same code.
		PendingIntent sender = PendingIntent.getBroadcast(context, Integer.parseInt(s), intent, PendingIntent.FLAG_CANCEL_CURRENT);

		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Calendar calendar = Calendar.getInstance(Locale.getDefault());
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, min);
		calendar.set(Calendar.SECOND, sec);
		calendar.set(Calendar.MILLISECOND, 0);
		
		// A time already past today moves to tomorrow only when intervalDay is 0 or less;
		// otherwise the day offset is added as is. At 20:00, "08:00:00" with intervalDay 0 fires
		// tomorrow at 08:00, and with intervalDay 2 two days from today.
		if (calendar.getTimeInMillis() < System.currentTimeMillis() && intervalDay <= 0) {
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		} else {
			calendar.add(Calendar.DAY_OF_MONTH, intervalDay);
		}
		
		am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
	}
	
	/**
	 * time is a delay in milliseconds added to the current wall clock.
	 */
	private static void setAlarm(String id, String msg, long time) {
		Log.i("JniFunctions", "#### id:" + id + " msg:" + msg + " time:" + time);
		Intent intent = new Intent(context, AlarmServer.class);
		intent.setAction("push.alarm");
		intent.putExtra("id", id);
		intent.putExtra("msg", msg);
		String s = id;
		if (id.contains("_")) {
			s = id.substring(id.indexOf("_") + 1, id.length());
		}
		PendingIntent sender = PendingIntent.getBroadcast(context, Integer.parseInt(s), intent, PendingIntent.FLAG_CANCEL_CURRENT);

		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Calendar calendar = Calendar.getInstance(Locale.getDefault());
		
		calendar.setTimeInMillis(System.currentTimeMillis() + time);
		am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
	}
	
	public static void setVitAlarm(String str) {
		setGameLocalNotification(str);
	}
	
	/**
	 * Rebuilds the same action, class and request code used by setAlarm so the matching
	 * PendingIntent is found and cancelled.
	 */
	public static void cancelVitAlarm(String id) {
		Intent intent = new Intent(context, AlarmServer.class);
		intent.setAction("push.alarm");
		intent.putExtra("id", id);
		String s = id;
		if (id.contains("_")) {
			s = id.substring(id.indexOf("_") + 1, id.length());
		}
		
		// Unlike the two setAlarm methods, only exceptions from cancel are caught; a non-numeric
		// id still throws from parseInt.
		PendingIntent sender = PendingIntent.getBroadcast(context, Integer.parseInt(s), intent, PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		try {
			am.cancel(sender);
		} catch (Exception e) {
			Log.e("JniFunctions", "#### " + e.getMessage());
		}
	}
	
	/**
	 * Uses the launcher's install-shortcut broadcast; the resulting shortcut opens SplashActivity
	 * with the app_name string and icon drawable.
	 */
	public static void addShortcut() {
		Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		// 快捷方式名称
		int appNameRid = RUtils.getResource(activity, "app_name", "string");
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, activity.getString(appNameRid));
		shortcut.putExtra("duplicate", false); // 不允许重复创建
		
		Intent shortcutIntent = new Intent(Intent.ACTION_MAIN);
		shortcutIntent.setClass(context.getApplicationContext(), SplashActivity.class);
		shortcutIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
		shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
		// 快捷方式的图标
		int iconRid = RUtils.getResource(context, "icon", "drawable");
		Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(activity, iconRid);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
		activity.sendBroadcast(shortcut);
	}
	
	public static String getGameVersion() {
        String version = "";
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            // Returns "" when the package cannot be found.
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            version = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        
        return version;
    }
	
	/**
     * 获取签名
     * @return
     */
    public static String getSignatures() {
        String signInfo = "";
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> apps = pm.getInstalledPackages(PackageManager.GET_SIGNATURES);
        Iterator<PackageInfo> iter = apps.iterator();
        while(iter.hasNext()){
            PackageInfo pi = iter.next();
            String packageName = pi.packageName;
            if(packageName.equals(context.getPackageName())){
                signInfo = pi.signatures[0].toCharsString();
            }
        }
        return signInfo;
    }
	
	private static String buildTransaction(final String type) {
		// Appends the current time in milliseconds to type, or uses the time alone when type is
		// null, e.g. "img" plus the millis value.
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}

	/**
	 * Share callbacks that only log the platform and event.
	 */
	private static class CustomShareListener implements UMShareListener {

		private WeakReference<AppActivity> mActivity;

		private CustomShareListener(Activity activity) {
			// The cast requires the passed Activity to be an AppActivity, otherwise construction
			// throws ClassCastException.
			mActivity = new WeakReference<>((AppActivity) activity);
		}

		@Override
		public void onStart(SHARE_MEDIA platform) {
			Log.e(TAG, "####onStart " + platform.name());
		}

		@Override
		public void onResult(SHARE_MEDIA platform) {
			Log.e(TAG, "####onResult " + platform.name());
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			Log.e(TAG, "####onError " + platform.name());
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			Log.e(TAG, "####onCancel " + platform.name());

		}
	}
	
	/**
	 * Only msgType 3, a web page, is handled; any other type is silently ignored.
	 */
	public static void shareMessageToZFB(String json) {
		try {
			JSONObject jsonObject = new JSONObject(json);
			int type = jsonObject.optInt("msgType");
			switch (type) {
			case 3://分享网页
				String url = jsonObject.optString("url");
				String title = jsonObject.optString("title");
				String desc = jsonObject.optString("desc");
				String thumbUrl = jsonObject.optString("thumbUrl");
				int scene = jsonObject.optInt("scene");
				sendWebPageMessage(url, title, desc, thumbUrl, scene);
				break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The share board lists four platforms; the web content is built only after the user picks
	 * one, then a second ShareAction sends it to that platform.
	 */
	public static void sendWebPageMessage(final String url, final String title, final String desc, final String thumbUrl, final int scene) {
		// Opened on the UI thread because the share board is a dialog on the activity.
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				ShareAction s = new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
						.setShareboardclickCallback(new ShareBoardlistener() {
				            @Override
				            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
				                Log.e(TAG, "#### onClick " + share_media.name());
				                UMWeb web = new UMWeb(url);
				                web.setTitle(title);//标题
				                web.setThumb(new UMImage(activity, thumbUrl));  //缩略图
				                web.setDescription(desc);//描述
				                
				                new ShareAction(activity).withMedia(web)
				                		.setPlatform(share_media)
				                		.setCallback(new CustomShareListener(activity)).share();
				            }
				        });
				s.open();
			}
		});
	}
	
	/**
	 * Opens a board limited to QQ and WeChat for plain text.
	 */
	public static void sendTextMessage(String text, int scene) {
		new ShareAction(activity).withText(text)
			.setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
			.setCallback(new CustomShareListener(activity)).open();
	}

	/**
	 * type 1 shares the app icon, 2 an image at "url", and 3 a local file whose path is in "data";
	 * other types do nothing.
	 */
	public static void showImageMessage(String json) {
		try {
			JSONObject jsonObject = new JSONObject(json);
			int type = jsonObject.optInt("type");
			int scene = jsonObject.optInt("scene");
			switch (type) {
			case 1:
				sendByteImage(scene);
				break;
			case 2:
				String url = jsonObject.optString("url");
				sendOnlineImage(url, scene);
				break;
			case 3:
				String data = jsonObject.optString("data");
				sendLocalImage(data, scene);
				break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	private static boolean isAlipayIgnoreChannel() {
		return false;
	}

	public static void sendByteImage(int scene) {
		// Resolves the "icon" drawable id by name at run time.
		int iconRid = RUtils.getResource(activity, "icon", "drawable");
		UMImage image = new UMImage(activity, iconRid);
		new ShareAction(activity).withMedia(image)
    		.setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
    		.setCallback(new UMShareListener() {
				
				@Override
				public void onStart(SHARE_MEDIA platform) {
					
				}
				
				@Override
				public void onResult(SHARE_MEDIA platform) {
					
				}
				
				@Override
				public void onError(SHARE_MEDIA platform, Throwable t) {
					
				}
				
				@Override
				public void onCancel(SHARE_MEDIA platform) {
					
				}
			}).open();
	}

	public static void sendOnlineImage(String imgUrl, int scene) {
		sendImage(new UMImage(activity, imgUrl));
	}

	public static void sendLocalImage(byte[] imgData, int scene) {
		sendImage(new UMImage(activity, imgData));
	}
	
	public static void sendLocalImage(String imgPath, int scene) {
		sendImage(new UMImage(activity, new File(imgPath)));
	}

	private static void sendImage(UMImage image) {
		new ShareAction(activity).withMedia(image)
			.setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
			.setCallback(new CustomShareListener(activity)).open();
	}
	
	/**
	 * SocialShare renders the image for config into bytes, which are then shared through the
	 * byte-array overload.
	 */
	public static void shareResult(String config, int scene) {
		byte[] data = SocialShare.getShareImageBytes(config, null);
		sendLocalImage(data, scene);
	}
	
	/***
	 * 是否安装支持OpenApi
	 */
	public static int isInstallZFB() {
		return 1;
	}
	
	public static boolean isSupportZfbApi() {
		return true;
	}

	public static boolean isSupportZfbShq() {
		return true;
	}
	
	/**
	 * Same lookup as getGameVersion, but it logs the result and does not default to "".
	 */
	public static String getVersion() {
		PackageManager packageManager = context.getPackageManager();
		PackageInfo packInfo = null;
		try {
			packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		String version = packInfo.versionName;
		Log.i(TAG, "version:" + version);
		return version;
	}
	
	/**
	 * Elapsed milliseconds since AppActivity.gameDurationTime go to Umeng as the duration and,
	 * divided by 1000, as the online time in seconds; e.g. 125000 ms is sent as "125". The exit
	 * dialog then runs.
	 */
	public static void exitGame(int funId) {
		long time = System.currentTimeMillis() - AppActivity.gameDurationTime;
		um_time("time_game", (int)time, "time_game");
		LTGameAgent.roleLogout(0, 0, "", "", "", String.valueOf(time/1000), null, "");
		quitGame(funId);
	}
	
	@SuppressLint("NewApi")
	public static boolean isNotificationEnabled() {
		boolean ret = false;
		AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
		ApplicationInfo appInfo = context.getApplicationInfo();
		String pkg = context.getApplicationContext().getPackageName();
		int uid = appInfo.uid;

	    Class appOpsClass = null;
	    try {
	        appOpsClass = Class.forName(AppOpsManager.class.getName());
	        Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
	        Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

	        // The field is static, so the Integer.class argument is ignored by get.
	        int value = (int)opPostNotificationValue.get(Integer.class);
	        // true only when the op mode equals MODE_ALLOWED; any other mode counts as disabled.
	        ret = ((int)checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
	    } catch (ClassNotFoundException e) {
	        e.printStackTrace();
	    } catch (NoSuchMethodException e) {
	        e.printStackTrace();
	    } catch (NoSuchFieldException e) {
	        e.printStackTrace();
	    } catch (InvocationTargetException e) {
	        e.printStackTrace();
	    } catch (IllegalAccessException e) {
	        e.printStackTrace();
	    }
	    
	    Log.e(TAG, "#### isNotificationEnabled ret is " + ret);
	    return ret;
	}
	
	private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
	private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
	
	public static void gotoNormalPermission() {
		Intent localIntent = new Intent();
        // NEW_TASK lets the settings screen start even when context is not an Activity.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Newer platforms open this app's details page by package Uri; the older branch names the
        // settings component directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(localIntent);
    }
	
	public static void pausuGame() {
		System.out.println("  pausuGame   ");
		UserProxy.getInstance().pauseGame(activity);
	}
	
	
	
	public static void moreGame(){
		System.out.println("  moreGame   ");
		
		UserProxy.getInstance().moreGame(activity);
		
		}

	/**
	 * The exit flow is owned by the UserProxy SDK; only a confirmed exit finishes the activity.
	 */
	public static void quitGame(final int funId) {
		UserProxy.getInstance().exit(activity,null,new IExitListener() {
			public void onExit(Map<String, String> result) {
				// 此处根据返回值：isExit执行退出操作
				boolean flag = false;
				// result must contain "isExit" when non-null; a cancel or a null result calls Lua
				// with {"flag":false}, while a confirmed exit never calls back funId.
				if (result != null && result.get("isExit").equalsIgnoreCase("true")) {
					activity.finish();//游戏退出				
				} else {
					// 取消
					JSONObject jsonObj = new JSONObject();
					try {
						jsonObj.put("flag", flag);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					JniFunctions.doCallBack(funId, jsonObj.toString());
				}
			}
		});
	}

	public static String getChannel() {
		// Reads the UMENG_CHANNEL meta-data from the application's manifest entry.
		return getManifestValue("UMENG_CHANNEL", null);
	}
	
	/**
	 * A null context falls back to the shared activity; returns null when the key is missing or
	 * the package cannot be found.
	 */
	public static String getManifestValue(String key, Context context) {
		String value = null;
		if (null == context)
			context = activity;
		try {
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			value = appInfo.metaData.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return value;
	}
}
