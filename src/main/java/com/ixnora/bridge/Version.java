/*
 * Version string reported by this bridge module.
 */
package com.ixnora.bridge;

public class Version {

	public static final String VER = "7.2.3.300";
}
