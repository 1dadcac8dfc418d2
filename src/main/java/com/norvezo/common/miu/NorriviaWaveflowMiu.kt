/*
 * Holds a three-part numeric unit identifier, parsed from 15 digits with or without dashes and
 * rendered back at fixed widths of 5, 2 and 8 digits. The radio address is the undashed form, and
 * the display string is the dashed form.
 */
package com.norvezo.common.miu

import com.norvezo.reader.db.model.MiuDevice
import java.util.regex.Pattern

data class NorriviaWaveflowMiu(val part1: Int, val part2: Int, val part3: Int) : MiuDevice() {

    /**
     * For example, part1 123, part2 4 and part3 56789 give "001230400056789", while miuString
     * gives "00123-04-00056789".
     */
    override val miuRadioAddress: String
        get() {
            return part1.toString().padStart(5, '0') + part2.toString().padStart(2, '0') + part3.toString().padStart(8, '0')
        }

    override val miuString: String
        get() {
            return part1.toString().padStart(5, '0') + "-" + part2.toString().padStart(2, '0') + "-" + part3.toString().padStart(8, '0')
        }

    companion object {

        val norriviaMiuFormat: Pattern = Pattern.compile("^(\\d{5})(\\d{2})(\\d{8})$")
        val norriviaMiuFormatWithDashes: Pattern = Pattern.compile("^(\\d{5})-(\\d{2})-(\\d{8})$")

        /**
         * Both patterns are anchored, so the whole string must match. Eight digits at most is
         * 99999999, which always fits in an Int.
         */
        fun parseNorriviaMiu(miuString: String): NorriviaWaveflowMiu? {
            var matcher = norriviaMiuFormat.matcher(miuString)
            if (matcher.find()) {
                val part1 = matcher.group(1).toInt()
                val part2 = matcher.group(2).toInt()
                val part3 = matcher.group(3).toInt()
                return NorriviaWaveflowMiu(part1, part2, part3)
            }
            matcher = norriviaMiuFormatWithDashes.matcher(miuString)
            if (matcher.find()) {
                val part1 = matcher.group(1).toInt()
                val part2 = matcher.group(2).toInt()
                val part3 = matcher.group(3).toInt()
                return NorriviaWaveflowMiu(part1, part2, part3)
            }
            return null
        }
    }
}
