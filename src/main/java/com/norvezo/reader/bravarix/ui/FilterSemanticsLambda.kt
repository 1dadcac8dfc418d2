/*
 * Applies one semantics entry, chosen by kind, to a SemanticsScope. Kind 0 marks the meter list
 * node with true. Kinds 2 to 19 set a FilterButton value and kinds 20, 21, 22 and 24 set a
 * SearchMeterFilterChip value. Kinds 25 to 28 and every other kind add a key without a value.
 */
package com.norvezo.reader.bravarix.ui

import com.norvezo.ui.theme.semantics.FilterButton
import com.norvezo.ui.theme.semantics.FilterChip
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

class FilterSemanticsLambda(private val kind: Int) : Function1<Any?, Any?> {

    /**
     * The result is whatever the scope call returns, or Unit for the no-op kinds.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // value must be a SemanticsScope for every kind except 1 and 23, which never cast it.
            0 -> (value as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.MeterListSemanticsNode, true)
            // Kind 1 adds nothing and accepts any value, including null.
            1 -> Unit
            // Each FilterButton kind maps to exactly one enum entry, so adding a button needs a
            // new kind here and at the call site.
            2 -> (value as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.FilterButton, FilterButton.Normal)
            3 -> (value as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.FilterButton, FilterButton.HighRed)
            4 -> (value as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.FilterButton, FilterButton.Tamper)
            5 -> (value as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.FilterButton, FilterButton.Leak)
            6 -> (value as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.FilterButton, FilterButton.Unread)
            7 -> (value as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.FilterButton, FilterButton.Read)
            8 -> (value as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.FilterButton, FilterButton.Skip)
            9 -> (value as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.FilterButton, FilterButton.SkipRetain)
            10 -> (value as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.FilterButton, FilterButton.PartialRead)
            11 -> (value as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.FilterButton, FilterButton.WirelessProtocol)
            12 -> (value as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.FilterButton, FilterButton.IncludedInDriveby)
            13 -> (value as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.FilterButton, FilterButton.ExcludedFromDriveby)
            14 -> (value as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.FilterButton, FilterButton.Internal)
            15 -> (value as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.FilterButton, FilterButton.External)
            16 -> (value as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.FilterButton, FilterButton.Domestic)
            17 -> (value as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.FilterButton, FilterButton.NonDomestic)
            18 -> (value as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.FilterButton, FilterButton.PublicLocation)
            19 -> (value as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.FilterButton, FilterButton.PrivateLocation)
            // Search chips use their own key, separate from the filter buttons.
            20 -> (value as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.SearchMeterFilterChip, FilterChip.Serial)
            21 -> (value as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.SearchMeterFilterChip, FilterChip.Meter)
            22 -> (value as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.SearchMeterFilterChip, FilterChip.Account)
            // Kind 23 adds nothing, so the chip kinds run 20 to 22 and then 24.
            23 -> Unit
            24 -> (value as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.SearchMeterFilterChip, FilterChip.Schedule)
            // These kinds add only a key, with no attached value.
            25 -> (value as SemanticsScope).addSemanticsKey(SemanticsKeys.MeterFilterSequence)
            26 -> (value as SemanticsScope).addSemanticsKey(SemanticsKeys.MeterFilterProximity)
            27 -> (value as SemanticsScope).addSemanticsKey(SemanticsKeys.MeterFilterPriority)
            28 -> (value as SemanticsScope).addSemanticsKey(SemanticsKeys.MeterFilterGeoroute)
            else -> (value as SemanticsScope).addSemanticsKey(SemanticsKeys.MeterFilterAscending)
        }
    }
}
