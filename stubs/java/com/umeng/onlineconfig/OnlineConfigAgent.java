/*
 * Stand-in for Umeng's online-config agent, which no registry serves. The online parameters are
 * read from the JSON file named by the system property "umeng.onlineconfig.file" (the server's
 * stand-in on this machine).
 */
package com.umeng.onlineconfig;

import android.content.Context;
import android.util.Log;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;

public class OnlineConfigAgent
{
	private static OnlineConfigAgent instance;
	private JSONObject params = new JSONObject();
	private boolean debugMode = false;

	public static synchronized OnlineConfigAgent getInstance() {
		if (instance == null) {
			instance = new OnlineConfigAgent();
		}
		return instance;
	}

	public void updateOnlineConfig(Context context) {
		String file = System.getProperty("umeng.onlineconfig.file");
		JSONObject read = new JSONObject();
		try {
			if (file != null) {
				// Reads a local file, where the Umeng agent fetches from its server.
				read = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), "UTF-8"));
			}
		} catch (Exception e) {
			Log.e("OnlineConfigAgent", "update:" + e.toString());
		}
		params = read;
		if (debugMode) {
			Log.d("OnlineConfigAgent", "params:" + params);
		}
	}

	public void setDebugMode(boolean debug) {
		debugMode = debug;
	}

	public JSONObject getConfigParamsJson(Context context) {
		return params;
	}
}
