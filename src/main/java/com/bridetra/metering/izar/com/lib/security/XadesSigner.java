package com.bridetra.metering.izar.com.lib.security;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Base64;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;

import org.apache.commons.lang3.StringUtils;

/**
 * Writes an already canonical XML document to a stream and puts an enveloped XML signature
 * (XMLDSig) in front of its closing root tag. The document's digest covers everything written
 * through {@link #writeContent(String)} and {@link #writeClosingTag(String)}; the signature covers
 * the canonical SignedInfo. KeyInfo names the signer id (KeyName) and carries the RSA public key
 * (KeyValue), so a verifier can check the signature and look up the signer.
 */
public final class XadesSigner {
	private static final String DS_NS = "http://www.w3.org/2000/09/xmldsig#";
	private static final String C14N_EXCLUSIVE = "http://www.w3.org/2001/10/xml-exc-c14n#";
	private static final String TRANSFORM_ENVELOPED = "http://www.w3.org/2000/09/xmldsig#enveloped-signature";

	private final OutputStream out;
	private final String digestAlgorithmUri;
	private final String signatureAlgorithmUri;
	private final KeyPair keyPair;
	private final String id;
	private final Provider provider;
	private MessageDigest digest;

	public XadesSigner(OutputStream out, String digestAlgorithmUri, String signatureAlgorithmUri, KeyPair keyPair,
			String id, Provider provider) {
		this.out = out;
		this.digestAlgorithmUri = digestAlgorithmUri;
		this.signatureAlgorithmUri = signatureAlgorithmUri;
		this.keyPair = keyPair;
		this.id = id;
		this.provider = provider;
	}

	/** Checks the algorithms and starts the document's digest; nothing is written yet. */
	public void start() throws GeneralSecurityException {
		digest = MessageDigest.getInstance(digestName(digestAlgorithmUri));
		// fail before any content is written when the signature algorithm is unknown
		signatureName(signatureAlgorithmUri);
	}

	/** Writes document content (everything before the closing root tag). */
	public void writeContent(String content) throws IOException {
		write(content, true);
	}

	/** Writes the signature, then the closing root tag, and flushes. */
	public void writeClosingTag(String closingTag) throws IOException, GeneralSecurityException {
		if (digest == null) {
			start();
		}
		digest.update(StringUtils.defaultString(closingTag).getBytes(StandardCharsets.UTF_8));
		final String digestValue = Base64.encode(digest.digest());

		// SignedInfo is written in its canonical (exclusive c14n) form, so the bytes signed here are
		// the bytes a verifier canonicalizes.
		final String signedInfo = "<ds:SignedInfo xmlns:ds=\"" + DS_NS + "\">"
				+ "<ds:CanonicalizationMethod Algorithm=\"" + C14N_EXCLUSIVE + "\"></ds:CanonicalizationMethod>"
				+ "<ds:SignatureMethod Algorithm=\"" + signatureAlgorithmUri + "\"></ds:SignatureMethod>"
				+ "<ds:Reference URI=\"\"><ds:Transforms>"
				+ "<ds:Transform Algorithm=\"" + TRANSFORM_ENVELOPED + "\"></ds:Transform>"
				+ "<ds:Transform Algorithm=\"" + C14N_EXCLUSIVE + "\"></ds:Transform>"
				+ "</ds:Transforms>"
				+ "<ds:DigestMethod Algorithm=\"" + digestAlgorithmUri + "\"></ds:DigestMethod>"
				+ "<ds:DigestValue>" + digestValue + "</ds:DigestValue>"
				+ "</ds:Reference></ds:SignedInfo>";

		final Signature signature = provider == null ? Signature.getInstance(signatureName(signatureAlgorithmUri))
				: Signature.getInstance(signatureName(signatureAlgorithmUri), provider);
		signature.initSign(keyPair.getPrivate());
		signature.update(signedInfo.getBytes(StandardCharsets.UTF_8));
		final String signatureValue = Base64.encode(signature.sign());

		final StringBuilder sb = new StringBuilder();
		sb.append("<ds:Signature xmlns:ds=\"").append(DS_NS).append("\">");
		sb.append(signedInfo);
		sb.append("<ds:SignatureValue>").append(signatureValue).append("</ds:SignatureValue>");
		sb.append("<ds:KeyInfo><ds:KeyName>").append(StringUtils.defaultString(id)).append("</ds:KeyName>");
		if (keyPair.getPublic() instanceof RSAPublicKey) {
			final RSAPublicKey rsa = (RSAPublicKey) keyPair.getPublic();
			sb.append("<ds:KeyValue><ds:RSAKeyValue><ds:Modulus>").append(Base64.encode(unsigned(rsa.getModulus())))
					.append("</ds:Modulus><ds:Exponent>").append(Base64.encode(unsigned(rsa.getPublicExponent())))
					.append("</ds:Exponent></ds:RSAKeyValue></ds:KeyValue>");
		}
		sb.append("</ds:KeyInfo></ds:Signature>");

		write(sb.toString(), false);
		write(closingTag, false);
		out.flush();
	}

	private void write(String text, boolean digested) throws IOException {
		final byte[] bytes = StringUtils.defaultString(text).getBytes(StandardCharsets.UTF_8);
		if (digested) {
			if (digest == null) {
				try {
					start();
				} catch (GeneralSecurityException e) {
					throw new IOException(e);
				}
			}
			digest.update(bytes);
		}
		out.write(bytes);
	}

	/** A big-endian unsigned value without the sign byte BigInteger adds. */
	private static byte[] unsigned(BigInteger value) {
		final byte[] bytes = value.toByteArray();
		if (bytes.length > 1 && bytes[0] == 0) {
			final byte[] trimmed = new byte[bytes.length - 1];
			System.arraycopy(bytes, 1, trimmed, 0, trimmed.length);
			return trimmed;
		}
		return bytes;
	}

	private static String digestName(String uri) throws NoSuchAlgorithmException {
		switch (StringUtils.defaultString(uri)) {
		case "http://www.w3.org/2000/09/xmldsig#sha1":
			return "SHA-1";
		case "http://www.w3.org/2001/04/xmlenc#sha256":
			return "SHA-256";
		case "http://www.w3.org/2001/04/xmldsig-more#sha384":
		case "http://www.w3.org/2001/04/xmlenc#sha384":
			return "SHA-384";
		case "http://www.w3.org/2001/04/xmlenc#sha512":
			return "SHA-512";
		default:
			throw new NoSuchAlgorithmException("Unsupported digest " + uri);
		}
	}

	public static String signatureName(String uri) throws NoSuchAlgorithmException {
		switch (StringUtils.defaultString(uri)) {
		case "http://www.w3.org/2000/09/xmldsig#rsa-sha1":
			return "SHA1withRSA";
		case "http://www.w3.org/2001/04/xmldsig-more#rsa-sha256":
			return "SHA256withRSA";
		case "http://www.w3.org/2001/04/xmldsig-more#rsa-sha384":
			return "SHA384withRSA";
		case "http://www.w3.org/2001/04/xmldsig-more#rsa-sha512":
			return "SHA512withRSA";
		default:
			throw new NoSuchAlgorithmException("Unsupported signature method " + uri);
		}
	}
}
