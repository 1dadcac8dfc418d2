/*
 * Signs XML documents and checks their signatures using string and regex handling rather than a
 * DOM. Signing removes carriage returns, canonicalizes with XmlNormalizer, drops any XML
 * declaration and hands the text to XadesSigner split before its final tag. Verifying cuts the
 * first Signature element out of the document, parses it with the nested ParsedSignature, finds a
 * public key by KeyName, then checks the digest of the remaining canonical document and the
 * signature over the canonical SignedInfo. Parse and security errors and failed checks end in
 * SignatureResult.EMPTY rather than an exception.
 */
package com.bridetra.metering.izar.com.lib.security.xades;

import com.bridetra.metering.izar.com.lib.security.IXadesManager;
import com.bridetra.metering.izar.com.lib.security.XadesManager;
import com.bridetra.metering.izar.com.lib.security.SignatureResult;
import com.bridetra.metering.izar.com.lib.security.XadesSigner;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Base64;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.IDeviceKeyFinder;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.security.EnumKeyType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.security.EnumKeyUsage;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.MessageDigest;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Signature;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.Getter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.output.WriterOutputStream;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;

public class XadesManagerString implements IXadesManager {
	private static final Logger logger = LoggerFactory.getLogger(XadesManagerString.class);

	/**
	 * A space must follow "Signature", so only a start tag with attributes is found; group 2 holds
	 * the prefix used to build the matching end tag.
	 */
	private static final Pattern signaturePattern = Pattern.compile("<(([a-zA-Z0-9_-]+):)?Signature ");
	/**
	 * In these three patterns group 2 is the element text; the optional prefixes let both
	 * "ds:KeyName" and "KeyName" match, and the [^<]* body only matches text without child tags.
	 */
	@Getter
	private static final Pattern keyNamePattern = Pattern
			.compile("<([a-zA-Z0-9_-]+:)?KeyName>([^<]*)</([a-zA-Z0-9_-]+:)?KeyName>");
	@Getter
	private static final Pattern signatureValuePattern = Pattern
			.compile("<([a-zA-Z0-9_-]+:)?SignatureValue>([^<]*)</([a-zA-Z0-9_-]+:)?SignatureValue>");
	@Getter
	private static final Pattern digestValuePattern = Pattern
			.compile("<([a-zA-Z0-9_-]+:)?DigestValue>([^<]*)</([a-zA-Z0-9_-]+:)?DigestValue>");
	/**
	 * DOTALL with the lazy .*? lets the match span lines and stop at the first closing SignedInfo
	 * tag; group 2 is the prefix that ParsedSignature needs for the namespace declaration.
	 */
	@Getter
	private static final Pattern signedInfoPattern = Pattern
			.compile("<(([a-zA-Z0-9_-]+):)?SignedInfo[ >].*?</([a-zA-Z0-9_-]+:)?SignedInfo>", Pattern.DOTALL);

	/**
	 * The class has no instance fields, so this single instance can be shared.
	 */
	public static final XadesManagerString INSTANCE = new XadesManagerString();

	/**
	 * Returns the signed document as a string; a GeneralSecurityException from the signer is
	 * rethrown wrapped in an IOException.
	 */
	@Override
	public final String signXmlMessage(final String in, final String id, final KeyPair kp, final String digestAlgorithmUri,
			final String signatureMethodUri, final Provider provider) throws IOException {
		final StringWriter outputWriter = new StringWriter();
		// Carriage returns are removed before canonicalizing so the signed text matches what
		// verification rebuilds.
		String cleanIn = StringUtils.replace(in, "\r", "");

		try (outputWriter) {
			// The WriterOutputStream is closed before toString is read, which pushes its buffered
			// bytes into the StringWriter; reading earlier could return partial output.
			try (WriterOutputStream out = new WriterOutputStream(outputWriter, StandardCharsets.UTF_8)) {
				final XadesSigner signer = new XadesSigner(out, digestAlgorithmUri, signatureMethodUri, kp, id, provider);

				cleanIn = XmlNormalizer.canonicalize(cleanIn); // unify tags and unescape sequences

				cleanIn = StringUtils.trimToEmpty(cleanIn);
				// canonicalize leaves the declaration alone because its tag pattern needs a name
				// character after '<', so it is dropped here.
				if (cleanIn.startsWith("<?")) {
					// get rid of <?xml ...?>
					final int idx = cleanIn.indexOf('<', 1);
					cleanIn = StringUtils.substring(cleanIn, idx);
				}

				signer.start();

				// Splits off the final closing tag, e.g. "<a><b/></a>" canonicalizes to
				// "<a><b></b></a>", giving start "<a><b></b>" and end "</a>".
				final int lastStart = cleanIn.lastIndexOf('<');
				final String start = StringUtils.substring(cleanIn, 0, lastStart);
				final String end = StringUtils.substring(cleanIn, lastStart);

				signer.writeContent(start);
				signer.writeClosingTag(end);
			} catch (GeneralSecurityException e) {
				throw new IOException(e);
			}
		}

		return outputWriter.toString();

	}

	/**
	 * Returns the signed key of a valid result; an invalid signature is logged and gives null,
	 * which callers must handle.
	 */
	@Override
	public final Pair<String, PublicKey> verifyUsingStAX(final Pair<String, PublicKey> preregisteredKey, final InputStream in,
			final IDeviceKeyFinder deviceKeyFinder) {
		final SignatureResult result = verifySignatureUsingStAX(preregisteredKey, in, deviceKeyFinder);
		if (result.isValid()) {
			return result.getSignedKey();
		} else {
			logger.error("Invalid signature.");
			return null;
		}
	}

	/**
	 * Reads the whole stream into memory as UTF-8; the result stays EMPTY unless every check below
	 * passes.
	 */
	@Override
	public final SignatureResult verifySignatureUsingStAX(final Pair<String, PublicKey> preregisteredKey, final InputStream in,
			final IDeviceKeyFinder deviceKeyFinder) {
		SignatureResult verificationResult = SignatureResult.EMPTY;
		try {
			final Charset encoding = StandardCharsets.UTF_8;
			final String xml = IOUtils.toString(in, encoding);
			final Matcher signatureMatcher = signaturePattern.matcher(xml);

			Pair<String, String> signatureSplit = null;
			// Only the first matching Signature start tag is used.
			if (signatureMatcher.find(0)) {
				final String prefix = signatureMatcher.group(2);
				final int start = signatureMatcher.start();
				final String endTag = StringUtils.isEmpty(prefix) ? "</Signature>" : ("</" + prefix + ":Signature>");
				// The end tag is searched from the start of the text, so the first occurrence with
				// the same prefix closes the signature.
				final int end = xml.indexOf(endTag, 0);
				if (end > 0) {
					final int realEnd = end + endTag.length();

					final String signatureString = StringUtils.substring(xml, start, realEnd);
					// For "<r><ds:Signature Id=\"s\">...</ds:Signature></r>" the left part is the
					// whole Signature element and the right part is "<r></r>", the document the
					// digest covers.
					signatureSplit = Pair.of(signatureString, StringUtils.substring(xml, 0, start) + StringUtils.substring(xml, realEnd));
				} else {
					logger.info("No endTag found {}", endTag);
				}
			}

			if (signatureSplit != null) {
				final ParsedSignature signature = new ParsedSignature(signatureSplit.getKey());
				if (signature.isComplete()) {
					final String signatureKeyName = ParsedSignature.getKeyName(signature);

					PublicKey publicKey = null;
					// The preregistered key is used only when its name (null counted as empty)
					// equals the signature's KeyName.
					if (preregisteredKey != null && StringUtils.defaultString(preregisteredKey.getKey()).equals(signatureKeyName)) {
						publicKey = preregisteredKey.getValue();
					}

					// Otherwise the device key finder is asked for a CIPHER_SIGN key by KeyName,
					// first as RSA_2048 and then as RSA_4096.
					if (publicKey == null && deviceKeyFinder != null) {
						publicKey = deviceKeyFinder.getPukKeyOfDevice(EnumKeyType.RSA_2048, EnumKeyUsage.CIPHER_SIGN,
								signatureKeyName);
						if (publicKey == null)
							publicKey = deviceKeyFinder.getPukKeyOfDevice(EnumKeyType.RSA_4096, EnumKeyUsage.CIPHER_SIGN,
									signatureKeyName);
					}

					// Without a public key nothing more is checked and the result stays EMPTY.
					if (publicKey != null) {
						// verify that the message is in line with the message digest
						String canonicalDocument = XmlNormalizer.canonicalize(StringUtils.trimToEmpty(signatureSplit.getRight()));
						if (canonicalDocument.startsWith("<?")) {
							// get rid of <?xml ...?>
							final int idx = canonicalDocument.indexOf('<', 1);
							canonicalDocument = StringUtils.substring(canonicalDocument, idx);
						}

						MessageDigest md;
						final String digestAlgorithm = ParsedSignature.getDigestAlgorithm(signature);
						// isComplete guarantees a non-empty digestAlgorithm here, and its values
						// are the URIs ParsedSignature normalizes to, so both sha384 spellings
						// reach the SHA-384 case.
						switch (digestAlgorithm) {
							case "http://www.w3.org/2000/09/xmldsig#sha1":
								md = MessageDigest.getInstance("SHA-1");
								break;
							case "http://www.w3.org/2001/04/xmlenc#sha256":
								md = MessageDigest.getInstance("SHA-256");
								break;
							case "http://www.w3.org/2001/04/xmldsig-more#sha384":
								md = MessageDigest.getInstance("SHA-384");
								break;
							case "http://www.w3.org/2001/04/xmlenc#sha512":
								md = MessageDigest.getInstance("SHA-512");
								break;
							default:
								logger.error("Unsupported Digest!");
								return verificationResult;
						}
						// Both digests pass through HexString.getString, so they are compared in
						// the same text form.
						final String digest = HexString.getString(md.digest(canonicalDocument.getBytes(encoding)));
						final String digestFromXml = HexString.getString(ParsedSignature.getDigestValue(signature));
						if (digest.equals(digestFromXml)) {
							// The digest must match first; then the signature value over
							// SignedInfo must verify before XadesManager.checkSignerKey decides
							// the result.
							verificationResult = ParsedSignature.verifySignatureValue(signature, publicKey)
									? XadesManager.checkSignerKey(preregisteredKey, deviceKeyFinder,
											ParsedSignature.getKeyName(signature), publicKey, signature.toSignerInfo())
									: SignatureResult.EMPTY;
						} else {
							logger.info("Wrong digest {} found, {} in the document {}", digest, digestFromXml, xml);
							verificationResult = SignatureResult.EMPTY;
						}
					}
				}
			}
		} catch (IOException | GeneralSecurityException e) {
			logger.warn("Parsing error", e);
			verificationResult = SignatureResult.EMPTY;
		}
		return verificationResult;
	}

	/**
	 * Extracts the parts of one Signature element with regexes in its constructor; each field
	 * takes the first match and stays null when its element is absent or fails to decode.
	 */
	public static final class ParsedSignature {
		private static final Logger logger = LoggerFactory.getLogger(ParsedSignature.class);

		private String keyName;
		private byte[] signatureValue;
		private byte[] digestValue;
		private String digestAlgorithm;
		private String signatureAlgorithm;
		private String signedInfo;

		/**
		 * Requires only a key name, a decoded signature value and a recognised digest algorithm;
		 * digestValue, signatureAlgorithm and signedInfo are not checked.
		 */
		public final boolean isComplete() {
			return StringUtils.isNotEmpty(keyName) && signatureValue != null
					&& StringUtils.isNotEmpty(digestAlgorithm);
		}

		/**
		 * Returns null for an incomplete signature.
		 */
		public final SignatureResult.SignerInfo toSignerInfo() {
			if (this.isComplete()) {
				return new SignatureResult.SignerInfo(this.digestAlgorithm, this.signatureAlgorithm);
			}
			return null;
		}

		public ParsedSignature(final String xml) {
			final Matcher keyNameMatcher = getKeyNamePattern().matcher(xml);
			if (keyNameMatcher.find()) {
				keyName = StringUtils.trimToEmpty(keyNameMatcher.group(2));
			}

			final Matcher signatureValueMatcher = getSignatureValuePattern().matcher(xml);
			if (signatureValueMatcher.find()) {
				try {
					// A decoding failure is only logged at debug level and leaves signatureValue
					// null, making the signature incomplete.
					signatureValue = Base64.decode(StringUtils.trimToEmpty(signatureValueMatcher.group(2)));
				} catch (final Exception e) {
					logger.debug("Error while parsing signature", e);
				}
			}

			final Matcher signedInfoMatcher = getSignedInfoPattern().matcher(xml);
			if (signedInfoMatcher.find()) {
				// the signature covers the canonical SignedInfo, which declares the namespace of its
				// prefix itself even where the text leaves it to the enclosing Signature element
				final String declaration = signedInfoMatcher.group(2) == null ? "xmlns=" : ("xmlns:" + signedInfoMatcher.group(2) + "=");
				signedInfo = signedInfoMatcher.group();
				// Only the start tag, up to its first '>', is searched for the declaration.
				if (!signedInfo.substring(0, signedInfo.indexOf('>')).contains(declaration)) {
					final int nameEnd = signedInfo.indexOf("SignedInfo") + "SignedInfo".length();
					signedInfo = signedInfo.substring(0, nameEnd) + " " + declaration + "\"http://www.w3.org/2000/09/xmldsig#\""
							+ signedInfo.substring(nameEnd);
				}
				// Canonicalizing sorts the added declaration into place so the verified bytes
				// follow the same attribute order as signed ones.
				signedInfo = XmlNormalizer.canonicalize(signedInfo);
			}

			final Matcher digestValueMatcher = getDigestValuePattern().matcher(xml);
			if (digestValueMatcher.find()) {
				try {
					digestValue = Base64.decode(StringUtils.trimToEmpty(digestValueMatcher.group(2)));
				} catch (final Exception e) {
					logger.debug("Error while parsing signature", e);
				}
			}

			// Checks run in order sha1, sha256, sha384, sha512 and the first hit wins; both sha384
			// URIs become the xmldsig-more one, so verification needs one switch case.
			if (xml.contains(
					"DigestMethod Algorithm=\"http://www.w3.org/2000/09/xmldsig#sha1\"")) {
				digestAlgorithm = "http://www.w3.org/2000/09/xmldsig#sha1";
			} else if (xml.contains(
					"DigestMethod Algorithm=\"http://www.w3.org/2001/04/xmlenc#sha256\"")) {
				digestAlgorithm = "http://www.w3.org/2001/04/xmlenc#sha256";
			} else if (xml.contains("DigestMethod Algorithm=\"http://www.w3.org/2001/04/xmlenc#sha384\"")
					|| xml.contains("DigestMethod Algorithm=\"http://www.w3.org/2001/04/xmldsig-more#sha384\"")) {
				digestAlgorithm = "http://www.w3.org/2001/04/xmldsig-more#sha384";
			} else if (xml.contains(
					"DigestMethod Algorithm=\"http://www.w3.org/2001/04/xmlenc#sha512\"")) {
				digestAlgorithm = "http://www.w3.org/2001/04/xmlenc#sha512";
			}

			// signatureAlgorithm stays null if none of these four RSA methods appears.
			if (xml.contains(
					"SignatureMethod Algorithm=\"http://www.w3.org/2000/09/xmldsig#rsa-sha1\"")) {
				signatureAlgorithm = "http://www.w3.org/2000/09/xmldsig#rsa-sha1";
			} else if (xml.contains(
					"SignatureMethod Algorithm=\"http://www.w3.org/2001/04/xmldsig-more#rsa-sha256\"")) {
				signatureAlgorithm = "http://www.w3.org/2001/04/xmldsig-more#rsa-sha256";
			} else if (xml.contains(
					"SignatureMethod Algorithm=\"http://www.w3.org/2001/04/xmldsig-more#rsa-sha384\"")) {
				signatureAlgorithm = "http://www.w3.org/2001/04/xmldsig-more#rsa-sha384";
			} else if (xml.contains(
					"SignatureMethod Algorithm=\"http://www.w3.org/2001/04/xmldsig-more#rsa-sha512\"")) {
				signatureAlgorithm = "http://www.w3.org/2001/04/xmldsig-more#rsa-sha512";
			}
		}

		/**
		 * These static accessors take the parsed signature as an argument instead of acting on
		 * this.
		 */
		public static String getKeyName(ParsedSignature signature) {
			return signature.keyName;
		}

		public static byte[] getDigestValue(ParsedSignature signature) {
			return signature.digestValue;
		}

		public static String getDigestAlgorithm(ParsedSignature signature) {
			return signature.digestAlgorithm;
		}

		/** Checks the signature value over the canonical SignedInfo with the signer's public key. */
		public static boolean verifySignatureValue(ParsedSignature signature, PublicKey publicKey)
				throws GeneralSecurityException {
			// The signature method URI is mapped to a JCA algorithm name by
			// XadesSigner.signatureName.
			final Signature verifier = Signature.getInstance(XadesSigner.signatureName(signature.signatureAlgorithm));
			verifier.initVerify(publicKey);
			// A missing SignedInfo is treated as an empty string, and the bytes are taken as
			// UTF-8.
			verifier.update(StringUtils.defaultString(signature.signedInfo).getBytes(StandardCharsets.UTF_8));
			return verifier.verify(signature.signatureValue);
		}
	}
}
