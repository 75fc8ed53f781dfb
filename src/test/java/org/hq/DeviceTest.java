/*
 * Robolectric tests for what the started activity answers through specialGet and does through
 * specialCall and its helper methods. They cover device facts, IMSI length, scheduled
 * notifications, dial and browser intents, the clipboard and the loading dialog. GameConfig.SDKs
 * is static and one test adds a test SDK to it, so it is restored after each test.
 */
package org.hq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.hq.config.GameConfig;
import org.hq.sdk.BaseSDK;
import org.hq.util.PushReceiver;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest
{
	//测试用的SDK：只回答 level
	public static class LevelSdk extends BaseSDK
	{
		@Override
		public String specialGet(String name, String para) {
			return name.equals("level") ? "42" : "";
		}
	}

	@After
	public void reset() {
		// Restores the default list; without this the test SDK would leak into later tests.
		GameConfig.SDKs = "com.hq.UMSdk";
	}

	@Test
	public void specialGetAnswersDeviceInfo() {
		// The list holds pipe-separated class names, so the nested test SDK is added by its binary
		// name, org.hq.DeviceTest$LevelSdk.
		GameConfig.SDKs = LevelSdk.class.getName() + "|com.hq.UMSdk";
		AppActivity app = ParamsTest.start();
		// The shadow telephony manager must report the IMEI before the activity is asked for it.
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("861234567890123");
		assertEquals("1.0", app.specialGet("version", ""));
		assertEquals("游戏", app.specialGet("app_name", ""));
		assertEquals("default", app.specialGet("umengChanel", ""));
		assertEquals(Build.MODEL, app.specialGet("model", ""));
		assertEquals("861234567890123", app.specialGet("imei", ""));
		// With no subscriber id set, imsi comes back as fifteen zeros.
		assertEquals("000000000000000", app.specialGet("imsi", ""));
		// The activity answers level by asking the listed SDKs, and LevelSdk supplies 42.
		assertEquals("42", app.specialGet("level", ""));
		// No SDK answers score, so the result is empty.
		assertEquals("", app.specialGet("score", ""));
	}

	@Test
	public void imsiIsPaddedOrCutToFifteen() {
		AppActivity app = ParamsTest.start();
		TelephonyManager tm = app.getSystemService(TelephonyManager.class);
		shadowOf(tm).setSubscriberId("46000123");
		// Eight digits are padded on the right with zeros to fifteen: 46000123 becomes
		// 460001230000000.
		assertEquals("460001230000000", app.specialGet("imsi", ""));
		shadowOf(tm).setSubscriberId("4600012345678901");
		// Sixteen digits are cut to the first fifteen.
		assertEquals("460001234567890", app.specialGet("imsi", ""));
	}

	@Test
	public void notifyPostsWhenTheAlarmFires() throws Exception {
		AppActivity app = ParamsTest.start();
		long now = System.currentTimeMillis();
		// Fields are ticker, a second field, content, delay in ms and notification id. The posted
		// title comes out as the app name, not the second field.
		app.specialCall("notify", "tick|title|content|60000|7");
		ShadowAlarmManager am = shadowOf(app.getSystemService(AlarmManager.class));
		ShadowAlarmManager.ScheduledAlarm alarm = am.peekNextScheduledAlarm();
		// now was read before the call, so the trigger must be at least 60000 ms after it.
		assertTrue(alarm.getTriggerAtMs() >= now + 60000);
		// Firing the alarm's PendingIntent by hand stands in for the delay; idling the main looper
		// then delivers the broadcast.
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(7);
		assertEquals("tick", n.tickerText.toString());
		assertEquals("游戏", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("content", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(app.getApplicationInfo().icon, n.icon);
		// Tapping the notification opens GameConfig.appClass, which AppActivity set to itself.
		assertEquals(AppActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		app.specialCall("notify_stop", "7");
		// notify_stop with the same id cancels the scheduled alarm.
		assertNull(am.peekNextScheduledAlarm());
	}

	@Test
	public void otherActionPostsNothing() {
		AppActivity app = ParamsTest.start();
		// An action the receiver does not handle posts no notification.
		new PushReceiver().onReceive(app, new Intent("org.hq.util.otherAction"));
		assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).size());
	}

	@Test
	public void callPhoneAndLoadUrlOpenActivities() {
		AppActivity app = ParamsTest.start();
		// ACTION_DIAL only opens the dialer with the number filled in, so no call-phone permission
		// is needed.
		app.specialCall("callphone", "10086");
		Intent dial = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:10086", dial.getDataString());
		app.loadmUrl("http://game.example/page");
		Intent view = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://game.example/page", view.getDataString());
	}

	@Test
	public void copyAndLoading() {
		AppActivity app = ParamsTest.start();
		app.copy("abc");
		assertEquals("abc", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
		app.showLoading();
		// Called twice, yet only one dialog is shown, so a second call while open adds none.
		app.showLoading();
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		// This default message is used when no text is given.
		assertEquals("加载中…", shadowOf(dialog).getMessage().toString());
		app.hideLoading();
		assertFalse(dialog.isShowing());
		app.showLoading("tips");
		assertEquals("tips", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
	}
}
