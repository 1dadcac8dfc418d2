package com.norvezo.reader.bravarix.ui

import androidx.navigation.AnimBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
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
        0 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.MeterListMenuAddAdhocRead)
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
        3 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikBack)
        4 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.MeterListMenu)
        // Kinds 5 and 7, 6 and 8, 13 and 14, 15 and 17, and 24 and 28 produce the same semantics.
        5 -> (p1 as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.ConfirmReaderCodesButton, Unit)
        6 -> (p1 as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.ReaderCodeListSemanticsNode, true)
        7 -> (p1 as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.ConfirmReaderCodesButton, Unit)
        8 -> (p1 as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.ReaderCodeListSemanticsNode, true)
        9 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.TransponderRequiredSnackbar)
        10 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.GroupSkipActivityBackButton)
        11 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.GroupSkipActivitySkipAllRadio)
        12 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.GroupSkipActivitySubmit)
        13 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SaveGarraLinForm)
        14 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SaveGarraLinForm)
        15 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SaveHardwareAttributesButton)
        16 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SaveManualreplacementButton)
        17 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SaveHardwareAttributesButton)
        18 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.PhotoCategorySelection)
        19 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.EnterPhotoComment)
        20 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SaveReviewPhotoImage)
        21 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.PhotoCategorySelection)
        22 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.EnterPhotoComment)
        23 -> {
            (p1 as androidx.navigation.NavArgumentBuilder).type = NavType.IntType
            Unit
        }
        24 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SaveWithoutConfiguration)
        25 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.Cyble5ReplacementManualReplacementCheckbox)
        26 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.GarraLinManulReadIndexInput)
        27 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.GarraLinMiuTypeSelection)
        28 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SaveWithoutConfiguration)
        else -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.LorsaRelCorrectedIndex)
    }
}
