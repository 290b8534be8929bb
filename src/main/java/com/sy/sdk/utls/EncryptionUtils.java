/*
 * Static Base64-to-UTF-8 helper that swallows decode errors, so callers need only check for an
 * empty result.
 */
package com.sy.sdk.utls;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class EncryptionUtils {
	/**
	 * Base64解码,不是Base64时返回""
	 */
	public static String decryptBASE64(String str) {
		try {
			return new String(Base64.decode(str, Base64.DEFAULT), StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return "";
		}
	}
}
