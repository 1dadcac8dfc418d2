/*
 * Represents a device by an integer serial parsed from one to eight digits and rendered back
 * padded to eight digits; for example, "42" gives seq 42 and miuString "00000042".
 */
package com.norvezo.common.miu

import com.norvezo.reader.db.model.MiuDevice

import java.util.regex.Pattern

data class AradMiu(
    val seq: Int
) : MiuDevice() {
    override val miuString: String
        get() = seq.toString().padStart(8, '0')

    companion object{
        val aradMiuFormat = Pattern.compile("^(\\d{1,8})$") // 1-8 long ARAD ser

        fun parseAradMiu(miuString: String) : AradMiu?
        {
            val deviceWithPrefix = aradMiuFormat.matcher(miuString)
            if (deviceWithPrefix.find()) {
                return AradMiu(
                    deviceWithPrefix.group(1).toInt()
                )
            }
            return null
        }
    }
}
