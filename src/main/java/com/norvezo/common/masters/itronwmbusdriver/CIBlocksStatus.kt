package com.norvezo.common.masters.itronwmbusdriver

/**
 * Driver statuses as alarm/error bit flags, for wireless connections.
 */
enum class CIBlocksStatus(val bitValue: Int) {
    ApplicationBusy(0b00000001), // General application Busy
    AnyApplicationError(0b00000010), // General application Error
    BatteryAlarm(0b00000100), // Battery low
    PermanentAlarm(0b00001000), // Any permanent alarm occurring
    TemporaryAlarm(0b00010000), // Any temporary alarm occurring
    RemovalAlarm(0b00100000), // Removed from site
    DetectionAlarm(0b01000000),
    CorruptConfigAlarm(0b10000000); // General application configuration error

    companion object {
        val byName: Map<String, CIBlocksStatus> =
            entries.associateBy { it.name }

        /**
         * Converts a comma-separated string of enum names into the sum of their bit values.
         */
        fun driverStatusAsInt(value: String?): Int {
            // Each flag owns a distinct bit and the set drops repeats, so the sum equals a bitwise
            // OR; "BatteryAlarm,RemovalAlarm" gives 4 + 32 = 36.
            return fromDriverStatus(value)
                .map { it.bitValue }
                .sum()
        }

        /**
         * Converts a comma-separated string of enum names into a set of active alarms/errors.
         */
        fun fromDriverStatus(value: String?): Set<CIBlocksStatus> {
            if (value.isNullOrBlank()) return emptySet()
            // Names must match exactly after trimming, case included; unknown names are dropped
            // rather than failing.
            return value.split(",")
                .mapNotNull { byName[it.trim()] }
                .toSet()
        }
    }
}
