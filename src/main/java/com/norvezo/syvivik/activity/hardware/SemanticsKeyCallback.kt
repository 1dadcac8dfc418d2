package com.norvezo.syvivik.activity.hardware

import com.norvezo.domain.ILocalImage
import com.norvezo.syvivik.domain.formdata.ReaderCodeData
import com.norvezo.ui.theme.semantics.SemanticsConstants
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

/**
 * caseIndex picks one fixed semantics key to tag. p1 is cast to the type that case expects, so an
 * argument of the wrong type throws. Indices 0 to 28 map to the listed cases; any other index,
 * including a negative one, tags the unlock button.
 */
class SemanticsKeyCallback(private val caseIndex: Int) : kotlin.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.TextInputErrorLabel)
            }
            1 -> {
                // Cases 1, 8, 24, 25 and 26 only check p1's type and return Unit; they add no
                // semantics.
                p1 as ILocalImage
                Unit
            }
            2 -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.AddPhoto)
            }
            3 -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.LorsaRelReconfigureButton)
            }
            // Cases 4 and 5 share one key and differ only in the value, so the year and serial
            // entries are told apart by value alone.
            4 -> {
                (p1 as SemanticsScope).addSemanticsKeyValue(
                    SemanticsKeys.GarraLinMiuEntry,
                    SemanticsConstants.itronMiuSectionYear
                )
            }
            5 -> {
                (p1 as SemanticsScope).addSemanticsKeyValue(
                    SemanticsKeys.GarraLinMiuEntry,
                    SemanticsConstants.itronMiuSectionSerial
                )
            }
            6 -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.EditSafeguardNoticeMenuOption)
            }
            7 -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.EditSpecialInstructionMenuOption)
            }
            8 -> {
                p1 as String
                Unit
            }
            9 -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikSecureInfoDialogTextOkButton)
            }
            10 -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.ToggleSurveySectionExpanded)
            }
            11 -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.IotClockdriftButton)
            }
            12 -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikMeterActionsAnswerYes)
            }
            13 -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikMeterActionsAnswerNo)
            }
            14 -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikMeterActionsAnswerUnableToVerify)
            }
            15 -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.MeterActionsSection)
            }
            16 -> {
                (p1 as Int)
            }
            17 -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.ReplaceMeterMenuItem)
            }
            18 -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.ResequenceFlagMenuOption)
            }
            19 -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.LaunchNFCFieldToolButton)
            }
            20 -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikDetailsHeading)
            }
            21 -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikMeterMiuDetailsIcon)
            }
            22 -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikScheduleDetailsIcon)
            }
            23 -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikReadHistoryHeading)
            }
            24 -> {
                p1 as ReaderCodeData
                Unit
            }
            25 -> {
                p1 as ReaderCodeData
                Unit
            }
            26 -> {
                p1 as ReaderCodeData
                Unit
            }
            27 -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikBack)
            }
            28 -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.MeterListMenu)
            }
            else -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikUnlockButton)
            }
        }
    }
}
