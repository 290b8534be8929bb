/*
 * Performs blocking HTTP GETs, reads the whole body as a UTF-8 JSON object and reports the result
 * through RequestCallback. getChannelId reads the channel_url entry from the urlMap that UrlThread
 * stores, so that map must be in place first.
 */
package com.sy.sdk.ui.manager;

import android.content.Context;

import com.sy.sdk.able.RequestCallback;
import com.sy.sdk.model.ResultItem;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络请求
 */
public class HttpManager {
	/** 获取服务器各接口地址的网址,由游戏端设置 */
	public static String urlMapAddress;
	/** UrlThread转存的各接口地址 */
	public static volatile ResultItem urlMap;
	/** 接口地址中合作方编号网址的键 */
	private static final String CHANNEL_URL = "channel_url";

	public static void getUrlMap(int requestCode, Context context, RequestCallback callback) {
		request(requestCode, urlMapAddress, callback);
	}

	public static void getChannelId(int requestCode, Context context, RequestCallback callback) {
		// The volatile field is read once, so the null check and the lookup see the same map; with
		// no map the address is null and the request fails into onError.
		ResultItem urls = urlMap;
		request(requestCode, urls == null ? null : urls.getString(CHANNEL_URL), callback);
	}

	private static void request(int requestCode, String address, RequestCallback callback) {
		ResultItem item;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			try (InputStream in = connection.getInputStream()) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) != -1;) {
					out.write(buffer, 0, n);
				}
				item = new ResultItem(new JSONObject(out.toString("UTF-8")));
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			// Every failure, from a bad address to a body that isn't a JSON object, is reported as
			// the exception's toString, and no success follows.
			callback.onError(requestCode, String.valueOf(e));
			return;
		}
		// onSuccess sits outside the try, so an exception thrown by the callback itself is never
		// reported as a request error.
		callback.onSuccess(requestCode, item);
	}
}
