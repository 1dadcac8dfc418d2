package com.norvezo.reader.driveby.mvvm

/**
 * Implemented by map items keyed by meter id that track whether they are currently spiderified.
 * (Kotlin form of Spiderifiable.java, so the Kotlin data classes can override its properties.)
 */
interface Spiderifiable {
    val meterId: Int
    var isCurrentlySpiderified: Boolean
}
