/*
 * Pairs each duration choice with an integer: IGNORE holds 0, MAX holds 60.
 */
package com.norvezo.common.reading.homerider

enum class ExpectedDuration(val value: Int) {
    IGNORE(0),
    TWELVE_SEC(12),
    MAX(60)
}
