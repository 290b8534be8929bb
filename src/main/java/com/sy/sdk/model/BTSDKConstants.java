/*
 * Holds process-wide SDK state in static fields: the app id, key and channel id, login
 * credentials, UI flags for the floating balls and dialogs, ball positions, URLs, and constants
 * such as folder and resource names and the SUBPACKAGED and FREESUBKEY markers that SYSdkBiz
 * compares against. All access goes through static getters and setters. Some accessors are static
 * synchronized and so share the class lock; the others take no lock. destroy resets the state,
 * nulling most strings and the statistics list, so getters return null until a value is set again.
 * getStatiscalArray is the exception, because it recreates an empty list.
 */
package com.sy.sdk.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础SDK基础参数配置
 */  

public class BTSDKConstants {
	/**
	 * The credentials start as "" but destroy sets them to null, so callers can see either value.
	 */
	private static String userName = "";
	private static String pwd = "";
	/**
	 * appId, appKey and channelId are public, so they can be written directly as well as through
	 * their setters.
	 */
	public static String appId = "";
	public static String appKey = "";
	public static String channelId = "";
	public static final String BTW_FOLDER_PATH = "SYSDK/";// 文件夹名称
	public static final String BTW_RES_PATH = "Resource/";// 图片文件夹名称
	private static final String TRACKINGIOAPPKEY = "YOUR_TRACKINGIO_APPKEY";
	public static final String CUTSCREENIMGNAME = "img_account.png";// 截取屏幕的图片名称
	/**
	 * Both parts are constants, so this is fixed at class load as "SYSDK/Resource/".
	 */
	public static final String BTW_RES_URI = BTW_FOLDER_PATH + BTW_RES_PATH;
	public static final String RES_APKNAME = "SYSdkResources.apk";
	public static final String RES_PACKAGENAME = "com.sysdk.resources";
	public static final String ADVERTISEMENT = "advertisement.png";
	/**
	 * SYSdkBiz requires the first '_' part of a decoded clipboard or network channel value to
	 * equal this key.
	 */
	private static final String FREESUBKEY = "4e118bb0";// 免分包标识加密
	/**
	 * A clipboard or server value equal to this marker makes SYSdkBiz read the channel id from the
	 * XML config.
	 */
	private static final String SUBPACKAGED = "SUBPACKAGED";
	private static int CONFIGURATION;
	private static int platformCoin = 0;
	/**
	 * canInit alone starts true; the other flags declared here start false.
	 */
	private static boolean isSpeed, isShowGMBall, canInit = true, isLogin,
			isInit, isGMInit;
	private static boolean isShowAuthentication = true;
	private static boolean isShowBindMobile = true;
	private static boolean showPlatform = true;
	private static boolean isNew = true;
	private static boolean registerEnabled = true;
	private static boolean loginIsShow;
	private static boolean questionContractEnabled = true;
	private static boolean isShowBall;
	/**
	 * All four coordinates start at 0; destroy resets ballX and ballY but not gmbX and gmbY.
	 */
	private static int ballX = 0, ballY = 0;
	private static int gmbX, gmbY;
	private static ResultItem announcementData;
	/**
	 * Starts as an empty list; destroy sets it to null and getStatiscalArray recreates it when
	 * next called.
	 */
	private static List<StatisticalModel> statiscalArray = new ArrayList<StatisticalModel>();

	/**
	 * Defaults to the string "0" and becomes null after destroy.
	 */
	private static String discount = "0";

	public BTSDKConstants() {
	}

	public static String getUserName() {
		return userName;
	}

	public static void setUserName(String userName) {
		BTSDKConstants.userName = userName;
	}

	public static String getPwd() {
		return pwd;
	}

	public static void setPwd(String pwd) {
		BTSDKConstants.pwd = pwd;
	}

	/**
	 * Starts true, and destroy sets it back to true.
	 */
	private static boolean isShowADS = true;

	/**
	 * @Title: setIsShowADS
	 * @Description: 是否显示广告图标
	 */
	public static void setIsShowADS(boolean isShow) {
		isShowADS = isShow;
	}

	/**
	 * @return isShowADS
	 */
	public static boolean isIsShowADS() {
		return isShowADS;
	}

	/**
	 * @return the isShowBall
	 */
	public static boolean isShowBall() {
		return isShowBall;
	}

	/**
	 * @param isShowBall
	 *            the isShowBall to set
	 */
	public static void setShowBall(boolean isShowBall) {
		BTSDKConstants.isShowBall = isShowBall;
	}

	public static String getAppId() {
		return appId;
	}

	public static void setAppId(String appId) {
		BTSDKConstants.appId = appId;
	}


	public static String getAppKey() {
		return appKey;
	}

	public static void setAppKey(String appKey) {
		BTSDKConstants.appKey = appKey;
	}

	/**
	 * The static synchronized methods lock on the class, so each read or write is ordered against
	 * the others. Setting x and then y is still two separate calls, so the pair is not updated
	 * together.
	 */
	public synchronized static int getBallX() {
		return ballX;
	}

	public synchronized static void setBallX(int x) {
		ballX = x;
	}

	public synchronized static int getBallY() {
		return ballY;
	}

	public synchronized static void setBallY(int y) {
		ballY = y;
	}

	private static String qq = "";

	public static String getQq() {
		return qq;
	}

	public static void setQq(String qq) {
		BTSDKConstants.qq = qq;
	}

	/**
	 * Not synchronized, unlike the URL and flag accessors below.
	 */
	public static String getChannelId() {
		return channelId;
	}

	public static void setChannelId(String channelID) {
		BTSDKConstants.channelId = channelID;
	}

	/**
	 * Returns a compile-time constant; there is no setter.
	 */
	public static String getTrackingIoAppkey() {
		return TRACKINGIOAPPKEY;
	}


	public static int getPlatformCoin() {
		return platformCoin;
	}

	public static void setPlatformCoin(int coin) {
		platformCoin = coin;
	}

	public synchronized static boolean isShowGMBall() {
		return isShowGMBall;
	}

	public synchronized static void setShowGMBall(boolean isShowGMBall) {
		BTSDKConstants.isShowGMBall = isShowGMBall;
	}

	public synchronized static void setCanInit(boolean canInit) {
		BTSDKConstants.canInit = canInit;
	}

	public synchronized static boolean getCanInit() {
		return canInit;
	}

	public synchronized static void setLogin(boolean login) {
		isLogin = login;
	}

	public synchronized static boolean isLogin() {
		return isLogin;
	}

	public synchronized static boolean isInit() {
		return isInit;
	}

	public synchronized static void setInit(boolean init) {
		isInit = init;
	}

	public synchronized static boolean isGMInit() {
		return isGMInit;
	}

	public synchronized static void setGMInit(boolean gmInit) {
		isGMInit = gmInit;
	}

	public synchronized static int getGmbX() {
		return gmbX;
	}

	public synchronized static void setGmbX(int x) {
		gmbX = x;
	}

	public synchronized static int getGmbY() {
		return gmbY;
	}

	public synchronized static void setGmbY(int y) {
		gmbY = y;
	}

	public synchronized static boolean isLoginIsShow() {
		return loginIsShow;
	}

	public synchronized static void setLoginIsShow(boolean isShow) {
		loginIsShow = isShow;
	}

	public synchronized static boolean isNew() {
		return isNew;
	}

	public synchronized static void setNew(boolean isNew) {
		BTSDKConstants.isNew = isNew;
	}

	public synchronized static boolean isShowAuthentication() {
		return isShowAuthentication;
	}

	public synchronized static void setShowAuthentication(boolean isShowAuthentication) {
		BTSDKConstants.isShowAuthentication = isShowAuthentication;
	}

	public synchronized static boolean isShowBindMobile() {
		return isShowBindMobile;
	}

	public synchronized static void setShowBindMobile(boolean isShowBindMobile) {
		BTSDKConstants.isShowBindMobile = isShowBindMobile;
	}

	public synchronized static boolean isShowPlatform() {
		return showPlatform;
	}

	public synchronized static void setShowPlatform(boolean showPlatform) {
		BTSDKConstants.showPlatform = showPlatform;
	}

	public synchronized static ResultItem getAnnouncementData() {
		return announcementData;
	}

	public synchronized static void setAnnouncementData(ResultItem announcementData) {
		BTSDKConstants.announcementData = announcementData;
	}

	/**
	 * Defaults to 0, and destroy leaves it unchanged.
	 */
	public synchronized static int getCONFIGURATION() {
		return CONFIGURATION;
	}

	public synchronized static void setCONFIGURATION(int configuration) {
		CONFIGURATION = configuration;
	}

	public synchronized static boolean isQuestionContractEnabled() {
		return questionContractEnabled;
	}

	public synchronized static void setQuestionContractEnabled(
			boolean questionContractEnabled) {
		BTSDKConstants.questionContractEnabled = questionContractEnabled;
	}

	public synchronized static boolean isRegisterEnabled() {
		return registerEnabled;
	}

	public synchronized static void setRegisterEnabled(boolean isRegisterEnabled) {
		BTSDKConstants.registerEnabled = isRegisterEnabled;
	}

	public synchronized static String getDiscount() {
		return discount;
	}

	public synchronized static void setDiscount(String discount) {
		BTSDKConstants.discount = discount;
	}

	public static String getFREESUBKEY() {
		return FREESUBKEY;
	}

	public static String getSUBPACKAGED() {
		return SUBPACKAGED;
	}

	/**
	 * Returns the shared list itself, so callers add to and remove from the global statistics
	 * directly.
	 */
	public static List<StatisticalModel> getStatiscalArray() {
		if (null == statiscalArray) {
			statiscalArray = new ArrayList<StatisticalModel>();
		}
		return statiscalArray;
	}

	/**
	 * random, headerUrl, boxUrl and adsUrl all start as "" and are set to null by destroy.
	 */
	private static String random = "";

	public static String getRandom() {
		return random;
	}

	public static void setRandom(String random) {
		BTSDKConstants.random = random;
	}

	private static String headerUrl = "";

	public synchronized static String getHeaderUrl() {
		return headerUrl;
	}

	public synchronized static void setHeaderUrl(String headerUrl) {
		BTSDKConstants.headerUrl = headerUrl;
	}
	private static String boxUrl = "";
	private static String adsUrl = "";

	public synchronized static String getBoxUrl() {
		return boxUrl;
	}

	public synchronized static void setBoxUrl(String boxUrl) {
		BTSDKConstants.boxUrl = boxUrl;
	}

	public synchronized static String getAdsUrl() {
		return adsUrl;
	}

	public synchronized static void setAdsUrl(String adsUrl) {
		BTSDKConstants.adsUrl = adsUrl;
	}

	/**
	 * Restores most flags to their starting values, but questionContractEnabled ends false
	 * although it starts true. CONFIGURATION, gmbX, gmbY and loginIsShow keep their current
	 * values. destroy itself takes no lock.
	 */
	public static void destroy() {

		// Strings become null here, not "", so getters return null until the value is set again.
		appId = null;
		appKey = null;
		qq = null;
		channelId = null;
		isSpeed = false;
		isShowBall = false;
		isShowAuthentication = true;
		isShowBindMobile = true;
		showPlatform = true;
		isNew = true;
		isSpeed = false;
		isShowGMBall = false;
		canInit = true;
		isLogin = false;
		isInit = false;
		isGMInit = false;
		questionContractEnabled = false;
		userName = null;
		pwd = null;
		ballX = 0;
		ballY = 0;
		announcementData = null;
		platformCoin = 0;
		registerEnabled = true;
		discount = null;
		statiscalArray = null;
		random = null;
		adsUrl = null;
		isShowADS = true;
		headerUrl = null;
		boxUrl = null;
		// System.gc only asks the JVM for a collection and does not force one.
		System.gc();
	}
}
