/*
 * Static helpers that read app and device facts through the Context held by Cocos2dxActivity, so
 * they only work after that activity's onCreate has run. Other helpers split strings into arrays
 * or key-value maps, and getHttpData runs a blocking HTTP GET and returns the body as text.
 * getVersionName and getHttpData log any failure and return an empty string; the other helpers
 * have no catch, so exceptions reach the caller.
 */
package org.hq.util;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.hq.config.GameConfig;

public class GameUtils
{
	public static String getPackageName() {
		return Cocos2dxActivity.getContext().getPackageName();
	}

	public static int getIconInt() {
		return Cocos2dxActivity.getContext().getApplicationInfo().icon;
	}

	public static String getVersionName() {
		Context context = Cocos2dxActivity.getContext();
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			Log.e(GameConfig.GAME, "getVersionName:" + e.toString());
			return "";
		}
	}

	public static String getMacAddress() {
		WifiManager wifi = (WifiManager) Cocos2dxActivity.getContext().getSystemService(Context.WIFI_SERVICE);
		return wifi.getConnectionInfo().getMacAddress();
	}

	public static String getGameString(String name) {
		Context context = Cocos2dxActivity.getContext();
		// getIdentifier returns 0 for an unknown name, and getString(0) then throws
		// Resources.NotFoundException.
		return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
	}

	public static String getApplicationName() {
		Context context = Cocos2dxActivity.getContext();
		return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
	}

	//a|b|c
	public static String[] getCommonParams(String para) {
		// split takes a regex, so the pipe is escaped; trailing empty fields are dropped, e.g.
		// "a||" gives just {"a"}.
		return para.split("\\|");
	}

	//k=v,k2=v2
	public static HashMap<String, String> getHashByString(String str, String sep) {
		HashMap<String, String> map = new HashMap<String, String>();
		// sep is also a regex, so a pipe or dot must be escaped by the caller.
		for (String item : str.split(sep)) {
			// Limit 2 keeps any later '=' in the value, e.g. "a=b=c" maps a to "b=c"; items with
			// no '=' are skipped and a repeated key keeps its last value.
			String[] kv = item.split("=", 2);
			if (kv.length == 2) {
				map.put(kv[0], kv[1]);
			}
		}
		return map;
	}

	//失败时返回""
	public static String getHttpData(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// Both timeouts are 5 seconds, so an unreachable server fails quickly and the catch
			// returns "".
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			// read blocks until at least one byte arrives and returns -1 at end of stream, so the
			// loop ends only at end of stream.
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			in.close();
			// The body is always decoded as UTF-8, whatever charset the server declares.
			return out.toString("UTF-8");
		} catch (Exception e) {
			Log.e(GameConfig.GAME, "getHttpData:" + e.toString());
			return "";
		}
	}
}
