/*
 * Lets one Function1 class stand in for many different semantics-tagging lambdas, with the
 * behavior of each instance fixed by caseIndex. Each invoke call runs the when once. Most cases
 * cast arg to SemanticsScope and add a single key, or a key with a value from SemanticsConstants,
 * and return what that call returns. The remaining cases return Unit or the cast argument. The
 * instance holds only caseIndex, so repeated calls on it always take the same branch.
 */
package com.norvezo.syvivik.activity.hardware

import com.norvezo.domain.ILocalImage
import com.norvezo.syvivik.domain.formdata.ReaderCodeData
import com.norvezo.ui.theme.semantics.SemanticsConstants
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

/**
 * caseIndex picks one fixed semantics key to tag. arg is cast to the type that case expects, so an
 * argument of the wrong type throws. Indices 0 to 28 map to the listed cases; any other index,
 * including a negative one, tags the unlock button.
 */
class SemanticsKeyCallback(private val caseIndex: Int) : kotlin.Function1<Any?, Any?> {
    /**
     * Every branch casts to a non-null type, so a null arg throws whichever case is selected.
     */
    override fun invoke(arg: Any?): Any? {
        // The when expression is the return value, so callers get the result of addSemanticsKey or
        // addSemanticsKeyValue, or Unit, or an Int for case 16.
        return when (caseIndex) {
            // Index 0 adds the text input error label as a bare key with no value, unlike cases 4
            // and 5.
            0 -> {
                (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.TextInputErrorLabel)
            }
            1 -> {
                // Cases 1, 8, 24, 25 and 26 only check arg's type and return Unit; they add no
                // semantics.
                arg as ILocalImage
                Unit
            }
            2 -> {
                (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.AddPhoto)
            }
            3 -> {
                (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.LorsaRelReconfigureButton)
            }
            // Cases 4 and 5 tag the same key, GarraLinMiuEntry, and only the value (section year
            // versus section serial) tells the two entries apart.
            4 -> {
                (arg as SemanticsScope).addSemanticsKeyValue(
                    SemanticsKeys.GarraLinMiuEntry,
                    SemanticsConstants.itronMiuSectionYear
                )
            }
            5 -> {
                (arg as SemanticsScope).addSemanticsKeyValue(
                    SemanticsKeys.GarraLinMiuEntry,
                    SemanticsConstants.itronMiuSectionSerial
                )
            }
            6 -> {
                (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.EditSafeguardNoticeMenuOption)
            }
            7 -> {
                (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.EditSpecialInstructionMenuOption)
            }
            8 -> {
                arg as String
                Unit
            }
            9 -> {
                (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikSecureInfoDialogTextOkButton)
            }
            10 -> {
                (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.ToggleSurveySectionExpanded)
            }
            11 -> {
                (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.IotClockdriftButton)
            }
            // Cases 12 to 14 tag the three answer choices (yes, no and unable to verify), each
            // with its own key.
            12 -> {
                (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikMeterActionsAnswerYes)
            }
            13 -> {
                (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikMeterActionsAnswerNo)
            }
            14 -> {
                (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikMeterActionsAnswerUnableToVerify)
            }
            15 -> {
                (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.MeterActionsSection)
            }
            // Returns arg unchanged as an Int and adds no semantics: passing 3 returns 3, while
            // passing a String throws.
            16 -> {
                (arg as Int)
            }
            17 -> {
                (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.ReplaceMeterMenuItem)
            }
            18 -> {
                (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.ResequenceFlagMenuOption)
            }
            19 -> {
                (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.LaunchNFCFieldToolButton)
            }
            20 -> {
                (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikDetailsHeading)
            }
            21 -> {
                (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikMeterMiuDetailsIcon)
            }
            22 -> {
                (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikScheduleDetailsIcon)
            }
            23 -> {
                (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikReadHistoryHeading)
            }
            // Cases 24, 25 and 26 behave identically, so choosing among those three indices makes
            // no difference to the result.
            24 -> {
                arg as ReaderCodeData
                Unit
            }
            25 -> {
                arg as ReaderCodeData
                Unit
            }
            26 -> {
                arg as ReaderCodeData
                Unit
            }
            27 -> {
                (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikBack)
            }
            // Index 28 is the highest listed case, so 29 or -1 falls through to the unlock button
            // branch.
            28 -> {
                (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.MeterListMenu)
            }
            else -> {
                (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikUnlockButton)
            }
        }
    }
}
