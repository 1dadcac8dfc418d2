package com.norvezo.reader.db.utils

import com.norvezo.reader.db.model.HasFlagValue

// These functions allow to use enum entries with flag value
// to add/remove/check flags in an Int
fun Int.addFlag(flag: HasFlagValue): Int = this or flag.flagValue;

/**
 * Clears only the bits of flagValue, e.g. 0b111 minus 0b010 gives 0b101.
 */
fun Int.removeFlag(flag: HasFlagValue): Int = this and flag.flagValue.inv();

fun Int.withFlag(flag: HasFlagValue, value: Boolean): Int {
    return if (value) {
        this.addFlag(flag);
    }
    else {
        this.removeFlag(flag);
    }
}

/**
 * True if any bit of flagValue is set, so a multi-bit flag also matches when only some of its bits
 * are set.
 */
fun Int.hasFlag(flag: HasFlagValue): Boolean = (this and flag.flagValue) != 0;
