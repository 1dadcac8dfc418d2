/*
 * Turns the flag strings of a Bridetra reading into a set of error flags, using a lookup table
 * built once from each constant's string.
 */
package com.norvezo.common.reading.bridetra

import java.util.EnumSet
import java.util.HashMap

enum class BridetraErrorFlags(val flags: String) {
    MechFaultPrevious("MANIPULATION_HIST"),
    MechFaultCurrent("MANIPULATION"),
    SensorFaultPrevious("MANIPULATION_HIST"),
    SensorFaultCurrent("MANIPULATION"),
    Overflow("OVERFLOW"),
    UnderFlow("UNDERFLOW"),
    BackFlow("BACKFLOW"),
    MeterBlocked("BLOCKED"),
    LeakagePrevious("LEAKAGE_HIST"),
    LeakageCurrent("LEAKAGE");

    companion object {
        private val stringToFlag: MutableMap<String, BridetraErrorFlags>

        init {
            stringToFlag = HashMap()
            for (e in values()) {
                // Two pairs of constants share a string, and the later constant overwrites the
                // earlier one: MANIPULATION_HIST maps to SensorFaultPrevious and MANIPULATION maps
                // to SensorFaultCurrent.
                stringToFlag[e.flags] = e
            }
        }

        /**
         * Maps flag strings to their flags, skipping unknown strings.
         */
        fun parseFlags(flagsString: List<String>): EnumSet<BridetraErrorFlags> {
            val flags: EnumSet<BridetraErrorFlags> = EnumSet.noneOf(BridetraErrorFlags::class.java)
            for (s in flagsString) {
                val flag = stringToFlag[s]
                // Unknown strings and repeated strings add nothing, and an empty list gives an
                // empty set.
                if (flag != null) flags.add(flag)
            }
            return flags
        }
    }
}
