package com.sylarix.mobile.util;

import android.util.Xml;

import com.sylarix.mobile.bean.TreeElement;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TreeXmlParser {
	public static TreeElement parseTree(InputStream is) throws IOException, XmlPullParserException {
		XmlPullParser parser = Xml.newPullParser();

		//several tree elements are applied to track parent elements
		TreeElement root = new TreeElement("", "");
		// sexElement, ageElement and payTypeElement hold the last sex, age and payType seen, so each
		// element nests under the most recent parent above it.
		TreeElement sexElement = new TreeElement("", "");
		TreeElement ageElement = new TreeElement("", "");
		TreeElement payTypeElement = new TreeElement("", "");
		new TreeElement("", "");

		parser.setInput(is, "UTF-8");
		int eventType = parser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
				case XmlPullParser.START_TAG:
					// Only start tags are handled; text and end tags are ignored.
					if ("productCode".equals(parser.getName())) { 
						 //manipulate the value of root node
						String rootValue = parser.getAttributeValue(0);
						root.setId(rootValue); //productcode
					}else if("sex".equals(parser.getName())){
						String selfValue = parser.getAttributeValue(0); //sex
						sexElement = new TreeElement(selfValue, parser.getAttributeValue(1));
						root.addChild(sexElement);
					}else if("age".equals(parser.getName())){
						String selfValue = parser.getAttributeValue(0); //age
						// The age element uses its first attribute for both constructor arguments.
						ageElement = new TreeElement(selfValue, selfValue);
						sexElement.addChild(ageElement);
					}else if("payType".equals(parser.getName())){
						String selfValue = parser.getAttributeValue(0); //paytype
						payTypeElement = new TreeElement(selfValue, parser.getAttributeValue(1));
						ageElement.addChild(payTypeElement);
					}else if("insuredTime".equals(parser.getName())){
						String selfValue = parser.getAttributeValue(0); //insuredtime
						// insuredTime nodes are leaves and need no tracking.
						TreeElement insuredTimeElement = new TreeElement(selfValue, parser.getAttributeValue(1));
						payTypeElement.addChild(insuredTimeElement);
					}
					break;
			}
			eventType = parser.next();
		}
		return root;
	}
}
