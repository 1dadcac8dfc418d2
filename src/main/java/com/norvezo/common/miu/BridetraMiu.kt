/*
 * Identifies a device only by an integer serial. The parser accepts one to eight digits and
 * nothing else, and miuString pads to eight, so "0007" becomes seq 7 and "00000007".
 */
package com.norvezo.common.miu

import com.norvezo.reader.db.model.MiuDevice

import java.util.regex.Pattern

data class BridetraMiu(
    val seq: Int
) : MiuDevice() {
    override val miuString: String
        get() = seq.toString().padStart(8, '0')

    companion object{
        val dielMiuFormat = Pattern.compile("^(\\d{1,8})$") // 1-8 long Bridetra ser

        fun parseBridetraMiu(miuString: String) : BridetraMiu?
        {
            val deviceWithPrefix = dielMiuFormat.matcher(miuString)
            if (deviceWithPrefix.find()) {
                return BridetraMiu(
                    deviceWithPrefix.group(1).toInt()
                )
            }
            return null
        }
    }

}
