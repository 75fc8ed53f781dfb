/*
 * Starts the game screen, records it in GameConfig.appClass, then calls createSDKs after the base
 * setup.
 */
package org.hq;

import android.os.Bundle;

import org.hq.config.GameConfig;

public class AppActivity extends BaseApp
{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GameConfig.appClass = AppActivity.class;
		createSDKs();
	}
}
