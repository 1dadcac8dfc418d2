/*
 * Parses a login reply into a handheld reference and the user's networks, each with its routes.
 * load looks for handheld and user start tags at any depth. processHandheld keeps the ref text,
 * processUser collects networks, and processNetwork fills one Network and calls processRoute for
 * each route. Each nested method runs to its own closing tag and then returns to its caller, which
 * keeps a route's name and code from overwriting those of the enclosing network.
 */
package com.norvezo.common.remote.response.xml;

import com.norvezo.reader.db.model.Tags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class AuthXmlResponse extends NorvezoXmlResponse {

    /**
     * Stays null when the reply has no ref inside a handheld element.
     */
    private String handheldRef;
    /**
     * Holds networks in document order; the getter returns this same list, so callers see, and can
     * change, the parsed data.
     */
    private final ArrayList<Network> networks = new ArrayList<>();

    public static class Network implements Serializable {
        private String code;
        private String name;
        private String routeMessage;
        private boolean gpsRequired;
        private final List<Route> routes = new ArrayList<>();

        public void addRoute(Route route) {
            this.routes.add(route);
        }

        public String getCode() {
            return this.code;
        }

        public String getName() {
            return this.name;
        }

        public String getRouteMessage() {
            return this.routeMessage;
        }

        public List<Route> getRoutes() {
            return this.routes;
        }

        public boolean isGpsRequired() {
            return this.gpsRequired;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * Only the exact lowercase text true gives true: true gives true, while TRUE, yes or 1
         * gives false.
         */
        public void setGpsRequired(String value) {
            this.gpsRequired = value.equals("true");
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRouteMessage(String routeMessage) {
            this.routeMessage = routeMessage;
        }

        /**
         * Returns the name, which is null if the network had no name element.
         */
        @Override
        public String toString() {
            return this.name;
        }
    }

    public static class Route implements Serializable {

        private String code;
        /**
         * Keeps -1 when the route has no days-left element, which tells that case apart from a
         * real value of 0.
         */
        private int daysLeft = -1;
        private String latitude;
        private String longitude;
        private String name;
        private String status;
        private Tags tags;
        private int unreadCount;

        public String getCode() {
            return this.code;
        }

        public int getDaysLeft() {
            return this.daysLeft;
        }

        public String getLatitude() {
            return this.latitude;
        }

        public String getLongitude() {
            return this.longitude;
        }

        public String getName() {
            return this.name;
        }

        public String getStatus() {
            return this.status;
        }

        public Tags getTags() {
            return this.tags;
        }

        public int getUnreadCount() {
            return this.unreadCount;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDaysLeft(int daysLeft) {
            this.daysLeft = daysLeft;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTags(Tags tags) {
            this.tags = tags;
        }

        public void setUnreadCount(int unreadCount) {
            this.unreadCount = unreadCount;
        }

        @Override
        public String toString() {
            return this.name;
        }
    }

    public AuthXmlResponse() {
        super(true);
    }

    /**
     * Event 1 is END_DOCUMENT and 3 is END_TAG; a ref outside handheld is never read, because load
     * enters here only on the handheld start tag.
     */
    private void processHandheld(XmlPullParser parser) throws Exception {
        while (true) {
            int event = parser.next();
            if (event == 1) {
                return;
            }
            String name = parser.getName();
            if (event == 3 && name.equals("handheld")) {
                return;
            }
            if (event == 2 && name.equals("ref")) {
                handheldRef = parser.nextText();
            }
        }
    }

    /**
     * Returns when the closing network tag or the end of the document is reached, so a truncated
     * reply still yields a partly filled Network.
     */
    private Network processNetwork(XmlPullParser parser) throws Exception {
        Network network = new Network();
        while (true) {
            int event = parser.next();
            if (event == 1) {
                return network;
            }
            String name = parser.getName();
            if (event == 3 && name.equals("network")) {
                return network;
            }
            if (event == 2 && name.equals("name")) {
                network.setName(parser.nextText());
            } else if (event == 2 && name.equals("code")) {
                network.setCode(parser.nextText());
            } else if (event == 2 && name.equals("route-message")) {
                network.setRouteMessage(parser.nextText());
            } else if (event == 2 && name.equals("gps-required")) {
                network.setGpsRequired(parser.nextText());
            } else if (event == 2 && name.equals("route")) {
                // processRoute consumes everything up to the closing route tag, so the route's own
                // name and code never reach the branches above.
                network.addRoute(processRoute(parser));
            }
        }
    }

    /**
     * Reads one route's fields until its closing route tag; the numeric fields use
     * Integer.parseInt, so text such as 12 becomes 12, but empty or non-numeric text throws
     * NumberFormatException out of load.
     */
    private Route processRoute(XmlPullParser parser) throws Exception {
        Route route = new Route();
        while (true) {
            int event = parser.next();
            if (event == 1) {
                return route;
            }
            String name = parser.getName();
            if (event == 3 && name.equals("route")) {
                return route;
            }
            if (event == 2 && name.equals("name")) {
                route.setName(parser.nextText());
            } else if (event == 2 && name.equals("code")) {
                route.setCode(parser.nextText());
            } else if (event == 2 && name.equals("unread-count")) {
                route.setUnreadCount(Integer.parseInt(parser.nextText()));
            } else if (event == 2 && name.equals("metersinroute")) {
                route.setUnreadCount(Integer.parseInt(parser.nextText()));
            } else if (event == 2 && name.equals("days-left")) {
                route.setDaysLeft(Integer.parseInt(parser.nextText()));
            } else if (event == 2 && name.equals("status")) {
                route.setStatus(parser.nextText());
            } else if (event == 2 && name.equals("longitude")) {
                route.setLongitude(parser.nextText());
            } else if (event == 2 && name.equals("latitude")) {
                route.setLatitude(parser.nextText());
            } else if (event == 2 && name.equals("route-tags")) {
                route.setTags(Tags.emptyForNull(parser.nextText()));
            }
        }
    }

    private void processUser(XmlPullParser parser) throws Exception {
        while (true) {
            int event = parser.next();
            if (event == 1) {
                return;
            }
            String name = parser.getName();
            if (event == 3 && name.equals("user")) {
                return;
            }
            // Each network start tag under user becomes a new entry, so a repeated network element
            // gives a repeated entry.
            if (event == 2 && name.equals("network")) {
                networks.add(processNetwork(parser));
            }
        }
    }

    public String getHandheldRef() {
        return handheldRef;
    }

    public ArrayList<Network> getNetworks() {
        return networks;
    }

    @Override
    public void load(XmlPullParser parser) throws Exception {
        while (true) {
            int event = parser.next();
            if (event == 1) {
                return;
            }
            String name = parser.getName();
            // Only the handheld and user start tags are dispatched; other start tags, such as a
            // network tag outside user, are skipped along with their children.
            if (event == 2) {
                if (name.equals("handheld")) {
                    processHandheld(parser);
                } else if (name.equals("user")) {
                    processUser(parser);
                }
            }
        }
    }
}
