/*
 * Global slot where the game registers its InitCallback; the tests set it and clear it directly.
 */
package com.sy.sdk.ui.manager;

import com.sy.sdk.able.InitCallback;

/**
 * 游戏端设置的回调
 */
public class CallbackManager {
	public static InitCallback initCallback;
}
