/*
 * Meter action categories, plus a static lookup that turns action text into a category.
 */
package com.norvezo.reader.db.model

enum class MeterActionCategory {
    IoTClockDrift, Generic;

    companion object {
        /**
         * Only the exact, case-sensitive text IoTClockDrift matches; any other string, including
         * empty, gives Generic.
         */
        @JvmStatic
        fun fromString(meterAction: String): MeterActionCategory =
            when (meterAction) {
                "IoTClockDrift" -> IoTClockDrift
                else -> Generic
            }
    }
}
