/*
 * Singleton wrapper over the SDK's private SharedPreferences file. init must run before
 * getInstance, which returns null until then, and each init replaces the earlier instance.
 */
package com.sy.sdk.utls;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK的SharedPreferences
 */
public class BtWanSharedPreferencesUtl {
	public static final String NAME = "btwan_sdk";
	public static final String CHANNEL_ID = "channelId";
	private static BtWanSharedPreferencesUtl instance;
	private final SharedPreferences preferences;

	private BtWanSharedPreferencesUtl(Context context) {
		preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static synchronized void init(Context context) {
		// Holding the application context stops the singleton from keeping an Activity alive.
		instance = new BtWanSharedPreferencesUtl(context.getApplicationContext());
	}

	public static synchronized BtWanSharedPreferencesUtl getInstance() {
		return instance;
	}

	public String getChannelId() {
		// A missing key gives an empty string, not null.
		return preferences.getString(CHANNEL_ID, "");
	}
}
