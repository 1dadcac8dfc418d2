/*
 * Collects static helpers for null-tolerant string tests, joining, trimming, truncation, byte
 * dumps for logs, and resource text lookup. The resource and format wrappers catch any exception,
 * log it as a wrong translation, and return either the placeholder "??" or the unformatted
 * pattern, so broken text degrades instead of crashing. Localization routes its string and plural
 * lookups through these wrappers. The helpers treat null, empty and whitespace-only input
 * differently, so the choice between nullOrEmpty, isBlank, emptyToNull and the join overloads
 * matters.
 */
package com.norvezo.reader.db.utils;

import android.content.res.Resources;

import com.google.common.base.Strings;
import com.norvezo.reader.db.R;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.text.Charsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StringUtils {

    private static final Logger log = LoggerFactory.getLogger(StringUtils.class);

    public static final String SYMBOL_FORMAT_STRING_ERROR = "??";
    public static final String TWO_DIGITS_HEX_AND_CHAR = "%02X %c ";

    private static final Pattern LTRIM = Pattern.compile("^\\s+");
    /**
     * Matches a run of slashes at the start or at the end, so one replaceAll strips both ends:
     * "//a/b/" becomes "a/b" while inner slashes stay.
     */
    private static final Pattern TRIMSLASHES = Pattern.compile("^\\/+|\\/+$");

    public static boolean contains(final String container, final String searchedString) {
        // Compares case-insensitively by lowercasing both sides with the default locale. A null on
        // either side gives false rather than throwing.
        return container != null && searchedString != null && container.toLowerCase().contains(searchedString.toLowerCase());
    }

    public static boolean anyContains(final String searchedString, final String... others) {
        for (String container : others) {
            if (contains(container, searchedString))
                return true;
        }
        return false;
    }

    /**
     * Null or empty input returns true. Otherwise every character must be a digit or the
     * separator, and the separator may appear at most once. With '.', "12.5" passes, "1.2.3" fails
     * at the second dot and "12a" fails at the letter.
     */
    public static boolean hasOnlyDigitsAndLessThanTwoOf(final String value, final char separator) {
        if (value != null && !value.isEmpty()) {
            int hits = 0;
            for (int i = 0; i < value.length(); i++) {
                char currentChar = value.charAt(i);
                if (!Character.isDigit(currentChar)) {
                    if (currentChar == separator) {
                        hits++;
                        if (hits > 1)
                            return false;
                    } else
                        return false;
                }
            }
        }
        return true;
    }

    public static void addIfNotEmpty(final StringBuilder stringBuilder, final String value, final String separator) {
        if (!Strings.isNullOrEmpty(value)) {
            // The separator goes only between values, never before the first one and never for a
            // skipped empty value.
            if (stringBuilder.length() != 0) {
                stringBuilder.append(separator);
            }
            stringBuilder.append(value);
        }
    }

    // Join with a list
    public static String join(final String r, final List<String> strings) {
        String[] values = new String[strings.size()];
        strings.toArray(values);
        return join(r, values);
    }

    // Join with an array of Strings
    public static String join(final String r, final String... strings) {

        if (strings.length == 0) {
            return "";
        } else if (strings.length == 1) {
            // A single element is returned as is, even if it is whitespace only. With two or more
            // elements, the loop below drops null, empty and whitespace-only entries.
            if (strings[0] == null) {
                return "";
            }
            return strings[0];
        }

        StringBuilder sb = new StringBuilder();
        for (String s : strings) {
            if (notNullOrEmpty(s)) {
                if (sb.length() > 0) {
                    sb.append(r);
                }
                sb.append(s);
            }
        }
        return sb.toString();
    }

    public static boolean nullOrEmpty(String strToCheck) {
        return (strToCheck == null || strToCheck.trim().length() == 0);
    }

    public static boolean nullOrEmpty(String... strArray) {
        // Returns true as soon as any element is null or blank. An empty array gives false.
        boolean bResult = false;

        for (String strItem : strArray) {
            bResult = StringUtils.nullOrEmpty(strItem);
            if (bResult) break;
        }

        return bResult;
    }

    public static boolean isNotNullOrEmpty(String value) {
        return !nullOrEmpty(value);
    }

    public static boolean notNullOrEmpty(String str) {
        return (str != null && str.trim().length() > 0);
    }


    public static boolean isBlank(String cs) {
        int strLen;
        // Unlike nullOrEmpty, which trims, this checks each character with Character.isWhitespace.
        // Both treat null and empty as blank.
        if (cs == null || (strLen = cs.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(String cs) {
        return !isBlank(cs);
    }

    public static String nullToString(final String str, final String nullLabel) {
        // Null becomes the given label, or the text null, without quotes. A real value is wrapped
        // in double quotes so empty or padded values stay visible in output.
        return (str == null) ?
                (nullLabel != null ? nullLabel : "null") :
                ("\"" + str + "\"");
    }

    public static String emptyToNull(final String string) {
        return (string != null && string.length() == 0 ? null : string);
    }

    public static String nullToEmpty(final String s) {
        return s == null ? "" : s;
    }

    public static boolean equals(final String itemStr, final String compareToStr) {
        // compareTo is zero exactly when the contents are equal. Two nulls count as equal, and one
        // null as unequal.
        return (itemStr != null && compareToStr != null) ? itemStr.compareTo(compareToStr) == 0 : itemStr == null && compareToStr == null;
    }

    public static boolean equalsWithNullEqualsEmpty(final String itemStr, final String compareToStr) {
        // Null and empty are both turned into "" first, so null equals "" but not " ".
        return nullToEmpty(itemStr).compareTo(nullToEmpty(compareToStr)) == 0;
    }

    public static String shortString(Object o) {
        if (o == null) {
            // A null object becomes the localized undefined text rather than the word null.
            return Localization.getString(R.string.undefined);
        } else {
            if (o instanceof Exception) {
                Exception e = (Exception) o;

                StringBuilder additionalText = new StringBuilder();

                // The counter allows three frames. It is checked before it is decremented, so the
                // fourth iteration sees 0 and breaks.
                int i = 3;
                for (StackTraceElement ste : e.getStackTrace()) {
                    if (i-- == 0) {
                        break;
                    }

                    // Each frame string goes back through shortString, so long frames are cut to
                    // 100 characters. A null exception message likewise becomes the undefined
                    // text.
                    additionalText.append("\n").append(shortString(ste.toString()));
                }

                return e.getClass().getName() + " " + shortString(e.getMessage()) + additionalText.toString();
            } else {
                String result = o.toString();

                // Strings of 100 characters or more are cut to their first 100.
                return (result.length() < 100) ? result : result.substring(0, 100);
            }
        }
    }

    public static String hexDump(byte[] buff) {
        if (buff == null) {
            return "null";
        }

        final int buffSize = buff.length;
        final StringBuilder output = new StringBuilder();

        for (int pos = 0; pos < buffSize; pos += 16) {
            // Each row of 16 bytes starts on a new line, so the result begins with a newline. The
            // row offset is printed in decimal with four digits, so the second row shows 0016, not
            // 0010.
            output.append(String.format("\n%04d ", pos));

            int symbolsInRow = 0;

            for (int i = pos; i < pos + 16; i++) {
                // Counts every slot, padding included, so it always reaches 16. The character
                // column below is therefore padded with spaces on a short last row, which keeps
                // rows aligned.
                symbolsInRow++;
                if (i < buffSize) {
                    output.append(format("%02X ", buff[i] & 0xff));
                } else {
                    // Three spaces pad a missing byte to the width of a "%02X " entry.
                    output.append("   ");
                }
            }

            // control characters are shown as their Unicode control picture
            for (int i = pos; i < pos + symbolsInRow; i++) {
                if (i < buffSize) {
                    int character = buff[i] & 0xff;
                    // Bytes 0 to 31 map to U+2400 plus the byte, so 0x0A becomes U+240A. Bytes 128
                    // to 255 are printed as the char with that code.
                    output.append((char) (character <= 31 ? 0x2400 + character : character));
                } else {
                    output.append(' ');
                }
            }
        }

        return output.toString();
    }

    public static String hexOrAsciiDump(String value) {
        return hexOrAsciiDump(value.getBytes(Charsets.UTF_8));
    }

    public static String hexOrAsciiDump(byte[] buff) {
        if (buff == null) {
            return "null";
        }

        final int buffSize = buff.length;
        final StringBuilder output = new StringBuilder("\"");

        for (int pos = 0; pos < buffSize; pos++) {
            int character = buff[pos] & 0xff;

            // Carriage return and line feed are kept as escapes. Any other byte below 32 or above
            // 127 abandons the quoted form and returns a full hexDump, so UTF-8 multibyte text is
            // always dumped as hex. Byte 127 itself is printed as is.
            if (character == 0x0d) {
                output.append("\\r");
            } else if (character == 0x0a) {
                output.append("\\n");
            } else if (character < 32 || character > 127) {
                return hexDump(buff);
            } else {
                output.append((char) character);
            }
        }

        return output.append('"').toString();
    }

    public static String insertPeriodically(String text, String insert, int period) {
        // The capacity reserves one insert per full period. period must be positive, because zero
        // throws ArithmeticException here.
        StringBuilder builder = new StringBuilder(text.length() + insert.length() * (text.length() / period) + 1);
        int index = 0;
        String prefix = "";
        while (index < text.length()) {
            builder.append(prefix);
            // The prefix starts empty so the insert goes only between chunks: "abcdefg" with "-"
            // and 3 gives "abc-def-g".
            prefix = insert;
            builder.append(text.substring(index, Math.min(index + period, text.length())));
            index += period;
        }
        return builder.toString();
    }

    public static boolean areEqualIgnoreCase(final String arg1, final String arg2) {
        if (arg1 == null) {
            return arg2 == null;
        }
        return arg2 != null && arg1.compareToIgnoreCase(arg2) == 0;
    }

    public static String getQuantityString(final Resources resources, final int pluralId, final int quantity, final Object... formatArgs) {
        String result;
        try {
            // Any failure, such as a missing id or arguments that do not fit the format, is logged
            // and replaced by "??", so the UI shows a marker instead of crashing.
            result = resources.getQuantityString(pluralId, quantity, formatArgs);
        } catch (Exception e) {
            LogTranslationException("getQuantityString", e, String.valueOf(pluralId));
            result = SYMBOL_FORMAT_STRING_ERROR;
        }
        return result;
    }

    public static String getString(final Resources resources, final int messageId, Object... formatArgs) {
        // Uses the same fallback as getQuantityString: a failure is logged with the id and gives
        // "??".
        String result;
        try {
            result = resources.getString(messageId, formatArgs); // trying formatting
        } catch (Exception e) {
            LogTranslationException("getString resId formatArgs", e, String.valueOf(messageId));
            result = SYMBOL_FORMAT_STRING_ERROR;
        }
        return result;
    }

    public static String getString(final Resources resources, final int messageId) {
        String result;
        try {
            result = resources.getString(messageId);
        } catch (Exception e) {
            LogTranslationException("getString resId", e, String.valueOf(messageId));
            result = SYMBOL_FORMAT_STRING_ERROR;
        }
        return result;
    }

    public static String format(Locale locale, final String baseStringToFormat, final Object... arguments) {
        String result;
        try {
            // On a bad pattern or mismatched arguments, the pattern itself is returned unformatted
            // after logging.
            result = String.format(locale, baseStringToFormat, arguments); // trying formatting
        } catch (Exception e) {
            LogTranslationException("formatString locale", e, baseStringToFormat);
            result = baseStringToFormat; // no translation, but no crash
        }
        return result;
    }

    public static String format(final String baseStringToFormat, final Object... arguments) {
        String result;
        try {
            // Formats with the default locale, unlike the overload above.
            result = String.format(baseStringToFormat, arguments); // trying formatting
        } catch (Exception e) {
            LogTranslationException("formatString", e, baseStringToFormat);
            result = baseStringToFormat; // no translation, but no crash
        }
        return result;
    }

    /**
     * Logs at error level with the stack trace. The label names the calling helper, and the last
     * argument is the id or pattern that failed.
     */
    private static void LogTranslationException(String type, Exception e, String baseStringToFormat) {
        log.error("**** Wrong translation detected **** => " + type + " - " + baseStringToFormat, e);
    }

    public static String trimLeftSpaces(String value) {
        // Removes all leading whitespace but keeps trailing whitespace. Null passes through.
        return (value == null) ? null : LTRIM.matcher(value).replaceAll("");
    }

    public static String trimSlashes(String value) {
        return (value == null) ? null : TRIMSLASHES.matcher(value).replaceAll("");
    }

    public static String concat(String st1, String separator, String st2) {
        // A blank part is dropped along with the separator, so (" ", ",", "x") gives "x". A blank
        // second part returns the first unchanged. When the first part is blank, st2 is returned
        // with null turned into "".
        if (nullOrEmpty(st1)) {
            return nullToEmpty(st2);
        } else if (nullOrEmpty(st2)) {
            return st1;
        } else {
            return st1 + separator + st2;
        }
    }

    public static String join(String separator, Iterable<String> values) {
        StringBuilder sb = new StringBuilder();
        for (String value : values) {
            // Skips null and empty values but, unlike the varargs join, keeps whitespace-only
            // ones.
            if (value != null && value.length() > 0) {
                if (sb.length() > 0) {
                    sb.append(separator);
                }
                sb.append(value);
            }
        }
        return sb.toString();
    }

    public static String ellipsis(String text, int maxLen) {
        if (text == null) {
            return "";
        } else if (text.length() <= maxLen) {
            return text;
        } else {
            // The result is exactly maxLen characters, the last being the ellipsis: "abcdef" with
            // 4 gives "abc…". maxLen must be at least 1 when the text is longer, or substring
            // throws.
            return text.substring(0, maxLen - 1) + "\u2026";    // append "..."
        }
    }

    public static String ellipsisAtTheBeginning(String text, int maxLen) {
        if (text == null) {
            return "";
        } else if (text.length() <= maxLen) {
            return text;
        } else {
            // Keeps the last maxLen - 1 characters: "abcdef" with 4 starts at index 3 and gives
            // "…def".
            return "\u2026" + text.substring(text.length() - maxLen + 1);    // prepend "..."
        }
    }

    public static String nullIfBlank(String str) {
        return isBlank(str) ? null : str;
    }

    public static String minutesAndSeconds(Resources resources, int seconds) {
        // Splits into whole minutes and remaining seconds. Both plural texts are built before
        // branching, each with its own number as format argument.
        int minutes = seconds / 60;
        seconds = seconds % 60;
        String minutesOrNothing = StringUtils.getQuantityString(resources, R.plurals.minutes, minutes, minutes);
        String secondsOrNothing = StringUtils.getQuantityString(resources, R.plurals.seconds, seconds, seconds);
        // 45 gives only the seconds text and 120 only the minutes text. 125 combines the minutes
        // plural for 2 and the seconds plural for 5 through minutes_and_seconds. 0 gives the
        // seconds plural for zero.
        if (minutes == 0) {
            return secondsOrNothing;
        } else if (seconds > 0) {
            return StringUtils.getString(resources, R.string.minutes_and_seconds, minutesOrNothing, secondsOrNothing);
        } else {
            return minutesOrNothing;
        }
    }

}
