/*
 * Static native entry points into the game library that deliver pay and video results.
 */
package org.hq.util;

//回调游戏（JNI）
public class Back
{
	public static native void payCallBack(boolean result, int index);

	public static native void videoResultCallBack(boolean result, String gid);

	public static native String getPayNum(int id, String sdkName);
}
