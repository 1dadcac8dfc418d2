/*
 * Regexes for identifier strings: up to eight leading digits, or dash-separated MANUF, optional
 * YEAR, SEQ, VERSION and DEVICE numbers.
 */
package com.norvezo.reader.db.model

import java.util.regex.Pattern

object MBusFormatPatterns {
    val sequenceOnlyFormat = Pattern.compile("^(\\d{1,8})")
    val fullMBusFormat = Pattern.compile("(?<MANUF>\\d{1,5})-" +
            "(?<YEARPLUSDASH>(?<YEAR>\\d{2})-)?" +
            "(?<SEQ>\\d{1,10})-" +
            "(?<VERSION>\\d{1,3})-" +
            "(?<DEVICE>\\d{1,3})")
}
