/*
 * Reads help entries from an XML resource and returns them as HelpItemBean objects, keeping only
 * each help_item whose value attribute equals the requested group. One forward pull-parser pass
 * opens a bean at a matching help_item start tag, fills it from nested title and message elements,
 * and adds it when that help_item ends.
 */
package com.lf.view.tools.introduction;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.mobi.tool.R;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

public class HelpManager {

	/**
	 * Uses the group "group_function".
	 */
	public static ArrayList<HelpItemBean> getHelp(Context context) {
		return getHelp(context, "group_function");
	}

	public static ArrayList<HelpItemBean> getHelp(Context context, String helpGroup) {
		ArrayList<HelpItemBean> helpItemBeans = new ArrayList<HelpItemBean>();
		// Non-null only inside a matching help_item, so title and message elements of other groups
		// are skipped.
		HelpItemBean helpItemBean = null;
		XmlResourceParser parser = context.getResources().getXml(R.xml(context, "help"));
		try {
			while (parser.getEventType() != XmlResourceParser.END_DOCUMENT) {
				String elementName = parser.getName();
				switch (parser.getEventType()) {
					case XmlResourceParser.START_TAG:
						if ("help_item".equals(elementName)) {
							String value = parser.getAttributeValue(null, "value");
							if (value.equals(helpGroup)) {
								helpItemBean = new HelpItemBean();
							}
						} else if ("title".equals(elementName)) {
							if (helpItemBean != null) {
								// nextText reads the element text and leaves the parser on its end
								// tag, which the next() below steps past.
								helpItemBean.setTitle(parser.nextText());
							}
						} else if ("message".equals(elementName)) {
							if (helpItemBean != null) {
								helpItemBean.setMessage(parser.nextText());
							}
						}
						break;
					case XmlResourceParser.END_TAG:
						if ("help_item".equals(elementName)) {
							if (helpItemBean != null) {
								helpItemBeans.add(helpItemBean);
								helpItemBean = null;
							}

						}
						break;

				}
				parser.next();
			}
		} catch (XmlPullParserException e) {
			// On a parse or read error the items collected so far are still returned.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		parser.close();
		return helpItemBeans;
	}
}
