/*
 * Maps a legacy UK meter key value to its litres-per-pulse multiplier, e.g. 0x07 gives 2.25 and
 * 0x08 gives 100. A lookup table is filled from all entries once, when the companion initialises.
 */
package com.norvezo.common.reading.homerider

import java.math.BigDecimal
import java.util.HashMap

enum class LegacyUKMeterKey(
    override val value: Int,
    override val multiplier : BigDecimal
): HomeriderMeterKey {

    DN15_20_LowConsumer_OneLpp (0x01, BigDecimal(1)),
    DN15_20_LowConsumer_QuarterLpp (0x02, 0.25.toBigDecimal()),
    DN15_20_HighConsumer_OneLpp (0x03, BigDecimal(1)),
    DN15_20_HighConsumer_QuarterLpp (0x04, 0.25.toBigDecimal()),
    DN25_30_40_OneLpp (0x05, BigDecimal(1)),
    DN50_65_TenLpp (0x06, BigDecimal(10)),
    DN50_65_TwoAndAQuarterLpp (0x07, 2.25.toBigDecimal()),
    DN150_200_300_HundredLpp (0x08, BigDecimal(100));

    companion object {
        private val intToKey = HashMap<Int, LegacyUKMeterKey>()

        init {
            for (key in entries) {
                intToKey[key.value] = key
            }
        }

        /**
         * Returns null for any value with no matching entry, such as 0x00 or 0x09.
         */
        fun getMeterKey(value: Int): HomeriderMeterKey? {
            return intToKey[value]
        }
    }
}
