/*
 * Routes one invoke entry point to many small builder actions, picked by the constructor's kind.
 * Most kinds tag a SemanticsScope with a semantics key, and a few configure navigation builders
 * instead. Each instance is fixed to one kind, so callers create one instance per lambda they need
 * and pass it wherever a one-argument function is expected.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

// Shared body for several semantics and navigation builder lambdas, chosen by [kind].
class BravaRixSemanticsDispatcher(private val kind: Int) : Function1<Any?, Any?> {
    /**
     * Each branch casts arg to the receiver type its kind expects, so passing any other type
     * throws ClassCastException. Several pairs of kinds do exactly the same thing: 1 and 3, 8 and
     * 9, 10 and 12, 15 and 17, 16 and 18, and 23 and 27.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        // inclusive = true pops the popUpTo target itself as well, not just the entries above it.
        // This branch returns Unit because the assignment has no result.
        0 -> { (arg as PopUpToBuilder).inclusive = true; Unit }
        // Unlike the addSemanticsKey branches, this one attaches a value (true) along with the
        // key.
        1 -> (arg as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.ReaderCodeListSemanticsNode, true)
        2 -> (arg as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.ConfirmReaderCodesButton, Unit)
        3 -> (arg as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.ReaderCodeListSemanticsNode, true)
        4 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.TransponderRequiredSnackbar)
        5 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.GroupSkipActivityBackButton)
        // Declares the navigation argument as NavType.IntType, so its value is parsed and read
        // back as an Int.
        6 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.GroupSkipActivitySkipAllRadio)
        7 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.GroupSkipActivitySubmit)
        // Uses the same key as kind 2 but sets it directly on the Compose
        // SemanticsPropertyReceiver. Here arg must be that receiver rather than a SemanticsScope.
        8 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.SaveGarraLinForm)
        9 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.SaveGarraLinForm)
        10 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.SaveHardwareAttributesButton)
        11 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.SaveManualreplacementButton)
        12 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.SaveHardwareAttributesButton)
        13 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.LocateMeterCameraButton)
        14 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.LocateMeterBackButton)
        // The photo review screen's keys, in the order that screen sets them.
        15 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.PhotoCategorySelection)
        16 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.EnterPhotoComment)
        17 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.PhotoCategorySelection)
        18 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.EnterPhotoComment)
        19 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.SaveReviewPhotoImage)
        20 -> { (arg as NavArgumentBuilder).type = NavType.IntType; Unit }
        21 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.ReaderCodeSearchInput)
        22 -> { (arg as SemanticsPropertyReceiver)[SemanticsKeys.ConfirmReaderCodesButton] = Unit; Unit }
        23 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.SaveWithoutConfiguration)
        24 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.Cyble5ReplacementManualReplacementCheckbox)
        25 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.GarraLinManulReadIndexInput)
        26 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.GarraLinMiuTypeSelection)
        27 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.SaveWithoutConfiguration)
        // The next branch is the catch-all: any unlisted kind, including negatives, tags the
        // tamper reset reconfigure button.
        28 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.AddPhoto)
        else -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.LorsaRelReconfigureButton)
    }
}
