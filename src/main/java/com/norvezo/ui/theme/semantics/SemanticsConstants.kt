/*
 * Holds three fixed section name strings shared as named constants.
 */
package com.norvezo.ui.theme.semantics

object SemanticsConstants {
    val bridetraMiuSection: String = "Bridetra"
    val itronMiuSectionYear: String = "ItronYear"
    val itronMiuSectionSerial: String = "ItronSerial"
}
