/*
 * Maps a fixed integer kind to one behaviour applied to a single untyped argument, so one class
 * can stand in for many different callbacks. Most kinds cast the argument to SemanticsScope and
 * return the result of adding one fixed key from SemanticsKeys. A few kinds only check the
 * argument's type and return Unit. Two kinds hand the scope to SyviVikActivity. The kind is set at
 * construction, so a given instance takes the same branch on every call.
 */
package com.norvezo.syvivik.composable

import com.norvezo.syvivik.domain.formdata.ReaderCodeData
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

// Each kind is a separate callback; the argument type depends on the kind.
class DebugSemanticsKeyMapper(val kind: Int) : (Any?) -> Any {
    /**
     * The branch is chosen on each call from the constructor's kind. The argument's runtime type
     * must match that branch, because a mismatched cast throws ClassCastException. Any kind not
     * listed takes the else branch and adds SyviVikCancelButton, for example 29 or -1.
     */
    override fun invoke(p1: Any?): Any = when(kind){
        0 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikSecureInfoDialogTextOkButton)
        1 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.ToggleSurveySectionExpanded)
        2 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikLocateMeter)
        // Kinds 3 and 13 add no key. They return the argument itself, which must be Unit.
        3 -> p1 as Unit
        4 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.IotClockdriftButton)
        5 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikMeterActionsAnswerYes)
        6 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikMeterActionsAnswerNo)
        7 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikMeterActionsAnswerUnableToVerify)
        8 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.MeterActionsSection)
        9 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.LaunchNFCFieldToolButton)
        10 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.ReplaceMeterMenuItem)
        11 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.ResequenceFlagMenuOption)
        12 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.ProgressTrackingActionButton)
        13 -> p1 as Unit
        14 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.OutsideReadWindowDialogOkButton)
        15 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.OutsideReadWindowDialogCancelButton)
        16 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikDetailsHeading)
        17 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikMeterMiuDetailsIcon)
        18 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikScheduleDetailsIcon)
        19 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikReadHistoryHeading)
        // Kinds 20 to 22 only assert that the argument is a ReaderCodeData, then discard it and
        // return Unit.
        20 -> { p1 as ReaderCodeData; Unit }
        21 -> { p1 as ReaderCodeData; Unit }
        22 -> { p1 as ReaderCodeData; Unit }
        // Kinds 23 and 24 defer to SyviVikActivity instead of adding a key here.
        23 -> SyviVikActivity.menuButtonSemantics(p1 as SemanticsScope)
        24 -> SyviVikActivity.backIconSemantics(p1 as SemanticsScope)
        25 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikUnlockButton)
        26 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikSaveReadButton)
        27 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikSaveRevisitButton)
        28 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikSaveSurveySkipButton)
        else -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikCancelButton)
    }
}
