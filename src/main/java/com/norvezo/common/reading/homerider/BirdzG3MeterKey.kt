/*
 * Lists the G3 meter keys by numeric code, each with a pulse multiplier, a DN label and whether it
 * is offered for configuration. Implementing HomeriderMeterKey lets callers use value and
 * multiplier without knowing the concrete key. A companion map resolves a code back to its key,
 * and toString builds a localized label.
 */
package com.norvezo.common.reading.homerider

import com.norvezo.common.AppResources
import com.norvezo.reader.db.utils.ResourceUtils
import java.math.BigDecimal

enum class BirdzG3MeterKey(override val value: Int, val visibleInConfigure: Boolean, override val multiplier: BigDecimal, val dn: String): HomeriderMeterKey {
    KEY1_DN_15_OneLpp(1, false, multiplier = BigDecimal(1), dn = "15"),
    KEY2_DN_15_Class_B_OneLpp(2, false, multiplier = BigDecimal(1), dn = "15"),
    KEY3_DN_15_20_OneLpp(3, true, multiplier = BigDecimal(1), dn = "15-20"),
    KEY4_DN_15_20_Class_B_OneLpp(4, false, multiplier = BigDecimal(1), dn = "15-20"),
    KEY5_DN_25_40_OneLpp(5, true, multiplier = BigDecimal(1), dn = "25-40"),
    KEY6_DN_50_65_TenLpp(6, true, multiplier = BigDecimal(10), dn = "50-65"),
    KEY7_DN_30_40_Class_B_OneLpp(7, false, multiplier = BigDecimal(1), dn = "30-40"),
    KEY8_DN_80_100_TenLpp(8, true, multiplier = BigDecimal(10), dn = "80-100"),
    KEY9_DN_150_300_Class_B_HundredLpp(9, true, multiplier = BigDecimal(100), dn = "150-300"),
    KEY10_DN_400_500_ThousandLpp(10, true, multiplier = BigDecimal(1000), dn = "400-500"),
    KEY11_DN_150_HundredLpp(11, true, multiplier = BigDecimal(100), dn = "150");

    companion object {
        /**
         * Filled once in init from every entry, keyed by value; the codes run from 1 to 11 with no
         * repeats.
         */
        private val intToKey = HashMap<Int,BirdzG3MeterKey>()
        init {
            for(ea in BirdzG3MeterKey.entries)
                intToKey[ea.value] = ea
        }

        /**
         * A code with no entry, such as 0 or 12, makes the cast fail with an exception instead of
         * returning null.
         */
        fun getMeterKey(value: Int): HomeriderMeterKey {
            return intToKey[value] as HomeriderMeterKey
        }
    }

    /**
     * Formats the resource string with dn, multiplier and value in that order; for example, KEY6
     * passes "50-65", 10 and 6.
     */
    override fun toString(): String {
        return ResourceUtils.getString(AppResources.string.g3_meter_key, dn, multiplier, value)
    }

}
