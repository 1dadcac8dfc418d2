/*
 * Gives the largest of any number of ints, or zero when none are passed.
 */
package com.norvezo.domain.utils

object IntUtils {
    fun maxOfNonEmptyOrZero(vararg values: Int): Int {
        return when (values.size) {
            // Guards the empty case, where max() would throw NoSuchElementException.
            0 -> 0
            else -> values.max()
        }
    }
}
