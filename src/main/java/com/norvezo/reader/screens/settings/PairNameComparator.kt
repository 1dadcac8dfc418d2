/*
 * Orders pairs by their string key in lowercase, so "apple" and "Apple" compare equal.
 */
package com.norvezo.reader.screens.settings

internal class PairNameComparator : Comparator<Pair<String, *>> {
    override fun compare(o1: Pair<String, *>, o2: Pair<String, *>): Int {
        return compareValues(o1.first.lowercase(), o2.first.lowercase())
    }
}
