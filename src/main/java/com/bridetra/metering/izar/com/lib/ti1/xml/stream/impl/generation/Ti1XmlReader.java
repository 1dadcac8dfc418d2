package com.bridetra.metering.izar.com.lib.ti1.xml.stream.impl.generation;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.math.BigInteger;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.XMLEvent;

import org.apache.commons.lang3.StringUtils;

/**
 * Helper class for reading {@link XMLStreamReader}s
 **/
public abstract class Ti1XmlReader
{
    /** Extract String from the next event in the reader if possible **/
    public static final String readText(final XMLStreamReader reader) throws XMLStreamException
    {
        return reader.hasNext() && (reader.next() == XMLEvent.CHARACTERS) ? reader.getText() : null;
    }

    /**
     * Recursively detect the first element with the given tag name, advance the reader to that event
     * and check its tag name
     **/
    public final boolean seekElement(final String name, final XMLStreamReader reader) throws XMLStreamException
    {
        // Leaves the reader on the first start element with the given name. Other tags are
        // skipped, with their children, and each skip recurses once.
        while(!reader.isStartElement() && reader.hasNext())
        {
            // next() can also step onto the end of the document, where nextTag() would throw.
            reader.next();
        }
        if(reader.isStartElement() && StringUtils.equals(name, reader.getLocalName()))
        {
            return true;
        }
        else if(reader.hasNext())
        {
            reader.nextTag();
            return seekElement(name, reader);
        }
        else
        {
            return false;
        }
    }

    /** Reads a type C number from the next event and returns it as Integer **/
    public final Integer readInteger(final XMLStreamReader reader) throws XMLStreamException
    {
        // intValue() keeps only the low 32 bits, so wider values wrap. The result is null when the
        // element has no text.
        final BigInteger content = readBigInteger(reader);
        return (content == null) ? null : content.intValue();
    }

    /** Reads a type C number from the next event and returns it as BigInteger **/
    public final BigInteger readBigInteger(final XMLStreamReader reader) throws XMLStreamException
    {
        final var readText = readText(reader);
        return (readText == null) ? null : new HexString(readText).getTypeC(false);
    }
}
