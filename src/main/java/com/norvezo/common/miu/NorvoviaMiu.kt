/*
 * Parses and formats a numeric miu of up to 11 digits, keeping only the last 10 as seq.
 */
package com.norvezo.common.miu

import com.norvezo.reader.db.model.MiuDevice
import java.util.regex.Pattern

data class NorvoviaMiu(
    val seq: Long
): MiuDevice() {
    override val miuString: String
        get() = seq.toString().padStart(10, '0')






    companion object {
        val norvoviaMiuFormat = Pattern.compile("^(\\d{1,11})$")

        // E.g. "12345678901" keeps "2345678901", while "42" gives seq 42, shown as "0000000042".
        fun parseNorvoviaMiu(miuString: String): NorvoviaMiu? {
            return norvoviaMiuFormat
                .matcher(miuString)
                .takeIf { it.find() }
                ?.let { miuString.takeLast(10) }
                ?.let {
                    NorvoviaMiu(it.toLong())
                }
        }
    }
}
