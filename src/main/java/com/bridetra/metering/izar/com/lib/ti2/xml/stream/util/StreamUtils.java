package com.bridetra.metering.izar.com.lib.ti2.xml.stream.util;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StreamUtils {

    private static final Logger LOG = LoggerFactory.getLogger("StreamUtils");

    private StreamUtils() {
    }

    /**
     * The reader must sit on a start or end element, or getLocalName throws. There is no depth
     * count: the skip stops at the first end element with this local name, even a nested one.
     */
    public static void skipToClosingTag(XMLStreamReader reader, String tag) throws XMLStreamException {
        LOG.debug("Sitting at {} - skipping to closing {}", reader.getLocalName(), tag);

        while (true) {
            reader.next();

            if (reader.isEndElement() && reader.getLocalName().equals(tag)) {
                LOG.trace("Exit condition found.");
                break;
            }
        }
    }
}
