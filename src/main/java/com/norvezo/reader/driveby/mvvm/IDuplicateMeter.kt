/*
 * Exposes a meter's integer id and a mutable currently-spiderified flag.
 */
package com.norvezo.reader.driveby.mvvm

interface IDuplicateMeter {
    var isCurrentlySpiderified: Boolean

    val meterId: Int
}
