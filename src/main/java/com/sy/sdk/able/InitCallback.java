/*
 * Callback the game supplies to learn that SDK initialization failed, and with which code.
 */
package com.sy.sdk.able;

/**
 * 初始化回调,由游戏端实现
 */
public interface InitCallback {
	void initDefeated(int code);
}
