package com.bridetra.metering.izar.com.lib.security.xades;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;

import org.apache.commons.lang3.tuple.Pair;
import org.junit.Test;

/** The string verifier accepts what the signer writes and only with the signer's signature value. */
public class XadesManagerStringTest {

    private static final String SHA256 = "http://www.w3.org/2001/04/xmlenc#sha256";
    private static final String RSA_SHA256 = "http://www.w3.org/2001/04/xmldsig-more#rsa-sha256";

    private static boolean verify(String xml, Pair<String, PublicKey> signer) {
        return XadesManagerString.INSTANCE.verifySignatureUsingStAX(signer,
                new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), null).isValid();
    }

    @Test
    public void signatureValueIsCheckedAgainstTheSignersKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair device = generator.generateKeyPair();
        KeyPair other = generator.generateKeyPair();
        String message = "<root><value>12</value></root>";
        Pair<String, PublicKey> signer = Pair.of("DEV01", device.getPublic());

        String signed = XadesManagerString.INSTANCE.signXmlMessage(message, "DEV01", device, SHA256, RSA_SHA256, null);
        // the same document signed with another key carries the same digest, but a signature value the device never made
        String otherSigned = XadesManagerString.INSTANCE.signXmlMessage(message, "DEV01", other, SHA256, RSA_SHA256, null);
        String foreignValue = otherSigned.replaceAll("(?s).*<ds:SignatureValue>(.*)</ds:SignatureValue>.*", "$1");
        String forged = signed.replaceAll("<ds:SignatureValue>.*</ds:SignatureValue>",
                "<ds:SignatureValue>" + foreignValue.replace("$", "\\$") + "</ds:SignatureValue>");

        assertTrue(verify(signed, signer));
        // SignedInfo that leaves its namespace to the Signature element reads the same
        assertTrue(verify(signed.replace("<ds:SignedInfo xmlns:ds=\"http://www.w3.org/2000/09/xmldsig#\">", "<ds:SignedInfo>"), signer));
        assertFalse(verify(forged, signer));
    }
}
