/*
 * Runs one of several one-argument actions chosen by an integer kind, so a single class can serve
 * as many callbacks. Most kinds add a semantics key, sometimes with a value, to a SemanticsScope.
 * Kind 1 sets navigation options, kind 2 sets transition animations, and kind 23 gives a
 * navigation argument the integer type. Kind 1 builds a kind-2 instance itself, so navigating with
 * kind 1 also applies kind 2's animation settings. The caller must pass the argument type that the
 * chosen kind casts to.
 */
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
     * Each kind casts arg to the type it expects, so pairing a kind with the wrong argument throws
     * ClassCastException. Any kind above 28 or below 0 falls to the else branch.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.MeterListMenuAddAdhocRead)
        1 -> {
            // The builder is changed in place and the branch returns Unit. With launchSingleTop,
            // navigating to a destination already on top of the back stack reuses it instead of
            // stacking a second copy.
            val builder = arg as NavOptionsBuilder
            builder.launchSingleTop = true

            // Disable ALL animations
            builder.anim(SemanticsLambdaDispatcher(2) as (AnimBuilder.() -> Unit))
            // The instance is cast to the receiver-lambda type that anim expects. This works
            // because a receiver lambda is a one-argument function at runtime, so the builder
            // arrives as arg.
            Unit
        }
        2 -> {
            // All four transition slots, for forward and pop navigation, get the same value 0, so
            // no slot keeps an earlier value.
            val animBuilder = arg as AnimBuilder
            animBuilder.enter = 0
            animBuilder.exit = 0
            animBuilder.popEnter = 0
            animBuilder.popExit = 0
            Unit
        }
        3 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikBack)
        4 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.MeterListMenu)
        // Kinds 5 and 7 have the same effect, as do 6 and 8. Either number of a pair can be used
        // interchangeably.
        5 -> (arg as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.ConfirmReaderCodesButton, Unit)
        6 -> (arg as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.ReaderCodeListSemanticsNode, true)
        7 -> (arg as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.ConfirmReaderCodesButton, Unit)
        8 -> (arg as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.ReaderCodeListSemanticsNode, true)
        9 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.TransponderRequiredSnackbar)
        10 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.GroupSkipActivityBackButton)
        11 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.GroupSkipActivitySkipAllRadio)
        12 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.GroupSkipActivitySubmit)
        13 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.SaveGarraLinForm)
        14 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.SaveGarraLinForm)
        15 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.SaveHardwareAttributesButton)
        16 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.SaveManualreplacementButton)
        17 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.SaveHardwareAttributesButton)
        18 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.PhotoCategorySelection)
        19 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.EnterPhotoComment)
        20 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.SaveReviewPhotoImage)
        21 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.PhotoCategorySelection)
        22 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.EnterPhotoComment)
        // This is the only branch that expects a NavArgumentBuilder; any other argument fails the
        // cast. IntType makes the argument read as an Int.
        23 -> {
            (arg as androidx.navigation.NavArgumentBuilder).type = NavType.IntType
            Unit
        }
        24 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.SaveWithoutConfiguration)
        25 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.Cyble5ReplacementManualReplacementCheckbox)
        26 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.GarraLinManulReadIndexInput)
        27 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.GarraLinMiuTypeSelection)
        // Kind 28 repeats kind 24's key.
        28 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.SaveWithoutConfiguration)
        else -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.LorsaRelCorrectedIndex)
    }
}
