/*
 * Stand-in for the SG SDK's parameter map: the parameters in key order.
 */
package com.ixderia.sgsdkproject.sgtool;

import java.util.TreeMap;

public class SGTreeMap extends TreeMap<String, String> {
	private static final long serialVersionUID = 1L;
}
