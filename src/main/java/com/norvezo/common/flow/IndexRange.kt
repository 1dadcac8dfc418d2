/*
 * Declares five bands in order, from HighRed through Valid to LowRed.
 */
package com.norvezo.common.flow

enum class IndexRange {
    HighRed,
    HighAmber,
    Valid,
    LowAmber,
    LowRed,
}
