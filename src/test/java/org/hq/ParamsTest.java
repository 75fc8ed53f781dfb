/*
 * Robolectric tests for game parameters, two-mode float text, the switch server that picks the pay
 * channel, and online parameters read from a config file. The switch-server tests run a local HTTP
 * server or point at a closed port, then poll until the activity's SDK list changes size. Every
 * GameConfig field edited here and the config-file property are restored after each test, because
 * they are static and shared by all tests.
 */
package org.hq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.hq.config.GameConfig;
import org.hq.util.UIHelper;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ParamsTest
{
	/**
	 * Saved when the instance is built, so reset can restore the address a test replaced.
	 */
	private final String url = GameConfig.CHANGE_URL;
	/**
	 * A one-element array lets the server's handler lambda store the query it received.
	 */
	private final String[] query = new String[1];

	@After
	public void reset() {
		GameConfig.gameParams = "";
		GameConfig.CHANGE_URL = url;
		GameConfig.PAY_DEF = "";
		GameConfig.PAY_CHANGE = "";
		System.clearProperty("umeng.onlineconfig.file");
	}

	/**
	 * Builds a fresh AppActivity through create, start and resume; DeviceTest and PayTest reuse
	 * it.
	 */
	static AppActivity start() {
		return Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	@Test
	public void gameParamsAnswerByKey() {
		GameConfig.gameParams = "two=1&x=5";
		AppActivity app = start();
		assertEquals("5", app.specialGet("_params_", "x"));
		// A missing key answers empty.
		assertEquals("", app.specialGet("_params_", "y"));
	}

	@Test
	public void templateIsLeftUnparsed() {
		GameConfig.gameParams = "x=$X$";
		// The value $X$ answers empty, as a missing key would.
		assertEquals("", start().specialGet("_params_", "x"));
	}

	@Test
	public void twoModeShowsCurrentOrderTextOnce() {
		GameConfig.gameParams = "two=1";
		AppActivity app = start();
		// two=1 by itself does not turn two mode on.
		assertFalse(app.isTwoMode());
		app.setChangeUIVar(1);
		UIHelper.setOrder(3);
		UIHelper.showFloatText("a", 3);
		UIHelper.showFloatText("a", 3);
		UIHelper.showFloatText("b", 4);
		UIHelper.showFloatText("b", 4);
		// Four calls give three toasts: the text for the current order 3 shows once, while "b" at
		// order 4 shows both times.
		assertEquals(3, ShadowToast.shownToastCount());
	}

	private AppActivity switchAt(String changeUrl) throws Exception {
		GameConfig.CHANGE_URL = changeUrl;
		// Pay channel chosen when the server turns the SDK on.
		GameConfig.PAY_CHANGE = "org.hq.sdk.BasePay";
		AppActivity app = start();
		app.createAllSDKs();
		// Size before the switch; the loop below waits for the async switch to change it.
		int size = app.sdks.size();
		app.changeLogicAsync("ch 1&2");
		// Polls at most 100 times at 100 ms, about 10 seconds, returning early once the size
		// changes.
		for (int i = 0; i < 100 && app.sdks.size() == size; i++) {
			Thread.sleep(100);
		}
		return app;
	}

	@Test
	public void switchServerSelectsChangePay() throws Exception {
		// Port 0 lets the system pick a free loopback port.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/h.php", ex -> {
			query[0] = ex.getRequestURI().getRawQuery();
			byte[] body = "{\"sdk_isopen\":1,\"ui_isopen\":1}".getBytes();
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		try {
			AppActivity app = switchAt("http://127.0.0.1:" + server.getAddress().getPort() + "/h.php");
			// The channel text is URL-encoded, space as %20 and & as %26, so it cannot split the
			// query.
			assertEquals("channel=ch%201%262&imsi=000000000000000&ver=1.0", query[0]);
			assertEquals("BasePay", app.getPayName());
			// The change pay gets no backup channel.
			assertNull(app.pay.getBakPay());
			assertTrue(app.isUseSdk() && app.isChangeFee() && app.isUseUI() && app.isHaveWifi());
			assertEquals(1, app.getChangeUIVar());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void switchServerDownKeepsDefaultPay() throws Exception {
		// Binding and then closing a socket yields a port with nothing listening, so the request
		// fails at once.
		ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		closed.close();
		AppActivity app = switchAt("http://127.0.0.1:" + closed.getLocalPort() + "/h.php");
		assertEquals("EmptyPay", app.getPayName());
		// When the request fails, the default pay and the flags stay unchanged.
		assertFalse(app.isUseSdk() || app.isChangeFee());
		assertEquals(0, app.getChangeUIVar());
	}

	@Test
	public void onlineParamsComeFromTheConfigFile() throws Exception {
		File file = File.createTempFile("online", ".json");
		file.deleteOnExit();
		Files.write(file.toPath(), "{\"ads\":false,\"s\":\"x\",\"n\":3,\"list\":[\"a\",\"b\"]}".getBytes());
		System.setProperty("umeng.onlineconfig.file", file.getPath());
		AppActivity app = start();
		assertFalse(app.getUmengOnlineBool("ads"));
		// A string value and a missing key both read as true, so only a JSON false turns a flag
		// off.
		assertTrue(app.getUmengOnlineBool("s") && app.getUmengOnlineBool("none"));
		assertEquals(3, app.getUmengOnlineInt("n"));
		// -1 marks a missing integer.
		assertEquals(-1, app.getUmengOnlineInt("none"));
		// List items are joined with &, and a missing list gives "".
		assertEquals("a&b", app.getUmengOnlineList("list"));
		assertEquals("", app.getUmengOnlineList("none"));
	}
}
