/*
 * Static length and format checks for network, access and credential settings, each returning
 * whether a value is acceptable. Most methods reject null and test the whole value against a
 * regular expression compiled on each call, while the two password-rule patterns are compiled once
 * and shared. isValidDescription alone treats null as valid, and isValidPort parses the text and
 * delegates to isValidPortRange.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.validator;

import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums.EnumSftpKeyType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ValidatorRDC {

    /**
     * Uses lookaheads so the whole value must contain at least one digit, one lowercase letter,
     * one uppercase letter and one non-word character or underscore, in any order.
     */
    private static final Pattern CHECK_FOR_CHAR_UPPER_LOWER_SPECIAL_DIGIT = Pattern
            .compile("(?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[\\W_]).*");
    /**
     * Matches any value with the same listed character three times in a row, e.g. "aaa" or "!!!";
     * the password check passes only when this pattern does not match.
     */
    private static final Pattern NOT_THREE_IN_A_ROW = Pattern
            .compile(".*(?:([\\w!\"\\ #\\$%&'()*+,\\-./:;<=>?@\\[\\]\\\\\\^_`|~*\\{\\}])\\1\\1).*");

    private ValidatorRDC() {
        // Block constructor
    }

    public static boolean isValidAPN(String value) {
        if (value == null) {
            return false;
        }
        // Since '.' does not match line terminators, this and the other length patterns also
        // reject values containing a newline. Here 0 to 50 characters are allowed, the empty
        // string included.
        final String regex = "^.{0,50}$";
        return Pattern.compile(regex).matcher(value).matches();
    }

    public static boolean isValidDescription(String value) {
        if (value == null) {
            // An absent description is acceptable, unlike the other text fields.
            return true;
        }
        final String regex = "^.{0,100}$";
        return Pattern.compile(regex).matcher(value).matches();
    }

    public static boolean isValidDirectoryPath(String value) {
        if (value == null) {
            return false;
        }
        final String regex = "^.{0,100}$";
        return Pattern.compile(regex).matcher(value).matches();
    }

    public static boolean isValidHostName(String value) {
        if (value == null) {
            return false;
        }
        final String regex = "^[a-zA-Z0-9._-]{1,100}$";
        return Pattern.compile(regex).matcher(value).matches();
    }

    public static boolean isValidIPv4(String value) {
        if (value == null) {
            return false;
        }
        final String regex = "^[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}$";
        return Pattern.compile(regex).matcher(value).matches();
    }

    public static boolean isValidPIN(String value) {
        if (value == null) {
            return false;
        }
        final String regex = "^[0-9]{4}$";
        return Pattern.compile(regex).matcher(value).matches();
    }

    public static boolean isValidPassword(String value) {
        if (value == null) {
            return false;
        }
        final String regex = "^.{0,20}$";
        return Pattern.compile(regex).matcher(value).matches();
    }

    public static boolean isValidPort(String value) {
        // A null or non-numeric value makes parseInt throw NumberFormatException, which yields
        // false.
        try {
            int port = Integer.parseInt(value);
            return isValidPortRange(port);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isValidPortRange(int value) {
        return (value >= 0 && value <= 65535);
    }

    public static boolean isValidRDCPassword(String value) {
        if (value == null) {
            return false;
        }

        // Length is checked before the pattern tests. For example, "Abcdef1!gh" (10 characters,
        // all four classes, no triple) passes, while "Abcdef1!!!" fails the repeat rule.
        if (value.length() < 10 || value.length() > 20) {
            return false;
        }

        Matcher charClassMatcher = CHECK_FOR_CHAR_UPPER_LOWER_SPECIAL_DIGIT.matcher(value);
        Matcher repeatMatcher = NOT_THREE_IN_A_ROW.matcher(value);

        if (charClassMatcher.matches() && !repeatMatcher.matches()) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isValidSSH_RSA_DSS(String value, EnumSftpKeyType typ) {
        if (value == null) {
            return false;
        }
        // Both patterns accept one or more characters from A-Z, a-z, 0-9, '+', '/' and '=', so
        // either key type gets the same result. Any type other than SSH_DSS, null included, takes
        // the RSA branch.
        Pattern rsaPattern = Pattern.compile("^[A-Za-z0-9+/=]{1,}");
        Pattern dssPattern = Pattern.compile("^[A-Za-z0-9+/=]{1,}");
        Matcher rsaMatcher = rsaPattern.matcher(value);
        Matcher dssMatcher = dssPattern.matcher(value);

        if (typ == EnumSftpKeyType.SSH_DSS) {
            return dssMatcher.matches();
        } else {
            return rsaMatcher.matches();
        }
    }

    public static boolean isValidSSID(String value) {
        if (value == null) {
            return false;
        }
        // An SSID needs 1 to 32 characters; unlike the user name and password checks, the empty
        // string fails.
        final String regex = "^.{1,32}$";
        return Pattern.compile(regex).matcher(value).matches();
    }

    public static boolean isValidUserName(String value) {
        if (value == null) {
            return false;
        }
        final String regex = "^.{0,20}$";
        return Pattern.compile(regex).matcher(value).matches();
    }

    public static boolean isValidWEP(String value) {

        if (value == null) {
            return false;
        }
        // Accepts exactly 10 or 26 hexadecimal digits, in either letter case.
        final String regex = "^[a-fA-F0-9]{10}$|^[a-fA-F0-9]{26}$";
        return Pattern.compile(regex).matcher(value).matches();
    }

    public static boolean isValidWPA(String value) {
        if (value == null) {
            return false;
        }
        // Between 8 and 63 characters of any kind.
        final String regex = "^.{8,63}$";
        return Pattern.compile(regex).matcher(value).matches();
    }
}
