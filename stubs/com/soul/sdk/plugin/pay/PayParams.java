/*
 * Stand-in for the channel SDK's pay parameters: holds what the game sets and the pay type
 * that the SDK used.
 */
package com.soul.sdk.plugin.pay;

public class PayParams {
	private String productId;
	private String appOrderId;
	private String price;
	private String productName;
	private String payType;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getAppOrderId() {
		return appOrderId;
	}

	public void setAppOrderId(String appOrderId) {
		this.appOrderId = appOrderId;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}
}
