/*
 * Base for each SDK wrapper: the lifecycle hooks only log the simple class name under the GAME
 * tag, and the named-call hooks do nothing, so subclasses override only what they use.
 */
package org.hq.sdk;

import android.content.Intent;
import android.util.Log;

import org.hq.config.GameConfig;

public class BaseSDK
{
	public void init() {
		Log.i(GameConfig.GAME, getName() + ".init");
	}

	public String getName() {
		// Gives names such as EmptyPay, which StartTest matches in lines like EmptyPay.onPause.
		return getClass().getSimpleName();
	}

	public void onResume() {
		Log.i(GameConfig.GAME, getName() + ".onResume");
	}

	public void onPause() {
		Log.i(GameConfig.GAME, getName() + ".onPause");
	}

	public void onDestory() {
		Log.i(GameConfig.GAME, getName() + ".onDestory");
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void specialCall(String name, String para) {
	}

	//没有时返回""
	public String specialGet(String name, String para) {
		return "";
	}
}
