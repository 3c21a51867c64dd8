/*
 * Reads the SDK parameter JSON handed in at construction and exposes typed lookups: per-product
 * name and price from its "payData" object, "urlNickname" from the top level, and the app, pay and
 * key strings from its "huawei" object. Every getter starts from a fallback value, "" or "0" for
 * price, and only replaces it when each object on the path exists, so a null parameter object
 * gives the fallbacks.
 */
package com.ixnora.bridge;

import com.soul.sdk.utils.json.KJSONObject;

public class VoPayParam {

	private KJSONObject mSdkParamsJSON;
	/**
	 * Cached "payData" object, keyed by product id; stays null when the constructor gets null.
	 */
	private KJSONObject mPayDataJSON;

	public VoPayParam(KJSONObject pSdkParamsJSON) {
		mSdkParamsJSON = pSdkParamsJSON;
		if (pSdkParamsJSON != null) {
			mPayDataJSON = pSdkParamsJSON.getJSONObject("payData");
		}
	}

	/**
	 * The product id selects a child object of "payData", e.g. getPayProductName("p1") reads
	 * payData.p1.name; an unknown id returns "".
	 */
	public String getPayProductName(String productId) {
		String aName = "";
		if (mPayDataJSON != null) {
			KJSONObject productDataJSON = mPayDataJSON.getJSONObject(productId);
			if (productDataJSON != null) {
				aName = productDataJSON.getString("name", "");
			}
		}
		return aName;
	}

	/**
	 * The price is kept as a string, "0" when the product entry or "payData" is absent.
	 */
	public String getPayPrice(String productId) {
		String aPrice = "0";
		if (mPayDataJSON != null) {
			KJSONObject productDataJSON = mPayDataJSON.getJSONObject(productId);
			if (productDataJSON != null) {
				aPrice = productDataJSON.getString("price", "0");
			}
		}
		return aPrice;
	}

	/**
	 * This and the key getters below repeat the same two-level lookup in the "huawei" object,
	 * differing only in the key read.
	 */
	public String getAppId() {
		String aAppId = "";
		if (mSdkParamsJSON != null) {
			KJSONObject huaweiDataJSON = mSdkParamsJSON.getJSONObject("huawei");
			if (huaweiDataJSON != null) {
				aAppId = huaweiDataJSON.getString("appid");
			}
		}
		return aAppId;
	}

	public String getPayId() {
		String aPayId = "";
		if (mSdkParamsJSON != null) {
			KJSONObject huaweiDataJSON = mSdkParamsJSON.getJSONObject("huawei");
			if (huaweiDataJSON != null) {
				aPayId = huaweiDataJSON.getString("payid");
			}
		}
		return aPayId;
	}

	/**
	 * Unlike the other getters, this reads a top-level key with optString.
	 */
	public String getUrlNickname() {
		String urlNickname = "";
		if (mSdkParamsJSON != null) {
			urlNickname = mSdkParamsJSON.optString("urlNickname");
		}
		return urlNickname;
	}

	public String getBuoySecret() {
		String aBuoySecret = "";
		if (mSdkParamsJSON != null) {
			KJSONObject huaweiDataJSON = mSdkParamsJSON.getJSONObject("huawei");
			if (huaweiDataJSON != null) {
				aBuoySecret = huaweiDataJSON.getString("buoysecret");
			}
		}
		return aBuoySecret;
	}

	public String getPayRsaPrivate() {
		String aPayRsaPrivate = "";
		if (mSdkParamsJSON != null) {
			KJSONObject huaweiDataJSON = mSdkParamsJSON.getJSONObject("huawei");
			if (huaweiDataJSON != null) {
				aPayRsaPrivate = huaweiDataJSON.getString("payrsaprivate");
			}
		}
		return aPayRsaPrivate;
	}
	
	public String getPayRsaPublic() {
		String aPayRsaPublic = "";
		if (mSdkParamsJSON != null) {
			KJSONObject huaweiDataJSON = mSdkParamsJSON.getJSONObject("huawei");
			if (huaweiDataJSON != null) {
				aPayRsaPublic = huaweiDataJSON.getString("payrsapublic");
			}
		}
		return aPayRsaPublic;
	}

	public String getLoginRsaPublic() {
		String aLoginRsaPublic = "";
		if (mSdkParamsJSON != null) {
			KJSONObject huaweiDataJSON = mSdkParamsJSON.getJSONObject("huawei");
			if (huaweiDataJSON != null) {
				aLoginRsaPublic = huaweiDataJSON.getString("loginrsapublic");
			}
		}
		return aLoginRsaPublic;
	}
}
