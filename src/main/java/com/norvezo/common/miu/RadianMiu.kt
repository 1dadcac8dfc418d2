/*
 * Parses a two-digit year and seven-digit sequence from a miu string and renders them back with or
 * without a dash.
 */
package com.norvezo.common.miu

import com.norvezo.common.utils.SerialNumberHelper
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.MiuDevice
import java.util.regex.Pattern

data class RadianMiu(
    val type: CollectionMethod,
    val year: Byte,
    val miuseq: Int): MiuDevice() {

    override val miuString: String
        get() = "${year.toString().padStart(2, '0')}-${miuseq.toString().padStart(7, '0')}"

    override val miuRadioAddress: String?
        get() = SerialNumberHelper.uppercaseWithoutDashes(miuString)

    val radianMiuStringForDriver: String
        get() = "${year.toString().padStart(2, '0')}${miuseq.toString().padStart(7, '0')}"


    companion object {
        /**
         * The optional three-digit checksum is matched but never read.
         */
        val radianFormat: Pattern = Pattern.compile("(?<year>\\d{2})-?(?<seq>\\d{7})(?<checksum>-\\d{3})?")

        fun parseRadianMiuString(collectionMethod: CollectionMethod, miuString: String): RadianMiu? {
            val matcher = radianFormat.matcher(miuString)
            // find is unanchored, so the first match anywhere in the string is used; e.g.
            // "12-3456789-012" gives year 12 and miuseq 3456789, shown as "12-3456789" and as
            // "123456789" for the driver.
            if (matcher.find()) {
                return RadianMiu(
                    type = collectionMethod,
                    year = matcher.group(1).toByte(),
                    miuseq = Integer.parseInt(matcher.group(2))
                )
            }
            return null
        }

    }

}
