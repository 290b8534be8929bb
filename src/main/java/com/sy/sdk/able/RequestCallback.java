/*
 * HttpManager.request calls exactly one of these per request and passes back the caller's
 * requestCode.
 */
package com.sy.sdk.able;

import com.sy.sdk.model.ResultItem;

/**
 * 网络请求结果
 */
public interface RequestCallback {
	void onSuccess(int requestCode, ResultItem item);

	void onError(int requestCode, String message);
}
