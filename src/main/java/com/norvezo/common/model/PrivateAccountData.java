/*
 * Turns a stored fragment of private account XML into a PrivateAccountData object, handing the
 * element-by-element walk to the route processor.
 */
package com.norvezo.common.model;

import com.norvezo.common.model.route.ProcessSaveRouteXmlToDatabase;
import com.norvezo.common.utils.XMLUtils;
import com.norvezo.reader.db.utils.StringUtils2;

import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class PrivateAccountData {

	public String password;
	public List<String> specialNeedsCode;
	public String specialNeedsNotes;

	public static PrivateAccountData fromString(String privateAccountData) throws Exception {
		// Null or empty input gives an instance whose fields are all null, so the parser is never
		// built for it.
		if (StringUtils2.nullOrEmpty(privateAccountData)) {
			return new PrivateAccountData();
		}
		// Wrapping the fragment in one root element lets several sibling elements parse as a
		// single well-formed document.
		XmlPullParser parser = XMLUtils.parserFromString("<root>" + privateAccountData + "</root>");
		parser.nextTag();	//move in to root
		return ProcessSaveRouteXmlToDatabase.processPrivateAccountData(parser);
	}
}
