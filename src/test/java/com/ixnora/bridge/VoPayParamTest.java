/*
 * Checks that VoPayParam reads a product's name and price from payData and six keys from the
 * channel object, and that SGConstants builds the pay-sign URL from urlNickname. Where a product,
 * a field or the whole JSON is missing, it checks the defaults: an empty name, price "0", empty
 * keys and an empty urlNickname.
 */
package com.ixnora.bridge;

import static org.junit.Assert.assertEquals;

import com.ixnora.bridge.online.SGConstants;
import com.soul.sdk.utils.json.KJSONObject;

import org.junit.Test;

public class VoPayParamTest {

	@Test
	public void readsProductsAndKeysWithDefaultsForWhatIsMissing() throws Exception {
		VoPayParam param = new VoPayParam(new KJSONObject("{\"payData\":{\"p1\":{\"name\":\"Gems\",\"price\":\"6\"}},"
				+ "\"huawei\":{\"appid\":\"a1\",\"payid\":\"p9\",\"buoysecret\":\"bs\",\"payrsaprivate\":\"pr\","
				+ "\"payrsapublic\":\"pu\",\"loginrsapublic\":\"lr\"},\"urlNickname\":\"demo\"}"));
		assertEquals("Gems 6 a1 p9 bs pr pu lr", join(param, "p1"));
		assertEquals("http://uc.sdk-server.example/smspay/demo/huawei1.0/pay_encrypt",
				SGConstants.getUrlPaySing(param.getUrlNickname()));

		// p2 is absent from payData, so name and price fall back to "" and "0", while the keys
		// still come from the channel object.
		assertEquals(" 0 a1 p9 bs pr pu lr", join(param, "p2"));
		// With empty objects every value is a default: "" and "0", then six empty keys, each
		// behind a joining space, give " 0" followed by six spaces.
		assertEquals(" 0      ", join(new VoPayParam(new KJSONObject("{\"payData\":{\"p1\":{}},\"huawei\":{}}")), "p1"));
		VoPayParam none = new VoPayParam(null);
		assertEquals(" 0      ", join(none, "p1"));
		assertEquals("", none.getUrlNickname());
	}

	/**
	 * Joins the eight values with single spaces, so an empty value shows as a doubled space.
	 */
	private static String join(VoPayParam p, String productId) {
		return String.join(" ", p.getPayProductName(productId), p.getPayPrice(productId), p.getAppId(), p.getPayId(),
				p.getBuoySecret(), p.getPayRsaPrivate(), p.getPayRsaPublic(), p.getLoginRsaPublic());
	}
}
