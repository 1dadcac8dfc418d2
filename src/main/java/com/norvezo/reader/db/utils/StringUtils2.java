/*
 * Null-tolerant string helpers: blank checks, joining, resource lookups and formatting that log
 * and fall back instead of throwing, byte dumps for logs, and truncation. Similar helpers define
 * empty differently (trim-based, Character.isWhitespace, Guava's null-or-empty, or length zero),
 * so swapping one for another changes which inputs are skipped. shortString also relies on
 * ResourceUtils having been initialized.
 */
package com.norvezo.reader.db.utils;

import app.db.ResourceIds;
import app.db.TimeUnitIds;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Strings;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.text.Charsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StringUtils2 {

  public final static Logger log = LoggerFactory.getLogger(StringUtils2.class);

  public static boolean notNullOrEmpty(@Nullable String s) {
    // trim removes every char up to U+0020, so whitespace-only strings count as empty.
    return (s != null && s.trim().length() > 0);
  }

  public static boolean nullOrEmpty(@Nullable String s) {
    return (s == null || s.trim().length() == 0);
  }

  public static boolean isNotNullOrEmpty(@Nullable String s) { return !nullOrEmpty(s);}

  /**
   * True if any argument is null or blank; an empty argument list gives false.
   */
  public static boolean nullOrEmpty(@Nullable String... strings) {
    for (String s : strings) {
      if (nullOrEmpty(s)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Unlike nullOrEmpty this uses Character.isWhitespace, so a string holding one NUL character is
   * empty to nullOrEmpty (trim removes it) but not blank here.
   */
  public static boolean isBlank(@Nullable String s) {
    if (s != null) {
      int strLen = s.length();
      for (int i = 0; i < strLen; i++) {
        if (!Character.isWhitespace(s.charAt(i))) {
          return false;
        }
      }
    }
    return true;
  }

  public static boolean isNotBlank(@Nullable String s) { return !isBlank(s); }

  @Nullable
  public static String nullIfBlank(@Nullable String s) { return (isBlank(s)) ? null : s; }

  /** The empty string "" becomes null; any other string, as well as null, remains unchanged. */
  @Nullable
  public static String emptyToNull(@Nullable String s) {
    if (s != null && s.length() == 0) {
      return null;
    }
    return s;
  }

  /** The null string becomes ""; any other string remains unchanged. */
  @NonNull
  public static String nullToEmpty(@Nullable String s) {
    return s == null ? "" : s;
  }

  /**
   * @param  s1  a string (can be <code>null</code>)
   * @param  s2  other string (can be <code>null</code>)
   * @return  true if both are <code>null</code> or they are equal ignoring case
   */
  public static boolean areEqualIgnoreCase(@Nullable String s1, @Nullable String s2) {
      if (s1 == null) {
        return s2 == null;
      }
      return s2 != null && s1.compareToIgnoreCase(s2) == 0;
  }

  public static String getString(Resources resources, int stringId) {
    // Any exception, such as Resources.NotFoundException for an unknown id, is logged and the "??"
    // placeholder returned instead of propagating; the two lookups below follow the same rule.
    try {
      return resources.getString(stringId);
    } catch (Exception e) {
      logWrongTranslation("getString resId", String.valueOf(stringId), e);
    }
    return "??";
  }

  public static String getString(Resources resources, int stringId, Object... args) {
    try {
      return resources.getString(stringId, args);
    } catch (Exception e) {
      logWrongTranslation("getString resId formatArgs", String.valueOf(stringId), e);
    }
    return "??";
  }

  public static String getQuantityString(Resources resources, int stringId, int quantity, Object... args) {
    try {
      return resources.getQuantityString(stringId, quantity, args);
    } catch (Exception e) {
      logWrongTranslation("getQuantityString", String.valueOf(stringId), e);
    }
    return "??";
  }

  public static String format(String formatString, Object... args) {
    try {
      // On a formatting exception the unformatted pattern comes back, e.g. format("%d", "x") gives
      // "%d"; this overload uses the default locale.
      return String.format(formatString, args);
    } catch (Exception e) {
      logWrongTranslation("formatString", formatString, e);
    }
    return formatString;
  }

  public static String format(Locale l, String formatString, Object... args) {
    try {
      return String.format(l, formatString, args);
    } catch (Exception e) {
      logWrongTranslation("formatString locale", formatString, e);
    }
    return formatString;
  }

  public static void logWrongTranslation(String title, String id, Exception e) {
    log.error("**** Wrong translation detected **** => " + title + " - " + id, e);
  }

  public static void addIfNotEmpty(StringBuilder builder, String s, String delim) {
    // Guava's check keeps whitespace-only strings, unlike join; the delimiter is added whenever
    // the builder already holds text, including text appended elsewhere.
    if (!Strings.isNullOrEmpty(s)) {
      if (builder.length() != 0) {
        builder.append(delim);
      }
      builder.append(s);
    }
  }

  public static String join(String delim, String... strings) {
    // A single element is returned as is, even if blank, while with two or more elements null or
    // whitespace-only entries are skipped: join(",", "a", " ", "b") gives "a,b" but join(",", " ")
    // gives " ".
    if (strings.length == 0) {
      return "";
    } else if (strings.length == 1) {
      return strings[0] == null ? "" : strings[0];
    }
    StringBuilder builder = new StringBuilder();
    for (String s : strings) {
      if (notNullOrEmpty(s)) {
        if (builder.length() > 0) {
          builder.append(delim);
        }
        builder.append(s);
      }
    }
    return builder.toString();
  }

  /**
   * Being more specific than the Iterable overload, this one receives List arguments and so
   * follows the array rules.
   */
  public static String join(String delim, List<String> strings) {
    String[] stringsArray = new String[strings.size()];
    strings.toArray(stringsArray);
    return join(delim, stringsArray);
  }

  public static String join(String delim, Iterable<String> strings) {
    StringBuilder builder = new StringBuilder();
    for (Iterator<String> i = strings.iterator(); i.hasNext(); ) {
      String s = i.next();

      // Skips only null and "" but keeps whitespace-only strings, unlike the array version.
      if (s != null && s.length() > 0) {
        if (builder.length() > 0) {
          builder.append(delim);
        }
        builder.append(s);
      }
    }
    return builder.toString();
  }

  public static String minutesAndSeconds(Resources res, int totalSeconds) {
    // For example 125 gives 2 minutes and 5 seconds combined through minutes_and_seconds, 120
    // gives only the minutes text, and 45 or 0 give only the seconds text.
    int minutes = totalSeconds / 60;
    int seconds = totalSeconds % 60;
    String strMinutes = getQuantityString(res, TimeUnitIds.minutes, minutes, minutes);
    String strSeconds = getQuantityString(res, TimeUnitIds.seconds, seconds, seconds);
    if (minutes == 0) {
      return strSeconds;
    } else if (seconds > 0) {
      return getString(res, ResourceIds.minutes_and_seconds, strMinutes, strSeconds);
    } else {
      return strMinutes;
    }
  }

  public static boolean equals(String str1, String str2) {
    // Case-sensitive; two nulls are equal, a single null is not.
    if (str1 == null || str2 == null)
      return str1 == null && str2 == null;
    else
      return str1.compareTo(str2) == 0;
  }

  public static boolean equalsWithNullEqualsEmpty(@Nullable String str1, @Nullable String str2) {
    // Treats null as "", so null equals "" but not " ".
    return nullToEmpty(str1).compareTo(nullToEmpty(str2)) == 0;
  }

  public static boolean contains(String container, String item) {
    // Case-insensitive substring test using the default locale; any null argument gives false.
    return container != null && item != null && container.toLowerCase().contains(item.toLowerCase());
  }

  public static String hexDump(byte[] bytes) {
    if (bytes == null) return "null";
    int offset = 0;
    int length = bytes.length;
    StringBuilder dump = new StringBuilder();
    final int width = 16;

    // Each 16-byte row starts with a newline and its offset in decimal, so rows read 0000, 0016,
    // 0032; a short final row is padded with spaces to keep the text column aligned. An empty
    // array yields "".
    while (offset < length) {
      dump.append(String.format("\n%04d ", offset));
      for (int i = offset; i < offset + width; i++) {
        if (i < length) {
          dump.append(format("%02X ", bytes[i] & 0xFF));
        } else {
          dump.append("   ");
        }
      }
      for (int i = offset; i < offset + width; i++) {
        if (i < length) {
          int b = bytes[i] & 0xFF;
          final int offsetSuperscriptCodes = 0x2400; // control characters map to the control picture symbols starting at U+2400
          // Bytes above 0x1F are cast straight to char, so 0x80 to 0xFF appear as Latin-1
          // characters.
          dump.append((char) (b <= 0x1F ? b + offsetSuperscriptCodes : b));
        } else {
          dump.append(' ');
        }
      }
      offset += width;
    }
    return dump.toString();
  }

  public static String hexOrAsciiDump(String s) {
    // UTF-8 encoding makes any non-ASCII character fall through to the hex dump.
    return hexOrAsciiDump(s.getBytes(Charsets.UTF_8));
  }

  public static String hexOrAsciiDump(byte[] bytes) {
    if (bytes == null) return "null";
    int length = bytes.length;
    StringBuilder ascii = new StringBuilder("\"");

    for (int offset = 0; offset < length; offset++)
    {
      int ch = bytes[offset] & 0xFF; // get next byte and convert to unsigned int
      // One byte outside 0x20 to 0x7F other than CR or LF, such as a tab, abandons the quoted form
      // and returns the full hexDump.
      if (ch == '\r')
        ascii.append("\\r");
      else if (ch == '\n')
        ascii.append("\\n");
      else if (ch >= 0x20 && ch <= 0x7F)
        ascii.append((char) ch);
      else // fall back
        return hexDump(bytes);
    }
    ascii.append('"');
    return ascii.toString();
  }

  public static String nullToString(@Nullable String value, @Nullable String s) {
    // Non-null values are quoted; null prints s, or the word null when s is also null.
    return value == null ? (s != null ? s : "null") : "\"" + value + "\"";
  }

  public static boolean anyContains(String lowerCaseString, String... items) {
    for (String item : items) {
      // Each item is searched for lowerCaseString, case-insensitively.
      if (StringUtils2.contains(item, lowerCaseString)) {
        return true;
      }
    }
    return false;
  }

  @NonNull
  public static String shortString(@Nullable Object stringMaybe) {

    // Null maps to the localized undefined text, which requires ResourceUtils.initialize to have
    // run.
    if (stringMaybe == null) return ResourceUtils.getString(ResourceIds.undefined);

    if (stringMaybe instanceof Exception) {
      Exception exceptionMaybeNot = (Exception) stringMaybe;
      StringBuilder stack = new StringBuilder();

      // The post-decrement test lets at most three frames through (depth 3, 2, 1) before breaking
      // at 0; each frame and the message are cut to 100 chars by the recursive calls.
      int depth = 3;
      for (StackTraceElement ste : exceptionMaybeNot.getStackTrace()) {
        if (depth-- == 0) {
          break;
        }
        stack.append("\n").append(shortString(ste.toString()));
      }

      return exceptionMaybeNot.getClass().getName() + " " + shortString(exceptionMaybeNot.getMessage()) + stack
          .toString();
    }

    String string = stringMaybe.toString();
    // Any other object becomes its toString cut to the first 100 chars.
    if  (string.length() < 100) return string;
    return string.substring(0, 100);
  }

  public static String insertPeriodically(String text, String insert, int period)
  {
    int originalStringLength = text.length();
    // period must be positive, as 0 throws ArithmeticException here; totalLength is only a
    // capacity hint.
    int numberOfInserts = text.length() / period;
    int totalLength = originalStringLength + (numberOfInserts * insert.length()) + 1;

    StringBuilder builder = new StringBuilder(totalLength);
    String prepend = "";
    // The insert goes before every chunk but the first, so "abcdefg" with "-" every 3 gives
    // "abc-def-g" and "abcdef" gives "abc-def" with no trailing insert.
    for (int i=0; i<text.length(); i+= period)
    {
      builder.append(prepend);
      builder.append(text.substring(i,  Math.min(i + period, text.length())));
      prepend = insert;
    }

    return builder.toString();
  }

  public static String ellipsis(@Nullable String source, int maxLength) {
    if (source == null) return "";
    if (source.length() <= maxLength) return source;
    // The result is exactly maxLength chars including the ellipsis, e.g. "abcdef" with 4 gives
    // "abc…"; maxLength below 1 with a longer source throws StringIndexOutOfBoundsException.
    return source.substring(0, maxLength - 1) + "\u2026";
  }

  public static String ellipsisAtTheBeginning(@Nullable String source, int maxLength){
    if (source == null) return "";
    if (source.length() <= maxLength) return source;
    // Keeps the last maxLength - 1 chars, so "abcdef" with 4 gives "…def".
    return "\u2026" + source.substring(source.length() - maxLength + 1);
  }

  public static String concat(String s1, String delim, String s2) {
    // A blank s1 returns s2 as is (or "" for null), even if s2 is whitespace-only; a blank s2
    // returns s1.
    if (nullOrEmpty(s1)) {
      return nullToEmpty(s2);
    } else if (nullOrEmpty(s2)) {
      return s1;
    } else {
      return s1 + delim + s2;
    }
  }

  public static boolean hasOnlyDigitsAndLessThanTwoOf(@Nullable String str, char otherChar){
    // Null or empty counts as valid, and Character.isDigit also accepts non-ASCII digits; with
    // '.', "12.5" and "." pass while "1.2.3" fails.
    if (str == null || str.isEmpty()) return true;
    int nSeparators = 0;
    for(int i = 0; i < str.length(); i++) {
      char c = str.charAt(i);
      if(!Character.isDigit(c)) {
        if (c != otherChar){
          return false;
        }else{
          nSeparators++;
          if(nSeparators>1){
            return false;
          }
        }
      }
    }
    return true;
  }

  @Nullable
  public static String trimSlashes(@Nullable String input) {
    if (input == null) return null;
    // Strips leading and trailing runs of '/' and keeps inner ones, so "//a/b/" gives "a/b".
    return slashesPattern.matcher(input).replaceAll("");
  }

  @Nullable
  public static String trimLeftSpaces(@Nullable String input) {
    if (input == null) return null;
    return leadingSpacesPattern.matcher(input).replaceAll("");
  }

  public final static Pattern leadingSpacesPattern = Pattern.compile("^\\s+");
  public final static Pattern slashesPattern = Pattern.compile("^\\/+|\\/+$");
}
