/*
 * Base for XML replies: load(InputStream) opens an Android pull parser and finds the first start
 * tag. It then either hands the parser to the subclass's load(XmlPullParser) or, when that tag is
 * error, parses it into ErrorXmlResponse and throws NorvezoError.
 */
package com.norvezo.common.remote.response.xml;

import android.util.Xml;

import com.norvezo.common.remote.response.NorvezoError;
import com.norvezo.common.remote.response.NorvezoResponse;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

public abstract class NorvezoXmlResponse extends NorvezoResponse {

    public NorvezoXmlResponse() {
        super(true);
    }

    public NorvezoXmlResponse(boolean successful) {
        super(successful);
    }

    @Override
    public final void load(InputStream stream) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        // A null encoding lets the parser detect the encoding from the stream itself.
        parser.setInput(stream, null);
        while (true) {
            int eventType = parser.next();
            if (eventType == 1 || eventType == 2) {
                String name = parser.getName();
                // At END_DOCUMENT the name is null, so an empty reply still goes to the subclass's
                // load rather than being treated as an error.
                if (name == null || !name.equals("error")) {
                    // The parser sits on the root start tag, so the subclass's first next call
                    // moves past the root and its loop sees only what follows.
                    load(parser);
                    return;
                }
                ErrorXmlResponse response = new ErrorXmlResponse();
                response.load(parser);
                throw new NorvezoError(response);
            }
        }
    }

    public abstract void load(XmlPullParser parser) throws Exception;
}
