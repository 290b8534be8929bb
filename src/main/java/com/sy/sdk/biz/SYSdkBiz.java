/*
 * Resolves the channel (partner) id in the background and hands it to the subclass through
 * onGetChannelIdSuccess. getChannelId first fetches the server URL map on a worker thread. On
 * success, onGetUrlMapSuccess gives the data to a UrlThread, with this object as its
 * OnUrlResultCallback. onUrlResult reuses a stored id when it is non-empty and not "0". Otherwise
 * it tries the clipboard, then the network, then the XML config, with the shared callback field
 * moving each failure to the next source; an XML failure reports initDefeated(-2) on the UI
 * thread.
 */
package com.sy.sdk.biz;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.sy.sdk.able.OnGetChannelCallback;
import com.sy.sdk.able.OnGetUrlMapSuccessCallback;
import com.sy.sdk.able.OnUrlResultCallback;
import com.sy.sdk.able.RequestCallback;
import com.sy.sdk.model.BTSDKConstants;
import com.sy.sdk.model.ResultItem;
import com.sy.sdk.model.SdkConfig;
import com.sy.sdk.model.UrlThread;
import com.sy.sdk.resloader.ReadConfig;
import com.sy.sdk.ui.manager.CallbackManager;
import com.sy.sdk.ui.manager.HttpManager;
import com.sy.sdk.utls.BtWanSharedPreferencesUtl;
import com.sy.sdk.utls.EncryptionUtils;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * 依次从剪切板、网络、xml获取合作方编号
 *
 */
public abstract class SYSdkBiz implements OnUrlResultCallback,
		OnGetUrlMapSuccessCallback {
	/**
	 * Static even though the constructor assigns it, so every instance uses the activity of the
	 * instance built most recently.
	 */
	private static Activity activity;
	private static final String TAG = "SYSDK";
	private String appId;
	/**
	 * GETURL is the request code that getUrlMap's onSuccess checks; CLIPBOARD, NETWORK and XML tag
	 * the whereFrom value that decides which source is tried next.
	 */
	private static final int GETURL = 2;// 获取网址
	private static final int GETCHANNELID = 3;// 获取合作方编号
	private static final int CLIPBOARD = 4;// 剪切板
	private static final int NETWORK = 5;// 网络
	private static final int XML = 6;// xml

	/**
	 * The preferences helper is initialised here because onUrlResult later reads the stored
	 * channel id through BtWanSharedPreferencesUtl.getInstance().
	 */
	public SYSdkBiz(Activity mActivity, String appId) {
		this.activity = mActivity;
		this.appId = appId;
		BtWanSharedPreferencesUtl.init(mActivity);
	}

	/**
	 * 获取合作方编号
	 */
	public void getChannelId() {
		// 先获取url地址,再顺利获取合作方编号
		getUrlMap(activity, this);
	}

	/**
	 * 获取服务器各接口地址
	 *
	 */
	private void getUrlMap(final Activity context,
						   final OnGetUrlMapSuccessCallback onGetUrlMapSuccessCallback) {
		// The HTTP call runs off the UI thread; both failure paths post initDefeated(-2) back to
		// the UI thread with runOnUiThread.
		new Thread() {
			public void run() {

				HttpManager.getUrlMap(GETURL, context, new RequestCallback() {

					@Override
					public void onSuccess(int requestCode, ResultItem item) {
						// Only a status of 1 counts as success; any other status is reported as
						// initDefeated(-2), the same as a network error.
						if (1 == item.getIntValue("status")) {
							Log.i(TAG, "getUrlMap success....");
							// A successful reply with any other request code produces no callback
							// at all.
							if (requestCode == GETURL) {
								ResultItem data = item.getItem("data");
								// 成功,继续获取合作方编号
								if (onGetUrlMapSuccessCallback != null) {
									onGetUrlMapSuccessCallback
											.onGetUrlMapSuccess(data);
								}
							}
						} else {
							Log.i(TAG, "获取接口地址时返回出错...");
							// 在主线程初始化回调获取地址失败
							context.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									CallbackManager.initCallback.initDefeated(-2);
								}
							});
						}
					}

					@Override
					public void onError(int requestCode, String message) {
						Log.i(TAG, "获取接口地址时网络出错...");
						// 在主线程初始化回调获取地址失败
						context.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								CallbackManager.initCallback.initDefeated(-2);
							}
						});
					}
				});
				super.run();
			}
		}.start();
	}

	/**
	 * 从剪切板读取合作方编号
	 */
	private void getChannelFromClipboard(final Activity context,
			final OnGetChannelCallback callback) {
		// The ClipboardManager is obtained on the UI thread, and the clip is then read on a new
		// worker thread whose result drives the callback.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final ClipboardManager cm = (ClipboardManager) context
						.getSystemService(Context.CLIPBOARD_SERVICE);
				new Thread() {
					public void run() {
						// 通过剪切板读取到的合作方编号
						String str = "";
						ClipData cd = cm.getPrimaryClip();
						// Only the first clip item is read; an empty clipboard or a non-text item
						// leaves str as "", which reports a CLIPBOARD error so the network is
						// tried next.
						if (cd != null && cd.getItemCount() > 0) {
							// 非文本内容时getText()为null
							CharSequence text = cd.getItemAt(0).getText();
							if (text != null) {
								str = text.toString();
							}
							Log.i(TAG, "from clipboard get channelId  is "
									+ str);
						}
						if (callback != null) {
							// An empty value moves on to the network; the SUBPACKAGED marker jumps
							// straight to the XML config and skips the network; any other text
							// goes to the callback, which decodes and checks it.
							if (TextUtils.isEmpty(str)) {
								// 剪切板中没有数据
								callback.onGetChannelError(CLIPBOARD);
							} else if (TextUtils.equals(str,
									BTSDKConstants.getSUBPACKAGED())) {
								// 通过分包方式
								getChannelFromXml(context, callback, appId);
							} else {
								// 非分包方式且剪切板能成功获取合作方编号
								callback.onGetChannelSuccess(CLIPBOARD, str);
							}
						}
						super.run();
					}
				}.start();
			}
		});
	}

	/**
	 * 从网络获取合作方编号
	 * 
	 * @param context
	 * @param callback
	 */
	private void getChannelFromNetwork(final Activity context,
			final OnGetChannelCallback callback) {
		new Thread() {
			public void run() {
				// 从服务器端读取合作方编号
				HttpManager.getChannelId(GETCHANNELID, context,
						new RequestCallback() {

							@Override
							public void onSuccess(int requestCode, ResultItem item) {
								if (callback != null) {
									// 从服务器端读取合作方编号
									if (1 == item.getIntValue("status")) {
										String channelId = item.getString("data");
										Log.i(TAG,
												"from network get channelId  is "
														+ channelId);
										if (TextUtils.equals(channelId, BTSDKConstants
												.getSUBPACKAGED())) {
											// 如果返回的是分包标识，就自己从XML文件读取合作方编号
											getChannelFromXml(context, callback, appId);
										} else {
											// 在正常情况返回的合作方编号,就直接回调出去
											callback.onGetChannelSuccess(NETWORK, channelId);
										}
									} else {
										callback.onGetChannelError(NETWORK);
									}
								}
							}

							@Override
							public void onError(int requestCode, String message) {
								// 返回出错，就自己从XML文件读取合作方编号
								if (callback != null) {
									// A transport failure takes the same route as a bad status:
									// the NETWORK error makes the callback try the XML config.
									callback.onGetChannelError(NETWORK);
								}
							}
						});
				super.run();
			}
		}.start();
	}

	/**
	 * 从xml里面读取合作方编号
	 **/
	private void getChannelFromXml(final Activity context,
			final OnGetChannelCallback callback, final String appid) {
		new Thread() {
			public void run() {
				// With no callback there is nobody to report to, so the config is not read.
				if (callback == null) {
					return;
				}
				try {
					// A null config and both parse exceptions report an XML error, which ends the
					// chain with initDefeated(-2) through doCallbackError.
					SdkConfig config = ReadConfig.initConfigModel(context,
							appid);
					if (config == null) {
						callback.onGetChannelError(XML);
					} else {
						String channelId = config.getChannelID();
						Log.i(TAG, "from xml get channelId  is " + channelId);
						// 从xml中获取到的合作方编号回调出去
						callback.onGetChannelSuccess(XML, channelId);
					}
				} catch (ParserConfigurationException e) {
					// 如果回调失败,就自己直接回调给游戏端
					callback.onGetChannelError(XML);
					e.printStackTrace();
				} catch (SAXException e) {
					e.printStackTrace();
					callback.onGetChannelError(XML);
				}
				super.run();
			}
		}.start();
	}

	/**
	 * 执行错误回调
	 */
	private void doCallbackError() {
		// Without an activity there is no UI thread to post to, so the failure is not reported.
		if (activity != null) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					CallbackManager.initCallback.initDefeated(-2);
				}
			});
		}

	}

	/**
	 * Runs on the HTTP worker thread and passes the URL data to a UrlThread, with this object as
	 * its result callback.
	 */
	@Override
	public void onGetUrlMapSuccess(ResultItem data) {
		// 将连接地址转存
		new UrlThread(data, this).start();
	}

	/**
	 * A stored id that is empty or "0" counts as absent and starts the clipboard lookup; any other
	 * stored value is used without contacting any source.
	 */
	@Override
	public void onUrlResult() {
		if (TextUtils.isEmpty(BtWanSharedPreferencesUtl.getInstance()
				.getChannelId())
				|| TextUtils.equals("0", BtWanSharedPreferencesUtl.getInstance()
						.getChannelId())) {
			getChannelFromClipboard(activity, callback);
		} else {
			onGetChannelIdSuccess(BtWanSharedPreferencesUtl.getInstance()
					.getChannelId());
		}
	}

	/**
	 * Receives the final id; when it comes from the clipboard, network or XML path, it is called
	 * on that path's worker thread, not the UI thread.
	 */
	public abstract void onGetChannelIdSuccess(String channelId);

	/**
	 * The one callback shared by all three sources: onGetChannelSuccess checks the value, and both
	 * onGetChannelError and goToWhere advance CLIPBOARD to NETWORK to XML.
	 */
	private OnGetChannelCallback callback = new OnGetChannelCallback() {
		@Override
		public void onGetChannelSuccess(int whereFrom, String str) {
			Log.i(TAG, "onGetChannelSuccess str is " + str);
			// An XML value is passed through unchanged. A clipboard or network value must be
			// Base64 text that decodes to three '_'-separated parts, where the first part equals
			// FREESUBKEY. For example, with K standing for that key, "K_123_x" yields "123", while
			// "K_123" or a raw "0" moves on to the next source.
			if (XML != whereFrom) {
				final String decryptBASE64 = EncryptionUtils
						.decryptBASE64(str);
				Log.i(TAG, "onGetChannelSuccess decryptBASE64 str is "
						+ decryptBASE64);
				// The "0" test is made on the raw string, not on the decoded one.
				if (TextUtils.isEmpty(decryptBASE64)
						|| TextUtils.equals("0", str)) {
					goToWhere(whereFrom);
				} else {
					String[] split = decryptBASE64.split("_");
					if (split == null
							|| split.length != 3
							|| !TextUtils.equals(split[0],
									BTSDKConstants.getFREESUBKEY())) {
						goToWhere(whereFrom);
					} else {
						onGetChannelIdSuccess(split[1]);
					}
				}
			} else {
				onGetChannelIdSuccess(str);
			}

		}

		@Override
		public void onGetChannelError(int whereFrom) {
			// NETWORK failures fall back to XML and CLIPBOARD failures fall back to the network;
			// XML is the last source, so its failure reports initDefeated(-2).
			switch (whereFrom) {
			case NETWORK:
				getChannelFromXml(activity, callback, appId);
				break;
			case CLIPBOARD:
				getChannelFromNetwork(activity, callback);

				break;

			case XML:
				doCallbackError();
				break;

			default:
				break;
			}
		};

		/**
		 * 当获取的值不正确的时候,去下一个来源获取。
		 *
		 * @param whereFrom
		 */
		private void goToWhere(int whereFrom) {
			// Only called for clipboard and network values, because onGetChannelSuccess sends XML
			// values straight to onGetChannelIdSuccess.
			switch (whereFrom) {
			case NETWORK:
				getChannelFromXml(activity, callback, appId);
				break;
			case CLIPBOARD:
				getChannelFromNetwork(activity, callback);
				break;
			case XML:
				break;

			default:
				break;
			}
		}
	};

}
