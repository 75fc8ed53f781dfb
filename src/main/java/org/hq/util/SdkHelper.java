/*
 * Reads device identifiers through ImsiHelper2 and checks connectivity; isNetworkConnected is true
 * only when an active network exists and reports itself connected, so having no network gives
 * false.
 */
package org.hq.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class SdkHelper
{
	public static String getIMSI(Context context) {
		return ImsiHelper2.getIMSIstr(context);
	}

	public static String getIMEI(Context context) {
		return ImsiHelper2.getIMEIstr(context);
	}

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
