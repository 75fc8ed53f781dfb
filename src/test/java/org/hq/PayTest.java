/*
 * Robolectric tests for the activity's pay flow. A pipe-separated pay string becomes an item for
 * the chosen channel, and the result reaches the game callbacks, which the game side logs under
 * the tag "game". PaidPay always succeeds and remembers the last item; NoPayApp refuses every
 * purchase. The backup settings and the remembered item are cleared after each test.
 */
package org.hq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.hq.config.GameConfig;
import org.hq.config.GameProps;
import org.hq.sdk.BasePay;
import org.hq.util.UIHelper;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PayTest
{
	//测试用的支付通道：总是支付成功
	public static class PaidPay extends BasePay
	{
		/**
		 * Static so a test can inspect the item after pay; reset clears it.
		 */
		static GameProps last;

		@Override
		public void pay(GameProps props) {
			last = props;
			// Reports success at once to whatever handler the caller set.
			resultHandler.buySuccessJava(true, props.id);
		}
	}

	public static class NoPayApp extends AppActivity
	{
		@Override
		public boolean isCanPay() {
			// Refusing here must stop the request before any channel is asked.
			return false;
		}
	}

	@After
	public void reset() {
		GameConfig.BAK_PAY_DEF = "";
		GameConfig.thirdBakPay = "";
		PaidPay.last = null;
	}

	static List<String> logs(String tag) {
		// Work posted to the main looper runs only when it is idled, so callbacks are logged
		// before the logs are read.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
	}

	@Test
	public void payWithoutChannelAnswersFalse() {
		GameConfig.thirdBakPay = PaidPay.class.getName();
		AppActivity app = ParamsTest.start();
		// Fields follow GameProps order: id, name, price, num, desc, code; id 7 becomes the
		// current order.
		app.pay("7|gem|600|1|gems|C7");
		assertEquals(7, UIHelper.order);
		// Even with thirdBakPay set, the game gets a failure for item 7.
		assertEquals(Arrays.asList("payCallBack false 7"), logs("game"));
		List<String> um = logs("UMSdk");
		// UMSdk's last two log lines show the result and then the pay request, each handed over as
		// a specialCall.
		assertEquals(Arrays.asList("specialCall:payResult para:false", "specialCall:pay para:7"), um.subList(um.size() - 2, um.size()));
	}

	@Test
	public void backupPaysWithExtCode() {
		GameConfig.BAK_PAY_DEF = PaidPay.class.getName();
		AppActivity app = ParamsTest.start();
		// The seventh field is extCode, 9 here.
		app.pay("5|gem|600|1|gems|C5|9");
		assertEquals(9, PaidPay.last.extCode);
		assertEquals(Arrays.asList("payCallBack true 5"), logs("game"));
	}

	@Test
	public void noPayAskedWhenCannotPay() {
		GameConfig.BAK_PAY_DEF = PaidPay.class.getName();
		AppActivity app = Robolectric.buildActivity(NoPayApp.class).setup().get();
		app.pay("5|gem|600|1|gems|C5");
		// PaidPay was never called.
		assertNull(PaidPay.last);
		assertEquals(Arrays.asList("payCallBack false 5"), logs("game"));
	}

	@Test
	public void payNumAndVideoReachTheGame() {
		AppActivity app = ParamsTest.start();
		// For id 3 and the EmptyPay name, the native getPayNum answers EmptyPay_3.
		assertEquals("EmptyPay_3", app.getPayNum(3, app.getPayName()));
		app.showHaoXinAD("a");
		// EmptyPay offers no video.
		assertFalse(app.hasHXVedio("a"));
		app.videoResultJava(true, "g1");
		assertEquals(Arrays.asList("EmptyPay_3", "videoResultCallBack true g1"), logs("game"));
	}
}
