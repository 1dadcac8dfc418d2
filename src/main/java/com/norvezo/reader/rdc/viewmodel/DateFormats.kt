/*
 * Shared Joda-Time ISO-8601 formatters pinned to the English locale, one for plain dates and one
 * for full date-times.
 */
package com.norvezo.reader.rdc.viewmodel

import java.util.Locale
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

/**
 * ISO-8601 formatters using the ENGLISH locale.
 */
val NORVEZO_DATE_FORMAT: DateTimeFormatter = ISODateTimeFormat.date().withLocale(Locale.ENGLISH)

/**
 * Full date-time form with time and offset, unlike the date-only formatter above.
 */
val NORVEZO_DATE_TIME_FORMAT: DateTimeFormatter = ISODateTimeFormat.dateTime().withLocale(Locale.ENGLISH)
