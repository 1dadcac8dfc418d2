/*
 * Backs many small lambdas with one Function1 class: each instance fixes caseIndex, and invoke
 * runs the matching branch. Most branches tag a SemanticsScope with a semantics key, either alone
 * or with a FilterChip, FilterButton or Unit value, and return the scope's result. The navigation
 * branches set options on a NavOptionsBuilder or PopUpToBuilder. The else branch builds a new
 * instance with case 17 to serve as its popUpTo block.
 */
package com.norvezo.reader.bravarix.ui

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.norvezo.ui.theme.semantics.FilterButton
import com.norvezo.ui.theme.semantics.FilterChip
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

// Shared body of small semantics and navigation lambdas, selected by caseIndex.
class SemanticsChipAction(val caseIndex: Int) : Function1<Any?, Any?> {
  /**
   * caseIndex picks the branch. arg is cast to the type that branch expects, so a wrong argument
   * type throws ClassCastException. Semantics branches return the scope's result; navigation
   * branches return Unit.
   */
  override fun invoke(arg: Any?): Any? {
    // Cases 0, 19, 20, 23, 24, 27 and 28 add a bare key. Cases 1 to 3 set the search chip mode,
    // and cases 4 to 16 name a filter button.
    when (caseIndex) {
      0 -> {
        val scope: SemanticsScope = arg as SemanticsScope
        return scope.addSemanticsKey(SemanticsKeys.MeterFilterDescending)
      }
      // Cases 1 to 3 share the SearchMeterFilterChip key and differ only in the FilterChip value,
      // so the three chips are told apart by value alone.
      1 -> {
        val scope: SemanticsScope = arg as SemanticsScope
        return scope.addSemanticsKeyValue(SemanticsKeys.SearchMeterFilterChip, FilterChip.Contains)
      }
      2 -> {
        val scope: SemanticsScope = arg as SemanticsScope
        return scope.addSemanticsKeyValue(SemanticsKeys.SearchMeterFilterChip, FilterChip.StartsWith)
      }
      3 -> {
        val scope: SemanticsScope = arg as SemanticsScope
        return scope.addSemanticsKeyValue(SemanticsKeys.SearchMeterFilterChip, FilterChip.Equals)
      }
      // Cases 4 to 16 all use the FilterButton key, with a different FilterButton entry for each
      // case.
      4 -> {
        val scope: SemanticsScope = arg as SemanticsScope
        return scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.Bookmarked)
      }
      5 -> {
        val scope: SemanticsScope = arg as SemanticsScope
        return scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.SafeguardNotice)
      }
      6 -> {
        val scope: SemanticsScope = arg as SemanticsScope
        return scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.Appointment)
      }
      7 -> {
        val scope: SemanticsScope = arg as SemanticsScope
        return scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.Special)
      }
      8 -> {
        val scope: SemanticsScope = arg as SemanticsScope
        return scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.SpecialInstruction)
      }
      9 -> {
        val scope: SemanticsScope = arg as SemanticsScope
        return scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.ReaderComment)
      }
      10 -> {
        val scope: SemanticsScope = arg as SemanticsScope
        return scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.Adhoc)
      }
      11 -> {
        val scope: SemanticsScope = arg as SemanticsScope
        return scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.PhotosOnNorvezo)
      }
      12 -> {
        val scope: SemanticsScope = arg as SemanticsScope
        return scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.NoPhotos)
      }
      13 -> {
        val scope: SemanticsScope = arg as SemanticsScope
        return scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.MetersWithGps)
      }
      14 -> {
        val scope: SemanticsScope = arg as SemanticsScope
        return scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.MetersWithNoGps)
      }
      15 -> {
        val scope: SemanticsScope = arg as SemanticsScope
        return scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.LowRed)
      }
      16 -> {
        val scope: SemanticsScope = arg as SemanticsScope
        return scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.LowAmber)
      }
      // Used by the else branch as its popUpTo block. Setting inclusive also pops the "meterlist"
      // entry itself.
      17 -> {
        val popUpToBuilder: PopUpToBuilder = arg as PopUpToBuilder
        popUpToBuilder.inclusive = true
        return Unit
      }
      // Sets only launchSingleTop and does not touch the back stack.
      18 -> {
        val navOptions: NavOptionsBuilder = arg as NavOptionsBuilder
        navOptions.launchSingleTop = true
        return Unit
      }
      19 -> {
        val scope: SemanticsScope = arg as SemanticsScope
        return scope.addSemanticsKey(SemanticsKeys.SyviVikBack)
      }
      20 -> {
        val scope: SemanticsScope = arg as SemanticsScope
        return scope.addSemanticsKey(SemanticsKeys.MeterListMenu)
      }
      21 -> {
        arg as Boolean
        return Unit
      }
      // Unlike the bare-key cases, this tags the text box with Unit as an explicit value.
      22 -> {
        val scope: SemanticsScope = arg as SemanticsScope
        return scope.addSemanticsKeyValue(SemanticsKeys.SearchMeterTextBox, Unit)
      }
      23 -> {
        val scope: SemanticsScope = arg as SemanticsScope
        return scope.addSemanticsKey(SemanticsKeys.MeterListBackButton)
      }
      24 -> {
        val scope: SemanticsScope = arg as SemanticsScope
        return scope.addSemanticsKey(SemanticsKeys.OpenFiltersMenuButton)
      }
      25 -> {
        arg as Unit
        return Unit
      }
      26 -> {
        // The empty block leaves inclusive at its default of false, so the "metermap" entry stays
        // on the stack.
        val navOptions: NavOptionsBuilder = arg as NavOptionsBuilder
        navOptions.popUpTo("metermap") { }
        navOptions.launchSingleTop = true
        return Unit
      }
      27 -> {
        val scope: SemanticsScope = arg as SemanticsScope
        return scope.addSemanticsKey(SemanticsKeys.MeterListMenuAddNewMeter)
      }
      28 -> {
        val scope: SemanticsScope = arg as SemanticsScope
        return scope.addSemanticsKey(SemanticsKeys.MeterListMenuAddAdhocRead)
      }
      else -> {
        // Every caseIndex above 28 or below 0 lands here and pops back to "meterlist" inclusively
        // through case 17.
        val navOptions: NavOptionsBuilder = arg as NavOptionsBuilder
        navOptions.popUpTo("meterlist", SemanticsChipAction(17) as (PopUpToBuilder) -> Unit)
        navOptions.launchSingleTop = true
        return Unit
      }
    }
  }
}
