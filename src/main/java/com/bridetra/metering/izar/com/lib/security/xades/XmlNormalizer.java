/*
 * Rewrites XML text into a canonical form by regex so that a signer and a verifier hash identical
 * bytes. canonicalize rebuilds every start tag with sorted attributes, decoding entities in plain
 * attributes, then expands empty elements and decodes entities in text via decodeTextEntities. End
 * tags, declarations and other markup that does not begin with a name character pass through
 * unchanged.
 */
package com.bridetra.metering.izar.com.lib.security.xades;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * <p>
 * Normalization of XML message.
 * </p>
 *
 */
public final class XmlNormalizer {
    private static final Logger logger = LoggerFactory.getLogger(XmlNormalizer.class);

    /**
     * Matches one name="value" pair; the value must be in double quotes.
     */
    private static final Pattern attributePattern = Pattern.compile("[^ =]*=\"[^\"]*\"");
    /**
     * Group 1 must begin with a name character, so end tags, "<?...?>" and "<!...>" are never
     * matched.
     */
    private static final Pattern tagPattern = Pattern.compile("<([a-zA-Z0-9_-][^>]*)>");
    /**
     * Matches text between tags that begins with a name character; text starting with '&' or
     * whitespace right after '>' is not matched.
     */
    private static final Pattern textPattern = Pattern.compile(">([a-zA-Z0-9_-][^>]*)<");

    private XmlNormalizer() {
    }

    public static String canonicalize(String xml) {
        // The attributes of each start tag are reordered: the default namespace declaration first,
        // then the prefixed namespace declarations, then all other attributes, each group sorted
        // alphabetically ascending. Entity references in the other attributes are replaced by their
        // values, empty elements are expanded to a start and an end tag and finally entity references
        // in text content are replaced.

				final Matcher mat = tagPattern.matcher(xml);
				final StringBuffer ret = new StringBuffer();

				logger.info("Start xml unescaping at {}", System.currentTimeMillis());

				while (mat.find()) {
					final StringBuilder sb = new StringBuilder();
					final boolean[] mustAddSlash = { false };

					final String inner = StringUtils.trim(mat.group(1));
					final String tag;
					final String attributes;

					// The first blank separates the tag name from the attributes; "<b/>" has no
					// blank and is handled by the trailing-slash check below.
					final int firstBlank = inner.indexOf(' ');
					if (firstBlank > 0) {
						tag = inner.substring(0, firstBlank);
						attributes = StringUtils.trimToEmpty(inner.substring(firstBlank));
					} else {
						final int stringEnd = inner.length() - 1;
						if (inner.charAt(stringEnd) == '/') {
							tag = inner.substring(0, stringEnd);
							attributes = "/";
						} else {
							tag = inner;
							attributes = "";
						}
					}

					sb.append('<');
					sb.append(tag);

					if (StringUtils.isNotEmpty(attributes)) {
						final String tmpAttr;
						final int stringEnd = attributes.length() - 1;
						// A trailing '/' marks an empty element, so "<e a=\"1\"/>" is rebuilt as
						// "<e a=\"1\"></e>".
						if (attributes.charAt(stringEnd) == '/') {
							// empty element: expand to a start and an end tag
							tmpAttr = attributes.substring(0, stringEnd);
							mustAddSlash[0] = true;
						} else {
							mustAddSlash[0] = false;
							tmpAttr = attributes;
						}

						final List<String> namespace = new LinkedList<String>();
						final List<String> others = new LinkedList<String>();
						final List<String> protect = new LinkedList<String>();

						final Matcher attr = attributePattern.matcher(tmpAttr);
						while (attr.find()) {
							final String attribute = StringUtils.trimToEmpty(attr.group());
							// Namespace declarations are kept as written; only other attributes
							// have entities decoded.
							if (attribute.startsWith("xmlns=")) {
								namespace.add(attribute);
							} else if (attribute.startsWith("xmlns:")) {
								protect.add(attribute);
							} else {
								others.add(decodeAttributeEntities(attribute));
							}
						}

						// Each group is sorted on its whole name="value" text, e.g. b="2"
						// xmlns:z="u" a="1" xmlns="v" becomes xmlns="v" xmlns:z="u" a="1" b="2".
						Collections.sort(namespace);
						Collections.sort(protect);
						Collections.sort(others);

						namespace.addAll(protect);
						namespace.addAll(others);

						for (final String all : namespace) {
							sb.append(' ');
							sb.append(all);
						}
					}

					if (mustAddSlash[0]) {
						sb.append("></");
						sb.append(tag);
					}
					sb.append('>');

					// quoteReplacement keeps '$' or '\' in attribute values from being read as
					// group references.
					mat.appendReplacement(ret, Matcher.quoteReplacement(sb.toString()));
				}
				mat.appendTail(ret);
				logger.info("Stopped xml unescaping at {}", System.currentTimeMillis());

				final String xml_ = ret.toString();
				// The carriage return reference is rewritten and raw carriage returns removed
				// before text decoding, so a character decoded afterwards is not removed.
				final String replacedXml = xml_.replace("&#13;", "&#xD;").replace("\r", "");
				return decodeTextEntities(replacedXml);
			}

	/**
	 * Only text matched by textPattern that contains '&' is rewritten; other text is copied
	 * unchanged by the following appendReplacement or appendTail.
	 */
	private static String decodeTextEntities(final String input) {
		final long start = System.currentTimeMillis();
		logger.info("Start xml post processing at {}", start);

		final Matcher mat = textPattern.matcher(input);
		final StringBuffer out = new StringBuffer(input.length());

		while (mat.find()) {
			String element = mat.group(1);

			if (element != null && element.contains("&")) {

				final Pattern pat = Pattern.compile("&(#?)([^;]+);");

				StringBuffer sb = new StringBuffer(element.length());

				final Matcher entityMatcher = pat.matcher(element);
				while (entityMatcher.find()) {
					String right = entityMatcher.group(2);
					final String left = entityMatcher.group(1);

					// Numeric references become one char, e.g. "&#65;" and "&#x41;" both become
					// "A".
					if (left != null && left.length() > 0) {
						char c = right.charAt(0);
						right = c == 'x' || c == 'X' ? Character.toString((char) Integer.parseInt(right.substring(1), 16))
								: Character.toString((char) Integer.parseInt(right));
					} else {
						// Only quot and apos are decoded in text; amp, lt, gt and other names stay
						// as references, so '<' and '&' stay escaped.
						switch (right) {
							case "quot":
								right = "\"";
								break;
							case "apos":
								right = "'";
								break;
							default:
								right = "&" + right + ";";
								break;
						}
					}
					entityMatcher.appendReplacement(sb, Matcher.quoteReplacement(right));
				}
				entityMatcher.appendTail(sb);

				element = sb.toString();
				mat.appendReplacement(out, Matcher.quoteReplacement(">" + element + "<"));
			}
		}
		mat.appendTail(out);
		final String ret = out.toString();

		final long end = System.currentTimeMillis();
		logger.info("Stopped xml post processing at {}", end);
		// Integer division reports whole seconds, e.g. 1500 ms logs 1.
		logger.info("Postprocessing lasted {} seconds", ((end - start) / 1000));

		return ret;
	}

	/**
	 * Decodes references in one name="value" attribute, with numeric references handled as in
	 * text.
	 */
	private static String decodeAttributeEntities(final String input) {
		final Pattern pat = Pattern.compile("&(#?)([^;]+);");

		StringBuffer sb = new StringBuffer(input.length());

		final Matcher mat = pat.matcher(input);
		while (mat.find()) {
			String right = mat.group(2);
			final String left = mat.group(1);

			if (left != null && left.length() > 0) {
				char c = right.charAt(0);
				right = c == 'x' || c == 'X' ? Character.toString((char) Integer.parseInt(right.substring(1), 16))
						: Character.toString((char) Integer.parseInt(right));
			} else {
				// Only apos and gt are decoded; quot, amp and lt stay escaped, so the
				// double-quoted value keeps its delimiters intact.
				switch (right) {
					case "apos":
						right = "'";
						break;
					case "gt":
						right = ">";
						break;
					default:
						right = "&" + right + ";";
						break;
				}
			}
			mat.appendReplacement(sb, Matcher.quoteReplacement(right));
		}
		mat.appendTail(sb);

		return sb.toString();
	}

}
