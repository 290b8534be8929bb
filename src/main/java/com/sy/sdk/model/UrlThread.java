/*
 * Stores a parsed address map in the shared volatile HttpManager.urlMap on a separate thread, then
 * calls the callback, so code running in the callback sees the new map.
 */
package com.sy.sdk.model;

import com.sy.sdk.able.OnUrlResultCallback;
import com.sy.sdk.ui.manager.HttpManager;

/**
 * 转存服务器各接口地址,完成后回调
 */
public class UrlThread extends Thread {
	private final ResultItem data;
	private final OnUrlResultCallback callback;

	public UrlThread(ResultItem data, OnUrlResultCallback callback) {
		this.data = data;
		this.callback = callback;
	}

	@Override
	public void run() {
		HttpManager.urlMap = data;
		callback.onUrlResult();
	}
}
