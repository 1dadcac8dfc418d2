/*
 * Treats an Int as a bit set: each FlagType's flagValue bits are set with or and cleared with
 * and-not.
 */
package com.norvezo.reader.db.utils

import com.norvezo.reader.db.model.FlagType

fun Int.addFlag(flag: FlagType): Int = this or flag.flagValue
fun Int.removeFlag(flag: FlagType): Int = this and flag.flagValue.inv()
fun Int.withFlag(flag: FlagType, state: Boolean): Int = if (state) addFlag(flag) else removeFlag(flag)
fun Int.hasFlag(flag: FlagType): Boolean = and(flag.flagValue) != 0
