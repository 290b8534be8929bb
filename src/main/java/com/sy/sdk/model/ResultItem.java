package com.sy.sdk.model;

import org.json.JSONObject;

/**
 * 服务器返回的JSON数据
 */
public class ResultItem {
	private final JSONObject json;

	public ResultItem(JSONObject json) {
		this.json = json;
	}

	public int getIntValue(String key) {
		return json.optInt(key);
	}

	/** null when the key holds no JSON object */
	public ResultItem getItem(String key) {
		JSONObject item = json.optJSONObject(key);
		return item == null ? null : new ResultItem(item);
	}

	/** empty when the key is absent */
	public String getString(String key) {
		return json.optString(key);
	}
}
