/*
 * Carries a Throwable as a HomeRiderReadItem, so failures travel alongside read results.
 */
package com.norvezo.reader.tortetix.readers.homerider

data class ErrorResult(val throwable: Throwable): HomeRiderReadItem {
    override fun toString(): String = "Error(throwable=$throwable)"
}
