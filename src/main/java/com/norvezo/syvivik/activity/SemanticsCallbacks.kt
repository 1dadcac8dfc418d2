/*
 * Maps an integer case index to one action on an untyped receiver, so that one class can serve as
 * many different (Any?) -> Any? callbacks. Each instance is fixed to one caseIndex. invoke casts
 * its argument to the receiver type that case expects. Depending on the case, it then adds a
 * semantics key (optionally with a value) to a SemanticsScope, hands the scope to a helper on
 * ReviewAndSavePhotoActivity or LorsaRelActivity, sets a NavArgumentBuilder type, or writes an
 * entry on a SemanticsPropertyReceiver.
 */
package com.norvezo.syvivik.activity

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.norvezo.domain.ILocalImage
import com.norvezo.syvivik.activity.hardware.LorsaRelActivity
import com.norvezo.ui.theme.semantics.SemanticsConstants
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

/**
 * caseIndex is read only in invoke, and any value outside 0 to 28 makes invoke do nothing and
 * return Unit.
 */
class SemanticsCallbacks(val caseIndex : Int): (Any?) -> Any? {
    @Suppress("CyclomaticComplexMethod")
    override fun invoke(semanticsPropertyReceiver: Any?): Any? {
        // Each branch depends on the caller passing the matching receiver type; a mismatched or
        // null argument fails the cast and throws. The result is whatever the chosen call returns,
        // or Unit for branches that only assign.
        return when (caseIndex) {
            // Some indices add the same key: cases 1 and 3 both add SaveHardwareAttributesButton,
            // and cases 14 and 18 both add SaveWithoutConfiguration, so either index gives the
            // same result.
            0 -> (semanticsPropertyReceiver as SemanticsScope).addSemanticsKey(SemanticsKeys.SaveGarraLinForm)
            1 -> (semanticsPropertyReceiver as SemanticsScope).addSemanticsKey(SemanticsKeys.SaveHardwareAttributesButton)
            2 -> (semanticsPropertyReceiver as SemanticsScope).addSemanticsKey(SemanticsKeys.SaveManualreplacementButton)
            3 -> (semanticsPropertyReceiver as SemanticsScope).addSemanticsKey(SemanticsKeys.SaveHardwareAttributesButton)
            4 -> (semanticsPropertyReceiver as SemanticsScope).addSemanticsKey(SemanticsKeys.LocateMeterCameraButton)
            5 -> (semanticsPropertyReceiver as SemanticsScope).addSemanticsKey(SemanticsKeys.LocateMeterBackButton)
            // Cases 6 to 10 pass the scope to ReviewAndSavePhotoActivity helpers, and cases 19 to
            // 23 to LorsaRelActivity helpers; what gets added is decided inside those helpers.
            6 -> ReviewAndSavePhotoActivity.portraitPhotoCategorySemantics(semanticsPropertyReceiver as SemanticsScope)
            7 -> ReviewAndSavePhotoActivity.saveButtonSemantics(semanticsPropertyReceiver as SemanticsScope)
            8 -> ReviewAndSavePhotoActivity.photoCommentSemantics(semanticsPropertyReceiver as SemanticsScope)
            9 -> ReviewAndSavePhotoActivity.landscapePhotoCategorySemantics(semanticsPropertyReceiver as SemanticsScope)
            10 -> ReviewAndSavePhotoActivity.photoSemantics(semanticsPropertyReceiver as SemanticsScope)
            // Case 11 is not a semantics action: it marks a navigation argument as an Int and then
            // yields Unit explicitly, so that the branch still produces a value.
            11 -> {
                (semanticsPropertyReceiver as NavArgumentBuilder).type = NavType.IntType
                Unit
            }
            12 -> (semanticsPropertyReceiver as SemanticsScope).addSemanticsKey(SemanticsKeys.ReaderCodeSearchInput)
            // Case 13 bypasses SemanticsScope and uses the SemanticsPropertyReceiver set operator
            // directly, storing Unit under ConfirmReaderCodesButton.
            13 -> {
                (semanticsPropertyReceiver as SemanticsPropertyReceiver)[SemanticsKeys.ConfirmReaderCodesButton] = Unit
                Unit
            }
            14 -> (semanticsPropertyReceiver as SemanticsScope).addSemanticsKey(SemanticsKeys.SaveWithoutConfiguration)
            15 -> (semanticsPropertyReceiver as SemanticsScope).addSemanticsKey(SemanticsKeys.Cyble5ReplacementManualReplacementCheckbox)
            16 -> (semanticsPropertyReceiver as SemanticsScope).addSemanticsKey(SemanticsKeys.GarraLinManulReadIndexInput)
            17 -> (semanticsPropertyReceiver as SemanticsScope).addSemanticsKey(SemanticsKeys.GarraLinMiuTypeSelection)
            18 -> (semanticsPropertyReceiver as SemanticsScope).addSemanticsKey(SemanticsKeys.SaveWithoutConfiguration)
            19 -> LorsaRelActivity.correctedIndexInputField(semanticsPropertyReceiver as SemanticsScope)
            20 -> LorsaRelActivity.correctedIndexEqualsRegisterErrorBox(semanticsPropertyReceiver as SemanticsScope)
            // Case 21 is the only branch that casts its argument to ILocalImage rather than to a
            // semantics receiver.
            21 -> LorsaRelActivity.ignoreTamperPhotosWarning(semanticsPropertyReceiver as ILocalImage)
            22 -> LorsaRelActivity.buttonsTamperPhotos(semanticsPropertyReceiver as SemanticsScope)
            23 -> LorsaRelActivity.reconfigureAfterLorsaRelButton(semanticsPropertyReceiver as SemanticsScope)
            // Cases 24 and 25 share the garraLinMiuEntry key and differ only in value,
            // year versus serial, so only the value tells them apart.
            24 -> (semanticsPropertyReceiver as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.GarraLinMiuEntry,
                SemanticsConstants.itronMiuSectionYear
            )
            25 -> (semanticsPropertyReceiver as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.GarraLinMiuEntry,
                SemanticsConstants.itronMiuSectionSerial
            )
            26 -> (semanticsPropertyReceiver as SemanticsScope).addSemanticsKey(SemanticsKeys.EditSpecialInstructionMenuOption)
            27 -> (semanticsPropertyReceiver as SemanticsScope).addSemanticsKey(SemanticsKeys.EditSafeguardNoticeMenuOption)
            28 -> (semanticsPropertyReceiver as SemanticsScope).addSemanticsKey(SemanticsKeys.OutsideReadWindowDialogText)
            else -> Unit
        }
    }
}
