package com.norvezo.syvivik.activity.hardware

import com.norvezo.domain.ILocalImage
import com.norvezo.ui.theme.semantics.SemanticsConstants
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

/**
 * Each kind fixes the type p1 must have. A mismatched argument throws ClassCastException at the
 * cast. Any kind outside 0 to 28, negatives included, falls through to the schedule details icon
 * key.
 */
class HardwareSemanticsLambda(val kind: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> LorsaRelActivity.handleLocalImage(p1 as ILocalImage)
        1 -> LorsaRelActivity.lorsaRelSemantics(p1 as SemanticsScope)
        2 -> LorsaRelActivity.lorsaRelDialogSemantics(p1 as SemanticsScope)
        // Kinds 3 and 4 share one key and are told apart only by the value, year here and serial
        // in kind 4.
        3 -> (p1 as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.garraLinMiuEntry, SemanticsConstants.itronMiuSectionYear)
        4 -> (p1 as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.garraLinMiuEntry, SemanticsConstants.itronMiuSectionSerial)
        5 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.editSpecialInstructionMenuOption)
        6 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.editSafeguardNoticeMenuOption)
        7 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.outsideReadWindowDialogText)
        // Kinds 8, 12 and 24 ignore p1 entirely, so any argument type is accepted for them.
        8 -> Unit
        9 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.syviVikSecureInfoDialogTextOkButton)
        10 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.toggleSurveySectionExpanded)
        11 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.syviVikLocateMeter)
        12 -> Unit
        13 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.syviVikMeterGpsContent)
        14 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.iotClockdriftButton)
        15 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.syviVikMeterActionsAnswerYes)
        16 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.syviVikMeterActionsAnswerNo)
        17 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.syviVikMeterActionsAnswerUnableToVerify)
        18 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.meterActionsSection)
        19 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.launchRfctMenuItem)
        20 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.launchNFCFieldToolButton)
        21 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.replaceMeterMenuItem)
        22 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.resequenceFlagMenuOption)
        23 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.progressTrackingActionButton)
        24 -> Unit
        25 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.outsideReadWindowDialogOkButton)
        26 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.outsideReadWindowDialogCancelButton)
        27 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.syviVikDetailsHeading)
        28 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.syviVikMeterMiuDetailsIcon)
        else -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.syviVikScheduleDetailsIcon)
    }
}
