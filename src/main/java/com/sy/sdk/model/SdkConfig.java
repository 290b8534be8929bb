/*
 * Immutable holder for the channel ID that ReadConfig reads from the XML asset.
 */
package com.sy.sdk.model;

/**
 * xml配置
 */
public class SdkConfig {
	private final String channelID;

	public SdkConfig(String channelID) {
		this.channelID = channelID;
	}

	public String getChannelID() {
		return channelID;
	}
}
