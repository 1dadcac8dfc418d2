package com.norvezo.common.bravarix

/**
 * A meter index held as a whole number of its smallest unit (the "L" values: previousReadIndexL,
 * hiCheckL, loCheckL ...), so comparisons and differences stay exact.
 */
typealias IndexAsLong = Long
