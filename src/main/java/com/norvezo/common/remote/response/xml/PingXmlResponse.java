/*
 * Parses a ping reply into three flags that say whether routes or config were updated and whether
 * a route switch is required.
 */
package com.norvezo.common.remote.response.xml;

import org.xmlpull.v1.XmlPullParser;

public class PingXmlResponse extends NorvezoXmlResponse {
    private boolean configUpdated;
    private boolean routeUpdated;
    private boolean switchRouteRequired;

    public boolean isConfigUpdated() {
        return this.configUpdated;
    }

    public boolean isRouteUpdated() {
        return this.routeUpdated;
    }

    public boolean isSwitchRouteRequired() {
        return this.switchRouteRequired;
    }

    public PingXmlResponse() {
        super(true);
    }

    @Override
    public void load(XmlPullParser parser) throws Exception {
        while (true) {
            int eventType = parser.next();
            if (eventType == 1) {
                return;
            }
            String name = parser.getName();
            // Each flag stays false unless its element appears; Boolean.parseBoolean ignores case,
            // so TRUE sets true while yes or 1 sets false, and for a repeated element the last
            // value wins.
            if (eventType == 2) {
                if (name.equals("updated-routes-available")) {
                    this.routeUpdated = Boolean.parseBoolean(parser.nextText());
                }
                if (name.equals("push-config")) {
                    this.configUpdated = Boolean.parseBoolean(parser.nextText());
                }
                if (name.equals("switch-route-required")) {
                    this.switchRouteRequired = Boolean.parseBoolean(parser.nextText());
                }
            }
        }
    }
}
