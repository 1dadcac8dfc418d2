/*
 * Represents a six-byte Homerider radio unit identifier, parsed from either a compact hex form or
 * a dotted "5322/" form and always rendered in the dotted, upper-case form. The radio address is
 * derived from that rendered string by HomeriderHelper, so parsing and display share one canonical
 * text.
 */
package com.norvezo.common.miu

import com.norvezo.common.reading.homerider.HomeriderHelper
import com.norvezo.reader.db.model.MiuDevice
import java.util.regex.Matcher
import java.util.regex.Pattern

data class HomeriderMiu(
    val b1: UByte,
    val b2: UByte,
    val b3: UByte,
    val b4: UByte,
    val b5: UByte,
    val b6: UByte
) : MiuDevice() {

    // Big-endian 16-bit values built from bytes 3-4 and 5-6
    val millesime: UShort
        get() = ((b3.toUInt() shl 8) or b4.toUInt()).toUShort()
    val serial: UShort
        get() = ((b5.toUInt() shl 8) or b6.toUInt()).toUShort()

    override val miuString: String
        get() {
            // Bytes 0x01, 0xAB, 0x00, 0x10, 0xFF, 0x02 render as "5322/01.AB.00.10.FF.02", with
            // two upper-case hex digits per byte.
            return "5322/" + toHex(b1) + "." + toHex(b2) + "." + toHex(b3) + "." + toHex(
                b4
            ) + "." + toHex(b5) + "." + toHex(
                b6
            )
        }

    override val miuRadioAddress: String
        get() = HomeriderHelper.getHomeriderRawMiuAddress(miuString)

    companion object {

        private fun toHex(b: UByte): String {
            return String.format("%02X", b.toInt() and 0xFF)
        }

        private fun parseHexByte(hexByte: String): UByte {
            // Two hex digits give 0 to 255, so the masked value always fits a UByte.
            return (Integer.parseInt(hexByte, 16) and 0xFF).toUByte()
        }

        // The compact form is tried first, then the dotted form. Both patterns expose six groups
        // in the same order, so one extraction serves either match. Because find() is used, a
        // match may sit inside a longer string, and hex digits may be upper or lower case.
        fun parseHomeriderMiuString(miuString: String): HomeriderMiu? {
            var matcher: Matcher = shortC4Format.matcher(miuString)
            if (!matcher.find()) {
                matcher = longC4Format.matcher(miuString)
                if (!matcher.find()) {
                    return null
                }
            }

            val addressByte1 = parseHexByte(matcher.group(1))
            val addressByte2 = parseHexByte(matcher.group(2))
            val addressByte3 = parseHexByte(matcher.group(3))
            val addressByte4 = parseHexByte(matcher.group(4))
            val addressByte5 = parseHexByte(matcher.group(5))
            val addressByte6 = parseHexByte(matcher.group(6))

            return HomeriderMiu(
                addressByte1, addressByte2, addressByte3, addressByte4, addressByte5, addressByte6
            )
        }

        // For example, "5322ab0010ff0202" yields b1 = 0xAB, b2 = 0x00, b3 = 0x10, b4 = 0xFF and b5
        // = b6 = 0x02.
        val shortC4Format: Pattern = Pattern.compile(
            "5322([0-9a-f]{2})([0-9a-f]{2})([0-9a-f]{2})([0-9a-f]{2})([0-9a-f]{2})([0-9a-f]{2})",
            Pattern.CASE_INSENSITIVE
        )
        val longC4Format: Pattern = Pattern.compile(
            "5322/([0-9a-f]{2})\\.([0-9a-f]{2})\\.([0-9a-f]{2})\\.([0-9a-f]{2})\\.([0-9a-f]{2})\\.([0-9a-f]{2})",
            Pattern.CASE_INSENSITIVE
        )
    }
}
