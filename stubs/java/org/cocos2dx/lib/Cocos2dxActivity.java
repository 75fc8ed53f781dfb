/*
 * Stand-in for the cocos2d-x engine's Cocos2dxActivity (Java side): keeps the context, loads the
 * game's native library (stubs/native/game.c here) and shows the engine's view. No renderer.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity
{
	private static Context sContext = null;

	public static Context getContext() {
		return sContext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
		System.loadLibrary("cocos2dcpp");
		// No renderer is set, unlike the engine.
		setContentView(new Cocos2dxGLSurfaceView(this));
	}
}
