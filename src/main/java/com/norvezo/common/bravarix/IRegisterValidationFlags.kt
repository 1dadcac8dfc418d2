/*
 * Declares callbacks for register validation: one method receives a RegisterValidationSummary, and
 * each of the others signals one flag with no arguments; nothing here fixes which calls are made
 * or in what order.
 */
package com.norvezo.common.bravarix

/**
 * Callbacks for the flags raised while validating a register.
 */
interface IRegisterValidationFlags {
    /**
     * This is the only member that carries data, since every flag method below takes no arguments
     * and returns Unit.
     */
    fun summarise(summary: RegisterValidationSummary)

    fun indexTooManyDials()
    fun indexTooFewDials()
    fun indexTooManyDecimals()
    fun indexTooFewDecimals()
    fun missingMandatoryIndex()
    fun missingOptionalIndex()
    fun zeroConsumption()
    fun negativeConsumption()
    fun indexRedHigh()
    fun indexAmberHigh()
    fun indexIsNotANumber()
    fun indexIsGreaterThanMaximum()

    fun indexRedLow()
    fun indexAmberLow()
    fun indexPresentWithSkipCode()
    fun troubleCodeTextIsUnrecognised()
    fun selectedChildCodeMissingParent()
    fun selectedParentCodeMissingChild()
    fun selectedCodeRequiresSkipCode()
    fun selectedCodeRequiresComment()
    fun selectedCodeRequiresPhoto()
    fun registerCommentPresentWithSkipCode()
}
