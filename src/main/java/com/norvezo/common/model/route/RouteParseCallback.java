/*
 * Adapts ProcessSaveRouteXmlToDatabase.ParseCallback to one of two static holder parsers: a
 * selector of 0 calls parseIntoHolder, and any other value calls parseIntoHolderDefault.
 */
package com.norvezo.common.model.route;

import com.norvezo.common.utils.VolatileHolder;

import org.xmlpull.v1.XmlPullParser;

public final class RouteParseCallback implements ProcessSaveRouteXmlToDatabase.ParseCallback {
    public final int selector;
    public final VolatileHolder holder;
    public final XmlPullParser parser;

    public RouteParseCallback(VolatileHolder holder, XmlPullParser parser, int selector) {
        this.selector = selector;
        this.holder = holder;
        this.parser = parser;
    }

    /**
     * Both the parser stored at construction and the one given to this call are forwarded,
     * together with the holder.
     */
    @Override
    public final void parse(int i, XmlPullParser parser, String s) {
        switch (selector) {
            case 0:
                ProcessSaveRouteXmlToDatabase.parseIntoHolder(holder, this.parser, i, parser, s);
                break;
            default:
                ProcessSaveRouteXmlToDatabase.parseIntoHolderDefault(holder, this.parser, i, parser, s);
                break;
        }
    }
}
