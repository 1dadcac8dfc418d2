package com.norvezo.syvivik.composable

import com.norvezo.syvivik.domain.formdata.ReaderCodeData
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

// Each kind is a separate callback; the argument type depends on the kind.
class DebugSemanticsKeyMapper(val kind: Int) : (Any?) -> Any {
    /**
     * A p1 of the wrong type for its kind throws ClassCastException. Any kind other than 0 to 28
     * falls through to the cancel button key rather than failing.
     */
    override fun invoke(p1: Any?): Any = when(kind){
        0 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.syviVikSecureInfoDialogTextOkButton)
        1 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.toggleSurveySectionExpanded)
        2 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.syviVikLocateMeter)
        // Kinds 3 and 13 expect Unit and hand it straight back.
        3 -> p1 as Unit
        4 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.iotClockdriftButton)
        5 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.syviVikMeterActionsAnswerYes)
        6 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.syviVikMeterActionsAnswerNo)
        7 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.syviVikMeterActionsAnswerUnableToVerify)
        8 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.meterActionsSection)
        9 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.launchNFCFieldToolButton)
        10 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.replaceMeterMenuItem)
        11 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.resequenceFlagMenuOption)
        12 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.progressTrackingActionButton)
        13 -> p1 as Unit
        14 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.outsideReadWindowDialogOkButton)
        15 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.outsideReadWindowDialogCancelButton)
        16 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.syviVikDetailsHeading)
        17 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.syviVikMeterMiuDetailsIcon)
        18 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.syviVikScheduleDetailsIcon)
        19 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.syviVikReadHistoryHeading)
        // Kinds 20 to 22 only check that the argument is ReaderCodeData. The value is otherwise
        // unused, and Unit is returned.
        20 -> { p1 as ReaderCodeData; Unit }
        21 -> { p1 as ReaderCodeData; Unit }
        22 -> { p1 as ReaderCodeData; Unit }
        // Kinds 23 and 24 defer to SyviVikActivity instead of adding a key here.
        23 -> SyviVikActivity.menuButtonSemantics(p1 as SemanticsScope)
        24 -> SyviVikActivity.backIconSemantics(p1 as SemanticsScope)
        25 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.syviVikUnlockButton)
        26 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.syviVikSaveReadButton)
        27 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.syviVikSaveRevisitButton)
        28 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.syviVikSaveSurveySkipButton)
        else -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.syviVikCancelButton)
    }
}
