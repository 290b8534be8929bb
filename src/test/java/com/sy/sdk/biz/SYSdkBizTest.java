/*
 * Robolectric tests that drive SYSdkBiz.getChannelId end to end against a local HTTP server from
 * SdkServerStub, with each test choosing the status codes and channel payload. lookup runs one
 * lookup and waits for either the channel id or the init-failure code. reset stops the server and
 * clears the statics that a lookup touches, so one test's state can't leak into the next.
 */
package com.sy.sdk.biz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.Base64;

import com.sun.net.httpserver.HttpServer;
import com.sy.sdk.ui.manager.CallbackManager;
import com.sy.sdk.ui.manager.HttpManager;
import com.sy.sdk.utls.BtWanSharedPreferencesUtl;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.SdkServerStub;

/** The channel lookup as a game runs it, against the server stand-in; the xml config's app is 10001, channel 1024. */
@RunWith(RobolectricTestRunner.class)
public class SYSdkBizTest {
	/**
	 * The network channel payload that the assertions expect to yield 2048.
	 */
	private static final String GOOD = base64("4e118bb0_2048_x");
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private HttpServer server;
	private volatile String answer;

	@After
	public void reset() throws Exception {
		server.stop(0);
		CallbackManager.initCallback = null;
		HttpManager.urlMapAddress = null;
		HttpManager.urlMap = null;
		// SYSdkBiz keeps a static activity field that isn't reachable from here, so reflection
		// clears it between tests.
		Field field = SYSdkBiz.class.getDeclaredField("activity");
		field.setAccessible(true);
		field.set(null, null);
	}

	private static String base64(String text) {
		// NO_WRAP keeps the encoding on one line, with no trailing newline.
		return Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);
	}

	private void serve(int urlMapStatus, int channelStatus, String channelData) throws Exception {
		server = SdkServerStub.start(0, urlMapStatus, channelStatus, channelData);
		// The server is started on port 0, so it takes a free port, and the address-map URL is
		// built from the port it actually bound.
		HttpManager.urlMapAddress = "http://localhost:" + server.getAddress().getPort() + "/urlmap";
	}

	private void clipboard(String text) {
		((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
				.setPrimaryClip(ClipData.newPlainText("", text));
	}

	/** Runs one lookup to its end: the channel id, or "-2" for init failure. */
	private String lookup(String appId) throws InterruptedException {
		// Cleared so that the wait loop can't return the previous lookup's answer.
		answer = null;
		CallbackManager.initCallback = code -> answer = String.valueOf(code);
		new SYSdkBiz(activity, appId) {
			@Override
			public void onGetChannelIdSuccess(String channelId) {
				answer = channelId;
			}
		}.getChannelId();
		// Bounded at 2000 rounds of at least 10 ms each, about 20 s; after that a null answer
		// fails the assertion instead of hanging the test.
		for (int i = 0; answer == null && i < 2000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		return answer;
	}

	@Test
	public void findsTheChannelOnTheNetwork() throws Exception {
		serve(1, 1, GOOD);
		assertEquals("2048", lookup("10001"));
	}

	@Test
	public void addressMapFailureEndsInit() throws Exception {
		serve(0, 1, GOOD);
		assertEquals("-2", lookup("10001"));
		// With the server stopped, the same -2 is expected, this time from a refused connection.
		server.stop(0);
		assertEquals("-2", lookup("10001"));
	}

	@Test
	public void storedIdComesFirstUnlessEmptyOrZero() throws Exception {
		serve(1, 1, GOOD);
		clipboard(base64("4e118bb0_777_x"));
		SharedPreferences preferences = activity.getSharedPreferences(
				BtWanSharedPreferencesUtl.NAME, Context.MODE_PRIVATE);
		preferences.edit().putString(BtWanSharedPreferencesUtl.CHANNEL_ID, "55").commit();
		// A stored non-zero id is expected to win over both the clipboard's 777 and the network's
		// 2048.
		assertEquals("55", lookup("10001"));
		preferences.edit().putString(BtWanSharedPreferencesUtl.CHANNEL_ID, "0").commit();
		// A stored "0" is expected to be skipped, so the clipboard's 777 answers before the
		// network does.
		assertEquals("777", lookup("10001"));
	}

	@Test
	public void badClipboardValuesFallToTheNetwork() throws Exception {
		serve(1, 1, GOOD);
		// Three texts are expected to be ignored so that the network's 2048 answers: "0", text
		// that isn't Base64, and Base64 text with a different first segment. Each text also labels
		// its failing assertion.
		for (String text : new String[] {"0", "not*base64", base64("otherkey_777_x")}) {
			clipboard(text);
			assertEquals(text, "2048", lookup("10001"));
		}
	}

	@Test
	public void subpackagedGoesToTheXml() throws Exception {
		// A SUBPACKAGED value, whether it comes from the network or from the clipboard, is
		// expected to send the lookup to the XML config's channel 1024.
		serve(1, 1, "SUBPACKAGED");
		assertEquals("1024", lookup("10001"));
		clipboard("SUBPACKAGED");
		assertEquals("1024", lookup("10001"));
	}

	@Test
	public void networkFailureFallsToTheXml() throws Exception {
		// A channel status of 0 is expected to fall back to the XML value.
		serve(1, 0, GOOD);
		assertEquals("1024", lookup("10001"));
		server.stop(0);
		// A payload that lacks the trailing segment is also expected to fall back to 1024.
		serve(1, 1, base64("4e118bb0_2048"));
		assertEquals("1024", lookup("10001"));
	}

	@Test
	public void noXmlConfigForTheAppEndsInit() throws Exception {
		// App 10002 doesn't match the XML config, and the network fails too, so the lookup is
		// expected to end in init failure.
		serve(1, 0, GOOD);
		assertEquals("-2", lookup("10002"));
	}
}
