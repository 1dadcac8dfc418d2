/*
 * Immutable longitude/latitude pair whose NULL sentinel sets both coordinates to Double.MIN_VALUE.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn

data class LonLat(val lon: Double, val lat: Double) {
    companion object {
        val NULL = LonLat(Double.MIN_VALUE, Double.MIN_VALUE)
    }
}
