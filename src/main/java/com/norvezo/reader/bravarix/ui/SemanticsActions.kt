/*
 * One class stands in for many single-purpose lambdas: the constructor index picks the branch of
 * invoke, and the argument is cast to the receiver that branch needs. Most branches tag a
 * SemanticsScope with a key or key and value; 13 and 14 configure a NavOptionsBuilder, 15 and 18 a
 * PopUpToBuilder, and 12 does nothing. An argument of the wrong type for the index throws
 * ClassCastException at the cast, so each call site must pair its index with the matching
 * receiver.
 */
package com.norvezo.reader.bravarix.ui

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.norvezo.syvivik.activity.GroupSkipActivity
import com.norvezo.ui.theme.semantics.FilterButton
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

// Semantics and navigation option lambdas, selected by index.

class SemanticsActions(private val index: Int) : (Any) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any): Any? = when (index) {
        // Indices 0 to 9 all set the same FilterButton key, told apart only by the FilterButton
        // value stored.
        0 -> (p1 as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.ReaderComment)
        1 -> (p1 as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.SafeguardNotice)
        2 -> (p1 as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.Adhoc)
        3 -> (p1 as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.PhotosOnNorvezo)
        4 -> (p1 as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.NoPhotos)
        5 -> (p1 as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.MetersWithGps)
        6 -> (p1 as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.MetersWithNoGps)
        7 -> (p1 as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.LowRed)
        8 -> (p1 as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.LowAmber)
        9 -> (p1 as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.Normal)
        10 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.MeterListBackButton)
        11 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.OpenFiltersMenuButton)
        // Index 12 never touches its argument, so any type may be passed without a cast failure.
        12 -> Unit
        13 -> {
            (p1 as NavOptionsBuilder).apply {
                // Inclusive popUpTo removes "meterlist" itself along with everything above it, and
                // launchSingleTop stops a second copy of the target stacking on top.
                popUpTo("meterlist") { inclusive = true }
                launchSingleTop = true
            }
            Unit
        }
        14 -> {
            (p1 as NavOptionsBuilder).apply {
                // Same as index 13, but it pops back through "metermap".
                popUpTo("metermap") { inclusive = true }
                launchSingleTop = true
            }
            Unit
        }
        15 -> {
            (p1 as PopUpToBuilder).inclusive = true
            Unit
        }
        16 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.MeterListMenuAddNewMeter)
        17 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.MeterListMenuAddAdhocRead)
        18 -> {
            (p1 as PopUpToBuilder).inclusive = true
            Unit
        }
        // The value is Unit, so only the key's presence carries meaning.
        19 -> (p1 as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.SearchMeterTextBox, Unit)
        20 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SyviVikBack)
        21 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.MeterListMenu)
        // Indices 22 and 24 produce identical semantics.
        22 -> (p1 as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.ReaderCodeListSemanticsNode, true)
        23 -> (p1 as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.ConfirmReaderCodesButton, Unit)
        24 -> (p1 as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.ReaderCodeListSemanticsNode, true)
        25 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.TransponderRequiredSnackbar)
        // Index 26 delegates to GroupSkipActivity rather than setting a key here.
        26 -> GroupSkipActivity.backButtonSemantics(p1 as SemanticsScope)
        27 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.GroupSkipActivitySkipAllRadio)
        // Any index not listed, including negatives and values above 28, falls through to the
        // saveGarraLinForm key below.
        28 -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.GroupSkipActivitySubmit)
        else -> (p1 as SemanticsScope).addSemanticsKey(SemanticsKeys.SaveGarraLinForm)
    }
}
