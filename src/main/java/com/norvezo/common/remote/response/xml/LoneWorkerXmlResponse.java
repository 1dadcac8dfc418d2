/*
 * Reads a lone-worker status reply and keeps the value of the enabled element as the locked flag.
 */
package com.norvezo.common.remote.response.xml;

import org.xmlpull.v1.XmlPullParser;

public class LoneWorkerXmlResponse extends NorvezoXmlResponse {
    private boolean locked;

    public boolean isLocked() {
        return this.locked;
    }

    public LoneWorkerXmlResponse() {
        super(true);
    }

    @Override
    public void load(XmlPullParser parser) throws Exception {
        while (true) {
            int eventType = parser.next();
            if (eventType != 1) {
                String name = parser.getName();
                if (eventType == 2 && name.equals("enabled")) {
                    // Boolean.parseBoolean ignores case, so True sets true and any other text sets
                    // false; with several enabled elements the last one wins, and with none the
                    // flag stays false.
                    this.locked = Boolean.parseBoolean(parser.nextText());
                }
            } else {
                return;
            }
        }
    }
}
