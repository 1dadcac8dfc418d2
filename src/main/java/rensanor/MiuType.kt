/*
 * Defines a sealed hierarchy of MIU values, one subtype per MiuPresentation, each holding raw
 * entered text in one or more string fields. emptyForType maps a presentation to a blank instance
 * of the matching subtype. Each subtype answers three calls: validateDuringInput is a loose
 * Boolean check that also accepts partial values, validate returns a ValidationResult carrying
 * error messages for the finished value, and printMiu builds the output string. The Homerider
 * subtype adds companion helpers that regroup typed text into dotted pairs and test single
 * characters, and it shares the private longFormatStart prefix with its patterns.
 */
package rensanor

import com.norvezo.syvivik.activity.hardware.HardwareChecksum
import com.norvezo.syvivik.domain.garralin.MiuPresentation
import java.util.regex.Pattern
import kotlin.math.min

sealed class MiuType(val miuPresentationType: MiuPresentation) {

    companion object {
        /**
         * The when is an expression body with no else branch, so the compiler requires a branch
         * for every MiuPresentation value; a new presentation will not compile until it gets a
         * branch here. Multi-field subtypes start with every field empty.
         */
        fun emptyForType(miuPresentation: MiuPresentation) =
            when (miuPresentation) {
                MiuPresentation.EyeballNoMiu -> EyeballNoMiu
                MiuPresentation.ItronYearSerial -> ItronYearSerialMiu(
                    year = "", serial = "", checksum = ""
                )

                MiuPresentation.NorriviaWaveflow528Miu -> NorriviaWaveflow528Miu("", "", "")
                MiuPresentation.HomeriderIotCyble -> HomeriderIotCybleMiu("")
                MiuPresentation.WMBusIntegerMiu -> WMBusIntegerMiu("")
                MiuPresentation.Cyble5IntegerMiu -> Cyble5IntegerMiu("")
                MiuPresentation.ItronMobileRadioIntegerMiu -> ItronMobileRadioMiu("")
                MiuPresentation.BridetraAlphanumericMiu -> BridetraAlphanumericMiu("")
                MiuPresentation.IntelisV2 -> IntelisV2Miu2("")
                MiuPresentation.FixedNetwork -> FixedNetworkMiu("")
                MiuPresentation.Arad -> AradIntegerMiu("")
            }
    }

    /**
     * Builds the output string from the stored fields; depending on the subtype it trims,
     * concatenates, uppercases or prefixes the text.
     */
    abstract fun printMiu(): String
    abstract fun validate(): ValidationResult
    /**
     * Looser than validate. For example, Cyble5IntegerMiu accepts any text of up to 8 characters
     * here, while validate requires exactly 8 digits.
     */
    abstract fun validateDuringInput(): Boolean

    data class ItronYearSerialMiu(
        val year: String,
        val serial: String,
        val checksum: String,
    ) : MiuType(MiuPresentation.ItronYearSerial) {

        /**
         * Recomputed on every call from the current year and serial, so it always follows the
         * latest field values.
         */
        fun expectedCheckSum(): String {
            return HardwareChecksum.calcgmmChecksum(year, serial)
        }

        override fun printMiu(): String = year + serial

        override fun validateDuringInput(): Boolean {
            // Upper bounds only, so partially typed values such as a 1-digit year or an empty
            // serial still pass.
            return year.length <= 2 &&
                    serial.length <= 7 &&
                    year.all { it.isDigit() } &&
                    serial.all { it.isDigit() }
        }

        override fun validate(): ValidationResult.ItronYearSerialMiuValidationResult {
            // The checks do not return early. Each failing check adds its own message through
            // copy, so year, serial and CRC errors can all be reported together.
            var result = ValidationResult.ItronYearSerialMiuValidationResult()
            if (year.length != 2 || !year.all { it.isDigit() }) {
                result = result.copy(yearError = "Must enter a 2 digit year")
            }
            if (serial.length != 7 || !serial.all { it.isDigit() }) {
                result = result.copy(serialError = "Must enter a 7 digit serial")
            }

            // Plain string equality with the computed checksum. It runs even when year or serial
            // is malformed, so a bad serial can also produce a CRC error.
            if (checksum != expectedCheckSum()) {
                result = result.copy(crcError = "Invalid CRC")
            }

            return result
        }
    }

    data class HomeriderIotCybleMiu(
        val miu: String
    ) : MiuType(MiuPresentation.HomeriderIotCyble) {

        /**
         * Accepts two shapes. Dotted text matching longRfAddressPattern is returned uppercased.
         * Otherwise the dots are stripped, and if the remaining 12 characters match
         * shortRfAddressPattern, the prefix is added to the uppercased text with its dots kept.
         * For example, "ab.81.23.45.9c.de" strips to "ab8123459cde", which matches, so the result
         * is "5322/AB.81.23.45.9C.DE". Any other text yields "".
         */
        override fun printMiu(): String {
            if (longRfAddressPattern.matcher(miu).matches()) {
                return miu.uppercase()
            } else {
                val miuWithoutDot = miu.replace(".", "")
                if (shortRfAddressPattern.matcher(miuWithoutDot).matches()) {
                    return "${longFormatStart}${miu.uppercase()}"
                } else {
                    return ""
                }
            }
        }

        companion object {

            // 5322/fb.4c.9a.aa.8e.f6
            val longRfAddressPattern: Pattern =
                Pattern.compile(
                    "${longFormatStart}([0-9a-f]{2})\\.([0-9a-f]{2})\\.([0-9a-f]{2})\\.([0-9a-f]{2})\\.([0-9a-f]{2})\\.([0-9a-f]{2})",
                    Pattern.CASE_INSENSITIVE
                )

            // Compact form, without dots
            val shortRfAddressPattern: Pattern =
                Pattern.compile("([0-9a-fA-F]{2})81([0-4][0-9])([0-5][0-9])([8-9][0-9a-fA-F])([0-9a-fA-F]{2})")

            // When a dot is missing or misplaced, regroups the characters in pairs separated by dots
            fun buildWhileTyping(input: String): HomeriderIotCybleMiu {
                val rawValue = input
                val typedLength = rawValue.length
                if (rawValue.isNotEmpty()) {
                    for (index in rawValue.indices) {
                        // The expected layout is "xx.xx.xx…", so a dot belongs at indices 2, 5, 8
                        // and so on. The first position where text and layout disagree triggers
                        // the full regroup.
                        val isDot = (index + 1) % 3 == 0
                        val thisCharIsDot = rawValue[index] == '.'
                        if (isDot != thisCharIsDot) {
                            val previousDots = rawValue.substring(0, min(typedLength, rawValue.length))
                                .fold(0) { acc, c ->
                                    if (c == '.')
                                        acc + 1
                                    else
                                        acc
                                }
                            val withoutInsertedDots = rawValue.replace(".", "")
                            val keptCount = typedLength - previousDots
                            // Rebuilds the layout from scratch by adding a dot before every even
                            // index except 0. For example, "ab8" fails at index 2, and "ab8"
                            // becomes "ab.8".
                            val withDots = withoutInsertedDots.foldIndexed(StringBuilder()) { charIndex, acc, char ->
                                if (charIndex > 0 && charIndex % 2 == 0)
                                    acc.append('.')
                                acc.append(char)
                            }
                            return HomeriderIotCybleMiu(withDots.toString())
                        }
                    }
                }
                // Reached for empty input or text already in the pair layout, which is returned
                // unchanged.
                return HomeriderIotCybleMiu(rawValue)
            }

            fun isValidHomeriderChar(c: Char): Boolean {
                // Covers hex digits in either case plus the dot and the slash, so the prefixed
                // long form can be typed character by character.
                return c in 'a'..'f' || c in 'A'..'F' || c in '0'..'9' || c == '.' || c == '/'
            }
        }

        override fun toString(): String {
            return "HomeriderIotCybleMiu(miu=$miu)"
        }

        override fun validateDuringInput(): Boolean {
            return miu.all { isValidHomeriderChar(it) }
        }

        override fun validate(): ValidationResult.SingleTextMiuValidationResult {
            // Blank text and texts shorter than 3 characters are rejected before any pattern test.
            if (miu.isBlank() || miu.length < 3) {
                return ValidationResult.SingleTextMiuValidationResult(
                    "The Homerider address is too short",
                )
            } else {
                val miuWithoutDot = miu.replace(".", "")
                // The long pattern is tested on the text as entered, and the short pattern on the
                // text with dots removed. A match on either one is accepted.
                if (!longRfAddressPattern.matcher(miu).matches() && !shortRfAddressPattern.matcher(miuWithoutDot).matches()) {
                    return ValidationResult.SingleTextMiuValidationResult(
                        "Invalid Homerider Miu address",
                    )
                } else {
                    return ValidationResult.SingleTextMiuValidationResult()
                }
            }
        }
    }

    data class Cyble5IntegerMiu(
        val miu: String,
        val allowManualReplacement: Boolean = false,
    ) : MiuType(MiuPresentation.Cyble5IntegerMiu) {

        /**
         * Surrounding whitespace is dropped on output, although validate counts it toward the
         * 8-character length.
         */
        override fun printMiu(): String = miu.trim()

        override fun validateDuringInput(): Boolean {
            return miu.length <= 8
        }

        override fun validate(): ValidationResult.SingleTextMiuValidationResult {
            return if (miu.isBlank() || miu.length != 8 || !miu.all { it.isDigit() }) {
                ValidationResult.SingleTextMiuValidationResult(
                    "Serial number must be 8 digits",
                )
            } else {
                ValidationResult.SingleTextMiuValidationResult()
            }
        }
    }

    data class ItronMobileRadioMiu(
        val miu: String,
    ) : MiuType(MiuPresentation.ItronMobileRadioIntegerMiu) {

        override fun printMiu(): String = miu.trim()

        override fun validateDuringInput(): Boolean {
            return miu.all { it.isDigit() }
        }

        override fun validate(): ValidationResult.SingleTextMiuValidationResult {
            // The only final rule is a non-blank value of at least 3 characters; the digit check
            // happens in validateDuringInput.
            return if (miu.isBlank() || miu.length < 3) {
                ValidationResult.SingleTextMiuValidationResult(
                    "Must have a valid MIU serial",
                )
            } else {
                ValidationResult.SingleTextMiuValidationResult()
            }
        }
    }

    data class IntelisV2Miu2(
        val miu: String,
    ) : MiuType(MiuPresentation.IntelisV2) {

        override fun printMiu(): String = miu.trim()

        override fun toString(): String {
            return "IntelisV2Miu(miu=$miu)"
        }

        /**
         * Splits a barcode of the form serial;miu. It succeeds only when the text contains exactly
         * one semicolon, the serial part has at least 5 characters and the whole trimmed text
         * matches intelisBarcodeMiuAndSerialPattern. The pair comes back MIU first:
         * "12345;123-21-456-1-2" gives ("123-21-456-1-2", "12345"). Any failure gives two empty
         * strings.
         */
        fun parseIntoMiuAndSerialParts(): Pair<String, String> {
            if (this.miu.contains(";")) {
                val parts = this.miu.trim().split(";")
                if (parts.size == 2) {
                    val serialPart = parts[0]
                    val miuPart = parts[1]
                    if (serialPart.length >= 5) {
                        val trimmed = this.miu.trim()
                        if (intelisBarcodeMiuAndSerialPattern.matcher(trimmed).matches()) {
                            return miuPart to serialPart
                        }
                    }
                }
            }
            return Pair("", "")
        }

        override fun validateDuringInput(): Boolean {
            return true
        }

        override fun validate(): ValidationResult.SingleTextMiuValidationResult {
            // matches() must cover the whole untrimmed string, so leading or trailing spaces fail
            // here even though printMiu would trim them.
            return if (miu.isBlank() || !intelisV2Pattern.matcher(miu).matches()) {
                ValidationResult.SingleTextMiuValidationResult("Must have a valid MIU serial")
            } else {
                ValidationResult.SingleTextMiuValidationResult()
            }
        }

        companion object {
            /**
             * The two-digit year group is optional, so both "123-21-456-1-2" and "123-456-1-2"
             * match. Named groups make the parts readable from a Matcher.
             */
            val intelisV2Pattern: Pattern = Pattern.compile(
                "(?<MANUF>\\d{1,5})-(?<YEARPLUSDASH>(?<YEAR>\\d{2})-)?(?<SEQ>\\d{1,10})-(?<VERSION>\\d{1,3})-(?<DEVICE>\\d{1,3})"
            )

            /**
             * The same MIU layout preceded by a lazily matched meter serial and a semicolon.
             */
            val intelisBarcodeMiuAndSerialPattern: Pattern = Pattern.compile(
                "(?<METERSERIAL>.+?);(?<MANUF>\\d{1,5})-(?<YEARPLUSDASH>(?<YEAR>\\d{2})-)?(?<SEQ>\\d{1,10})-(?<VERSION>\\d{1,3})-(?<DEVICE>\\d{1,3})"
            )
        }
    }

    data class AradIntegerMiu(
        val miu: String,
    ) : MiuType(MiuPresentation.Arad) {

        override fun toString(): String {
            return "AradIntegerMiu(miu=$miu)"
        }

        override fun printMiu(): String = miu.trim()

        override fun validateDuringInput(): Boolean {
            return miu.all { it.isDigit() }
        }

        override fun validate(): ValidationResult {
            // Only emptiness is checked, so whitespace-only text passes here.
            return if (miu.isEmpty()) {
                ValidationResult.SingleTextMiuValidationResult("Please enter serial number")
            } else {
                ValidationResult.SingleTextMiuValidationResult()
            }
        }
    }

    data class BridetraAlphanumericMiu(
        val miu: String,
    ) : MiuType(MiuPresentation.BridetraAlphanumericMiu) {

        override fun validateDuringInput(): Boolean {
            // The same 12-character ceiling is used by validate. An empty value passes both
            // checks.
            return miu.length <= 12
        }

        override fun toString(): String {
            return "BridetraMiu(miu=$miu)"
        }

        override fun validate(): ValidationResult.SingleTextMiuValidationResult {
            if (miu.length > 12) {
                return ValidationResult.SingleTextMiuValidationResult("Must have a valid MIU serial")
            } else {
                return ValidationResult.SingleTextMiuValidationResult()
            }
        }

        override fun printMiu(): String {
            return this.miu.trim()
        }
    }


    data class FixedNetworkMiu(
        val miu: String,
    ) : MiuType(MiuPresentation.FixedNetwork) {

        override fun validateDuringInput(): Boolean {
            // isLetterOrDigit follows Unicode categories, so letters outside ASCII also pass.
            return miu.all { it.isLetterOrDigit() }
        }

        override fun toString(): String {
            return "FixedNetworkMiu(miu=$miu)"
        }

        override fun validate(): ValidationResult.SingleTextMiuValidationResult {
            if (miu.isBlank() || miu.length < 3 || !miu.all { it.isLetterOrDigit() }) {
                return ValidationResult.SingleTextMiuValidationResult("Must have a valid MIU serial")
            } else {
                return ValidationResult.SingleTextMiuValidationResult()
            }
        }

        override fun printMiu(): String {
            // The text is returned exactly as stored, without trimming.
            return this.miu
        }
    }

    /**
     * Stores the serial as three separately entered groups of 5, 2 and 8 digits.
     */
    data class NorriviaWaveflow528Miu(
        val n5: String,
        val n2: String,
        val n8: String
    ) : MiuType(MiuPresentation.NorriviaWaveflow528Miu) {

        override fun toString(): String {
            return "NorriviaWaveflow(n5=$n5, n2=$n2, n8=$n8)"
        }

        override fun printMiu(): String {
            // The groups are concatenated with no separator, so a complete value prints as 15
            // digits.
            return n5 + n2 + n8
        }

        override fun validateDuringInput(): Boolean {
            return n5.length <= 5 &&
                    n2.length <= 2 &&
                    n8.length <= 8 &&
                    n5.all { it.isDigit() } &&
                    n2.all { it.isDigit() } &&
                    n8.all { it.isDigit() }
        }

        override fun validate(): ValidationResult.NorriviaWaveflowSerialValidationResult {
            var result = ValidationResult.NorriviaWaveflowSerialValidationResult()

            // Each group sets its own error field, so all three can be reported at once. Only n5
            // is checked for digits here; n2 and n8 are checked for length only.
            if (n5.length != 5 || !n5.all { it.isDigit() }) {
                result = result.copy(n5Error = "Must have 5 digits")
            }

            if (n2.length != 2) {
                result = result.copy(n2Error = "Must have 2 digits")
            }

            if (n8.length != 8) {
                result = result.copy(n8Error = "Must have 8 digits")
            }

            return result
        }
    }

    data class WMBusIntegerMiu(
        val miu: String,
    ) : MiuType(MiuPresentation.WMBusIntegerMiu) {

        override fun validateDuringInput(): Boolean {
            return miu.all { it.isDigit() }
        }

        override fun printMiu(): String = miu.trim()

        override fun validate(): ValidationResult.SingleTextMiuValidationResult {
            // Requires at least 5 non-blank characters; the digits-only rule is applied during
            // input.
            return if (miu.isBlank() || miu.length < 5) {
                ValidationResult.SingleTextMiuValidationResult(
                    "Must be at least 5 characters",
                )
            } else {
                ValidationResult.SingleTextMiuValidationResult()
            }
        }
    }
}

/**
 * File-private, yet reachable through emptyForType. It prints nothing and always passes both
 * checks.
 */
private data object EyeballNoMiu : MiuType(MiuPresentation.EyeballNoMiu) {
    override fun printMiu(): String = ""
    override fun validate(): ValidationResult {
        return ValidationResult.SingleTextMiuValidationResult()

    }

    override fun validateDuringInput(): Boolean {
        return true
    }
}

/**
 * Shared by longRfAddressPattern and by printMiu, so both the pattern and the output use the same
 * prefix.
 */
private const val longFormatStart = "5322/"
