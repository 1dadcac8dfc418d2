/*
 * Reads an error element's message, description and numeric code from an XML pull parser, and
 * renders the message and description as one line of text.
 */
package com.norvezo.common.remote.response.xml;

import com.google.common.base.Strings;

import org.xmlpull.v1.XmlPullParser;

public class ErrorXmlResponse extends NorvezoXmlResponse {
    /**
     * Integer.MIN_VALUE stays in place when no code element is read, so callers can tell a missing
     * code from a real one.
     */
    private int code = Integer.MIN_VALUE;
    private String description;
    private String message;

    public ErrorXmlResponse() {
        super(false);
    }

    public ErrorXmlResponse(final String message, final String description) {
        super(false);
        this.message = message;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public void load(final XmlPullParser parser) throws Exception {
        // Stops at the end of the document or at the closing error tag, whichever comes first; a
        // repeated child element overwrites the earlier value, and a code whose text is not an
        // integer makes parseInt throw out of load.
        while (true) {
            final int event = parser.next();
            if (event == XmlPullParser.END_DOCUMENT) {
                break;
            }
            final String elementName = parser.getName();
            // The END_TAG test comes first, so the name is compared only on tags and never on
            // events that carry no name.
            final boolean isEndOfTag = event == XmlPullParser.END_TAG && elementName.equals(("error"));

            if (isEndOfTag) {
                break;
            }

            final boolean isStartOfTag = event == XmlPullParser.START_TAG;

            if (isStartOfTag && elementName.equals(("message"))) {
                message = parser.nextText();
            }
            if (isStartOfTag && elementName.equals(("description"))) {
                description = parser.nextText();
            }
            if (isStartOfTag && elementName.equals(("code"))) {
                code = Integer.parseInt(parser.nextText());
            }
        }
    }

    @Override
    public String toString() {
        // With message "Timeout" and description "server busy" this yields "Timeout: server busy";
        // with only one of them set it yields that one alone, and with neither an empty string.
        final StringBuilder sbErrorText = new StringBuilder();
        if (!Strings.isNullOrEmpty(message)) {
            sbErrorText.append(message);
        }

        if (!Strings.isNullOrEmpty(description)) {
            if (sbErrorText.length() > 0) {
                sbErrorText.append(": ");
            }

            sbErrorText.append(description);
        }

        return sbErrorText.toString().trim();
    }

}
