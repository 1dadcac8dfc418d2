/*
 * Parses an app version check reply into a version, an ISO-8601 date, a message and three lists of
 * release notes. load scans for an app start tag and hands the parser to processApp. processApp
 * reads version, isodate and message at any depth and passes each section named features,
 * improvements or bugfixes to processSection. processSection appends each item's text to that
 * section's list until the closing section tag. All three share one parser and advance it in
 * place, so each resumes where the previous one stopped.
 */
package com.norvezo.common.remote.response.xml;

import com.norvezo.reader.db.utils.Conversion;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.xmlpull.v1.XmlPullParser;

public class AppCheckXmlResponse extends NorvezoXmlResponse implements Serializable {

    /**
     * The release note lists start empty, so their getters never return null even when the reply
     * has no sections; the getters hand out these same live lists.
     */
    private List<String> bugfixes = new ArrayList<>();
    private DateTime date;
    private List<String> features = new ArrayList<>();
    private List<String> improvements = new ArrayList<>();
    private String message;
    private String version;

    public AppCheckXmlResponse() {
        super(true);
    }

    /**
     * Runs until END_DOCUMENT (event 1), not until the closing app tag, so the rest of the
     * document is read here and a later version, isodate or message element overwrites an earlier
     * one.
     */
    private void processApp(XmlPullParser parser) throws Exception {
        while (true) {
            int event = parser.next();
            if (event == 1) {
                return;
            }
            String name = parser.getName();
            // Event 2 is START_TAG; nextText moves the parser to the matching end tag, so each
            // pass consumes one element, and a name matches at most one of the separate checks.
            if (event == 2) {
                if (name.equals("version")) {
                    version = parser.nextText();
                }
                if (name.equals("isodate")) {
                    // The text must match Conversion.ISO8601_WITH_Z; if it does not, the parse
                    // throws out of load and keeps the fields already set.
                    date = Conversion.ISO8601_WITH_Z.parseDateTime(parser.nextText());
                }
                if (name.equals("message")) {
                    message = parser.nextText();
                }
                if (name.equals("section")) {
                    String sectionName = parser.getAttributeValue(null, "name");
                    // A section with a missing or other name is not entered; its item tags reach
                    // this loop and are ignored.
                    if (sectionName != null
                            && (sectionName.equals("features")
                                    || sectionName.equals("improvements")
                                    || sectionName.equals("bugfixes"))) {
                        processSection(parser, sectionName);
                    }
                }
            }
        }
    }

    private void processSection(XmlPullParser parser, String sectionType) throws Exception {
        while (true) {
            int event = parser.next();
            if (event == 1) {
                return;
            }
            String name = parser.getName();
            // Event 3 is END_TAG; returning at the closing section gives control back to
            // processApp, so later sections and fields are still read.
            if (3 == event && name.equals("section")) {
                return;
            }
            if (2 == event && name.equals("item")) {
                // sectionType is never null here, because processApp passes only the three checked
                // names.
                switch (sectionType) {
                    case "features":
                        features.add(parser.nextText());
                        break;
                    case "improvements":
                        improvements.add(parser.nextText());
                        break;
                    case "bugfixes":
                        bugfixes.add(parser.nextText());
                        break;
                }
            }
        }
    }

    public List<String> getBugfixes() {
        return bugfixes;
    }

    public DateTime getDate() {
        return date;
    }

    public List<String> getFeatures() {
        return features;
    }

    public List<String> getImprovements() {
        return improvements;
    }

    public String getMessage() {
        return message;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public void load(XmlPullParser parser) throws Exception {
        while (true) {
            int event = parser.next();
            if (event == 1) {
                return;
            }
            String name = parser.getName();
            if (event == 2 && name.equals("app")) {
                processApp(parser);
            }
        }
    }
}
