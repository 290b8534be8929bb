/*
 * Single-method callback that receives the parsed server response holding the interface address
 * map.
 */
package com.sy.sdk.able;

import com.sy.sdk.model.ResultItem;

/**
 * 获取服务器各接口地址成功
 */
public interface OnGetUrlMapSuccessCallback {
	void onGetUrlMapSuccess(ResultItem data);
}
