/*
 * Chooses a device shape from a string of digits by its length. Any non-digit character, an empty
 * string, or any length other than one to eight or twelve yields null.
 */
package com.norvezo.common.miu

import com.norvezo.reader.db.model.MiuDevice

object BridetraMiuFactory {
    fun buildBridetraMiu(miuString: String) : MiuDevice? {
        val isNumeric = miuString.toCharArray().all { char -> Character.isDigit(char) }
        if (isNumeric && miuString.length >= 1 && miuString.length < 9)
            return BridetraMiu(miuString.toInt())

        if (isNumeric && miuString.length == 12) {
            // 2 digit product, 2 digit medium, 8 digit serial
            val productVersion = miuString.slice(0..1)
            val mediumType = miuString.slice(2..3)
            // For example, "011234567890" gives product "01", medium "12" and serial text
            // "34567890", with its leading zeros kept.
            val sequence = miuString.slice(4..11)

            return BridetraProductMediumSequenceMiu(productVersion, mediumType, sequence)
        }
        return null
    }
}
