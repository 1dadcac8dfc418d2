/*
 * Models the ways a Miu address can be entered, with one data class per MiuPresentation, each
 * holding the raw text fields as typed. Each variant has two checks. validateDuringInput is a
 * permissive test on partial text. validate builds a MiuValidationResult whose error fields are
 * set for each failed rule. printMiu joins or reformats the fields into one address string. The
 * companion's emptyForType maps a presentation back to a blank instance, and HomeriderIotCybleMiu
 * adds helpers that regroup typed hex pairs and match them against two regular expressions.
 */
package app.miu

import app.miu.MiuValidationResult.SingleTextMiuValidationResult
import com.norvezo.syvivik.activity.hardware.ChecksumCalculator
import com.norvezo.syvivik.domain.garralin.MiuPresentation
import java.util.regex.Pattern
import kotlin.math.min

/*
* This is the main class that describes different types of address of the Miu
* */
sealed class MiuSpec(val miuPresentationType: MiuPresentation) {
    /**
     * The multi-field variants start from an error-free result and copy in one message per failed
     * rule, so several errors can be reported together. Single-field variants return a
     * SingleTextMiuValidationResult with either a message or none.
     */
    abstract fun validate(): MiuValidationResult
    /**
     * In every variant here it fails only on an over-long field or a disallowed character, so
     * short or empty input still passes.
     */
    abstract fun validateDuringInput(): Boolean
    abstract fun printMiu(): String

    data class ItronYearSerialMiu(
            val year: String,
            val serial: String,
            val checksum: String
    ) : MiuSpec(MiuPresentation.ItronYearSerial) {
        /**
         * Each run step either passes the result through or copies it with one error set, so year,
         * serial and CRC are judged independently. For example, year "2a" with a valid serial and
         * matching checksum yields only yearError.
         */
        override fun validate() = MiuValidationResult.ItronYearSerialMiuValidationResult()
                .run { if (year.length == 2 && year.none { !it.isDigit() }) this else this.copy(yearError = "Must enter a 2 digit year") }
                .run { if (serial.length == 7 && serial.none { !it.isDigit() }) this else this.copy(serialError = "Must enter a 7 digit serial") }
                .run { if (checksum == expectedCheckSum()) this else this.copy(crcError = "Invalid CRC") }

        /**
         * Recomputed from the current year and serial on each call, so validate compares the typed
         * checksum string against exactly what is shown.
         */
        fun expectedCheckSum() = ChecksumCalculator.calcgmmChecksum(year, serial)

        /**
         * The checksum is left out: "21" and "1234567" print as "211234567".
         */
        override fun printMiu() = "$year$serial"

        override fun validateDuringInput() = year.length <= 2 && serial.length <= 7
                && year.none { !it.isDigit() } && serial.none { !it.isDigit() }
    }

    data class NorriviaWaveflow(
            val n5: String,
            val n2: String,
            val n8: String
    ) : MiuSpec(MiuPresentation.NorriviaWaveflow528Miu) {
        /**
         * Errors accumulate as in ItronYearSerialMiu, and the fields must reach exactly 5, 2 and 8
         * characters.
         */
        override fun validate() = MiuValidationResult.NorriviaWaveflowSerialValidationResult()
                .run { if (n5.length == 5 && n5.none { !it.isDigit() }) this else this.copy(n5Error = "Must have 5 digits") }
                .run { if (n2.length == 2) this else this.copy(n2Error = "Must have 2 digits") }
                .run { if (n8.length == 8) this else this.copy(n8Error = "Must have 8 digits") }

        /**
         * The fields are joined without separators, giving 15 characters when all are full.
         */
        override fun printMiu() = "$n5$n2$n8"

        override fun validateDuringInput() = n5.length <= 5 && n2.length <= 2 && n8.length <= 8 &&
                !n5.any { !it.isDigit() } && !n2.any { !it.isDigit() } && !n8.any { !it.isDigit() }
    }

    data class WMBusIntegerMiu(val miu: String) : MiuSpec(MiuPresentation.WMBusIntegerMiu) {
        /**
         * Only length is judged here: "1234" gets the message and "12345" gets an empty result.
         */
        override fun validate(): SingleTextMiuValidationResult =
                if (miu.isBlank() || miu.length < 5) SingleTextMiuValidationResult("Must be at least 5 characters")
                else SingleTextMiuValidationResult()

        /**
         * Trimming happens only on output; validate measures the untrimmed text.
         */
        override fun printMiu() = miu.trim()

        override fun validateDuringInput(): Boolean = !miu.any { !it.isDigit() }
    }

    data class Cyble5IntegerMiu(val miu: String, val allowManualReplacement: Boolean = false) : MiuSpec(MiuPresentation.Cyble5IntegerMiu) {

        override fun validate(): SingleTextMiuValidationResult {
            // Exactly eight digits are required, so both "1234567" and "1234567a" fail.
            return if (miu.isBlank() || miu.length != 8 || miu.any { !it.isDigit() }) SingleTextMiuValidationResult("Serial number must be 8 digits")
            else SingleTextMiuValidationResult()
        }

        override fun printMiu() = miu.trim()

        override fun validateDuringInput() = miu.length <= 8
    }

    data class ItronMobileRadioMiu(val miu: String) : MiuSpec(MiuPresentation.ItronMobileRadioIntegerMiu) {
        /**
         * Any text of three or more non-blank characters passes.
         */
        override fun validate(): SingleTextMiuValidationResult =
                if (miu.isBlank() || miu.length < 3) SingleTextMiuValidationResult("Must have a valid MIU serial")
                else SingleTextMiuValidationResult()

        override fun printMiu() = miu.trim()

        override fun validateDuringInput(): Boolean = !miu.any { !it.isDigit() }
    }

    data class BridetraMiu(val miu: String) : MiuSpec(MiuPresentation.BridetraAlphanumericMiu) {
        /**
         * Only the upper bound of 12 characters is enforced, the same bound validateDuringInput
         * uses.
         */
        override fun validate(): SingleTextMiuValidationResult =
                if (miu.length > 12) SingleTextMiuValidationResult("Must have a valid MIU serial")
                else SingleTextMiuValidationResult()

        override fun printMiu() = miu.trim()

        override fun validateDuringInput(): Boolean = miu.length <= 12
    }

    data class IntelisV2Miu(val miu: String) : MiuSpec(MiuPresentation.IntelisV2) {
        /**
         * The whole string must match intelisV2Pattern. "12-34-5678-1-2" passes, and so does
         * "12-5678-1-2", because the two-digit year and its dash are optional.
         */
        override fun validate(): SingleTextMiuValidationResult =
                if (miu.isBlank() || !intelisV2Pattern.matcher(miu).matches()) SingleTextMiuValidationResult("Must have a valid MIU serial")
                else SingleTextMiuValidationResult()

        /**
         * Splits scanned "serial;miu" text. For "SER123;12-34-5678-1-2" it returns
         * ("12-34-5678-1-2", "SER123"): first the Miu part, then the serial, the reverse of the
         * input order.
         */
        fun parseIntoMiuAndSerialParts(): Pair<String, String> {
            val miuValue: String
            val serial: String
            if (miu.contains(';')) {
                val parts = miu.trim().split(";")
                // Requires exactly one ';', a serial of at least five characters, and the whole
                // trimmed text matching the barcode pattern. Any other input yields two empty
                // strings rather than an exception.
                if (parts.size == 2 && parts[0].length >= 5 && intelisBarcodeMiuAndSerialPattern.matcher(miu.trim()).matches()) {
                    miuValue = parts[1]
                    serial = parts[0]
                } else {
                    miuValue = ""
                    serial = ""
                }
            } else {
                miuValue = ""
                serial = ""
            }
            return Pair(miuValue, serial)
        }

        companion object {
            /**
             * Both patterns are used with matches(), so they must cover the entire input, not a
             * substring.
             */
            val intelisV2Pattern: Pattern = Pattern.compile("(?<MANUF>\\d{1,5})-(?<YEARPLUSDASH>(?<YEAR>\\d{2})-)?(?<SEQ>\\d{1,10})-(?<VERSION>\\d{1,3})-(?<DEVICE>\\d{1,3})", 0)
            val intelisBarcodeMiuAndSerialPattern: Pattern = Pattern.compile("(?<METERSERIAL>.+?);(?<MANUF>\\d{1,5})-(?<YEARPLUSDASH>(?<YEAR>\\d{2})-)?(?<SEQ>\\d{1,10})-(?<VERSION>\\d{1,3})-(?<DEVICE>\\d{1,3})", 0)
        }

        override fun printMiu() = miu.trim()

        override fun validateDuringInput(): Boolean = true
    }

    data class HomeriderIotCybleMiu(val miu: String) : MiuSpec(MiuPresentation.HomeriderIotCyble) {
        override fun validate(): SingleTextMiuValidationResult {
            if (miu.isBlank() || miu.length < 3) return SingleTextMiuValidationResult("The Homerider address is too short")

            val shortAddress = miu.replace(".", "")

            // The long form is matched as typed and the short form after dots are removed, so both
            // "aa.81.12.34.8f.00" and "aa8112348f00" are accepted.
            return if (longRfAddressPattern.matcher(miu).matches() || shortRfAddressPattern.matcher(shortAddress).matches())
                SingleTextMiuValidationResult()
            else
                SingleTextMiuValidationResult("Invalid Homerider Miu address")
        }

        /**
         * Valid long addresses are upper-cased as they are. Valid short ones get the prefix and
         * keep their dots as typed, so "aa.81.12.34.8f.00" becomes "5322/AA.81.12.34.8F.00" and
         * "aa8112348f00" becomes "5322/AA8112348F00". Anything else prints as an empty string.
         */
        override fun printMiu(): String =
                if (longRfAddressPattern.matcher(miu).matches()) {
                    miu.uppercase()
                } else {
                    val shortAddress = miu.replace(".", "")
                    if (shortRfAddressPattern.matcher(shortAddress).matches()) {
                        "5322/" + miu.uppercase()
                    } else {
                        ""
                    }
                }

        /**
         * Empty input passes.
         */
        override fun validateDuringInput(): Boolean {
            for (i in miu.indices) {
                val c = miu[i]
                if (!isValidHomeriderChar(c)) return false
            }

            return true
        }

        companion object {
            /**
             * Hex digits in either case plus '.' and '/' cover every character either address form
             * may contain.
             */
            fun isValidHomeriderChar(c: Char): Boolean = when (c) {
                in 'a'..'f' -> true
                in 'A'..'F' -> true
                in '0'..'9' -> true
                '.', '/' -> true
                else -> false
            }

            // Regroups the input into dot-separated pairs once a dot is missing or misplaced
            fun buildWhileTyping(input: String): HomeriderIotCybleMiu {
                val inputLength = input.length
                if (input.isNotEmpty()) {
                    val chars = input.toCharArray()
                    for ((i, c) in chars.withIndex()) {
                        val iNext = i + 1
                        // A dot belongs wherever i + 1 is a multiple of 3. The xor is true when
                        // such a slot lacks a dot or a dot appears elsewhere, and the first
                        // mismatch triggers a full rebuild and an immediate return.
                        if (((iNext % 3) == 0) xor (c == '.')) {

                            val numDots = { input: String, len: Int ->
                                var numDots = 0
                                val chopped = input.substring(0, min(len, input.length))
                                for (i in chopped.indices) {
                                    if (chopped[i] == '.') {
                                        numDots++
                                    }
                                }
                                numDots
                            }

                            val dotsInInput = numDots(input, inputLength)
                            val noDots = input.replace(".", "")
                            val noDotsLength = inputLength - dotsInInput
                            // Puts a dot before every even index after 0 of the dot-free text, so
                            // "abc" becomes "ab.c" and "ab.cde" becomes "ab.cd.e".
                            val finalInput = noDots.foldIndexed(StringBuilder(), { i: Int, acc: StringBuilder, c: Char ->
                                if (i > 0 && (i % 2) == 0) {
                                    acc.append('.')
                                }
                                acc.append(c)
                                acc
                            })

                            return HomeriderIotCybleMiu(finalInput.toString())
                        }
                    }
                }
                // Reached when the input is empty or every dot is already in place, as in "ab.cd"
                // or "ab.", which are returned unchanged.
                return HomeriderIotCybleMiu(input)
            }

            // Twelve hex digits with "81" as the second byte (dots removed)
            val shortRfAddressPattern: Pattern = Pattern.compile("([0-9a-fA-F]{2})81([0-4][0-9])([0-5][0-9])([8-9][0-9a-fA-F])([0-9a-fA-F]{2})")

            // "5322/" followed by six dot-separated hex bytes
            val longRfAddressPattern: Pattern = Pattern.compile("5322/([0-9a-f]{2})\\.([0-9a-f]{2})\\.([0-9a-f]{2})\\.([0-9a-f]{2})\\.([0-9a-f]{2})\\.([0-9a-f]{2})", Pattern.CASE_INSENSITIVE)
        }
    }

    data class FixedNetworkMiu(val miu: String) : MiuSpec(MiuPresentation.FixedNetwork) {
        /**
         * At least three characters, all letters or digits. isLetterOrDigit accepts Unicode
         * letters and digits, not only ASCII ones.
         */
        override fun validate(): SingleTextMiuValidationResult = if (miu.isBlank() || miu.length < 3 || miu.any { !it.isLetterOrDigit() }) SingleTextMiuValidationResult(
                "Must have a valid MIU serial"
        )
        else SingleTextMiuValidationResult()

        /**
         * Unlike most single-field variants, this one is printed without trimming.
         */
        override fun printMiu() = miu
        override fun validateDuringInput(): Boolean = !miu.any { !it.isLetterOrDigit() }
    }

    data class AradIntegerMiu(val miu: String) : MiuSpec(MiuPresentation.Arad) {
        /**
         * Only empty text is rejected; any non-empty string passes.
         */
        override fun validate(): MiuValidationResult = if (miu.isEmpty()) SingleTextMiuValidationResult(
                "Please enter serial number"
        )
        else SingleTextMiuValidationResult()

        override fun printMiu() = miu.trim()
        override fun validateDuringInput(): Boolean = !miu.any { !it.isDigit() }
    }

    companion object {
        /**
         * A when expression without an else branch must be exhaustive, so each new MiuPresentation
         * needs a branch here. EyeballNoMiu is referenced as an object rather than constructed.
         */
        fun emptyForType(miuPresentation: MiuPresentation): MiuSpec = when (miuPresentation) {
            MiuPresentation.ItronYearSerial -> ItronYearSerialMiu("", "", "")
            MiuPresentation.NorriviaWaveflow528Miu -> NorriviaWaveflow("", "", "")
            MiuPresentation.ItronMobileRadioIntegerMiu -> ItronMobileRadioMiu("")
            MiuPresentation.WMBusIntegerMiu -> WMBusIntegerMiu("")
            MiuPresentation.BridetraAlphanumericMiu -> BridetraMiu("")
            MiuPresentation.EyeballNoMiu -> EyeballNoMiu
            MiuPresentation.HomeriderIotCyble -> HomeriderIotCybleMiu("")
            MiuPresentation.IntelisV2 -> IntelisV2Miu("")
            MiuPresentation.Cyble5IntegerMiu -> Cyble5IntegerMiu("")
            MiuPresentation.FixedNetwork -> FixedNetworkMiu("")
            MiuPresentation.Arad -> AradIntegerMiu("")
        }
    }

}
