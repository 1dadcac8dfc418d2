/*
 * Maps a header's medium byte to a meter type; unknown codes yield null.
 */
package com.norvezo.common.reading.wmbusdecoder

enum class MediumValue(val code: Int) {
    ELECTRICITY(0x02),
    GAS(0x03),
    HEAT(0x06),
    WATER(0x07),
    COLD_WATER(0x16);

    companion object {
        fun fromValue(code: Int): MediumValue? = entries.find { it.code == code }
    }
}
