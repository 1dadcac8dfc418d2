/*
 * Checks dotted-decimal IPv4 text and decides whether it forms a usable subnet mask. The public
 * isValidSubNetMask first runs the private address parser, which splits the text at dots, checks
 * each segment with the decimal and all-zero helpers, and rejects addresses whose segments are all
 * zero. Only then are the numbers split out and their bits tested for a contiguous run of leading
 * ones. All members are static, and the class cannot be instantiated.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.validator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * This class validates the sub net mask {@link #isValidSubNetMask(String)} and the ip address {@link #checkHumanReadableAddress(String)}
 * checks if the ip adress is valid
 */
public class SubNetValidator {

    private static int IP_SEGMENT_COUNT = 4;

    private static final Logger LOG = LoggerFactory.getLogger(SubNetValidator.class);

    private static final int BYTE_RANGE_HEX = 255;

    private SubNetValidator() {
        // Block constructor
    }

    /**
     * A segment passes only if it parses as an int, contains digits alone and is at most 255.
     * isNumeric rejects signed input such as "-1" or "+5" that Integer.valueOf would accept, and
     * an empty string fails the parse.
     */
    private static boolean checkDezimalAddressSegment(String sectionString) {

        int section = 0;
        boolean valid;

        try {
            section = Integer.valueOf(sectionString);
        } catch (NumberFormatException e) {
            return false;
        }
        valid = StringUtils.isNumeric(sectionString) && section <= BYTE_RANGE_HEX;

        return valid;
    }

    /**
     * Walks the text dot by dot for up to four segments: each segment before a dot spans pos to
     * that dot, and the text after the last dot forms the final segment. valid is overwritten per
     * segment, so the result reflects the latest segment checked plus the post-loop tests, and the
     * loop stops at the first failing segment. Text ending before a third segment, e.g. "1.2",
     * fails through the i < 2 check, and index errors from out-of-place dots are caught and turned
     * into false.
     */
    private static boolean checkHumanReadableAddress(final String value) {

        boolean valid = false;
        int pos = 0;
        int dots = 0;
        int length = 0;
        String[] parts = new String[IP_SEGMENT_COUNT];
        boolean isNullValue = true;

        if (StringUtils.isNotEmpty(value)) {

            try {

                for (int i = 0; i < IP_SEGMENT_COUNT; i++) {
                    dots = value.indexOf('.', dots + 1);

                    if (dots >= 0) {
                        String substring = value.substring(dots);
                        if (substring != null) {
                            parts[i] = value.substring(pos, dots);
                            valid = checkDezimalAddressSegment(parts[i]);
                            if (isNullValue) {
                                isNullValue = checkNullAddressSegment(parts[i]);
                            }
                        } else {
                            valid = false;
                        }
                        pos = dots + 1;
                    } else {
                        parts[i] = value.substring(pos);
                        valid = checkDezimalAddressSegment(parts[i]);
                        if (isNullValue) {
                            isNullValue = checkNullAddressSegment(parts[i]);
                        }
                        length += parts[i].length();
                        if (i < 2) {
                            valid = false;
                        }
                    }

                    if (valid == false) {
                        break;
                    }

                    if (dots > length) {
                        valid = false;
                    }
                }
            } catch (final NumberFormatException | StringIndexOutOfBoundsException e) {
                LOG.debug(e.getMessage(), e);
                valid = false;
            }
        }
        if (valid && isNullValue) {
            return false;
        }
        return valid;

    }

    /**
     * Returns true for a segment equal to zero and also for one that does not parse, so
     * unparseable text leaves the all-zero flag set. Such segments already fail the decimal check.
     */
    private static boolean checkNullAddressSegment(String sectionString) {

        int section = 0;
        boolean valid;
        try {
            section = Integer.parseInt(sectionString, 10);
            valid = section == 0;
        } catch (NumberFormatException e) {
            valid = true;
        }
        return valid;
    }

    /**
     * Accepts only text that passes the address parser and whose 32 bits are a run of ones
     * followed by zeros, e.g. 255.255.255.0.
     */
    public static boolean isValidSubNetMask(String value) {

        boolean result = false;
        boolean foundOneBit = false;

        if (checkHumanReadableAddress(value)) {
            // These three masks are excluded outright: all zeros, and the two masks that leave
            // only one or no host bit.
            if ("0.0.0.0".equals(value)) {
                return false;
            }
            if ("255.255.255.254".equals(value)) {
                return false;
            }
            if ("255.255.255.255".equals(value)) {
                return false;
            }

            int[] valueIp = splitIPAdress(value);
            for (int i = valueIp.length - 1; i >= 0; i--) {
                int digByte = valueIp[i];
                for (int j = 0; j < 8; j++, digByte >>= 1) {
                    int digit = digByte & 1;
                    if (digit == 1) {
                        foundOneBit = true;
                    }
                    if (foundOneBit && digit == 0) {
                        return false;
                    }
                }
            }
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Assumes the text already passed the address parser, so it has at most four segments of valid
     * decimals. The result always has four slots, and any unfilled slot stays 0.
     */
    private static int[] splitIPAdress(String value) {
        String[] ipv4 = value.split("\\.");
        int[] result = new int[IP_SEGMENT_COUNT];
        for (int i = 0; i < ipv4.length; i++) {
            result[i] = Integer.parseInt(ipv4[i]);
        }
        return result;
    }
}
