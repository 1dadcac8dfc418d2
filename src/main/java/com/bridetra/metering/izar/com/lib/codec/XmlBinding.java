/*
 * Converts between XML and annotated Java objects using Simple XML persisters. The three read
 * methods parse bytes, streams or DOM documents through one shared public persister, and any
 * failure is wrapped in an IOException. Writing picks one of four persisters based on two things:
 * whether indented output is wanted (Format() rather than Format(0)), and whether the object's
 * class name is in a fixed set of type names. The write method rethrows errors as IOException,
 * while toXml logs them and returns an empty string.
 */
package com.bridetra.metering.izar.com.lib.codec;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.Format;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Tool for parsing and encoding XML document.
 */
public final class XmlBinding {

    private static final Logger logger = LoggerFactory.getLogger(XmlBinding.class);

    /**
     * Shared by all three read methods and public.
     */
    public static final Persister persister = new Persister(new AnnotationStrategy(), new Format(0));

    /**
     * Format(0) sets an indent of zero, so the compact persisters write XML without indentation or
     * line breaks between elements.
     */
    private static Persister compactPersister = new Persister(new AnnotationStrategy(), new Format(0));

    private static Persister compactStrictPersister = new Persister(new AnnotationStrategy(), new Format(0));

    private static Persister prettyPersister = new Persister(new AnnotationStrategy(), new Format());

    private static Persister prettyStrictPersister = new Persister(new AnnotationStrategy(), new Format());

    /**
     * The set is filled once in the static initializer and is only read afterwards, by
     * serializerFor.
     */
    private static final Set<String> knownTypeNames = new HashSet<>();

    static {
        knownTypeNames.addAll(Arrays.asList("com.bridetra.metering.izar.com.lib.ti2.xml.v1.ldp.entity.HyTertiary",
                "com.bridetra.metering.izar.com.lib.ti2.xml.v1.mdp.entity.HyTertiary",
                "com.bridetra.metering.izar.com.lib.ti2.xml.v1.pdp.entity.HyTertiary",
                "com.bridetra.metering.izar.com.lib.ti2.xml.v1.tdp.entity.HyTertiary"));
        knownTypeNames.addAll(Arrays.asList("com.bridetra.metering.izar.com.lib.ti2.xml.v1.version.entity.HyTertiary",
                "com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity.HyTertiary",
                "com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity.HyTertiary",
                "com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity.HyTertiary"));
    }

    /**
     * Parses the given XML bytes into an object of the given type.
     *
     * @param <T> type of the object to parse the data into.
     * @return the parsed object.
     */
    public static <T> T fromBytes(Class<T> type, byte[] data) throws IOException {
        // The outer catch also covers failures while closing the stream, wrapping them in an
        // IOException like parse errors.
        try {
            try (InputStream inputStream = new ByteArrayInputStream(data)) {
                // The false argument is the strict flag, so XML elements or attributes with no
                // matching field in the target type are ignored instead of failing the read.
                return persister.read(type, inputStream, false);
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /**
     * @param stream
     *            contains the XML
     * @param <T>
     *            type
     * @return the parsed object
     */
    public static <T> T fromStream(Class<T> type, InputStream stream) throws IOException {
        try {
            return persister.read(type, stream, false);
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    public static <T> T fromDocument(Class<T> type, Document document) throws IOException {
        try {
            StringWriter text = new StringWriter();
            // A default JAXP transformer turns the DOM tree into text first, because the persister
            // is only given a string here.
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(text));
            return persister.read(type, text.toString(), false);
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private static Serializer serializerFor(Class<?> type, boolean pretty) {
        // The exact fully qualified name is compared, so a subclass of a listed type takes the
        // non-listed branch.
        if (knownTypeNames.contains(type.getName())) {
            return pretty ? prettyStrictPersister : compactStrictPersister;
        } else {
            return pretty ? prettyPersister : compactPersister;
        }
    }

    public static void write(Object object, OutputStream stream, boolean pretty) throws IOException {
        try {
            // A null object throws a NullPointerException at getClass, which surfaces as an
            // IOException.
            Serializer serializer = serializerFor(object.getClass(), pretty);

            serializer.write(object, stream);
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /**
     * Returns the XML representation of the given object, or an empty string on error.
     */
    public static String toXml(Object object) {
        String xml = "";
        try (StringWriter writer = new StringWriter()) {
            // Always uses the indented persisters; a null object fails here and ends up as a
            // logged error with an empty result.
            Serializer serializer = serializerFor(object.getClass(), true);

            serializer.write(object, writer);
            writer.flush();
            xml = writer.toString();
        } catch (Exception e) {
            // Errors are logged and an empty string is returned.
            logger.error(e.getMessage(), e);
        }
        // Holds the empty string unless serialization completed, so callers cannot tell a failure
        // from an empty document.
        return xml;
    }

    private XmlBinding() {
        // declare private because this is a utility class
    }
}
