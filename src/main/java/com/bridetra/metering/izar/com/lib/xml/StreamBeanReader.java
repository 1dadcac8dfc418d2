package com.bridetra.metering.izar.com.lib.xml;

import com.bridetra.metering.izar.com.lib.codec.XmlBinding;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Binds XML to the Simple XML entity classes: whole streams through {@link XmlBinding}, and single
 * elements of a document that is being read with StAX (the element at the reader's position is
 * bound and consumed; the reader is left on its end tag).
 */
public final class StreamBeanReader {

    public static final StreamBeanReader INSTANCE = new StreamBeanReader();

    public static final StreamBeanReader beanReader = INSTANCE;

    public static final StreamBeanReader reader = INSTANCE;

    private StreamBeanReader() {
    }

    /** Binds the element the reader stands on (or the next one) to a new object of the type. */
    public <T> T read(Class<T> type, XMLStreamReader in, boolean strict) throws XMLStreamException {
        String element = copyElement(in);
        try {
            return XmlBinding.persister.read(type, element, strict);
        } catch (Exception e) {
            throw new XMLStreamException(e);
        }
    }

    public static <T> T read(Class<T> type, InputStream in) throws IOException {
        return XmlBinding.fromStream(type, in);
    }

    public static <T> T readBean(Class<T> type, InputStream in) throws IOException {
        return XmlBinding.fromStream(type, in);
    }

    public static <T> T readFromStream(Class<T> type, InputStream in) throws IOException {
        return XmlBinding.fromStream(type, in);
    }

    public static void writeBean(Object bean, OutputStream out, boolean pretty) throws IOException {
        XmlBinding.write(bean, out, pretty);
    }

    public static String toText(Object bean) {
        return XmlBinding.toXml(bean);
    }

    private static String copyElement(XMLStreamReader in) throws XMLStreamException {
        while (in.getEventType() != XMLStreamConstants.START_ELEMENT) {
            in.next();
        }
        StringWriter text = new StringWriter();
        XMLOutputFactory factory = XMLOutputFactory.newInstance();
        factory.setProperty(XMLOutputFactory.IS_REPAIRING_NAMESPACES, Boolean.TRUE);
        XMLStreamWriter out = factory.createXMLStreamWriter(text);
        int depth = 0;
        do {
            switch (in.getEventType()) {
                case XMLStreamConstants.START_ELEMENT:
                    depth++;
                    String prefix = in.getPrefix() == null ? "" : in.getPrefix();
                    String ns = in.getNamespaceURI() == null ? "" : in.getNamespaceURI();
                    out.writeStartElement(prefix, in.getLocalName(), ns);
                    for (int i = 0; i < in.getNamespaceCount(); i++) {
                        String p = in.getNamespacePrefix(i);
                        if (p == null || p.isEmpty()) {
                            out.writeDefaultNamespace(in.getNamespaceURI(i));
                        } else {
                            out.writeNamespace(p, in.getNamespaceURI(i));
                        }
                    }
                    for (int i = 0; i < in.getAttributeCount(); i++) {
                        String ap = in.getAttributePrefix(i);
                        String an = in.getAttributeNamespace(i);
                        if (an == null || an.isEmpty()) {
                            out.writeAttribute(in.getAttributeLocalName(i), in.getAttributeValue(i));
                        } else {
                            out.writeAttribute(ap == null ? "" : ap, an, in.getAttributeLocalName(i), in.getAttributeValue(i));
                        }
                    }
                    break;
                case XMLStreamConstants.END_ELEMENT:
                    depth--;
                    out.writeEndElement();
                    break;
                case XMLStreamConstants.CHARACTERS:
                case XMLStreamConstants.CDATA:
                case XMLStreamConstants.SPACE:
                    out.writeCharacters(in.getText());
                    break;
                default:
                    break;
            }
            if (depth > 0) {
                in.next();
            }
        } while (depth > 0);
        out.flush();
        return text.toString();
    }
}
