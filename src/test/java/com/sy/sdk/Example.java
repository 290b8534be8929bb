/*
 * Manual Robolectric harness that plays the game. It registers an init-failure callback, points
 * HttpManager at the server named by the sy.server property, optionally puts the sy.clipboard text
 * on the clipboard, starts one channel lookup and prints the first answer that arrives.
 */
package com.sy.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import com.sy.sdk.biz.SYSdkBiz;
import com.sy.sdk.ui.manager.CallbackManager;
import com.sy.sdk.ui.manager.HttpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the game's part: mvn -q test -Dtest=Example -Dsurefire.failIfNoSpecifiedTests=false
 * -Dsy.server=http://localhost:8765/urlmap [-Dsy.clipboard=TEXT]
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
	private volatile String answer;

	@Test
	public void run() throws InterruptedException {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Both this callback and onGetChannelIdSuccess write answer, which the loop below waits
		// on.
		CallbackManager.initCallback = code -> answer = "init failed: " + code;
		HttpManager.urlMapAddress = System.getProperty("sy.server");
		String clip = System.getProperty("sy.clipboard");
		if (clip != null) {
			((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
					.setPrimaryClip(ClipData.newPlainText("", clip));
		}
		new SYSdkBiz(activity, "10001") {
			@Override
			public void onGetChannelIdSuccess(String channelId) {
				answer = "channel id: " + channelId;
			}
		}.getChannelId();
		// There is no timeout, so the loop spins until a callback fires. It idles the Robolectric
		// main looper so posted work runs, and answer is volatile because the callbacks may arrive
		// on other threads.
		while (answer == null) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		System.out.println(answer);
	}
}
