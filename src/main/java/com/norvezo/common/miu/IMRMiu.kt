/*
 * Models a MIU identified by one numeric sequence, which is parsed from a string of 1 to 20 digits
 * and shown zero-padded by miuString.
 */
package com.norvezo.common.miu

import com.norvezo.reader.db.model.MiuDevice
import java.util.regex.Pattern

/**
 * A MIU identified by a numeric sequence, shown zero-padded to at least 9 digits.
 */
data class IMRMiu(val miuSeq: Long): MiuDevice() {
    override val miuString: String get() = miuSeq.toString().padStart(9, '0')


    companion object {
        val imrMiuFormat: Pattern = Pattern.compile("^(\\d{1,20})\$")

        fun parseIMRMiu(miuString: String): IMRMiu? {
            val m = imrMiuFormat.matcher(miuString)
            // The pattern is anchored, so any non-digit gives null; "42" becomes IMRMiu(42), which
            // shows as "000000042".
            val imrMiu: IMRMiu? = m.takeIf { it.find() }?.let {
                val miuSeq = m.group(1).toLong()
                IMRMiu(miuSeq)
            }
            return imrMiu
        }
    }
}
