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
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.textInputErrorLabel)
            }
            1 -> {
                // Cases 1, 8, 24, 25 and 26 only check p1's type and return Unit; they add no
                // semantics.
                p1 as ILocalImage
                Unit
            }
            2 -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.addPhoto)
            }
            3 -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.lorsaRelReconfigureButton)
            }
            // Cases 4 and 5 share one key and differ only in the value, so the year and serial
            // entries are told apart by value alone.
            4 -> {
                (p1 as SemanticsScope).addSemanticsKeyValue(
                    SemanticsKeys.garraLinMiuEntry,
                    SemanticsConstants.itronMiuSectionYear
                )
            }
            5 -> {
                (p1 as SemanticsScope).addSemanticsKeyValue(
                    SemanticsKeys.garraLinMiuEntry,
                    SemanticsConstants.itronMiuSectionSerial
                )
            }
            6 -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.editSafeguardNoticeMenuOption)
            }
            7 -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.editSpecialInstructionMenuOption)
            }
            8 -> {
                p1 as String
                Unit
            }
            9 -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.syviVikSecureInfoDialogTextOkButton)
            }
            10 -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.toggleSurveySectionExpanded)
            }
            11 -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.iotClockdriftButton)
            }
            12 -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.syviVikMeterActionsAnswerYes)
            }
            13 -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.syviVikMeterActionsAnswerNo)
            }
            14 -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.syviVikMeterActionsAnswerUnableToVerify)
            }
            15 -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.meterActionsSection)
            }
            16 -> {
                (p1 as Int)
            }
            17 -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.replaceMeterMenuItem)
            }
            18 -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.resequenceFlagMenuOption)
            }
            19 -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.launchNFCFieldToolButton)
            }
            20 -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.syviVikDetailsHeading)
            }
            21 -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.syviVikMeterMiuDetailsIcon)
            }
            22 -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.syviVikScheduleDetailsIcon)
            }
            23 -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.syviVikReadHistoryHeading)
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
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.syviVikBack)
            }
            28 -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.meterListMenu)
            }
            else -> {
                (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.syviVikUnlockButton)
            }
        }
    }
}
