/*
 * Server addresses and the login signing key used by the online login and pay flows. The pay-sign
 * address is built per nickname, while login and order addresses are fixed.
 */
package com.ixnora.bridge.online;

public class SGConstants {

    /** 支付参数加密签名API地址 */
    public static String getUrlPaySing(String urlNickName) {
        StringBuilder sb = new StringBuilder();
        sb.append("http://uc.sdk-server.example/smspay/")
                .append(urlNickName)
                .append("/huawei1.0/pay_encrypt");
        return sb.toString();
    }

    public static final String LOGIN_SING_KEY = "LOGIN_SIGN_KEY_PLACEHOLDER";

    /** 登录API地址 */
    public static final String URL_LOGIN = "http://uc.sdk-server.example/api.php?s=ThreeLogin/index";

    /** 支付预下单API地址 */
    public static final String APP_SERVER_URL_PAY = "http://uc.sdk-server.example/sdk/huawei/order_log.php";
}
