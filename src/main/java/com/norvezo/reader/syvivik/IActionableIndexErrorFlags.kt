/*
 * Declares one callback per actionable index check, covering digit counts, amber and red limits,
 * consumption sign, maximum, rollover and surveys; only requiresConditionalSurvey carries data.
 */
package com.norvezo.reader.syvivik

interface IActionableIndexErrorFlags {
    fun indexTooFewDecimals()
    fun indexTooManyDecimals()
    fun indexTooFewDials()
    fun indexTooManyDials()
    fun indexAmberHigh()
    fun indexAmberLow()
    fun indexRedHigh()
    fun indexRedLow()
    fun zeroConsumption()
    fun negativeConsumption()
    fun indexIsGreaterThanMaximum()
    fun indexRolloverDetected()
    fun missingOptionalIndex()
    fun requiresConditionalSurvey(conditionalSurvey: String)
}
