/*
 * Parses the bundled XML asset with DOM and builds an SdkConfig from its channelid element, but
 * only when its appid element equals the caller's app id; a missing asset also gives null.
 */
package com.sy.sdk.resloader;

import android.content.Context;

import com.sy.sdk.model.SdkConfig;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * 读取assets中的xml配置
 */
public class ReadConfig {
	public static final String CONFIG_FILE = "sysdk_config.xml";

	/**
	 * @return the config whose appid is the given one; null when the asset is missing or is
	 *         another app's
	 */
	public static SdkConfig initConfigModel(Context context, String appid)
			throws ParserConfigurationException, SAXException {
		Document document;
		try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
			document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
		} catch (IOException e) {
			return null;
		}
		// Calling equals on appid covers a missing appid tag, because text then returns null and
		// the comparison is false; a null appid argument would throw here.
		if (!appid.equals(text(document, "appid"))) {
			return null;
		}
		return new SdkConfig(text(document, "channelid"));
	}

	private static String text(Document document, String tag) {
		NodeList nodes = document.getElementsByTagName(tag);
		// The first matching element is used, and its text is trimmed so whitespace around the
		// value in the XML doesn't break the comparison.
		return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
	}
}
