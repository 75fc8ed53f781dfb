/*
 * Robolectric tests for UMSdk's specialCall commands. Each command is sent through the activity
 * with a pipe-separated argument. The test then waits for Umeng's background writes to its shared
 * preferences and checks the stored event count and the last level. A second test shows that short
 * or non-numeric fields throw instead of being skipped.
 */
package com.hq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.hq.AppActivity;
import org.hq.config.GameConfig;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UMSdkTest
{
	@Test
	public void commandsReachUmeng() throws Exception {
		ActivityController<AppActivity> c = Robolectric.buildActivity(AppActivity.class).setup();
		AppActivity app = c.get();
		String[] calls = { "um_init", "", "upay", "6|60", "upay_item", "6|gem|3|2", "buy", "sword|2|10",
				"use", "sword|1|10", "bonus", "5|1", "bonus_item", "gem|2|3|1", "onEvent", "ev1",
				"onEvent_long", "ev2|a=1,b=2", "onEventValue", "ev3|a=1|5", "levelRecord", "startLevel|L1" };
		// calls holds name and argument pairs, so the loop steps by 2.
		for (int i = 0; i < calls.length; i += 2) {
			app.specialCall(calls[i], calls[i + 1]);
		}
		c.pause();
		//友盟在后台线程记下事件
		SharedPreferences events = app.getSharedPreferences("umeng_general_config", 0);
		SharedPreferences game = app.getSharedPreferences("um_g_cache", 0);
		// Polls at most 100 times at 100 ms, about 10 seconds, stopping once three events and the
		// level are stored.
		for (int i = 0; i < 100 && (events.getInt("ekvc", 0) < 3 || !game.contains("stat_game_level")); i++) {
			Thread.sleep(100);
		}
		// Exactly 3 is required, so one event too many also fails.
		assertEquals(3, events.getInt("ekvc", 0));
		assertEquals("L1", game.getString("stat_game_level", ""));
		JSONObject info = new JSONObject(new UMSdk().getDeviceInfo(GameConfig.context));
		assertTrue(info.has("mac") && info.has("device_id"));
	}

	@Test
	public void shortOrNonNumericFieldThrows() {
		UMSdk sdk = new UMSdk();
		// buy reads three fields, as in "sword|2|10", so a two-field argument fails on indexing.
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> sdk.specialCall("buy", "sword|2"));
		// A count that is not a number fails in Integer parsing instead of defaulting.
		assertThrows(NumberFormatException.class, () -> sdk.specialCall("bonus", "5|many"));
	}
}
