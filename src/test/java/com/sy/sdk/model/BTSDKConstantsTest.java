/*
 * Single test that sets a spread of BTSDKConstants statics, calls destroy, and checks which values
 * return to their defaults and which keep what was set.
 */
package com.sy.sdk.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

/** destroy() resets the SDK's state as its comments say. */
public class BTSDKConstantsTest {
	@Test
	public void destroyResetsAllButTheNamedFields() {
		BTSDKConstants.setAppId("10001");
		BTSDKConstants.setChannelId("2048");
		BTSDKConstants.setDiscount("0.8");
		BTSDKConstants.setLogin(true);
		BTSDKConstants.setIsShowADS(false);
		BTSDKConstants.setBallX(5);
		BTSDKConstants.setLoginIsShow(true);
		BTSDKConstants.setCONFIGURATION(3);
		BTSDKConstants.setGmbX(7);
		// The old list is kept so the test can check that destroy swaps in a new empty list
		// instead of only emptying the old one.
		List<StatisticalModel> statistics = BTSDKConstants.getStatiscalArray();
		statistics.add(new StatisticalModel());

		BTSDKConstants.destroy();

		assertNull(BTSDKConstants.getAppId());
		assertNull(BTSDKConstants.getChannelId());
		assertNull(BTSDKConstants.getDiscount());
		assertFalse(BTSDKConstants.isLogin());
		// No setter is called for this one above, so only its default after destroy is checked.
		assertFalse(BTSDKConstants.isQuestionContractEnabled());
		// isShowADS was set to false, so true here means destroy restores it to true.
		assertTrue(BTSDKConstants.isIsShowADS());
		assertEquals(0, BTSDKConstants.getBallX());
		assertNotSame(statistics, BTSDKConstants.getStatiscalArray());
		assertTrue(BTSDKConstants.getStatiscalArray().isEmpty());
		// These three were set before destroy and are expected to keep those values.
		assertTrue(BTSDKConstants.isLoginIsShow());
		assertEquals(3, BTSDKConstants.getCONFIGURATION());
		assertEquals(7, BTSDKConstants.getGmbX());
	}
}
