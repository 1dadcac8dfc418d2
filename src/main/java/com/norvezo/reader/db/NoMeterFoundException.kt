/*
 * Unchecked error carrying the mid for which no meter was found.
 */
package com.norvezo.reader.db

/**
 * A null mid still yields a message, with "null" in it.
 */
class NoMeterFoundException(val mid: Int?) : RuntimeException("Internal error. No meter found with " + " mid " + mid)
