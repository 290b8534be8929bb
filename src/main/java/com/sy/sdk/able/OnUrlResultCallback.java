/*
 * UrlThread calls this on its own thread once HttpManager.urlMap has been set.
 */
package com.sy.sdk.able;

/**
 * 接口地址转存完成
 */
public interface OnUrlResultCallback {
	void onUrlResult();
}
