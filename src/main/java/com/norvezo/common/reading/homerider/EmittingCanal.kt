/*
 * Maps each channel constant to its number; the values skip 4 and 6 through 19.
 */
package com.norvezo.common.reading.homerider

enum class EmittingCanal(val value: Int) {
    one(1),
    two(2),
    three(3),
    five(5),
    twenty(20)
}
