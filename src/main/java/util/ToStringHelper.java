package util;

/**
 * String building for the profile keys and messages of the metering library: joins a key prefix
 * and a name, puts a value between two texts, and cuts characters off a text.
 */
public final class ToStringHelper {

    private ToStringHelper() {
    }

    /** Joins a key prefix and a name, e.g. "F3." and "Delay" to "F3.Delay". */
    public static String concat(String prefix, String name) {
        return prefix + name;
    }

    /** The value between a leading and a trailing text. */
    public static String concat(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** The three texts in a builder, to append more to. */
    public static StringBuilder concat3(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /**
     * The text from {@code start} without its last {@code dropAtEnd} characters, e.g. a closing
     * bracket or a trailing separator.
     */
    public static String trimChars(int dropAtEnd, int start, String text) {
        return text.substring(start, text.length() - dropAtEnd);
    }
}
