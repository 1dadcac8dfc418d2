/*
 * Maps an integer kind to one semantics action on its single argument and returns whatever that
 * action returns. Kind 0 treats the argument as an ILocalImage and passes it to
 * LorsaRelActivity.handleLocalImage. Kinds 1 and 2 pass a SemanticsScope to LorsaRelActivity's
 * semantics helpers. Kinds 8, 12 and 24 return Unit without touching the argument. Every other
 * kind adds keys to a SemanticsScope, and any kind without its own branch adds the
 * schedule-details icon key.
 */
package com.norvezo.syvivik.activity.hardware

import com.norvezo.domain.ILocalImage
import com.norvezo.ui.theme.semantics.SemanticsConstants
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

class HardwareSemanticsLambda(val kind: Int) : (Any) -> Any {
    /**
     * Each branch casts p1 to the type it expects. Passing the wrong type for a kind throws
     * ClassCastException.
     */
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> LorsaRelActivity.handleLocalImage(p1 as ILocalImage)
        1 -> LorsaRelActivity.lorsaRelSemantics(p1 as SemanticsScope)
        2 -> LorsaRelActivity.lorsaRelDialogSemantics(p1 as SemanticsScope)
        // Kinds 3 and 4 set the same GarraLinMiuEntry key and differ only in its value, so the two
        // MIU fields stay distinguishable.
        3 -> (p1 as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.GarraLinMiuEntry, SemanticsConstants.itronMiuSectionYear)
        4 -> (p1 as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.GarraLinMiuEntry, SemanticsConstants.itronMiuSectionSerial)
        5 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.EditSpecialInstructionMenuOption)
        6 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.EditSafeguardNoticeMenuOption)
        7 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.OutsideReadWindowDialogText)
        8 -> Unit
        9 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikSecureInfoDialogTextOkButton)
        10 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.ToggleSurveySectionExpanded)
        11 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikLocateMeter)
        12 -> Unit
        13 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikMeterGpsContent)
        14 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.IotClockdriftButton)
        15 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikMeterActionsAnswerYes)
        16 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikMeterActionsAnswerNo)
        17 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikMeterActionsAnswerUnableToVerify)
        18 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.MeterActionsSection)
        19 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.LaunchRfctMenuItem)
        20 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.LaunchNFCFieldToolButton)
        21 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.ReplaceMeterMenuItem)
        22 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.ResequenceFlagMenuOption)
        23 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.ProgressTrackingActionButton)
        24 -> Unit
        25 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.OutsideReadWindowDialogOkButton)
        26 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.OutsideReadWindowDialogCancelButton)
        27 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikDetailsHeading)
        // Any kind above 28 or below 0 falls through to the else branch and adds
        // SyviVikScheduleDetailsIcon.
        28 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikMeterMiuDetailsIcon)
        else -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikScheduleDetailsIcon)
    }
}
