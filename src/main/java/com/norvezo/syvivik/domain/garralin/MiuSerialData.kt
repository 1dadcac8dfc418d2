/*
 * Models the MIU identifier entered for each presentation type as a sealed hierarchy, with one
 * subclass per MiuPresentation value, each holding its raw text fields as typed. Every subclass
 * answers three questions. validateDuringInput gives a loose per-keystroke check of allowed
 * characters and maximum lengths, validate gives the final per-field error messages, and printMiu
 * produces the single string form. emptyForType in the companion maps a presentation to a blank
 * instance, which is where entry starts. In error results, an empty string or a result built with
 * no message means the field passed.
 */
package com.norvezo.syvivik.domain.garralin

import com.norvezo.syvivik.activity.hardware.calcgmmChecksum
import java.util.regex.Pattern
import kotlin.math.min

/**
 * miuPresentationType is fixed by each subclass's constructor call, so an instance always reports
 * the presentation it was built for.
 */
sealed class MiuSerialData(val miuPresentationType: MiuPresentation) {

    /**
     * Returns the combined identifier text; each subclass decides whether to trim, uppercase or
     * concatenate its fields.
     */
    abstract fun printMiu(): String

    /**
     * Final check of the finished input; each subclass narrows the return type to its own result
     * shape.
     */
    abstract fun validate(): MiuSerialValidationResult

    /**
     * Loose check for partially typed input: true means the text may still become valid, so the
     * limits here are maxima, not exact lengths.
     */
    abstract fun validateDuringInput(): Boolean

    /**
     * Stands for entry without an MIU: there is nothing to print and nothing to reject.
     */
    data object EyeballNoMiu : MiuSerialData(MiuPresentation.EyeballNoMiu) {
        override fun printMiu(): String = ""
        override fun validate() = MiuSerialValidationResult.None
        override fun validateDuringInput() = true
    }

    data class ItronYearSerialMiu(val year: String, val serial: String, val checksum: String) : MiuSerialData(MiuPresentation.ItronYearSerial) {
        override fun printMiu(): String = "$year$serial"

        /**
         * Accepts up to 2 year digits and up to 7 serial digits, and empty fields pass: two empty
         * fields give true, while "123" as the year gives false.
         */
        override fun validateDuringInput(): Boolean {
            return if(year.length <= 2 && serial.length <= 7) {
                year.none { !it.isDigit() } && serial.none { !it.isDigit() }
            } else false
        }

        /**
         * Each check writes its own field of the result, with an empty string meaning no error, so
         * all three errors can be reported at once.
         */
        override fun validate(): MiuSerialValidationResult.ItronYearSerialMiuValidationResult {
            var result = MiuSerialValidationResult.ItronYearSerialMiuValidationResult()

            val yearIsValid = if (year.length != 2) {
                "Must enter a 2 digit year"
            } else if (year.any { !it.isDigit() }) {
                "Must enter a 2 digit year"
            } else {
                null
            }

            // orEmpty turns the null from a valid year into "", which leaves yearError empty.
            result = result.copy(yearError = yearIsValid.orEmpty())

            val serialIsValid = if (serial.length != 7) {
                "Must enter a 7 digit serial"
            } else if (serial.any { !it.isDigit() }) {
                "Must enter a 7 digit serial"
            } else {
                null
            }

            result = result.copy(serialError = serialIsValid.orEmpty())

            // The checksum is compared even when the year or serial failed above, so a short
            // serial can produce both a serial error and a CRC error.
            result = if (checksum != expectedCheckSum()) {
                result.copy(crcError = "Invalid CRC")
            } else {
                result
            }

            return result
        }

        /**
         * Delegates to calcgmmChecksum with the year and serial strings; validate compares the
         * result as a string with the entered checksum.
         */
        fun expectedCheckSum(): String {
            return calcgmmChecksum(year, serial)
        }
    }

    data class WMBusIntegerMiu(val miu: String) : MiuSerialData(MiuPresentation.WMBusIntegerMiu) {
        override fun printMiu(): String = miu.trim()

        /**
         * Only digits are allowed while typing; an empty value is accepted.
         */
        override fun validateDuringInput(): Boolean {
            return miu.none { !it.isDigit() }
        }

        /**
         * Only length is checked here: "1234" gives the error and "12345" passes. Digits are
         * enforced while typing by validateDuringInput.
         */
        override fun validate(): MiuSerialValidationResult.SingleTextMiuValidationResult {
            return if (miu.isBlank()) {
                MiuSerialValidationResult.SingleTextMiuValidationResult("Must be at least 5 characters")
            } else if (miu.length < 5) {
                MiuSerialValidationResult.SingleTextMiuValidationResult("Must be at least 5 characters")
            } else {
                MiuSerialValidationResult.SingleTextMiuValidationResult()
            }
        }
    }

    data class NorriviaWaveflow(val n5: String, val n2: String, val n8: String) : MiuSerialData(MiuPresentation.NorriviaWaveflow528Miu) {
        /**
         * Concatenates the three fields in the order n5, n2, n8 with no separators, so "12345",
         * "67" and "12345678" give a 15-character string.
         */
        override fun printMiu(): String = "${n5}${n2}${n8}"

        /**
         * While typing, each field may be shorter than its final length but never longer, and it
         * must hold only digits.
         */
        override fun validateDuringInput(): Boolean {
            return if (n5.length > 5 || n2.length > 2 || n8.length > 8) {
                false
            } else {
                n5.none { !it.isDigit() } && n2.none { !it.isDigit() } && n8.none { !it.isDigit() }
            }
        }

        override fun validate(): MiuSerialValidationResult.NorriviaWaveflowSerialValidationResult {
            var result = MiuSerialValidationResult.NorriviaWaveflowSerialValidationResult()

            // n5 must be exactly 5 characters, all digits: "1234" fails the length test and
            // "1234a" fails the digit test, both with the same message.
            val serialNumberIsValid = if (n5.length != 5) {
                "Must have 5 digits"
            } else if (n5.any { !it.isDigit() }) {
                "Must have 5 digits"
            } else {
                null
            }

            result = result.copy(n5Error = serialNumberIsValid.orEmpty())

            val yearCodeIsValid = if (n2.length != 2) {
                "Must have 2 digits"
            } else {
                null
            }

            result = result.copy(n2Error = yearCodeIsValid.orEmpty())

            val deviceNumberIsValid = if (n8.length != 8) {
                "Must have 8 digits"
            } else {
                null
            }

            return result.copy(n8Error = deviceNumberIsValid.orEmpty())
        }
    }

    data class HomeriderIotCybleMiu(val miu: String) : MiuSerialData(MiuPresentation.HomeriderIotCyble) {
        /**
         * A match on the long pattern is printed uppercased as typed. A match on the short
         * pattern, tested with dots removed, is printed as "5322/" plus the uppercased input with
         * its dots kept. Anything else prints as "".
         */
        override fun printMiu(): String = when {
            longRfAddressPattern.matcher(miu).matches() -> miu.uppercase()
            shortRfAddressPattern.matcher(miu.replace(".", "")).matches() -> "5322/" + miu.uppercase()
            else -> ""
        }

        /**
         * Only hex digits, '.' and '/' are allowed while typing, so "5322/" and "ab.12" pass and
         * "g" fails.
         */
        override fun validateDuringInput(): Boolean {
            return miu.none { !isValidHomeriderChar(it) }
        }

        override fun validate(): MiuSerialValidationResult.SingleTextMiuValidationResult {
            // Anything under 3 characters fails early with the too-short message, before either
            // pattern is tried.
            return if (miu.isBlank() || miu.length < 3) {
                MiuSerialValidationResult.SingleTextMiuValidationResult("The Homerider address is too short")
            } else if (longRfAddressPattern.matcher(miu).matches() || shortRfAddressPattern.matcher(miu.replace(".", "")).matches()) {
                MiuSerialValidationResult.SingleTextMiuValidationResult()
            } else {
                MiuSerialValidationResult.SingleTextMiuValidationResult("Invalid Homerider Miu address")
            }
        }

        companion object {
            /**
             * "5322/" followed by six dot-separated hex pairs, case-insensitive.
             */
            val longRfAddressPattern = Pattern.compile("5322/([0-9a-f]{2})\\.([0-9a-f]{2})\\.([0-9a-f]{2})\\.([0-9a-f]{2})\\.([0-9a-f]{2})\\.([0-9a-f]{2})", Pattern.CASE_INSENSITIVE)

            /**
             * Ten hex characters with "81" in the third and fourth position, matched with dots removed.
             */
            val shortRfAddressPattern = Pattern.compile("([0-9a-fA-F]{2})81([0-4][0-9])([0-5][0-9])([8-9][0-9a-fA-F])([0-9a-fA-F]{2})")

            /**
             * Reformats typed text into dot-separated pairs. Input already in the pair layout is
             * returned unchanged. Otherwise every dot is stripped and one is inserted before each
             * even index. For example, "1234" is not in layout because index 2 is not a dot, so it
             * becomes "12.34". "12.345" strips to "12345" and becomes "12.34.5". "12.3" is already
             * in layout and stays as it is.
             */
            fun buildWhileTyping(input: String): HomeriderIotCybleMiu {
                val startLength = input.length
                if (isCorrectlyFormatted(input)) {
                    return HomeriderIotCybleMiu(input)
                }

                var startText = input.substring(0, min(startLength, input.length))
                val numberOfDots = startText.count { it == '.' }
                startText = startText.replace(".", "")
                val startLengthOverDots = startLength - numberOfDots

                // Re-insert a dot before every second character
                return HomeriderIotCybleMiu(
                    startText.mapIndexed { index: Int, char: Char ->
                        if (index > 0 && (index % 2 == 0)) {
                            '.' + char.toString()
                        } else {
                            char.toString()
                        }
                    }.joinToString("")
                )
            }

            /**
             * Requires that indices 2, 5, 8 and so on are dots and that no other position is a
             * dot. So "12.34" and "12." pass, while "1.2" and "123" fail. Empty text counts as
             * formatted.
             */
            private fun isCorrectlyFormatted(text: String): Boolean {
                // 34.33.23.33.33.33
                if (text.isEmpty()) {
                    return true
                }
                for (i in text.indices) {
                    if ((i + 1) % 3 == 0) {
                        if (!(text[i] == '.')) {
                            return false
                        }
                    } else if (text[i] == '.') {
                        return false
                    }
                }
                return true
            }

            /**
             * Accepts upper- and lower-case hex digits plus the '.' and '/' separators; letters g
             * to z and any whitespace are rejected.
             */
            fun isValidHomeriderChar(c: Char): Boolean = when {
                c in 'a'..'f' -> true
                c in 'A'..'F' -> true
                c in '0'..'9' -> true
                c == '.' || c == '/' -> true
                else -> false
            }
        }
    }

    data class FixedNetworkMiu(val miu: String) : MiuSerialData(MiuPresentation.FixedNetwork) {
        override fun printMiu(): String = miu

        /**
         * isLetterOrDigit is Unicode-aware, so non-ASCII letters and digits also pass.
         */
        override fun validateDuringInput(): Boolean {
            return miu.none { !it.isLetterOrDigit() }
        }

        override fun validate(): MiuSerialValidationResult.SingleTextMiuValidationResult {
            // Needs at least 3 characters, all letters or digits; "ab" and "ab-1" both get the
            // same message.
            return if (miu.isBlank() || miu.length < 3) {
                MiuSerialValidationResult.SingleTextMiuValidationResult("Must have a valid MIU serial")
            } else if (miu.any { !it.isLetterOrDigit() }) {
                MiuSerialValidationResult.SingleTextMiuValidationResult("Must have a valid MIU serial")
            } else {
                MiuSerialValidationResult.SingleTextMiuValidationResult()
            }
        }
    }

    data class IntelisV2Miu(val miu: String) : MiuSerialData(MiuPresentation.IntelisV2) {
        companion object {
            /**
             * MANUF, SEQ, VERSION and DEVICE are required dash-separated digit groups, and the
             * two-digit YEAR group with its trailing dash is optional. So "4609-89-8903-0-6" and
             * "4609-8903-0-6" both match.
             */
            const val stringFormat = "(?<MANUF>\\d{1,5})-(?<YEARPLUSDASH>(?<YEAR>\\d{2})-)?(?<SEQ>\\d{1,10})-(?<VERSION>\\d{1,3})-(?<DEVICE>\\d{1,3})"

            // Intelis v2 MIU format, e.g. "4609-89-8903-0-6"
            val intelisV2Pattern: Pattern = Pattern.compile(stringFormat)

            // Meter serial and MIU joined by ';', e.g. "R2202646;35640-23-65726818-18-14"
            val intelisBarcodeMiuAndSerialPattern: Pattern = Pattern.compile("(?<METERSERIAL>.+?);$stringFormat")
        }

        override fun printMiu(): String = miu.trim()

        override fun validateDuringInput(): Boolean {
            // Any input is accepted while typing; the format is checked in validate()
            return true
        }

        override fun validate(): MiuSerialValidationResult.SingleTextMiuValidationResult {
            // matches() requires the whole string to fit the pattern, so leading or trailing
            // spaces fail here even though printMiu trims.
            return if (miu.isBlank() || !intelisV2Pattern.matcher(miu).matches()) {
                MiuSerialValidationResult.SingleTextMiuValidationResult("Must have a valid MIU serial")
            } else {
                MiuSerialValidationResult.SingleTextMiuValidationResult()
            }
        }

        /**
         * Splits a scanned "meter serial;MIU" string and returns Pair(MIU, meter serial), with the
         * MIU first. For example, "R2202646;35640-23-65726818-18-14" gives
         * ("35640-23-65726818-18-14", "R2202646"). Text with no ';' or more than one ';', a serial
         * shorter than 5 characters, or a tail that does not fit the Intelis format gives ("",
         * "").
         */
        fun parseIntoMiuAndSerialParts(): Pair<String, String> {
            if (miu.contains(";")) {
                miu.trim().split(";").let {
                    if (it.size == 2) {
                        val serial = it.first()
                        // This local miu shadows the property; the pattern check below uses
                        // this.miu to test the whole trimmed input.
                        val miu = it[1]

                        // The serial part must be at least 5 characters long
                        if (serial.length >= 5 && intelisBarcodeMiuAndSerialPattern.matcher(this.miu.trim()).matches()) {
                            return Pair(miu, serial)
                        }
                    }
                }
            }

            return Pair("", "")
        }
    }

    data class BridetraMiu(val miu: String) : MiuSerialData(MiuPresentation.BridetraAlphanumericMiu) {
        override fun printMiu(): String = miu.trim()

        /**
         * Only a 12-character cap applies; empty text and any characters pass both here and in
         * validate.
         */
        override fun validateDuringInput(): Boolean {
            return miu.length <= 12
        }

        override fun validate(): MiuSerialValidationResult.SingleTextMiuValidationResult {
            return if(miu.length > 12) {
                MiuSerialValidationResult.SingleTextMiuValidationResult("Must have a valid MIU serial")
            } else {
                MiuSerialValidationResult.SingleTextMiuValidationResult()
            }
        }
    }

    data class Cyble5IntegerMiu(val miu: String) : MiuSerialData(MiuPresentation.Cyble5IntegerMiu) {
        override fun printMiu(): String = miu.trim()

        /**
         * Only a length cap applies while typing; digits are checked in validate.
         */
        override fun validateDuringInput(): Boolean {
            return miu.length <= 8
        }

        override fun validate(): MiuSerialValidationResult.SingleTextMiuValidationResult {
            // Needs exactly 8 characters, all digits: "1234567" fails on length and "1234567a"
            // fails the digit check.
            return if(miu.isBlank() || miu.length != 8) {
                MiuSerialValidationResult.SingleTextMiuValidationResult("Serial number must be 8 digits")
            } else if(miu.none {it.isDigit().not()}) {
                MiuSerialValidationResult.SingleTextMiuValidationResult()
            } else {
                MiuSerialValidationResult.SingleTextMiuValidationResult("Serial number must be 8 digits")
            }
        }
    }

    data class ItronMobileRadioMiu(val miu: String) : MiuSerialData(MiuPresentation.ItronMobileRadioIntegerMiu) {
        override fun printMiu(): String = miu.trim()

        override fun validateDuringInput(): Boolean {
            return miu.none { !it.isDigit() }
        }

        /**
         * Requires at least 3 characters, so "12" fails; digits are enforced while typing by
         * validateDuringInput.
         */
        override fun validate(): MiuSerialValidationResult.SingleTextMiuValidationResult {
            return if (miu.isBlank()) {
                MiuSerialValidationResult.SingleTextMiuValidationResult("Must have a valid MIU serial")
            } else if (miu.length < 3) {
                MiuSerialValidationResult.SingleTextMiuValidationResult("Must have a valid MIU serial")
            } else {
                MiuSerialValidationResult.SingleTextMiuValidationResult()
            }
        }
    }

    data class AradIntegerMiu(val miu: String) : MiuSerialData(MiuPresentation.Arad) {
        override fun printMiu(): String = miu.trim()

        override fun validateDuringInput(): Boolean {
            // all on an empty string is true, so an empty field is accepted while typing.
            return miu.all { it.isDigit() }
        }

        override fun validate(): MiuSerialValidationResult {
            // The check is isEmpty, not isBlank, so whitespace-only text passes; printMiu then
            // trims it to "".
            return if (miu.isEmpty()) {
                MiuSerialValidationResult.SingleTextMiuValidationResult("Please enter serial number")
            } else {
                MiuSerialValidationResult.SingleTextMiuValidationResult()
            }
        }
    }

    companion object {
        /**
         * Builds the starting, all-blank instance for a presentation. The when has no else branch,
         * so as an expression it compiles only while every MiuPresentation value has a branch, and
         * any new value needs a case here.
         */
        fun emptyForType(miuPresentation: MiuPresentation): MiuSerialData {
            return when (miuPresentation) {
                MiuPresentation.EyeballNoMiu -> EyeballNoMiu
                MiuPresentation.ItronYearSerial -> ItronYearSerialMiu("", "", "")
                MiuPresentation.NorriviaWaveflow528Miu -> NorriviaWaveflow("","","")
                MiuPresentation.HomeriderIotCyble -> HomeriderIotCybleMiu("")
                MiuPresentation.WMBusIntegerMiu -> WMBusIntegerMiu("")
                MiuPresentation.Cyble5IntegerMiu -> Cyble5IntegerMiu("")
                MiuPresentation.ItronMobileRadioIntegerMiu -> ItronMobileRadioMiu("")
                MiuPresentation.BridetraAlphanumericMiu -> BridetraMiu("")
                MiuPresentation.IntelisV2 -> IntelisV2Miu("")
                MiuPresentation.FixedNetwork -> FixedNetworkMiu("")
                MiuPresentation.Arad -> AradIntegerMiu("")
            }
        }
    }
}
