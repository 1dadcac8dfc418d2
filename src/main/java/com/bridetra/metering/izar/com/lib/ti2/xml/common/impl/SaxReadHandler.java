package com.bridetra.metering.izar.com.lib.ti2.xml.common.impl;

import com.bridetra.metering.izar.com.lib.ti2.xml.common.IReadHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import javax.xml.XMLConstants;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * SAX specific streaming implementation of the {@link IReadHandler} interface. This includes protecting against XXE.
 * 
 * @param <T>
 *            the same type as the delivered {@link AbstractSaxContentHandler}
 */
public final class SaxReadHandler<T> implements IReadHandler<T> {
    private static final Logger LOG = LoggerFactory.getLogger(SaxReadHandler.class);

    private final AbstractSaxContentHandler<T> handler;
    private final Charset charset;

    public SaxReadHandler(final AbstractSaxContentHandler<T> handler) {
        super();
        this.handler = handler;
        // Without a charset the parser gets the raw bytes and determines the encoding from the
        // document itself.
        this.charset = null;
    }

    public SaxReadHandler(final AbstractSaxContentHandler<T> handler, final Charset charset) {
        super();
        this.handler = handler;
        this.charset = charset;
    }

    @Override
    public final T getContentObject(final InputStream stream) throws IOException {
        // With a charset the reader does the decoding. Any encoding declared in the XML is then
        // not used to decode the bytes.
        final InputSource is = (charset == null) ? new InputSource(stream) : new InputSource(new InputStreamReader(
                stream, charset));
        try {
            final SAXParserFactory factory = SAXParserFactory.newInstance();
            // The handler receives namespace URIs and local names.
            factory.setNamespaceAware(true);
            // A factory that lacks a feature still parses. The failure is only logged.
            try {
                // prevent XXE
                factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            } catch (Exception e) {
                LOG.info("Secure parsing not supported...");
                LOG.debug("Secure parsing not supported...", e);
            }
            // All three features share one try. If an earlier one is unsupported, the ones after
            // it are not set.
            try {
                // no external entities or DTDs
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            } catch (Exception e) {
                LOG.debug("External entity features not supported...", e);
            }
            final SAXParser saxParser = factory.newSAXParser();
            // The content object is built inside the handler during parsing. Any exception is
            // wrapped into an IOException.
            saxParser.parse(is, handler);
            return handler.getContentObject();
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /**
     * {@link DefaultHandler DefaultHandler} interface extension for use with {@link SaxReadHandler}, which enables
     * access to the parsed content object.
     * 
     * @param <T>
     *            same type as in the {@link SaxReadHandler}
     */
    public abstract static class AbstractSaxContentHandler<T> extends DefaultHandler {
        public abstract T getContentObject();
    }
}
