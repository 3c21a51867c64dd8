/*
 * Stand-in for the Umeng share SDK's board entry; the game reads none of its members.
 */
package com.umeng.socialize.shareboard;

public class SnsPlatform {
}
