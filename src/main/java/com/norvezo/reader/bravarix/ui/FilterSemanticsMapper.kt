/*
 * Turns an integer case index into test semantics on a filter control. Each call adds either a key
 * with a FilterButton or FilterChip value, or a bare key, to the given SemanticsScope. Because the
 * class is a function type, an instance can be passed wherever a semantics lambda is expected.
 */
package com.norvezo.reader.bravarix.ui

import com.norvezo.ui.theme.semantics.FilterButton
import com.norvezo.ui.theme.semantics.FilterChip
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

// Tags a filter chip or button with its semantics key, chosen by caseIndex.
class FilterSemanticsMapper(val caseIndex: Int) : (SemanticsScope) -> Unit {
    /**
     * The mapping is fixed by position and is not ordered by kind. Indices 0–13, 27 and 28 tag
     * FilterButton values. Indices 14–17 and 24–26 tag SearchMeterFilterChip values. Indices 18–23
     * add keys without a value. For example, caseIndex 25 tags StartsWith.
     */
    override fun invoke(scope: SemanticsScope) {
        // Any index outside 0–28, including negative ones, falls to the else branch and is tagged
        // SpecialInstruction, so an out-of-range index never throws. Adding a case means taking
        // the next free index before the else branch.
        when (caseIndex) {
            0 -> scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.Leak)
            1 -> scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.Unread)
            2 -> scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.Read)
            3 -> scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.Skip)
            4 -> scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.SkipRetain)
            5 -> scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.WirelessProtocol)
            6 -> scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.IncludedInDriveby)
            7 -> scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.ExcludedFromDriveby)
            8 -> scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.Internal)
            9 -> scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.External)
            10 -> scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.Domestic)
            11 -> scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.NonDomestic)
            12 -> scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.PublicLocation)
            13 -> scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.PrivateLocation)
            14 -> scope.addSemanticsKeyValue(SemanticsKeys.SearchMeterFilterChip, FilterChip.Serial)
            15 -> scope.addSemanticsKeyValue(SemanticsKeys.SearchMeterFilterChip, FilterChip.Meter)
            16 -> scope.addSemanticsKeyValue(SemanticsKeys.SearchMeterFilterChip, FilterChip.Account)
            17 -> scope.addSemanticsKeyValue(SemanticsKeys.SearchMeterFilterChip, FilterChip.Schedule)
            // These sort-related keys are tagged by presence alone, without an attached value.
            18 -> scope.addSemanticsKey(SemanticsKeys.MeterFilterSequence)
            19 -> scope.addSemanticsKey(SemanticsKeys.MeterFilterProximity)
            20 -> scope.addSemanticsKey(SemanticsKeys.MeterFilterPriority)
            21 -> scope.addSemanticsKey(SemanticsKeys.MeterFilterGeoroute)
            22 -> scope.addSemanticsKey(SemanticsKeys.MeterFilterAscending)
            23 -> scope.addSemanticsKey(SemanticsKeys.MeterFilterDescending)
            24 -> scope.addSemanticsKeyValue(SemanticsKeys.SearchMeterFilterChip, FilterChip.Contains)
            25 -> scope.addSemanticsKeyValue(SemanticsKeys.SearchMeterFilterChip, FilterChip.StartsWith)
            26 -> scope.addSemanticsKeyValue(SemanticsKeys.SearchMeterFilterChip, FilterChip.Equals)
            27 -> scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.Appointment)
            28 -> scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.Special)
            else -> scope.addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.SpecialInstruction)
        }
    }
}
