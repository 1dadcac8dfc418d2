/*
 * Signs XML payloads and checks signed XML streams with Apache Santuario. To sign, it
 * canonicalizes the payload with exclusive C14N with comments and drops a leading "<?...?>"
 * prefix. It then passes the body and the final closing tag separately to XadesSigner, which
 * writes into a StringWriter through a WriterOutputStream. To verify, it streams the document
 * through Santuario's inbound StAX signature processing and collects the raised events in a
 * listener. Along the way it reads the KeyName, DigestMethod and SignatureMethod values. If the
 * root element heads the signed element path, the key check is handed to
 * XadesManager.checkSignerKey.
 */
package com.bridetra.metering.izar.com.lib.security.xades;

import com.bridetra.metering.izar.com.lib.security.IXadesManager;
import com.bridetra.metering.izar.com.lib.security.SignatureResult;
import com.bridetra.metering.izar.com.lib.security.XadesManager;
import com.bridetra.metering.izar.com.lib.security.XadesSigner;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.IDeviceKeyFinder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.Provider;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.io.output.WriterOutputStream;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.apache.xml.security.Init;
import org.apache.xml.security.c14n.Canonicalizer;
import org.apache.xml.security.stax.ext.InboundXMLSec;
import org.apache.xml.security.stax.ext.XMLSec;
import org.apache.xml.security.stax.ext.XMLSecurityConstants;
import org.apache.xml.security.stax.ext.XMLSecurityProperties;
import org.apache.xml.security.stax.securityEvent.SecurityEvent;
import org.apache.xml.security.stax.securityEvent.SecurityEventConstants;
import org.apache.xml.security.stax.securityEvent.SecurityEventListener;
import org.apache.xml.security.stax.securityEvent.SignedElementSecurityEvent;

public final class XadesManagerSantuario implements IXadesManager {

    /**
     * Single shared instance; because the constructor is private, Init.init() runs once, when this
     * field is created.
     */
    public static final XadesManagerSantuario INSTANCE = new XadesManagerSantuario();

    private XadesManagerSantuario() {
        // Santuario must be initialised before Canonicalizer.getInstance or the StAX security API
        // can be used.
        Init.init();
    }

    @Override
    public final String signXmlMessage(String xmlPayload, String serialNumber, KeyPair keyPair, String certificateIssuer,
            String certificateSerialNumber, Provider provider) throws IOException {
        try (StringWriter sw = new StringWriter()) {
            try (WriterOutputStream os = new WriterOutputStream(sw, StandardCharsets.UTF_8)) {
                try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
                    XadesSigner signer = new XadesSigner(os, certificateIssuer, certificateSerialNumber, keyPair,
                            serialNumber, provider);
                    // A null payload is treated as an empty string.
                    byte[] bytes = StringUtils.defaultString(xmlPayload).getBytes(StandardCharsets.UTF_8);
                    Canonicalizer canonicalizer = Canonicalizer
                            .getInstance("http://www.w3.org/2001/10/xml-exc-c14n#WithComments");
                    canonicalizer.canonicalize(bytes, baos, false);
                    String canonicalizedXml = StringUtils
                            .trimToEmpty(new String(baos.toByteArray(), StandardCharsets.UTF_8));
                    // Cuts everything before the next '<', so "<?xml version=\"1.0\"?><a>x</a>"
                    // becomes "<a>x</a>".
                    if (canonicalizedXml.startsWith("<?")) {
                        canonicalizedXml = StringUtils.substring(canonicalizedXml, canonicalizedXml.indexOf('<', 1));
                    }
                    // start() is called before any content is written, and writeContent comes
                    // before writeClosingTag.
                    signer.start();
                    // the last tag (closing root tag) is written separately from the content before it
                    int lastTag = canonicalizedXml.lastIndexOf('<');
                    String startTag = StringUtils.substring(canonicalizedXml, 0, lastTag);
                    String endTag = StringUtils.substring(canonicalizedXml, lastTag);
                    signer.writeContent(startTag);
                    signer.writeClosingTag(endTag);
                }
            } catch (Exception e) {
                // Any failure from the canonicalizer or signer surfaces as an IOException wrapping
                // the cause.
                throw new IOException(e);
            }
            // Runs only after the WriterOutputStream's try block has closed it, so its buffered
            // bytes have already been flushed into sw.
            return sw.toString();
        }
    }

    @Override
    public final SignatureResult verifySignatureUsingStAX(Pair<String, PublicKey> lastGoodSigner, InputStream xmlStream,
            IDeviceKeyFinder keyFinder) {

        try {
            XMLSecurityProperties properties = new XMLSecurityProperties();
            properties.addAction(XMLSecurityConstants.SIGNATURE);
            InboundXMLSec inboundXMLSec = XMLSec.getInboundWSSec(properties);
            XMLInputFactory xmlInputFactory = XMLInputFactory.newFactory();
            try {
                // Turns off external entity resolution; if the factory rejects the property,
                // parsing continues without it and the problem is only logged.
                xmlInputFactory.setProperty("javax.xml.stream.isSupportingExternalEntities", Boolean.FALSE);
            } catch (Exception e) {
                log.info("Secure parsing not supported...");
                log.debug("Secure parsing not supported...", e);
            }
            XMLStreamReader reader = xmlInputFactory.createXMLStreamReader(xmlStream);

            SecurityEventListenerImpl listener = new SecurityEventListenerImpl();
            // Signature checking happens while events are pulled through processedReader, and the
            // listener collects the security events it raises.
            XMLStreamReader processedReader = inboundXMLSec.processInMessage(reader, null, listener);

            // skip to first element
            processedReader.next();
            while (!processedReader.isStartElement()) {
                processedReader.next();
            }
            QName signedElementName = processedReader.getName();

            QName keyNameQName = new QName("http://www.w3.org/2000/09/xmldsig#", "KeyName");
            QName digestMethodQName = new QName("http://www.w3.org/2000/09/xmldsig#", "DigestMethod");
            QName signatureMethodQName = new QName("http://www.w3.org/2000/09/xmldsig#", "SignatureMethod");
            String keyName = "";
            String algo = "";
            String algoSignature = "";
            int counter = 0;
            // Stops after three matching elements. Each match increments the counter, so a
            // repeated element also counts, and each variable keeps the last value read.
            while (processedReader.hasNext()) {
                int type = processedReader.next();
                if (type == XMLStreamConstants.START_ELEMENT && keyNameQName.equals(processedReader.getName())) {
                    keyName = processedReader.getElementText().trim();
                    counter++;
                }
                if (type == XMLStreamConstants.START_ELEMENT && digestMethodQName.equals(processedReader.getName())) {
                    algo = processedReader.getAttributeValue(null, "Algorithm");
                    counter++;
                }
                if (type == XMLStreamConstants.START_ELEMENT && signatureMethodQName.equals(processedReader.getName())) {
                    algoSignature = processedReader.getAttributeValue(null, "Algorithm");
                    counter++;
                }
                if (counter == 3) {
                    break;
                }
            }
            // If an element was never seen, its value stays "". A missing Algorithm attribute
            // gives whatever getAttributeValue returns for it.
            SignatureResult.SignerInfo signerInfo = new SignatureResult.SignerInfo(algo, algoSignature);

            // Drains the rest of the document so inbound processing reaches the end before the
            // listener is queried.
            while (processedReader.hasNext()) {
                int type = processedReader.next();
                if (type == XMLStreamConstants.END_DOCUMENT) {
                    break;
                }
            }
            // Only the underlying reader is closed; the input stream is left to the caller.
            reader.close();

            // Takes the first SignedElement event recorded, if any.
            SignedElementSecurityEvent signedElementSecurityEvent = (SignedElementSecurityEvent) listener.getSecurityEvent(SecurityEventConstants.SignedElement);

            if (signedElementSecurityEvent != null && signedElementSecurityEvent.isSigned()) {
                List<QName> signedElementQNames = signedElementSecurityEvent.getElementPath();
                // The signed path must start at the document root, so a signature that covers only
                // a nested element does not pass this check.
                if (signedElementQNames != null && !signedElementQNames.isEmpty() && signedElementName.equals(signedElementQNames.get(0))) {
                    // OK
                    return XadesManager.checkSignerKey(lastGoodSigner, keyFinder, keyName, signedElementSecurityEvent.getSecurityToken().getPublicKey(), signerInfo);
                }
            }
        } catch (Exception e) {
            // not a valid signature
            log.error(e.getMessage(), e);
        }
        // Reached for any exception, any missing or unsigned event, or a root mismatch.
        return SignatureResult.EMPTY;
    }

    @Deprecated
    @Override
    public final Pair<String, PublicKey> verifyUsingStAX(Pair<String, PublicKey> lastGoodSigner, InputStream xmlStream,
            IDeviceKeyFinder keyFinder) {
        // Deprecated wrapper: it returns the signed key pair when the result is valid and null
        // otherwise.
        SignatureResult result = verifySignatureUsingStAX(lastGoodSigner, xmlStream, keyFinder);

        if (result.isValid()) {
            return result.getSignedKey();
        }
        log.error("Invalid signature.");
        return null;
    }

    public static final class SecurityEventListenerImpl implements SecurityEventListener {

        /**
         * Events are kept in arrival order, so getSecurityEvent returns the earliest event of a
         * given type.
         */
        private final List<SecurityEvent> secEvents = new ArrayList<>();

        @Override
        public final void registerSecurityEvent(SecurityEvent securityEvent) {
            this.secEvents.add(securityEvent);
        }

        public final SecurityEvent getSecurityEvent(SecurityEventConstants.Event event) {
            for (SecurityEvent e : this.secEvents) {
                // Types are compared by identity; null is returned when no event of that type was
                // registered.
                if (e.getSecurityEventType() == event) {
                    return e;
                }
            }
            return null;
        }
    }

    private static final Logger log = LoggerFactory.getLogger(XadesManagerSantuario.class);
}
