/*
 * Implements one function object whose behavior is picked by the integer passed at construction:
 * invoke casts its single argument to the type that branch expects, acts on it and returns either
 * Unit or the result of the call it makes. Branches cover a string argument, a meter-to-text
 * mapping, navigation options with their animations, a lazy list filler and semantics tagging on a
 * SemanticsScope. Branch 2 builds a second instance with id 3 and hands it to the navigation
 * builder, so within one navigation setup those two branches run together. Instances hold no state
 * besides the id.
 */
package com.norvezo.reader.ui.surveys

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.AnimBuilder
import androidx.navigation.NavOptionsBuilder

import com.norvezo.common.model.Meter
import com.norvezo.reader.bravarix.ui.MeterListSampleItem
import com.norvezo.ui.theme.semantics.FilterButton
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

/**
 * Single-argument lambdas of several screens, the one to run being chosen by [id].
 */
class SharedLambda(private val id: Int) : (Any?) -> Any? {

    /**
     * Every branch casts with a plain `as` to a non-null type, so a null argument or one of
     * another type throws at the cast instead of returning.
     */
    override fun invoke(o: Any?): Any? {
        // The id alone decides the branch; any id not matched below, including negatives and
        // values above 28, falls through to the final branch.
        return when (id) {
            0 -> {
                // Only the cast runs here, so this branch throws on a non-string argument and
                // otherwise returns Unit.
                o as String
                Unit
            }
            1 -> {
                val meter = o as Meter
                // Returns the text form of the meter's mid; for example, a numeric mid of 42 gives
                // "42".
                meter.mid.toString()
            }
            2 -> {
                val builder = o as NavOptionsBuilder
                // launchSingleTop and the animation block both act on the same builder passed in
                // as the argument.
                builder.launchSingleTop = true
                // A function type with a receiver is the same one-argument function at runtime, so
                // the id 3 instance can stand in for an AnimBuilder block and receives the
                // AnimBuilder as its argument.
                @Suppress("UNCHECKED_CAST")
                builder.anim(SharedLambda(3) as AnimBuilder.() -> Unit)
                Unit
            }
            3 -> {
                val animBuilder = o as AnimBuilder
                // The forward and back transitions, all four fields, get the same value 0.
                animBuilder.enter = 0
                animBuilder.exit = 0
                animBuilder.popEnter = 0
                animBuilder.popExit = 0
                Unit
            }
            4 -> {
                val scope = o as LazyListScope
                // One item is added per value, in array order, so the list gets five items for 2,
                // 3, 4, 22 and 26.
                val integers = arrayOf(2, 3, 4, 22, 26)
                for (intValue in integers) {
                    // Each item block captures its own loop value, so every item is built with a
                    // different number.
                    scope.item { MeterListSampleItem(intValue) }
                }
                Unit
            }
            5 -> {
                val scope = o as SemanticsScope
                // Branch 5 adds a key with no value, while branch 6 and the later ones pair a key
                // with a value, and each returns whatever that call returns.
                scope.addSemanticsKey(SemanticsKeys.MeterListMenu)
            }
            6 -> {
                val scope = o as SemanticsScope
                scope.addSemanticsKeyValue(SemanticsKeys.MeterListSemanticsNode, true)
            }
            7 -> {
                val scope = o as SemanticsScope
                // Branches 7 to 28 and the fallback set the same FilterButton key and differ only
                // in the value, so each id maps to exactly one filter.
                scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.Internal)
            }
            8 -> {
                val scope = o as SemanticsScope
                scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.External)
            }
            9 -> {
                val scope = o as SemanticsScope
                scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.Domestic)
            }
            10 -> {
                val scope = o as SemanticsScope
                scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.NonDomestic)
            }
            11 -> {
                val scope = o as SemanticsScope
                scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.PublicLocation)
            }
            12 -> {
                val scope = o as SemanticsScope
                scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.PrivateLocation)
            }
            13 -> {
                val scope = o as SemanticsScope
                scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.IncludedInDriveby)
            }
            14 -> {
                val scope = o as SemanticsScope
                scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.ExcludedFromDriveby)
            }
            15 -> {
                val scope = o as SemanticsScope
                scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.Tamper)
            }
            16 -> {
                val scope = o as SemanticsScope
                scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.Leak)
            }
            17 -> {
                val scope = o as SemanticsScope
                scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.LowRed)
            }
            18 -> {
                val scope = o as SemanticsScope
                scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.LowAmber)
            }
            19 -> {
                val scope = o as SemanticsScope
                scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.Normal)
            }
            20 -> {
                val scope = o as SemanticsScope
                scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.HighRed)
            }
            21 -> {
                val scope = o as SemanticsScope
                scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.Adhoc)
            }
            22 -> {
                val scope = o as SemanticsScope
                scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.ReaderComment)
            }
            23 -> {
                val scope = o as SemanticsScope
                scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.SafeguardNotice)
            }
            24 -> {
                val scope = o as SemanticsScope
                scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.Appointment)
            }
            25 -> {
                val scope = o as SemanticsScope
                scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.Special)
            }
            26 -> {
                val scope = o as SemanticsScope
                scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.SpecialInstruction)
            }
            27 -> {
                val scope = o as SemanticsScope
                scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.PhotosOnNorvezo)
            }
            28 -> {
                val scope = o as SemanticsScope
                scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.NoPhotos)
            }
            else -> {
                // Reached for any id other than 0 to 28, so an unexpected id is tagged as
                // MetersWithGps rather than failing.
                val scope = o as SemanticsScope
                scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.MetersWithGps)
            }
        }
    }
}
