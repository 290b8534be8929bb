/*
 * Paired success and failure callbacks for a channel number lookup; only success also carries the
 * text found.
 */
package com.sy.sdk.able;

/**
 * 合作方编号获取结果,whereFrom为来源
 */
public interface OnGetChannelCallback {
	void onGetChannelSuccess(int whereFrom, String str);

	void onGetChannelError(int whereFrom);
}
