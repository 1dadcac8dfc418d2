/*
 * Groups conversion helpers: Joda date and period formatters, a map of selectable time zones, hex
 * and little-endian byte encoding, litre and cubic-metre conversion, GPS text parsing and
 * printing, and Gson-based JSON walking and mapping. The static initializer runs once when the
 * class loads. It chooses NORVEZO_LOCALE and fills TIME_ZONES, which getGpsFormatter,
 * locationStringFromLocation and getDateTimeZoneForID read. All the typed JSON getters walk their
 * key path through getJsonElement and differ only in the value they extract and the default they
 * return.
 */
package com.norvezo.reader.db.utils;

import android.location.Location;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Conversion {

    private static final Logger log = LoggerFactory.getLogger(Conversion.class);

    public static final String ISO8601_STRING_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZ";
    public static final String FULLDATETIME_FILE_NAME_WITH_MILLISECONDS = "yyyy-MM-dd-HH-mm-ss-SSS";

    public static final DateTimeFormatter LOCAL_DATE = DateTimeFormat.forPattern("yyyyMMdd");
    public static final DateTimeFormatter FILE_TIMESTAMP = DateTimeFormat.forPattern("yyyyMMddHHmmss");
    public static final DateTimeFormatter ISO8601_NO_TZ = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss");
    public static final DateTimeFormatter ISO8601 = DateTimeFormat.forPattern(ISO8601_STRING_FORMAT);
    public static final DateTimeFormatter LICENSE_DATE = DateTimeFormat.forPattern("yyyy-MM-dd");
    public static final DateTimeFormatter LOG_FILE_DATE = DateTimeFormat.forPattern("yyyy-MM-dd");
    public static final DateTimeFormatter ISO8601_WITH_Z = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss'Z'ZZ");
    /**
     * Prints a literal Z and is fixed to UTC, so output is the same whatever the device zone.
     * ISO8601_WITH_Z instead prints Z followed by the real offset, e.g. "Z+01:00".
     */
    public static final DateTimeFormatter NORVEZO_ISO8601 = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZoneUTC();
    public static final DateTimeFormatter ISO_LIKE = DateTimeFormat.forPattern("dd/MM/yyyy");
    /**
     * The default zone is read once at class load, so a later change of the default zone does not
     * reach this formatter.
     */
    public static final DateTimeFormatter SHORT_DT = DateTimeFormat.forPattern("HH:mm dd/MM/yy")
            .withZone(DateTimeZone.getDefault());
    /**
     * Always prints both fields with at least two digits, e.g. 1h 5m gives "01:05". An
     * unnormalised 90-minute period gives "00:90".
     */
    public static final PeriodFormatter HOURS_AND_MINUTES = new PeriodFormatterBuilder()
            .printZeroAlways()
            .minimumPrintedDigits(2)
            .appendHours()
            .appendSeparator(":")
            .appendMinutes().toFormatter();
    public static final DateTimeFormatter MONTHLY = DateTimeFormat.forPattern("MMM YY");
    public static final DateTimeFormatter WEEKLY_DAILY = DateTimeFormat.forPattern("dd/MM");
    public static final DateTimeFormatter HOURLY = DateTimeFormat.forPattern("HH:mm");
    public static final DateTimeFormatter SHORT_DATE_PATTERN = DateTimeFormat.shortDate();
    public static final DateTimeFormatter STANDARD_TIME_PATTERN = DateTimeFormat.forPattern("HH:mm:ss");
    public static final DateTimeFormatter SHORT_DATE_TIME_PATTERN = DateTimeFormat.shortDateTime();
    /**
     * Both fields are always printed, e.g. 2 s 50 ms gives "2s, 050".
     */
    public static final PeriodFormatter SHORT_PERIOD_FORMAT = new PeriodFormatterBuilder()
            .printZeroAlways()
            .appendSeconds()
            .appendSeparator("s, ")
            .appendMillis3Digit()
            .toFormatter();

    /**
     * Keys are either Joda region ids as listed or "UTC±hh:mm" labels built in the static block.
     * Lookups are case-sensitive.
     */
    public static final Map<String, DateTimeZone> TIME_ZONES = new HashMap<String, DateTimeZone>();

    private static final BigDecimal THOUSAND = new BigDecimal(1000);
    
    /**
     * Not final, but it is assigned only in the static block below.
     */
    public static Locale NORVEZO_LOCALE ;
    static{

        // first available Irish locale, otherwise US
        Locale tempLocale = null;
        // Which Irish locale is chosen, if several exist, depends on the order getAvailableLocales
        // returns.
        for (Locale current : Locale.getAvailableLocales()) {
            if (current.getCountry().equals("IE")) {
                tempLocale = current;
                break;
            }
        }
        if (tempLocale != null) {
            NORVEZO_LOCALE = tempLocale;
        }
        else {
            NORVEZO_LOCALE = Locale.US;
        }
        log.debug("Computer friendly locale chosen: " + NORVEZO_LOCALE);


        // Get the list of time zones
        for (String id : DateTimeZone.getAvailableIDs()) {
            // Lower-casing makes the id filters below case-insensitive.
            String lower = id.toLowerCase();
            try {
                if (lower.equals("arctic/longyearbyen")) {
                    // excluded from the list
                }
                else {
                    // forID can throw for an id it cannot load. The empty catch then just leaves
                    // that id out.
                    DateTimeZone tz = DateTimeZone.forID(id);
                    // tz.toString() gives the resolved zone's id, which can differ from an alias
                    // id, so aliases that resolve to an Etc zone are dropped too.
                    if (!lower.contains("gmt") && !lower.startsWith("etc") && !tz.toString().toLowerCase().startsWith("etc")) {
                        TIME_ZONES.put(id, tz);
                    }
                }
            }
            catch (Exception e) {

            }
        }

        // The sign comes from the number itself: format(5) gives "05:00" and so the key
        // "UTC+05:00", while format(-5) gives "-05:00" and so "UTC-05:00".
        DecimalFormat utcOnFormat = new DecimalFormat("00':00'"); // always on the hour
        DecimalFormat utcHalfFormat = new DecimalFormat("00':30'");
        // Yields whole hours from -12 to +12 without a whole-hour zero entry, and half hours from
        // -11:30 to +11:30 including ±00:30.
        for (int hour = -12; hour <= 12 ; ++hour) {
            if (hour > 0) {
                TIME_ZONES.put("UTC+" + utcOnFormat.format(hour), DateTimeZone.forOffsetHours(hour));
                if (hour != 12) {
                    TIME_ZONES.put("UTC+" + utcHalfFormat.format(hour), DateTimeZone.forOffsetHoursMinutes(hour, 30));
                }
            }
            else if (hour < 0) {
                TIME_ZONES.put("UTC" + utcOnFormat.format(hour), DateTimeZone.forOffsetHours(hour));
                if (hour != -12) {
                    // For a negative hour Joda subtracts the minutes, so (-5, 30) is -05:30,
                    // matching the label.
                    TIME_ZONES.put("UTC" + utcHalfFormat.format(hour), DateTimeZone.forOffsetHoursMinutes(hour, 30));
                }
            }
            else {
                // Hour zero cannot carry a sign in the format, so both half-hour keys are written
                // out. Joda accepts negative minutes only when the hour is zero.
                TIME_ZONES.put("UTC-00:30", DateTimeZone.forOffsetHoursMinutes(hour, -30));
                TIME_ZONES.put("UTC+00:30", DateTimeZone.forOffsetHoursMinutes(hour, 30));
            }
        }
    }

	/**
     * Converts array of bytes to String with hex numbers
     * 
     * @param buffer
     *            the buffer to convert
     * 
     * @return the string containing hex numbers
     */
    public static String byteArrayToHexString(byte[] buffer) {
        // Null and empty input both give null, not an empty string.
        if (buffer == null || buffer.length == 0) {
            return null;
        }

        final char[] hexChars = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E',
                'F' };

        final int imaxi = buffer.length;
        final StringBuffer hexBuf = new StringBuffer(imaxi * 2);

        for (int i = 0; i < imaxi; i++) {
            // The byte is sign-extended to int; masking after the shift keeps only the high
            // nibble, so (byte)0xA5 gives 'A' then '5'.
            hexBuf.append(hexChars[(buffer[i] >>> 4) & 0x0f]);
            hexBuf.append(hexChars[(buffer[i] & 0x0f)]);
            hexBuf.append(" ");
        }

        // The separators are stripped again, so {0x0A, (byte)0xFF} gives "0AFF", two characters
        // per byte.
        return hexBuf.toString().replaceAll(" ", "");
    }

    public static JsonElement byteDataToJson(byte[] byteData) {
        JsonElement retval = null;
        if (byteData != null && byteData.length > 0) {
            // Decodes with the platform default charset. The text must be a JSON object, as
            // stringToJson requires.
            retval = stringToJson(new String(byteData));
        }
        return retval;
    }

    /**
     * Generic check if flag to check by is set in value 
     */
    public static boolean checkByteEnabled(int value, int checkBy) {
        // Any shared bit is enough: value 6 with checkBy 4 gives true, and value 6 with checkBy 9
        // gives false.
        return (value & checkBy) != 0;
    }

    public static long cubesToLitres(BigDecimal value) {
        // longValue drops the fraction: 1.2345 m³ becomes 1234.5 and returns 1234 litres.
        return value.multiply(THOUSAND).longValue();
    }

    /**
     * Removes the daylight saving offset from the given time
     */
    public static DateTime dateTimeNoDst(DateTime original) {
        log.debug("Original " + original);
        long millis = original.getMillis();
        DateTimeZone zone = original.getZone();
        long standard = zone.getStandardOffset(millis);
        long actual = zone.getOffset(millis);
        // In a zone with one hour of summer time this is 3600000 ms, so the instant moves one hour
        // earlier in the same zone. Outside summer time it is 0 and the time is unchanged.
        long hourDifference = actual - standard;
        if (hourDifference > 0) log.debug("DST!");
        return original.minus(hourDifference);
    }

    public static String formattedDistanceBetween(Location location1, Location location2) { 
        if (location1 == null || location2 == null) return "";

        // Metres are truncated to int before the unit is chosen.
        int distance = (int)location1.distanceTo(location2);
        String units = "m";
        int divisor = 1;
        // Integer division truncates: 1999 m gives "1km" and 999 m gives "999m".
        if (distance >= 1000) { units = "km"; divisor = 1000; }
        return (distance / divisor) + units;
    }

    /**
     * Expects "latitude,longitude" in plain decimal degrees, e.g. "53.35,-6.26".
     */
    public static Location fromGpsString(String value) {
        if (value == null) return null;
        String regex = ",";
        String rawSplit[] = value.split(regex);

        Location location = null;
        try {
            // The Location exists before parsing, so a bad number or a missing second part is
            // logged and the Location is still returned with only the fields set before the
            // failure.
            location = new Location("");
            location.setLatitude(Double.parseDouble(rawSplit[0]));
            location.setLongitude(Double.parseDouble(rawSplit[1]));
        }
        catch (Exception e) {
            log.error("Parsing gps string " + value, e);
        }

        return location;
    }

    /**
     * Also accepts the "N53.35 W6.26" form printed by locationStringFromLocation, where hemisphere
     * letters set the sign.
     */
    public static Location fromGpsStringUnused(String value) {
        if (value == null) return null;
        String regex = ",";
        String rawSplit[] = value.split(regex);

        Location location =  null;
        try {
            // With no comma the whole string is one part, so a single space is tried as the
            // separator instead.
            if (rawSplit.length == 1) {
                // possibility - one space sep
                regex = " ";
                rawSplit = value.split(regex);
            }
            location = new Location("");
            String lat = rawSplit[0];
            String lon = rawSplit[1];
            // e.g. "S33.9" gives latitude -33.9; a value without a letter is parsed as signed.
            if (lat.startsWith("N")) {
                location.setLatitude(Double.parseDouble(lat.substring(1)));
            }
            else if (lat.startsWith("S")) {
                location.setLatitude(-Double.parseDouble(lat.substring(1)));
            }
            else {
                location.setLatitude(Double.parseDouble(lat));
            }
            if (lon.startsWith("E")) {
                location.setLongitude(Double.parseDouble(lon.substring(1)));
            }
            else if (lon.startsWith("W")) {
                location.setLongitude(-Double.parseDouble(lon.substring(1)));
            }
            else {
                location.setLongitude(Double.parseDouble(lon));
            }
        }
        catch (Exception e) {
            log.error("Parsing gps string " + value, e);
        }

        return location;
    }

    /**
     * Longitude comes first in the arguments. Returns null unless both are non-null.
     */
    public static Location fromLonLat(String longitude, String latitude) {
        Location location = null;
        // The bitwise AND of the two 0/1 flags is 1 only when both strings are present.
        int bool = (longitude != null ? 1 : 0) & (latitude != null ? 1 : 0);
        if (bool != 0){
            location = new Location("");
            // Parse errors are not caught here, so a non-numeric string throws
            // NumberFormatException to the caller.
            location.setLatitude(Double.parseDouble(latitude));
            location.setLongitude(Double.parseDouble(longitude));
        }
        return location;
    }

    public static DateTimeZone getDateTimeZoneForID(String id) {
        // Returns null for ids the static block filtered out, such as GMT or Etc ids, and for
        // unknown ids.
        return TIME_ZONES.get(id);
    }

    /**
     * Returns the first element found under any of the given keys
     */
    public static JsonElement getEitherElement(JsonElement element, String... keys) {
        if (element == null) return null;
        JsonElement retval = null;
        if (element instanceof JsonArray) {
            JsonArray array = (JsonArray)element;
            // An array of any other size stays an array, so no key is looked up and null is
            // returned.
            if (array.size() == 1) {
                // single element
                element = array.get(0);
            }
        }
        if (element instanceof JsonObject) {
            // Keys are tried in argument order; a key whose value is JSON null still counts as
            // found, since Gson stores JsonNull for it.
            for (int i = 0; i < keys.length; ++i) {
                String key = keys[i];
                retval = ((JsonObject)element).get(key);
                if (retval != null) {
                    return retval;
                }
            }
        }
        return null;
    }

    public static NumberFormat getGpsFormatter() {
        // A new instance each call, using NORVEZO_LOCALE symbols, at most six decimals and no
        // grouping, e.g. 53.3498123 gives "53.349812".
        final NumberFormat NF = NumberFormat.getInstance(NORVEZO_LOCALE);
        NF.setMaximumFractionDigits(6);
        NF.setGroupingUsed(false);
        return NF;
    }

    public static JsonArray getJsonArray(JsonElement element, String... keys) {
        element = getJsonElement(element, keys);
        if (element != null) {
            if (element instanceof JsonArray) {
                return (JsonArray)element;
            }
        }
        return null;
    }

    public static boolean getJsonBoolean(JsonElement element, String... keys) {
        element = getJsonElement(element, keys);
        if (element != null) {
            if (element.isJsonPrimitive()) {
                return element.getAsBoolean();
            }
        }
        return false;
    }

    /**
     * Walks one key per level, e.g. {"a":[{"b":5}]} with keys "a","b" returns 5. With no keys the
     * element itself is returned; a missing key yields null.
     */
    public static JsonElement getJsonElement(JsonElement element, String... keys) {
        for (int i = 0; element != null && i < keys.length; ++i) {
            if (element instanceof JsonObject) {
                element = ((JsonObject)element).get(keys[i]);
            }
            else if (element instanceof JsonArray) {
                // an array is followed through its first element
                JsonArray array = (JsonArray)element;
                // An empty array or a first element that is not an object ends the walk with null.
                if (array.size() > 0) {
                    element = array.get(0);
                    if (element instanceof JsonObject) {
                        element = ((JsonObject)element).get(keys[i]);
                    }
                    else {
                        return null;
                    }
                }
                else {
                    return null;
                }
            }
            else {
                return null;
            }
        }
        return element;
    }

    public static int getJsonInt(JsonElement element, String... keys) {
        element = getJsonElement(element, keys);
        if (element != null) {
            // JSON null is not a primitive, so it gives 0; a non-numeric string primitive makes
            // getAsInt throw.
            if (element.isJsonPrimitive()) {
                return element.getAsInt();
            }
        }
        return 0;
    }

    public static double getJsonNumber(JsonElement element, String... keys) {
        element = getJsonElement(element, keys);
        if (element != null) {
            if (element.isJsonPrimitive()) {
                // NaN as the default lets callers tell a missing value from a real zero.
                return element.getAsDouble();
            }
        }
        return Double.NaN;
    }

    public static String getJsonString(JsonElement element, String... keys) {
        element = getJsonElement(element, keys);
        if (element != null) {
            if (element.isJsonPrimitive()) {
                return element.getAsString();
            }
        }
        // Missing values and empty strings both come back as "", so callers cannot tell them
        // apart.
        return "";
    }

    public static String getLanguage() {
        return java.util.Locale.getDefault().getLanguage();
    }

    public static NumberFormat getLocaleSpecificFormatter() {
        // Uses the device's default locale, with its grouping separators and decimal mark.
        return NumberFormat.getInstance();
    }

    public static NumberFormat getLocaleSpecificFormatterNoDivider() {
        NumberFormat formatter = NumberFormat.getInstance();
        formatter.setGroupingUsed(false);
        return formatter;
    }

    public static NumberFormat getMeterIndexformatter() {
        // Up to four decimals and no trailing zeros, e.g. 12.50 prints "12.5" and 1234.56789
        // prints "1234.5679".
        final DecimalFormat df = new DecimalFormat("0.####");
        df.setGroupingUsed(false);
        return df;
    }

    public static DateTimeZone getPhoneTimeZone() {
        DateTimeZone timeZone;
        try {
            timeZone = DateTimeZone.forTimeZone(TimeZone.getDefault());
        } 
        catch (Exception e) {
            // Falls back to Joda's own default zone when the JVM zone cannot be converted.
            timeZone = DateTimeZone.getDefault();
        }
        return timeZone;
    }

    /**
     * Little-endian: 0x12345678 gives {0x78, 0x56, 0x34, 0x12}.
     */
    public static byte[] intToByteTab(int value) {
        byte data[] = new byte[4];
        int mask = 0x000000FF;
        for (int i = 0; i < 4; i++) {
            // The shifted value may be sign-extended for the top byte, but the byte cast keeps
            // only the low eight bits.
            data[i] = (byte) ((value & mask) >> (i * 8));
            mask <<= 8;
        }
        return data;
    }

    public static <T> T jsonToObject(JsonElement json, Class<T> baseClazz) {
        T object = null;
        if (json != null) {
            // UPPER_CAMEL_CASE maps a field such as meterId to the JSON name "MeterId", matching
            // objectToJson. A Gson instance is built on each call.
            Gson gson = new GsonBuilder()
                .setFieldNamingStrategy(FieldNamingPolicy.UPPER_CAMEL_CASE)
                .serializeNulls()
                .create();
            object = gson.fromJson(json, baseClazz);
        }
        return object;
    }

    public static BigDecimal litresToCubes(long value) {
        // Dividing by 1000 always terminates, so the exact divide does not throw: 1234 gives
        // 1.234.
        return (new BigDecimal(value)).divide(THOUSAND);
    }

    public static String locationStringFromLocation(Location location) {
        if (location == null) return "";

        final NumberFormat NF = Conversion.getGpsFormatter();
        StringBuilder sb = new StringBuilder();
        double rawLat = location.getLatitude();
        double rawLon = location.getLongitude();
        // Absolute values are printed and the sign becomes a hemisphere letter, so (53.35, -6.26)
        // gives "N53.35 W6.26". Zero counts as N or E.
        String formatLat = NF.format(Math.abs(rawLat));
        String formatLon = NF.format(Math.abs(rawLon));
        if (rawLat < 0) {
            sb.append("S"); sb.append(formatLat);
        }
        else {
            sb.append("N"); sb.append(formatLat);
        }
        if (rawLon < 0) {
            sb.append(" W"); sb.append(formatLon);
        }
        else {
            sb.append(" E"); sb.append(formatLon);
        }
        return sb.toString();
    }

    public static JsonElement objectToJson(Object object) {
        JsonElement retval = null;
        if (object != null) {
            Gson gson = new GsonBuilder()
                .setFieldNamingStrategy(FieldNamingPolicy.UPPER_CAMEL_CASE)
                .serializeNulls()
                .create();
            // serializeNulls writes null fields as JSON null. objectToJsonNoNulls below leaves
            // them out.
            retval = gson.toJsonTree(object);
        }
        return retval;
    }

    public static JsonElement objectToJsonNoNulls(Object object) {
        JsonElement retval = null;
        if (object != null) {
            Gson gson = new GsonBuilder()
                .setFieldNamingStrategy(FieldNamingPolicy.UPPER_CAMEL_CASE)
                .create();
            retval = gson.toJsonTree(object);
        }
        return retval;
    }

    public static JsonElement stringToJson(String json) {
        JsonElement retval = null;
        if (json != null && json.length() > 0) {
            // The text must be a JSON object: an array or primitive at the top makes
            // getAsJsonObject throw, and malformed text makes the parser throw.
            retval = JsonParser.parseString(json).getAsJsonObject();
        }
        return retval;
    }

    public static String toBcp47Language(java.util.Locale locale) {
        // e.g. English for Ireland gives "en-IE".
        return locale.toLanguageTag();
    }

    public static int toInt(Object value, int defaultValue){
    	try {
    		// Accepts an Integer or a decimal string such as "12". Other types, and strings that
    		// do not parse, give defaultValue.
    		if (value instanceof Integer && value != null) return  (int) value;
    		if (value instanceof String) return (Integer.valueOf ((String) value));
    	} catch (Exception e){
    	}
    	return defaultValue;
    }

    public static Integer toInteger(Object value){
    	try {
    		// Same rules as toInt, but null stands in for the default.
    		if (value instanceof Integer) return  (int) value;
    		if (value instanceof String) return (Integer.valueOf ((String) value));
    	} catch (Exception e){
    	}
    	return null;
    }

    static final double EPSILON = 0.0000001;

    public static long toLong(double nactualNumber) {
        // The small bias absorbs floating error before truncation, e.g. 2.9999999999999996 becomes
        // 3. Negatives still truncate toward zero, so -1.5 gives -1.
        return (long)(nactualNumber + EPSILON);
    }

    public static String toString(Object object, String defaultValue) {
        try {
            String override = null;
            if (object instanceof String) override = (String)object;
            else if (object != null) override = object.toString();
            // Only a null object or a toString that throws leads to defaultValue.
            if (override != null) return override;
        }
        catch (Exception e) {

        }
        return defaultValue;
    }
}
