/*
 * Check-digit helpers for digit strings: Luhn and a 3/1-weighted modulo-10 check. Each validator
 * compares the last character with a digit computed from the rest.
 */
package com.norvezo.opticalscanner.scanning

/**
 * Any non-digit character makes toInt throw NumberFormatException.
 */
private fun String.toDigits(): List<Int> = this.map {
    it.toString().toInt()
}

fun getLuhnCheckDigit(number: String): String {
    // Doubling starts at the rightmost payload digit. For 7992739871 the sum is 67, and (10 - 7) %
    // 10 gives 3.
    return (number.reversed().toDigits().foldIndexed(0) { index, sum, elementValue ->
        when (index % 2 == 0) {
            true -> elementValue * 2
            else -> elementValue
        }.let { if (it > 9) it - 9 else it } + sum
    } % 10).let { (10 - it) % 10 }.toString()
}

fun String.hasItfCheckDigit(): Boolean {
    // Drop check digit
    val numberToCheck = this.dropLast(1)
    val checkDigit = this.takeLast(1)

    val padded = numberToCheck.padStart(11, '0')

    // reduceIndexed seeds acc with index 0, so this sums indices 0, 2, …, 10. Padding puts a short
    // payload's last digit at an even index. For 036000291452 this gives 14*3 + 16 = 58, so the
    // check digit is 2.
    val evenSum = padded.toDigits().reduceIndexed { index, acc, char ->
        (acc + if (index % 2 == 0) char else 0)
    } * 3
    val oddSum = padded.toDigits().subList(1, padded.toDigits().size).reduceIndexed { index, acc, c ->
        (acc + if (index % 2 == 0) c else 0)
    }
    return checkDigit == ((oddSum + evenSum) % 10).let { if (it != 0) 10 - it else 0 }.toString()
}

/**
 * Empty input gives false, because an empty last character never equals a computed digit.
 */
fun String.hasLuhnCheckDigit(): Boolean {
    // Drop check digit
    val numberToCheck = this.dropLast(1)
    val checkDigit = this.takeLast(1)
    return checkDigit == getLuhnCheckDigit(numberToCheck)
}
