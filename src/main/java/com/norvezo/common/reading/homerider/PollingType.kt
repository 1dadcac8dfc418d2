/*
 * Maps each polling interval to its code: four seconds is 0x01, one second is 0x00.
 */
package com.norvezo.common.reading.homerider

enum class PollingType(val value: Int) {
    polling_four_seconds(0x01),
    polling_one_second(0x00),
}
