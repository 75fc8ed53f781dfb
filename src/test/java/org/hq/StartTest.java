/*
 * Checks that starting the activity picks EmptyPay and builds the SDK list with the pay channel
 * first and UMSdk after it. Pause, resume and destroy then reach each SDK in list order.
 */
package org.hq;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.hq.config.GameConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Test
	public void startCreatesPayAndSdks() {
		ActivityController<AppActivity> c = Robolectric.buildActivity(AppActivity.class).setup();
		AppActivity app = c.get();
		assertEquals("EmptyPay", app.getPayName());
		assertEquals(Arrays.asList("EmptyPay", "UMSdk"), app.sdks.stream().map(s -> s.getName()).collect(Collectors.toList()));
		assertEquals(AppActivity.class, GameConfig.appClass);
		// Clears start-up logs so that only lifecycle lines are compared.
		ShadowLog.clear();
		c.pause().resume().destroy();
		List<String> logs = PayTest.logs(GameConfig.GAME);
		// The filter keeps only lines containing "Sdk." or "Pay.", dropping any other log output.
		assertEquals(Arrays.asList("EmptyPay.onPause", "UMSdk.onPause", "EmptyPay.onResume", "UMSdk.onResume",
				"EmptyPay.onDestory", "UMSdk.onDestory"), logs.stream().filter(l -> l.contains("Sdk.") || l.contains("Pay.")).collect(Collectors.toList()));
	}
}
