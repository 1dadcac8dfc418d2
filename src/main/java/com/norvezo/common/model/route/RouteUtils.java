package com.norvezo.common.model.route;

import com.norvezo.common.remote.response.xml.NorvezoApiException;

import org.xmlpull.v1.XmlPullParser;

public class RouteUtils {
    /**
     * Reads error fields until the closing error tag, then always throws NorvezoApiException; it
     * never returns normally. Missing fields stay null and the code stays -1. A non-numeric code
     * throws NumberFormatException instead.
     */
    public static void throwErrorContent(XmlPullParser xpp) throws Exception {
        String errorType = null, errorMessage = null;
        int errorCode = -1;
        while (true) {
            int tag = xpp.next();
            if (tag == XmlPullParser.END_DOCUMENT) break;
            String name = xpp.getName();
            if (XmlPullParser.START_TAG == tag) {
                switch (name) {
                    case "description":
                        errorType = xpp.nextText();
                        break;
                    case "code":
                        errorCode = Integer.parseInt(xpp.nextText());
                        break;
                    case "message":
                        errorMessage = xpp.nextText();
                        break;
                }
            } else if ((XmlPullParser.END_TAG == tag) && name.equals("error"))
                break;
        }
        throw new NorvezoApiException(errorMessage, errorType, errorCode);
    }
}
