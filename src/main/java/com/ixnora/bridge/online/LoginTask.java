/*
 * Builds and posts the third-party login request for a token, with the result delivered to the
 * supplied listener. The base fields are collected in one map and signed with an MD5 over that map
 * plus the login key. The app id, player id and timestamp travel as a JSON string under "ext".
 */
package com.ixnora.bridge.online;

import android.content.Context;

import com.ixderia.sgsdkproject.sgtool.DeviceUtil;
import com.ixderia.sgsdkproject.sgtool.MD5Utils;
import com.ixderia.sgsdkproject.sgtool.SGTreeMap;
import com.ixderia.sgsdkproject.sgtool.net.IJsonObjectHttpListener;
import com.ixderia.sgsdkproject.sgtool.net.VolleyRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginTask {

    public static LoginTask newInstance() {
        return new LoginTask();
    }

    public void doRequest(Context context, String token,
                          String appId, String paramPlayerId, String paramTs,
                          IJsonObjectHttpListener pJsonObjectHttpListener) {
    	SGTreeMap pParams = new SGTreeMap();
        pParams.put("token", token);
        pParams.put("returntype", "mid");
        pParams.put("logintype", "huawei");
        pParams.put("channel", DeviceUtil.getChannel(context));
        pParams.put("appkey", DeviceUtil.getAppKey(context));
        pParams.put("imei", DeviceUtil.getIMEI(context));
        // The signature is taken before "ext" is added, so only the six fields above are covered
        // by it; adding a field above this line changes the signature.
        pParams.put("sig", MD5Utils.getMD5WithKey(pParams, SGConstants.LOGIN_SING_KEY));

        JSONObject extrainfo = new JSONObject();
        // On a JSONException the stack trace is printed and the request still goes out with
        // whatever fields were set.
        try {
            extrainfo.put("appid", appId);
            extrainfo.put("playerid", paramPlayerId);
            extrainfo.put("ts", paramTs);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        pParams.put("ext",extrainfo.toString());

        VolleyRequest.sendPostJsonObjectRequest(context, SGConstants.URL_LOGIN, pParams, pJsonObjectHttpListener);
    }
}
