package com.norvezo.reader.db.utils

import com.norvezo.reader.db.model.HasFlagValue

/**
 * Bit flags stored in an Int column (route item meter flags and read flags).
 */
object FlagUtils {
    /** True when any bit of [flag] is set in [flags]. */
    @JvmStatic
    fun hasFlag(flags: Int, flag: HasFlagValue): Boolean = (flags and flag.flagValue) != 0

    @JvmStatic
    fun addFlag(flags: Int, flag: HasFlagValue): Int = flags or flag.flagValue
}
