/*
 * Maps an integer index to one small action on a semantics or navigation builder receiver, so a
 * single class can stand in for many different lambdas. Indexes 0–18 and 25–27 add a semantics
 * key, sometimes with a value, to a SemanticsScope. Indexes 19 and 20 configure a
 * NavOptionsBuilder, 21 and 23 act on a PopUpToBuilder, and 22 and 24 act on an AnimBuilder. Index
 * 28 does nothing, and every other index, negatives included, falls through to the
 * MeterListMenuAddNewMeter key. The result is whatever the chosen call returns, or Unit.
 */
package com.norvezo.reader.bravarix.ui

import androidx.navigation.AnimBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.norvezo.ui.theme.semantics.FilterButton
import com.norvezo.ui.theme.semantics.FilterChip
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

/**
 * One lambda type serves many call sites, and index picks the action. Each branch casts arg to the
 * receiver it expects, so passing the wrong receiver for an index throws ClassCastException.
 */
class ChipSelectionHandler(private val index: Int) : (Any?) -> Any {
  override fun invoke(arg: Any?): Any {
    // The index is fixed at construction, so one instance always runs the same branch.
    return when (index) {
        0 -> (arg as SemanticsScope).addSemanticsKeyValue(
          SemanticsKeys.FilterButton,
          FilterButton.MetersWithNoGps
        )

        1 -> (arg as SemanticsScope).addSemanticsKeyValue(
          SemanticsKeys.FilterButton,
          FilterButton.Unread
        )

        2 -> (arg as SemanticsScope).addSemanticsKeyValue(
          SemanticsKeys.FilterButton,
          FilterButton.Read
        )

        3 -> (arg as SemanticsScope).addSemanticsKeyValue(
          SemanticsKeys.FilterButton,
          FilterButton.Skip
        )

        4 -> (arg as SemanticsScope).addSemanticsKeyValue(
          SemanticsKeys.FilterButton,
          FilterButton.SkipRetain
        )

        5 -> (arg as SemanticsScope).addSemanticsKeyValue(
          SemanticsKeys.SearchMeterFilterChip,
          FilterChip.Serial
        )

        6 -> (arg as SemanticsScope).addSemanticsKeyValue(
          SemanticsKeys.SearchMeterFilterChip,
          FilterChip.Meter
        )

        7 -> (arg as SemanticsScope).addSemanticsKeyValue(
          SemanticsKeys.SearchMeterFilterChip,
          FilterChip.Account
        )

        8 -> (arg as SemanticsScope).addSemanticsKeyValue(
          SemanticsKeys.SearchMeterFilterChip,
          FilterChip.Schedule
        )

        9 -> (arg as SemanticsScope).addSemanticsKeyValue(
          SemanticsKeys.SearchMeterFilterChip,
          FilterChip.Contains
        )

        10 -> (arg as SemanticsScope).addSemanticsKeyValue(
          SemanticsKeys.SearchMeterFilterChip,
          FilterChip.StartsWith
        )

        11 -> (arg as SemanticsScope).addSemanticsKeyValue(
          SemanticsKeys.SearchMeterFilterChip,
          FilterChip.Equals
        )

        // Indexes 12 to 17 add a key with no value, unlike the key-value pairs above.
        12 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.MeterFilterSequence)
        13 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.MeterFilterProximity)
        14 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.MeterFilterPriority)
        15 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.MeterFilterGeoroute)
        16 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.MeterFilterAscending)
        17 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.MeterFilterDescending)
        18 -> (arg as SemanticsScope).addSemanticsKeyValue(
          SemanticsKeys.FilterButton,
          FilterButton.WirelessProtocol
        )

        // Pops the back stack up to and including the "meterlist" destination and keeps only one
        // copy of the new destination on top. It also sets all four transition animations to 0, so
        // the switch is not animated.
        19 -> ((arg as NavOptionsBuilder)).run {
          this.popUpTo("meterlist") { this.inclusive = true }
          this.launchSingleTop = true
          this.anim { this.enter = 0
            this.exit = 0
            this.popEnter = 0
            this.popExit = 0
          }
        }

        // This branch matches index 19 except that it pops up to and including "metermap".
        20 -> ((arg as NavOptionsBuilder)).run {
          this.popUpTo("metermap") { this.inclusive = true }
          this.launchSingleTop = true
          this.anim { this.enter = 0
            this.exit = 0
            this.popEnter = 0
            this.popExit = 0
          }
        }

        // Assignment is not an expression in Kotlin, so the branch ends with Unit to give the when
        // a value.
        21 -> {
          ((arg as PopUpToBuilder)).inclusive = true
          Unit
        }
        // The lambda's last statement is an assignment, so this branch returns Unit.
        22 -> ((arg as AnimBuilder)).run {
          this.enter = 0
          this.exit = 0
          this.popEnter = 0
          this.popExit = 0
        }

        23 -> {
          ((arg as PopUpToBuilder)).inclusive = true
          Unit
        }
        24 -> ((arg as AnimBuilder)).run {
          this.enter = 0
          this.exit = 0
          this.popEnter = 0
          this.popExit = 0
        }

        // Unit is stored as the value, so only the key's presence carries meaning.
        25 -> (arg as SemanticsScope).addSemanticsKeyValue(
          SemanticsKeys.SearchMeterTextBox,
          Unit
        )

        26 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.MeterListBackButton)
        27 -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.OpenFiltersMenuButton)
        // Returns Unit without touching arg, so any argument, even null, is accepted here.
        28 -> Unit
        else -> (arg as SemanticsScope).addSemanticsKey(SemanticsKeys.MeterListMenuAddNewMeter)
    }
  }
}
