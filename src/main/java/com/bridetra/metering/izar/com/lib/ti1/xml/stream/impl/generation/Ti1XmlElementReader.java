/*
 * Base helper for pulling values out of a StAX reader. seekElement walks forward to a named start
 * element, while readText and the number readers take the text that directly follows the current
 * start tag.
 */
package com.bridetra.metering.izar.com.lib.ti1.xml.stream.impl.generation;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.math.BigInteger;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.commons.lang3.StringUtils;

public abstract class Ti1XmlElementReader {

    public final boolean seekElement( final String elementName, final XMLStreamReader xmlReader ) throws XMLStreamException {
        while ( !xmlReader.isStartElement() && xmlReader.hasNext() ) {
            xmlReader.next();
        }
        if ( xmlReader.isStartElement() && StringUtils.equals( elementName, xmlReader.getLocalName() ) ) {
            return true;
        } else if ( xmlReader.hasNext() ) {
            // nextTag skips whitespace and comments to the next tag and throws on any other text.
            // Each skipped element adds one level of recursion.
            xmlReader.nextTag();
            return seekElement( elementName, xmlReader );
        } else {
            return false;
        }
    }

    public static String readText( final XMLStreamReader xmlReader ) throws XMLStreamException {
        // Advances exactly one event, so an empty element, or one whose first content is a child
        // element, yields null rather than an empty string.
        return ( xmlReader.hasNext() && xmlReader.next() == XMLStreamConstants.CHARACTERS ) ? xmlReader.getText() : null;
    }

    public final Integer readInteger( final XMLStreamReader xmlReader ) throws XMLStreamException {
        final BigInteger bigInteger = readBigInteger( xmlReader );
        if ( bigInteger == null ) {
            return null;
        } else {
            // intValue keeps only the low 32 bits, so values above Integer.MAX_VALUE wrap around.
            return bigInteger.intValue();
        }
    }

    public final BigInteger readBigInteger( final XMLStreamReader xmlReader ) throws XMLStreamException {
        final String hexString = readText( xmlReader );
        if ( hexString == null ) {
            return null;
        } else {
            return new HexString( hexString ).getTypeC( false );
        }
    }

}
