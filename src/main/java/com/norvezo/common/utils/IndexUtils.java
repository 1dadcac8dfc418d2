/*
 * Converts index values between user-typed text, BigDecimal and whole units through
 * Conversion.cubesToLitres. getIndex returns -1 for a null value or one above Integer.MAX_VALUE
 * and the converted long otherwise. parseIndexFromDecimalInput rewrites the decimal point to the
 * default locale's separator, checks the text with StringUtils2 and parses it with
 * BigDecimalUtils, returning null for null, rejected or unparseable text.
 */
package com.norvezo.common.utils;

import com.norvezo.reader.db.utils.Conversion;
import com.norvezo.reader.db.utils.StringUtils2;

import java.math.BigDecimal;
import java.text.DecimalFormatSymbols;

public class IndexUtils {

    public static long getIndex(BigDecimal index) {
        // -1 is returned for null input as well, so a caller cannot tell null from too large.
        long indexFreq = -1;
        if (index != null) {
            // Values above Integer.MAX_VALUE are not supported, so -1 is returned for them
            if (index.compareTo(BigDecimal.valueOf(Integer.MAX_VALUE)) > 0) {
                return -1;
            }
            indexFreq = convertCubicMetersToLiters(index);
        }
        return indexFreq;
    }

    /** Converts cubic meters to liters */
    private static long convertCubicMetersToLiters(BigDecimal item) {
        return Conversion.cubesToLitres(item);
    }

    private static String localeAppropriateString(String input) {
        char localeDecimalSep = DecimalFormatSymbols.getInstance().getDecimalSeparator();
        // With a comma separator "12.5" becomes "12,5"; with a '.' separator the input comes back
        // unchanged, and text that already uses a comma passes through either way.
        return localeDecimalSep == '.' ? input : input.replace('.', localeDecimalSep);
    }

    public static BigDecimal parseIndexFromDecimalInput(String inputStrFromUser) {
        DecimalFormatSymbols localeDecimalSymbols = DecimalFormatSymbols.getInstance();

        if (inputStrFromUser != null) {
            String localeAppropriateString = localeAppropriateString(inputStrFromUser);
            // The separator check uses the same locale separator the text was rewritten to, so a
            // dot typed by the user is accepted in comma locales.
            if (StringUtils2.hasOnlyDigitsAndLessThanTwoOf(localeAppropriateString,
                localeDecimalSymbols.getDecimalSeparator()
            )) {
                // Any Throwable from parsing is swallowed and the method falls through to return
                // null.
                try {
                    return BigDecimalUtils.getBigDecimalValueFromString(localeAppropriateString);
                } catch (Throwable ignore) {
                }
            }
        }
        return null;
    }
}
