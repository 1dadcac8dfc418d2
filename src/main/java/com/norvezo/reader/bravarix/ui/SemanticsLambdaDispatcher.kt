package com.norvezo.reader.bravarix.ui

import androidx.navigation.AnimBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import com.norvezo.syvivik.activity.ReviewAndSavePhotoActivity
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

/**
 * Shared lambda body selected by [kind]: debug semantics keys, navigation options,
 * animation setup and navigation argument setup.
 */
class SemanticsLambdaDispatcher(val kind: Int) : (Any?) -> Any? {
    /**
     * Each kind casts p1 to the type it expects, so pairing a kind with the wrong argument throws
     * ClassCastException. Any kind above 28 or below 0 falls to the else branch.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.meterListMenuAddAdhocRead)
        1 -> {
            val builder = p1 as NavOptionsBuilder
            // launchSingleTop avoids pushing a second copy of a destination that is already on top
            // of the back stack.
            builder.launchSingleTop = true

            // Disable ALL animations
            builder.anim(SemanticsLambdaDispatcher(2) as (AnimBuilder.() -> Unit))
            Unit
        }
        2 -> {
            val animBuilder = p1 as AnimBuilder
            // Resource id 0 means no animation, so enter, exit and both pop transitions are all
            // instant.
            animBuilder.enter = 0
            animBuilder.exit = 0
            animBuilder.popEnter = 0
            animBuilder.popExit = 0
            Unit
        }
        3 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.syviVikBack)
        4 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.meterListMenu)
        // Kinds 5 and 7, 6 and 8, 13 and 14, 15 and 17, and 24 and 28 produce the same semantics.
        5 -> (p1 as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.confirmReaderCodesButton, Unit)
        6 -> (p1 as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.readerCodeListSemanticsNode, true)
        7 -> (p1 as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.confirmReaderCodesButton, Unit)
        8 -> (p1 as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.readerCodeListSemanticsNode, true)
        9 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.transponderRequiredSnackbar)
        10 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.groupSkipActivityBackButton)
        11 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.groupSkipActivitySkipAllRadio)
        12 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.groupSkipActivitySubmit)
        13 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.saveGarraLinForm)
        14 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.saveGarraLinForm)
        15 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.saveHardwareAttributesButton)
        16 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.saveManualreplacementButton)
        17 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.saveHardwareAttributesButton)
        18 -> ReviewAndSavePhotoActivity.photoCategorySelectionSemantics(p1 as SemanticsScope)
        19 -> ReviewAndSavePhotoActivity.photoCommentInputSemantics(p1 as SemanticsScope)
        20 -> ReviewAndSavePhotoActivity.saveReviewPhotoImageSemantics(p1 as SemanticsScope)
        21 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.photoCategorySelection)
        22 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.enterPhotoComment)
        23 -> {
            (p1 as androidx.navigation.NavArgumentBuilder).type = NavType.IntType
            Unit
        }
        24 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.saveWithoutConfiguration)
        25 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.cyble5ReplacementManualReplacementCheckbox)
        26 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.garraLinManulReadIndexInput)
        27 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.garraLinMiuTypeSelection)
        28 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.saveWithoutConfiguration)
        else -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.lorsaRelCorrectedIndex)
    }
}
