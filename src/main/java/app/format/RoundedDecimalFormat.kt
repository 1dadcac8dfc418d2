/*
 * Number formatter wrapping a DecimalFormat, given directly or built from a pattern and rounding
 * mode, HALF_UP by default.
 */
package app.format

import app.numbers.AccountDetailsData
import java.math.RoundingMode
import java.text.DecimalFormat

class RoundedDecimalFormat(decimalFormat: DecimalFormat) :
    AccountDetailsData(decimalFormat), NumberFormatter {

    constructor() : this("#.##;\u2212#.##")

    constructor(pattern: String, roundingMode: RoundingMode = RoundingMode.HALF_UP) :
            this(getDecimalFormat(pattern, roundingMode))
}
