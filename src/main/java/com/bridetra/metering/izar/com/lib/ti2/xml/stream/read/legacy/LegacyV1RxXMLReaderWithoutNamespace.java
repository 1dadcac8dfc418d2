/*
 * Wraps an XML stream reader so every attribute reports an empty namespace and every element one
 * fixed namespace URI, passing other calls to the wrapped reader.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.legacy;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.util.StreamReaderDelegate;

public class LegacyV1RxXMLReaderWithoutNamespace extends StreamReaderDelegate {
    public LegacyV1RxXMLReaderWithoutNamespace(XMLStreamReader reader) {
        super(reader);
    }

    @Override
    public String getAttributeNamespace(int index) {
        return "";
    }

    @Override
    public String getNamespaceURI() {
        // Same constant for any current event, whatever namespace the document declares.
        return "http://www.vendor.example/";
    }

}
