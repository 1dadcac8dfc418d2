/*
 * Draws the chip rows of a route item filter panel with Jetpack Compose, one composable body per
 * lambdaIndex, reading selectedFilters to mark each chip selected and filterState to build its
 * click lambda. invoke dispatches on lambdaIndex: indices 5, 9 and 11 go to private helpers, index
 * 7 goes to accountSection, which nests four FlowRows whose content is new instances of this class
 * with indices 0 to 3, and the remaining indices draw their chips inline. Each body first asks
 * shouldExecute whether to run or skip to the group end, then opens a trace section if tracing is
 * active. For each chip it reads the selection, icon and label, fetches or creates the remembered
 * semantics and click lambdas, and calls Chips.TileIconChip. Remembered values sit in positional
 * composer slots, so the order and number of rememberedValue, updateRememberedValue and changed
 * calls in a body must stay the same across recompositions.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import collections.FilterItemSet
import com.norvezo.reader.rdc.activity.composable.fields.FieldLambdaDispatcher
import com.norvezo.reader.bravarix.api.FilterItemType
import com.norvezo.reader.bravarix.viewmodel.FilterState
import com.norvezo.ui.primitives.Chips
import ui.icons.DrawableIds
import app.ids.StringIds

// Content lambdas of the route item filter sections; each index draws one FlowRow of tile chips.
internal class RouteItemFilterLambda(
    private val selectedFilters: FilterItemSet,
    private val filterState: FilterState,
    private val lambdaIndex: Int,
) : (FlowRowScope, Composer, Int) -> Any {

    // Content of the wireless protocol section.
    constructor(filterState: FilterState, selectedFilters: FilterItemSet) : this(selectedFilters, filterState, 5)

    /**
     * p1 is the FlowRow receiver, p2 the composer and p3 the changed bitmask from the caller.
     * Inline branches never read p1, and the helpers accept it without using it. Every branch
     * returns Unit, and the Any return type only satisfies the function type the class implements.
     */
    override fun invoke(p1: FlowRowScope, p2: Composer, p3: Int): Any {
        val composer = p2
        // Indices 0 to 3 are the rows that accountSection nests, and 5, 7, 9 and 11 delegate to
        // private helpers. Any value outside 0 to 11 falls through to the read-state row in the
        // else branch, so 12 and -1 both draw Unread, Read, Skip and SkipRetain.
        when (lambdaIndex) {
            0 -> {
                // The mask 0x11 keeps bits 0 and 4 of p3. A result of exactly 16 tells
                // shouldExecute that no parameter changed, so it may skip; bit 0 is passed as the
                // flags. For example, p3 = 16 gives false, while p3 = 17 or p3 = 0 gives true.
                if (composer.shouldExecute((p3 and 0x11) != 16, p3 and 0x1)) {
                    if (isTraceInProgress()) {
                        // Tracing only runs while a trace is active. The key -444288319 is the
                        // same key accountSection passes to rememberComposableLambda for index 0,
                        // so change both together.
                        traceEventStart(
                            -444288319, p3, -1,
                            "com.norvezo.reader.bravarix.ui.RouteItemFilter.AccountFilterSection.<anonymous>.<anonymous> (RouteItemFilter.kt:161)"
                        )
                    }
                    // Index 0 is the internal/external pair. The first chip opens the group with
                    // GroupStart and shows the private-location icon, and its selected flag comes
                    // straight from selectedFilters on every run of the body.
                    val selected = selectedFilters.contains(FilterItemType.LocationInternal)
                    val chipType = Chips.ChipType.GroupStart
                    val icon = DrawableIds.filter_yes_private_location
                    val label = stringResource(StringIds.internal, composer, 0)
                    // The semantics lambda is created only when its slot still holds
                    // Composer.Empty, and it is never replaced afterwards because it depends on
                    // nothing that can change. Its constructor argument is 8 here and 9 for the
                    // second chip of this row.
                    var semantics = composer.rememberedValue()
                    if (semantics == Composer.Empty) {
                        semantics = FilterSemanticsMapper(8)
                        composer.updateRememberedValue(semantics)
                    }
                    // Composer.changed compares filterState with the value stored in its own slot
                    // and records the new one, so this call also takes a slot. It must run on
                    // every composition in the same position.
                    val changed = composer.changed(filterState)
                    var next = composer.rememberedValue()
                    // The click lambda is rebuilt when filterState is a different instance or the
                    // slot is empty. Otherwise the stored instance is reused, so TileIconChip
                    // receives an identical lambda and can skip its own work. The constructor
                    // arguments are 15 and 16 for this row's two chips.
                    if (changed or (next == Composer.Empty)) {
                        next = FilterSectionActions(filterState, 15)
                        composer.updateRememberedValue(next)
                    }
                    // The bitmask 1_597_488 goes with a non-null semantics lambda. The trailing 0
                    // marks no argument as defaulted, because all six values are supplied
                    // explicitly.
                    Chips.TileIconChip(
                        selected,
                        chipType,
                        icon,
                        label,
                        semantics as (Any?) -> Unit,
                        next as () -> Unit,
                        composer,
                        1_597_488,
                        0
                    )
                    // The external chip closes the pair with GroupEnd. It reuses the
                    // public-location icon that index 2 also shows for LocationPublic.
                    val selected2 = selectedFilters.contains(FilterItemType.LocationExternal)
                    val chipType2 = Chips.ChipType.GroupEnd
                    val icon2 = DrawableIds.filter_yes_public_location
                    val label2 = stringResource(StringIds.external, composer, 0)
                    var semantics2 = composer.rememberedValue()
                    if (semantics2 == Composer.Empty) {
                        semantics2 = FilterSemanticsMapper(9)
                        composer.updateRememberedValue(semantics2)
                    }
                    // The second chip calls changed(filterState) and reads its own remembered
                    // slot. Each chip therefore keeps its own copy of the last filterState and its
                    // own click lambda, even though both chips observe the same state.
                    val changed2 = composer.changed(filterState)
                    var next2 = composer.rememberedValue()
                    if (changed2 or (next2 == Composer.Empty)) {
                        next2 = FilterSectionActions(filterState, 16)
                        composer.updateRememberedValue(next2)
                    }
                    Chips.TileIconChip(
                        selected2,
                        chipType2,
                        icon2,
                        label2,
                        semantics2 as (Any?) -> Unit,
                        next2 as () -> Unit,
                        composer,
                        1_597_488,
                        0
                    )
                    // traceEventEnd pairs with the traceEventStart above and must stay after the
                    // last chip, so the trace section covers the whole row.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When skipping, the composer keeps the previous output of this group. None of
                    // the remembered values or chips in this branch are read.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Index 1 is the domestic/non-domestic pair. Its semantics constructors take 10 and 11
            // and its FilterSectionActions take 17 and 18, continuing the numbering of index 0.
            1 -> {
                if (composer.shouldExecute((p3 and 0x11) != 16, p3 and 0x1)) {
                    if (isTraceInProgress()) {
                        // The trace key 1_540_196_472 equals the key accountSection uses for the
                        // index 1 FlowRow.
                        traceEventStart(
                            1_540_196_472, p3, -1,
                            "com.norvezo.reader.bravarix.ui.RouteItemFilter.AccountFilterSection.<anonymous>.<anonymous> (RouteItemFilter.kt:187)"
                        )
                    }
                    // The Domestic chip opens the pair with GroupStart and uses the
                    // filter_domestic label resource.
                    val selected = selectedFilters.contains(FilterItemType.Domestic)
                    val chipType = Chips.ChipType.GroupStart
                    val icon = DrawableIds.filter_yes_domestic
                    val label = stringResource(StringIds.filter_domestic, composer, 0)
                    var semantics = composer.rememberedValue()
                    if (semantics == Composer.Empty) {
                        semantics = FilterSemanticsMapper(10)
                        composer.updateRememberedValue(semantics)
                    }
                    val changed = composer.changed(filterState)
                    var next = composer.rememberedValue()
                    if (changed or (next == Composer.Empty)) {
                        next = FilterSectionActions(filterState, 17)
                        composer.updateRememberedValue(next)
                    }
                    Chips.TileIconChip(
                        selected,
                        chipType,
                        icon,
                        label,
                        semantics as (Any?) -> Unit,
                        next as () -> Unit,
                        composer,
                        1_597_488,
                        0
                    )
                    // The NonDomestic chip closes the pair with GroupEnd. It follows the same
                    // remember-then-rebuild-on-change sequence in its own slots.
                    val selected2 = selectedFilters.contains(FilterItemType.NonDomestic)
                    val chipType2 = Chips.ChipType.GroupEnd
                    val icon2 = DrawableIds.filter_yes_nondomestic
                    val label2 = stringResource(StringIds.filter_non_domestic, composer, 0)
                    var semantics2 = composer.rememberedValue()
                    if (semantics2 == Composer.Empty) {
                        semantics2 = FilterSemanticsMapper(11)
                        composer.updateRememberedValue(semantics2)
                    }
                    val changed2 = composer.changed(filterState)
                    var next2 = composer.rememberedValue()
                    if (changed2 or (next2 == Composer.Empty)) {
                        next2 = FilterSectionActions(filterState, 18)
                        composer.updateRememberedValue(next2)
                    }
                    Chips.TileIconChip(
                        selected2,
                        chipType2,
                        icon2,
                        label2,
                        semantics2 as (Any?) -> Unit,
                        next2 as () -> Unit,
                        composer,
                        1_597_488,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Index 2 is the public/private location pair. Semantics take 12 and 13 and actions
            // take 19 and 20, so across indices 3, 0, 1 and 2 the semantics arguments run 6 to 13
            // and the action arguments 13 to 20 without gaps.
            2 -> {
                if (composer.shouldExecute((p3 and 0x11) != 16, p3 and 0x1)) {
                    if (isTraceInProgress()) {
                        // The key -545_646_343 is shared with the index 2 FlowRow in
                        // accountSection.
                        traceEventStart(
                            -545_646_343, p3, -1,
                            "com.norvezo.reader.bravarix.ui.RouteItemFilter.AccountFilterSection.<anonymous>.<anonymous> (RouteItemFilter.kt:213)"
                        )
                    }
                    // LocationPublic uses the same public-location icon that index 0 uses for its
                    // external chip.
                    val selected = selectedFilters.contains(FilterItemType.LocationPublic)
                    val chipType = Chips.ChipType.GroupStart
                    val icon = DrawableIds.filter_yes_public_location
                    val label = stringResource(StringIds.public_location, composer, 0)
                    var semantics = composer.rememberedValue()
                    if (semantics == Composer.Empty) {
                        semantics = FilterSemanticsMapper(12)
                        composer.updateRememberedValue(semantics)
                    }
                    val changed = composer.changed(filterState)
                    var next = composer.rememberedValue()
                    if (changed or (next == Composer.Empty)) {
                        next = FilterSectionActions(filterState, 19)
                        composer.updateRememberedValue(next)
                    }
                    Chips.TileIconChip(
                        selected,
                        chipType,
                        icon,
                        label,
                        semantics as (Any?) -> Unit,
                        next as () -> Unit,
                        composer,
                        1_597_488,
                        0
                    )
                    // LocationPrivate reuses the private-location icon of index 0's internal chip.
                    // Its label comes from the privateorunknown_location resource.
                    val selected2 = selectedFilters.contains(FilterItemType.LocationPrivate)
                    val chipType2 = Chips.ChipType.GroupEnd
                    val icon2 = DrawableIds.filter_yes_private_location
                    val label2 = stringResource(StringIds.privateorunknown_location, composer, 0)
                    var semantics2 = composer.rememberedValue()
                    if (semantics2 == Composer.Empty) {
                        semantics2 = FilterSemanticsMapper(13)
                        composer.updateRememberedValue(semantics2)
                    }
                    val changed2 = composer.changed(filterState)
                    var next2 = composer.rememberedValue()
                    if (changed2 or (next2 == Composer.Empty)) {
                        next2 = FilterSectionActions(filterState, 20)
                        composer.updateRememberedValue(next2)
                    }
                    Chips.TileIconChip(
                        selected2,
                        chipType2,
                        icon2,
                        label2,
                        semantics2 as (Any?) -> Unit,
                        next2 as () -> Unit,
                        composer,
                        1_597_488,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Index 3 is the drive-by pair. Its semantics arguments 6 and 7 and action arguments
            // 13 and 14 are the lowest of the four rows nested by accountSection.
            3 -> {
                if (composer.shouldExecute((p3 and 0x11) != 16, p3 and 0x1)) {
                    if (isTraceInProgress()) {
                        // The key 1_663_478_138 is shared with the index 3 FlowRow in
                        // accountSection.
                        traceEventStart(
                            1_663_478_138, p3, -1,
                            "com.norvezo.reader.bravarix.ui.RouteItemFilter.AccountFilterSection.<anonymous>.<anonymous> (RouteItemFilter.kt:239)"
                        )
                    }
                    // DriveBy opens the group with the home_driveby icon. ExcludedDriveBy closes
                    // it below.
                    val selected = selectedFilters.contains(FilterItemType.DriveBy)
                    val chipType = Chips.ChipType.GroupStart
                    val icon = DrawableIds.home_driveby
                    val label = stringResource(StringIds.drive_by, composer, 0)
                    var semantics = composer.rememberedValue()
                    if (semantics == Composer.Empty) {
                        semantics = FilterSemanticsMapper(6)
                        composer.updateRememberedValue(semantics)
                    }
                    val changed = composer.changed(filterState)
                    var next = composer.rememberedValue()
                    if (changed or (next == Composer.Empty)) {
                        next = FilterSectionActions(filterState, 13)
                        composer.updateRememberedValue(next)
                    }
                    Chips.TileIconChip(
                        selected,
                        chipType,
                        icon,
                        label,
                        semantics as (Any?) -> Unit,
                        next as () -> Unit,
                        composer,
                        1_597_488,
                        0
                    )
                    // ExcludedDriveBy closes the pair with GroupEnd and has its own icon and label
                    // resources.
                    val selected2 = selectedFilters.contains(FilterItemType.ExcludedDriveBy)
                    val chipType2 = Chips.ChipType.GroupEnd
                    val icon2 = DrawableIds.filter_yes_excluded_from_driveby
                    val label2 = stringResource(StringIds.excluded_from_driveby, composer, 0)
                    var semantics2 = composer.rememberedValue()
                    if (semantics2 == Composer.Empty) {
                        semantics2 = FilterSemanticsMapper(7)
                        composer.updateRememberedValue(semantics2)
                    }
                    val changed2 = composer.changed(filterState)
                    var next2 = composer.rememberedValue()
                    if (changed2 or (next2 == Composer.Empty)) {
                        next2 = FilterSectionActions(filterState, 14)
                        composer.updateRememberedValue(next2)
                    }
                    Chips.TileIconChip(
                        selected2,
                        chipType2,
                        icon2,
                        label2,
                        semantics2 as (Any?) -> Unit,
                        next2 as () -> Unit,
                        composer,
                        1_597_488,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Index 4 is a five-chip flow row. VeryLow opens it with GroupStart, Low, Normal and
            // High sit in the middle with GroupCenter, and VeryHigh closes it with GroupEnd. The
            // first four click lambdas are FilterStateActions with arguments 20 to 23.
            4 -> {
                if (composer.shouldExecute((p3 and 0x11) != 16, p3 and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1_997_405_775, p3, -1,
                            "com.norvezo.reader.bravarix.ui.RouteItemFilter.FlowFilterSection.<anonymous> (RouteItemFilter.kt:542)"
                        )
                    }
                    // VeryLow uses FilterChipSemantics(7), and Low and Normal continue with 8 and
                    // 9.
                    val selected = selectedFilters.contains(FilterItemType.VeryLow)
                    val chipType = Chips.ChipType.GroupStart
                    val icon = DrawableIds.low_red
                    val label = stringResource(StringIds.filter_very_low_flow, composer, 0)
                    var semantics = composer.rememberedValue()
                    if (semantics == Composer.Empty) {
                        semantics = FilterChipSemantics(7)
                        composer.updateRememberedValue(semantics)
                    }
                    val changed = composer.changed(filterState)
                    var next = composer.rememberedValue()
                    if (changed or (next == Composer.Empty)) {
                        next = FilterStateActions(filterState, 20)
                        composer.updateRememberedValue(next)
                    }
                    Chips.TileIconChip(
                        selected,
                        chipType,
                        icon,
                        label,
                        semantics as (Any?) -> Unit,
                        next as () -> Unit,
                        composer,
                        1_597_488,
                        0
                    )
                    val selected2 = selectedFilters.contains(FilterItemType.Low)
                    val chipType2 = Chips.ChipType.GroupCenter
                    val icon2 = DrawableIds.low_amber
                    val label2 = stringResource(StringIds.filter_low_flow, composer, 0)
                    var semantics2 = composer.rememberedValue()
                    if (semantics2 == Composer.Empty) {
                        semantics2 = FilterChipSemantics(8)
                        composer.updateRememberedValue(semantics2)
                    }
                    val changed2 = composer.changed(filterState)
                    var next2 = composer.rememberedValue()
                    if (changed2 or (next2 == Composer.Empty)) {
                        next2 = FilterStateActions(filterState, 21)
                        composer.updateRememberedValue(next2)
                    }
                    Chips.TileIconChip(
                        selected2,
                        chipType2,
                        icon2,
                        label2,
                        semantics2 as (Any?) -> Unit,
                        next2 as () -> Unit,
                        composer,
                        1_597_488,
                        0
                    )
                    // Normal reuses chipType2, so it also gets GroupCenter. Its icon is read_read,
                    // which the alarm and read-state rows also use.
                    val selected3 = selectedFilters.contains(FilterItemType.Normal)
                    val icon3 = DrawableIds.read_read
                    val label3 = stringResource(StringIds.filter_normal_flow, composer, 0)
                    var semantics3 = composer.rememberedValue()
                    if (semantics3 == Composer.Empty) {
                        semantics3 = FilterChipSemantics(9)
                        composer.updateRememberedValue(semantics3)
                    }
                    val changed3 = composer.changed(filterState)
                    var next3 = composer.rememberedValue()
                    if (changed3 or (next3 == Composer.Empty)) {
                        next3 = FilterStateActions(filterState, 22)
                        composer.updateRememberedValue(next3)
                    }
                    Chips.TileIconChip(
                        selected3,
                        chipType2,
                        icon3,
                        label3,
                        semantics3 as (Any?) -> Unit,
                        next3 as () -> Unit,
                        composer,
                        1_597_488,
                        0
                    )
                    // High passes no semantics lambda, so it reads no semantics slot. Its slot
                    // sequence is one shorter than that of its neighbours, which matters when
                    // reordering chips.
                    val selected4 = selectedFilters.contains(FilterItemType.High)
                    val icon4 = DrawableIds.high_amber
                    val label4 = stringResource(StringIds.filter_high_flow, composer, 0)
                    val changed4 = composer.changed(filterState)
                    var next4 = composer.rememberedValue()
                    if (changed4 or (next4 == Composer.Empty)) {
                        next4 = FilterStateActions(filterState, 23)
                        composer.updateRememberedValue(next4)
                    }
                    // 1_572_912 is 24_576 less than 1_597_488, clearing the bits that describe the
                    // fifth argument. The trailing 16 is bit 4, marking that fifth argument, the
                    // semantics lambda, as defaulted to match the null passed there.
                    Chips.TileIconChip(
                        selected4,
                        chipType2,
                        icon4,
                        label4,
                        null,
                        next4 as () -> Unit,
                        composer,
                        1_572_912,
                        16
                    )
                    // Unlike the four chips before it, VeryHigh remembers a
                    // FieldLambdaDispatcher(28) and a FilterSectionActions(filterState, 2). It
                    // closes the row with a new chipType3 of GroupEnd.
                    val selected5 = selectedFilters.contains(FilterItemType.VeryHigh)
                    val chipType3 = Chips.ChipType.GroupEnd
                    val icon5 = DrawableIds.high_red
                    val label5 = stringResource(StringIds.filter_very_high_flow, composer, 0)
                    var semantics5 = composer.rememberedValue()
                    if (semantics5 == Composer.Empty) {
                        semantics5 = FieldLambdaDispatcher(28)
                        composer.updateRememberedValue(semantics5)
                    }
                    val changed5 = composer.changed(filterState)
                    var next5 = composer.rememberedValue()
                    if (changed5 or (next5 == Composer.Empty)) {
                        next5 = FilterSectionActions(filterState, 2)
                        composer.updateRememberedValue(next5)
                    }
                    Chips.TileIconChip(
                        selected5,
                        chipType3,
                        icon5,
                        label5,
                        semantics5 as (Any?) -> Unit,
                        next5 as () -> Unit,
                        composer,
                        1_597_488,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Index 5 is what the secondary constructor selects. All of its chips come from
            // filterState.availableWirelessProtocols rather than a fixed list.
            5 -> {
                return wirelessChips(p1, composer, p3)
            }
            // Index 6 is the alarm row of six chips. CriticalAlarm opens it, Tamper, Leak,
            // DetectionError and OtherAlarms are GroupCenter, and NoAlarm closes it. Their click
            // lambdas are FilterSectionActions with arguments 3 to 8 in that order.
            6 -> {
                if (composer.shouldExecute((p3 and 0x11) != 16, p3 and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1_313_579_264, p3, -1,
                            "com.norvezo.reader.bravarix.ui.RouteItemFilter.AlarmFilterSection.<anonymous> (RouteItemFilter.kt:477)"
                        )
                    }
                    // CriticalAlarm passes a null semantics lambda with the
                    // defaulted-fifth-argument mask 16. Its icon value is kept and reused by
                    // OtherAlarms.
                    val selected = selectedFilters.contains(FilterItemType.CriticalAlarm)
                    val chipType = Chips.ChipType.GroupStart
                    val icon = DrawableIds.alarm
                    val label = stringResource(StringIds.critical_alarm, composer, 0)
                    val changed = composer.changed(filterState)
                    var next = composer.rememberedValue()
                    if (changed or (next == Composer.Empty)) {
                        next = FilterSectionActions(filterState, 3)
                        composer.updateRememberedValue(next)
                    }
                    Chips.TileIconChip(
                        selected,
                        chipType,
                        icon,
                        label,
                        null,
                        next as () -> Unit,
                        composer,
                        1_572_912,
                        16
                    )
                    // Tamper is the only chip in this row whose semantics come from
                    // FieldLambdaDispatcher, constructed with 29.
                    val selected2 = selectedFilters.contains(FilterItemType.Tamper)
                    val chipType2 = Chips.ChipType.GroupCenter
                    val icon2 = DrawableIds.read_alarm
                    val label2 = stringResource(StringIds.tamper, composer, 0)
                    var semantics2 = composer.rememberedValue()
                    if (semantics2 == Composer.Empty) {
                        semantics2 = FieldLambdaDispatcher(29)
                        composer.updateRememberedValue(semantics2)
                    }
                    val changed2 = composer.changed(filterState)
                    var next2 = composer.rememberedValue()
                    if (changed2 or (next2 == Composer.Empty)) {
                        next2 = FilterSectionActions(filterState, 4)
                        composer.updateRememberedValue(next2)
                    }
                    Chips.TileIconChip(
                        selected2,
                        chipType2,
                        icon2,
                        label2,
                        semantics2 as (Any?) -> Unit,
                        next2 as () -> Unit,
                        composer,
                        1_597_488,
                        0
                    )
                    // Leak remembers a FilterSemanticsMapper(0) and shows the high_cons_amber
                    // icon.
                    val selected3 = selectedFilters.contains(FilterItemType.Leak)
                    val icon3 = DrawableIds.high_cons_amber
                    val label3 = stringResource(StringIds.leak, composer, 0)
                    var semantics3 = composer.rememberedValue()
                    if (semantics3 == Composer.Empty) {
                        semantics3 = FilterSemanticsMapper(0)
                        composer.updateRememberedValue(semantics3)
                    }
                    val changed3 = composer.changed(filterState)
                    var next3 = composer.rememberedValue()
                    if (changed3 or (next3 == Composer.Empty)) {
                        next3 = FilterSectionActions(filterState, 5)
                        composer.updateRememberedValue(next3)
                    }
                    Chips.TileIconChip(
                        selected3,
                        chipType2,
                        icon3,
                        label3,
                        semantics3 as (Any?) -> Unit,
                        next3 as () -> Unit,
                        composer,
                        1_597_488,
                        0
                    )
                    // DetectionError has no semantics lambda, so like CriticalAlarm it reads only
                    // the changed and click-lambda slots.
                    val selected4 = selectedFilters.contains(FilterItemType.DetectionError)
                    val icon4 = DrawableIds.filter_detection_alarm
                    val label4 = stringResource(StringIds.alarm_name_detectionalarm, composer, 0)
                    val changed4 = composer.changed(filterState)
                    var next4 = composer.rememberedValue()
                    if (changed4 or (next4 == Composer.Empty)) {
                        next4 = FilterSectionActions(filterState, 6)
                        composer.updateRememberedValue(next4)
                    }
                    Chips.TileIconChip(
                        selected4,
                        chipType2,
                        icon4,
                        label4,
                        null,
                        next4 as () -> Unit,
                        composer,
                        1_572_912,
                        16
                    )
                    // OtherAlarms reuses the alarm icon from CriticalAlarm and the GroupCenter
                    // type from Tamper, so only its label and selection differ.
                    val selected5 = selectedFilters.contains(FilterItemType.OtherAlarms)
                    val label5 = stringResource(StringIds.other_alarms, composer, 0)
                    val changed5 = composer.changed(filterState)
                    var next5 = composer.rememberedValue()
                    if (changed5 or (next5 == Composer.Empty)) {
                        next5 = FilterSectionActions(filterState, 7)
                        composer.updateRememberedValue(next5)
                    }
                    Chips.TileIconChip(
                        selected5,
                        chipType2,
                        icon,
                        label5,
                        null,
                        next5 as () -> Unit,
                        composer,
                        1_572_912,
                        16
                    )
                    // NoAlarm closes the alarm row with GroupEnd and the read_read icon.
                    val selected6 = selectedFilters.contains(FilterItemType.NoAlarm)
                    val chipType3 = Chips.ChipType.GroupEnd
                    val icon5 = DrawableIds.read_read
                    val label6 = stringResource(StringIds.no_alarm, composer, 0)
                    val changed6 = composer.changed(filterState)
                    var next6 = composer.rememberedValue()
                    if (changed6 or (next6 == Composer.Empty)) {
                        next6 = FilterSectionActions(filterState, 8)
                        composer.updateRememberedValue(next6)
                    }
                    Chips.TileIconChip(
                        selected6,
                        chipType3,
                        icon5,
                        label6,
                        null,
                        next6 as () -> Unit,
                        composer,
                        1_572_912,
                        16
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Index 7 builds the whole account section out of four nested rows. Each row is itself
            // an instance of this class with index 0 to 3.
            7 -> {
                return accountSection(p1, composer, p3)
            }
            // Index 8 is a four-chip meter row: NewMeters with GroupStart, Replaced and Adhoc with
            // GroupCenter, and Existing with GroupEnd. Click lambdas are FilterStateActions 12 to
            // 15, and only Adhoc has a semantics lambda, FilterChipSemantics(2).
            8 -> {
                if (composer.shouldExecute((p3 and 0x11) != 16, p3 and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1_901_746_744, p3, -1,
                            "com.norvezo.reader.bravarix.ui.RouteItemFilter.MeterFilterSection.<anonymous> (RouteItemFilter.kt:295)"
                        )
                    }
                    // NewMeters passes null semantics with mask 16, so it uses one slot fewer than
                    // Adhoc below.
                    val selected = selectedFilters.contains(FilterItemType.NewMeters)
                    val chipType = Chips.ChipType.GroupStart
                    val icon = DrawableIds.new_meter_miu
                    val label = stringResource(StringIds.new_meters, composer, 0)
                    val changed = composer.changed(filterState)
                    var next = composer.rememberedValue()
                    if (changed or (next == Composer.Empty)) {
                        next = FilterStateActions(filterState, 12)
                        composer.updateRememberedValue(next)
                    }
                    Chips.TileIconChip(
                        selected,
                        chipType,
                        icon,
                        label,
                        null,
                        next as () -> Unit,
                        composer,
                        1_572_912,
                        16
                    )
                    val selected2 = selectedFilters.contains(FilterItemType.Replaced)
                    val chipType2 = Chips.ChipType.GroupCenter
                    val icon2 = DrawableIds.filter_yes_replacement_meter
                    val label2 = stringResource(StringIds.filter_replaced_meter, composer, 0)
                    val changed2 = composer.changed(filterState)
                    var next2 = composer.rememberedValue()
                    if (changed2 or (next2 == Composer.Empty)) {
                        next2 = FilterStateActions(filterState, 13)
                        composer.updateRememberedValue(next2)
                    }
                    Chips.TileIconChip(
                        selected2,
                        chipType2,
                        icon2,
                        label2,
                        null,
                        next2 as () -> Unit,
                        composer,
                        1_572_912,
                        16
                    )
                    // Adhoc reuses chipType2, so it is drawn as GroupCenter like Replaced.
                    val selected3 = selectedFilters.contains(FilterItemType.Adhoc)
                    val icon3 = DrawableIds.filter_yes_adhoc
                    val label3 = stringResource(StringIds.filter_adhoc_meter, composer, 0)
                    var semantics3 = composer.rememberedValue()
                    if (semantics3 == Composer.Empty) {
                        semantics3 = FilterChipSemantics(2)
                        composer.updateRememberedValue(semantics3)
                    }
                    val changed3 = composer.changed(filterState)
                    var next3 = composer.rememberedValue()
                    if (changed3 or (next3 == Composer.Empty)) {
                        next3 = FilterStateActions(filterState, 14)
                        composer.updateRememberedValue(next3)
                    }
                    Chips.TileIconChip(
                        selected3,
                        chipType2,
                        icon3,
                        label3,
                        semantics3 as (Any?) -> Unit,
                        next3 as () -> Unit,
                        composer,
                        1_597_488,
                        0
                    )
                    // Existing closes the row with GroupEnd and the meter_icon_details icon.
                    val selected4 = selectedFilters.contains(FilterItemType.Existing)
                    val chipType3 = Chips.ChipType.GroupEnd
                    val icon4 = DrawableIds.meter_icon_details
                    val label4 = stringResource(StringIds.filter_existing_meter, composer, 0)
                    val changed4 = composer.changed(filterState)
                    var next4 = composer.rememberedValue()
                    if (changed4 or (next4 == Composer.Empty)) {
                        next4 = FilterStateActions(filterState, 15)
                        composer.updateRememberedValue(next4)
                    }
                    Chips.TileIconChip(
                        selected4,
                        chipType3,
                        icon4,
                        label4,
                        null,
                        next4 as () -> Unit,
                        composer,
                        1_572_912,
                        16
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Index 9 draws the standalone meter flags instead of a grouped row.
            9 -> {
                return meterBookmarkChips(p1, composer, p3)
            }
            // Index 10 is the photo pair. Its FilterChipSemantics arguments are 3 and 4 and its
            // FilterStateActions arguments are 16 and 17.
            10 -> {
                if (composer.shouldExecute((p3 and 0x11) != 16, p3 and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            974_112_880, p3, -1,
                            "com.norvezo.reader.bravarix.ui.RouteItemFilter.MeterFilterSection.<anonymous> (RouteItemFilter.kt:425)"
                        )
                    }
                    // Photo pair: PhotosOnNorvezo opens and NoPhotos closes, each with a semantics
                    // lambda.
                    val selected = selectedFilters.contains(FilterItemType.PhotosOnNorvezo)
                    val chipType = Chips.ChipType.GroupStart
                    val icon = DrawableIds.filter_yes_photo
                    val label = stringResource(StringIds.photos_on_web, composer, 0)
                    var semantics = composer.rememberedValue()
                    if (semantics == Composer.Empty) {
                        semantics = FilterChipSemantics(3)
                        composer.updateRememberedValue(semantics)
                    }
                    val changed = composer.changed(filterState)
                    var next = composer.rememberedValue()
                    if (changed or (next == Composer.Empty)) {
                        next = FilterStateActions(filterState, 16)
                        composer.updateRememberedValue(next)
                    }
                    Chips.TileIconChip(
                        selected,
                        chipType,
                        icon,
                        label,
                        semantics as (Any?) -> Unit,
                        next as () -> Unit,
                        composer,
                        1_597_488,
                        0
                    )
                    // NoPhotos closes the pair with GroupEnd and the filter_no_photo icon.
                    val selected2 = selectedFilters.contains(FilterItemType.NoPhotos)
                    val chipType2 = Chips.ChipType.GroupEnd
                    val icon2 = DrawableIds.filter_no_photo
                    val label2 = stringResource(StringIds.filter_no_photos, composer, 0)
                    var semantics2 = composer.rememberedValue()
                    if (semantics2 == Composer.Empty) {
                        semantics2 = FilterChipSemantics(4)
                        composer.updateRememberedValue(semantics2)
                    }
                    val changed2 = composer.changed(filterState)
                    var next2 = composer.rememberedValue()
                    if (changed2 or (next2 == Composer.Empty)) {
                        next2 = FilterStateActions(filterState, 17)
                        composer.updateRememberedValue(next2)
                    }
                    Chips.TileIconChip(
                        selected2,
                        chipType2,
                        icon2,
                        label2,
                        semantics2 as (Any?) -> Unit,
                        next2 as () -> Unit,
                        composer,
                        1_597_488,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Index 11 draws the GPS yes/no pair in meterGpsChips.
            11 -> {
                return meterGpsChips(p1, composer, p3)
            }
            else -> {
                // The else branch is the read-state row: Unread opens, Read and Skip sit in the
                // centre, and SkipRetain closes. Semantics use FilterSemanticsMapper 1 to 4 and
                // click lambdas use FilterSectionActions 9 to 12.
                if (composer.shouldExecute((p3 and 0x11) != 16, p3 and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            2_108_245_175, p3, -1,
                            "com.norvezo.reader.bravarix.ui.RouteItemFilter.ReadFilterSection.<anonymous> (RouteItemFilter.kt:600)"
                        )
                    }
                    // The label is looked up before chipType is set here. Neither reads a
                    // remembered slot, so this order does not affect slot positions.
                    val selected = selectedFilters.contains(FilterItemType.Unread)
                    val icon = DrawableIds.read_unread
                    val label = stringResource(StringIds.unread, composer, 0)
                    val chipType = Chips.ChipType.GroupStart
                    var semantics = composer.rememberedValue()
                    if (semantics == Composer.Empty) {
                        semantics = FilterSemanticsMapper(1)
                        composer.updateRememberedValue(semantics)
                    }
                    val changed = composer.changed(filterState)
                    var next = composer.rememberedValue()
                    if (changed or (next == Composer.Empty)) {
                        next = FilterSectionActions(filterState, 9)
                        composer.updateRememberedValue(next)
                    }
                    Chips.TileIconChip(
                        selected,
                        chipType,
                        icon,
                        label,
                        semantics as (Any?) -> Unit,
                        next as () -> Unit,
                        composer,
                        1_597_488,
                        0
                    )
                    val selected2 = selectedFilters.contains(FilterItemType.Read)
                    val chipType2 = Chips.ChipType.GroupCenter
                    val icon2 = DrawableIds.read_read
                    val label2 = stringResource(StringIds.read, composer, 0)
                    var semantics2 = composer.rememberedValue()
                    if (semantics2 == Composer.Empty) {
                        semantics2 = FilterSemanticsMapper(2)
                        composer.updateRememberedValue(semantics2)
                    }
                    val changed2 = composer.changed(filterState)
                    var next2 = composer.rememberedValue()
                    if (changed2 or (next2 == Composer.Empty)) {
                        next2 = FilterSectionActions(filterState, 10)
                        composer.updateRememberedValue(next2)
                    }
                    Chips.TileIconChip(
                        selected2,
                        chipType2,
                        icon2,
                        label2,
                        semantics2 as (Any?) -> Unit,
                        next2 as () -> Unit,
                        composer,
                        1_597_488,
                        0
                    )
                    // Skip has no chip type of its own and reuses chipType2 (GroupCenter) from
                    // Read.
                    val selected3 = selectedFilters.contains(FilterItemType.Skip)
                    val icon3 = DrawableIds.read_skip
                    val label3 = stringResource(StringIds.filter_skip, composer, 0)
                    var semantics3 = composer.rememberedValue()
                    if (semantics3 == Composer.Empty) {
                        semantics3 = FilterSemanticsMapper(3)
                        composer.updateRememberedValue(semantics3)
                    }
                    val changed3 = composer.changed(filterState)
                    var next3 = composer.rememberedValue()
                    if (changed3 or (next3 == Composer.Empty)) {
                        next3 = FilterSectionActions(filterState, 11)
                        composer.updateRememberedValue(next3)
                    }
                    Chips.TileIconChip(
                        selected3,
                        chipType2,
                        icon3,
                        label3,
                        semantics3 as (Any?) -> Unit,
                        next3 as () -> Unit,
                        composer,
                        1_597_488,
                        0
                    )
                    // SkipRetain reuses the read_skip icon of the Skip chip. It differs from Skip
                    // only in selection, label, GroupEnd type and remembered lambdas.
                    val selected4 = selectedFilters.contains(FilterItemType.SkipRetain)
                    val chipType3 = Chips.ChipType.GroupEnd
                    val label4 = stringResource(StringIds.filter_skip_retain, composer, 0)
                    var semantics4 = composer.rememberedValue()
                    if (semantics4 == Composer.Empty) {
                        semantics4 = FilterSemanticsMapper(4)
                        composer.updateRememberedValue(semantics4)
                    }
                    val changed4 = composer.changed(filterState)
                    var next4 = composer.rememberedValue()
                    if (changed4 or (next4 == Composer.Empty)) {
                        next4 = FilterSectionActions(filterState, 12)
                        composer.updateRememberedValue(next4)
                    }
                    Chips.TileIconChip(
                        selected4,
                        chipType3,
                        icon3,
                        label4,
                        semantics4 as (Any?) -> Unit,
                        next4 as () -> Unit,
                        composer,
                        1_597_488,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * accountSection stacks four FlowRows in fixed order: internal/external,
     * domestic/non-domestic, public/private and drive-by. Each row's content is a fresh
     * RouteItemFilterLambda with index 0, 1, 2 or 3 that shares this instance's selectedFilters
     * and filterState.
     */
    private fun accountSection(
        p1: FlowRowScope,
        p2: Composer,
        p3: Int
    ): Any {
        // The same skip test as invoke applies here. When it skips, none of the four rows is
        // recomposed from this call.
        if (p2.shouldExecute((p3 and 0x11) != 16, p3 and 0x1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    2033308188,
                    p3,
                    -1,
                    "com.norvezo.reader.bravarix.ui.RouteItemFilter.AccountFilterSection.<anonymous> (RouteItemFilter.kt:160)"
                )
            }
            // The first six arguments are placeholders, and 63 (binary 111111) marks all six as
            // defaulted. rememberComposableLambda keeps one remembered wrapper per key and updates
            // it with the newly created instance, so the row sees the current selectedFilters and
            // filterState. Its key -444288319 matches the trace key of index 0.
            FlowRow(
                null,
                null,
                null,
                null,
                0,
                0,
                rememberComposableLambda(
                    -444288319,
                    true,
                    RouteItemFilterLambda(
                        selectedFilters,
                        filterState,
                        0
                    ),
                    p2,
                    54
                ),
                p2,
                1_572_864,
                63
            )
            // The second row wraps index 1 under key 1540196472, which is the trace key used
            // inside index 1.
            FlowRow(
                null,
                null,
                null,
                null,
                0,
                0,
                rememberComposableLambda(
                    1540196472,
                    true,
                    RouteItemFilterLambda(
                        selectedFilters,
                        filterState,
                        1
                    ),
                    p2,
                    54
                ),
                p2,
                1_572_864,
                63
            )
            // The third row wraps index 2 under key -545646343.
            FlowRow(
                null,
                null,
                null,
                null,
                0,
                0,
                rememberComposableLambda(
                    -545646343,
                    true,
                    RouteItemFilterLambda(
                        selectedFilters,
                        filterState,
                        2
                    ),
                    p2,
                    54
                ),
                p2,
                1_572_864,
                63
            )
            // The fourth row wraps index 3 under key 1663478138. Adding a row means choosing a new
            // key and a new index branch together.
            FlowRow(
                null,
                null,
                null,
                null,
                0,
                0,
                rememberComposableLambda(
                    1663478138,
                    true,
                    RouteItemFilterLambda(
                        selectedFilters,
                        filterState,
                        3
                    ),
                    p2,
                    54
                ),
                p2,
                1_572_864,
                63
            )
            // This closes the section trace opened with key 2033308188, which is separate from the
            // per-row trace keys.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            p2.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * wirelessChips draws one chip per entry of filterState.availableWirelessProtocols in
     * iteration order. An empty list draws no chips and only opens and closes the trace.
     */
    private fun wirelessChips(p1: FlowRowScope, p2: Composer, p3: Int): Any {
        if (p2.shouldExecute((p3 and 0x11) != 16, p3 and 0x1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1281302943,
                    p3,
                    -1,
                    "com.norvezo.reader.bravarix.ui.RouteItemFilter.WirelessProtocolSection.<anonymous> (RouteItemFilter.kt:272)"
                )
            }
            // wirelessIndex is the zero-based position handed to ChipType.fromIndex together with
            // the whole list. For three entries, fromIndex is called with 0, 1 and 2.
            var wirelessIndex = 0
            for (wirelessEntry in filterState.availableWirelessProtocols) {
                // wirelessPosition is computed before the chip is drawn but only assigned back at
                // the end of the loop body. The current chip therefore always uses the
                // pre-increment index.
                val wirelessPosition = wirelessIndex + 1
                // Each entry is a pair: first is both the key looked up in selectedFilters and the
                // value compared with "None", and second is the string resource id for the label.
                val selected = selectedFilters.contains(wirelessEntry.first)
                val chipType = Chips.ChipType.fromIndex(wirelessIndex, filterState.availableWirelessProtocols)
                // Only an exact, case-sensitive match of "None" gets the eyeball icon; any other
                // protocol name gets the wireless icon.
                val icon =
                    if (wirelessEntry.first == "None") {
                        DrawableIds.filter_yes_eyeball
                    } else {
                        DrawableIds.filter_yes_wireless
                    }
                val label = stringResource(wirelessEntry.second, p2, 0)
                // Every entry remembers its own FilterSemanticsMapper(5) in its own slot, even
                // though the constructor argument is the same for all of them.
                var semantics = p2.rememberedValue()
                if (semantics == Composer.Empty) {
                    semantics = FilterSemanticsMapper(5)
                    p2.updateRememberedValue(semantics)
                }
                // Boolean or evaluates both sides, so both changed calls run and take their slots
                // on every iteration. With a short-circuit operator, the second call would be
                // skipped whenever filterState changed, and the slot layout would shift.
                val changed = p2.changed(filterState) or p2.changed(wirelessEntry)
                val next = p2.rememberedValue()
                // A new toggle built from filterState and this entry replaces the stored one when
                // either input changed or the slot is empty. Otherwise the remembered toggle is
                // passed through unchanged.
                val nextOnClick: Any? = if (changed or (next == Composer.Empty)) {
                    val toggleAction = WirelessProtocolFilterToggle(filterState, wirelessEntry, 1)
                    p2.updateRememberedValue(toggleAction)
                    toggleAction
                } else {
                    next
                }
                // 1_597_440 is 48 less than the 1_597_488 used by the fixed rows, clearing the
                // bits for the second argument. Here that argument comes from fromIndex instead of
                // a constant.
                Chips.TileIconChip(
                    selected,
                    chipType,
                    icon,
                    label,
                    semantics as (Any?) -> Unit,
                    nextOnClick as () -> Unit,
                    p2,
                    1_597_440,
                    0
                )
                wirelessIndex = wirelessPosition
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            p2.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * meterBookmarkChips draws eight Standalone chips: Bookmarked, RenviTia, PrivateAccountData,
     * Special, SpecialInstruction, ReaderComment, SafeguardNotice and Appointments. Their
     * FilterStateActions arguments are 4, 7, 8, 9, 10, 11, 5 and 6, so they are not in drawing
     * order.
     */
    private fun meterBookmarkChips(p1: FlowRowScope, p2: Composer, p3: Int): Any {
        if (p2.shouldExecute((p3 and 0x11) != 16, p3 and 0x1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    792379631,
                    p3,
                    -1,
                    "com.norvezo.reader.bravarix.ui.RouteItemFilter.MeterFilterSection.<anonymous> (RouteItemFilter.kt:336)"
                )
            }
            val selectedBookmarked = selectedFilters.contains(FilterItemType.Bookmarked)
            // chipStandalone is set once and shared by all eight chips, since none of them belongs
            // to a group.
            val chipStandalone = Chips.ChipType.Standalone
            val iconBookmarked = DrawableIds.filter_yes_bookmark
            val labelBookmarked = stringResource(StringIds.bookmarked_meter, p2, 0)
            val changedBookmarked = p2.changed(filterState)
            var nextBookmarked = p2.rememberedValue()
            // also stores the new FilterStateActions in the slot and yields the same instance. The
            // if expression hands TileIconChip either that new lambda or the remembered one.
            val onClickBookmarked = if (changedBookmarked or (nextBookmarked == Composer.Empty)) {
                FilterStateActions(filterState, 4).also {
                    p2.updateRememberedValue(it)
                }
            } else {
                nextBookmarked
            }
            // The first three chips in this group have no semantics lambda and use the
            // defaulted-fifth-argument mask 16.
            Chips.TileIconChip(
                selectedBookmarked,
                chipStandalone,
                iconBookmarked,
                labelBookmarked,
                null,
                onClickBookmarked as () -> Unit,
                p2,
                1_572_912,
                16
            )
            // RenviTia uses the same wireless icon as the protocol chips.
            val selectedAmr = selectedFilters.contains(FilterItemType.RenviTia)
            val iconAmr = DrawableIds.filter_yes_wireless
            val labelAmr = stringResource(StringIds.amr_group, p2, 0)
            val changedAmr = p2.changed(filterState)
            var nextAmr = p2.rememberedValue()
            val onClickAmr = if (changedAmr or (nextAmr == Composer.Empty)) {
                FilterStateActions(filterState, 7).also {
                    p2.updateRememberedValue(it)
                }
            } else {
                nextAmr
            }
            Chips.TileIconChip(
                selectedAmr,
                chipStandalone,
                iconAmr,
                labelAmr,
                null,
                onClickAmr as () -> Unit,
                p2,
                1_572_912,
                16
            )
            // PrivateAccountData follows the same two-slot pattern as Bookmarked and RenviTia,
            // with FilterStateActions(filterState, 8).
            val selectedPrivateData = selectedFilters.contains(FilterItemType.PrivateAccountData)
            val iconPrivateData = DrawableIds.filter_yes_private_account_data
            val labelPrivateData = stringResource(StringIds.private_account_data, p2, 0)
            val changedPrivateData = p2.changed(filterState)
            var nextPrivateData = p2.rememberedValue()
            val onClickPrivateData = if (changedPrivateData or (nextPrivateData == Composer.Empty)) {
                FilterStateActions(filterState, 8).also {
                    p2.updateRememberedValue(it)
                }
            } else {
                nextPrivateData
            }
            Chips.TileIconChip(
                selectedPrivateData,
                chipStandalone,
                iconPrivateData,
                labelPrivateData,
                null,
                onClickPrivateData as () -> Unit,
                p2,
                1_572_912,
                16
            )
            // Special is the first chip in this group with a semantics lambda, so from here the
            // chips take three slots each and use 1_597_488 with mask 0.
            val selectedSpecialCondition = selectedFilters.contains(FilterItemType.Special)
            val iconSpecialCondition = DrawableIds.read_read
            val labelSpecialCondition = stringResource(StringIds.special, p2, 0)
            var semanticsSpecialCondition = p2.rememberedValue()
            if (semanticsSpecialCondition == Composer.Empty) {
                semanticsSpecialCondition =
                    FilterSemanticsMapper(28).apply {
                        p2.updateRememberedValue(this)
                    }
            }
            val changedSpecialCondition = p2.changed(filterState)
            var nextSpecialCondition = p2.rememberedValue()
            val onClickSpecialCondition = if (changedSpecialCondition or (nextSpecialCondition == Composer.Empty)) {
                FilterStateActions(filterState, 9).also {
                    p2.updateRememberedValue(it)
                }
            } else {
                nextSpecialCondition
            }
            Chips.TileIconChip(
                selectedSpecialCondition,
                chipStandalone,
                iconSpecialCondition,
                labelSpecialCondition,
                semanticsSpecialCondition as (Any?) -> Unit,
                onClickSpecialCondition as () -> Unit,
                p2,
                1_597_488,
                0
            )
            // SpecialInstruction remembers FilterSemanticsMapper(29) and
            // FilterStateActions(filterState, 10). Its label uses the special_intruction resource
            // name as spelled.
            val selectedSpecialReading = selectedFilters.contains(FilterItemType.SpecialInstruction)
            val iconSpecialReading = DrawableIds.filter_yes_special_instruction
            val labelSpecialReading = stringResource(StringIds.special_intruction, p2, 0)
            var semanticsSpecialReading = p2.rememberedValue()
            if (semanticsSpecialReading == Composer.Empty) {
                semanticsSpecialReading =
                    FilterSemanticsMapper(29).apply {
                        p2.updateRememberedValue(this)
                    }
            }
            val changedSpecialReading = p2.changed(filterState)
            var nextSpecialReading = p2.rememberedValue()
            val onClickSpecialReading = if (changedSpecialReading or (nextSpecialReading == Composer.Empty)) {
                FilterStateActions(filterState, 10).also {
                    p2.updateRememberedValue(it)
                }
            } else {
                nextSpecialReading
            }
            Chips.TileIconChip(
                selectedSpecialReading,
                chipStandalone,
                iconSpecialReading,
                labelSpecialReading,
                semanticsSpecialReading as (Any?) -> Unit,
                onClickSpecialReading as () -> Unit,
                p2,
                1_597_488,
                0
            )
            // ReaderComment switches to FilterChipSemantics(0), while the neighbouring chips use
            // FilterSemanticsMapper.
            val selectedComments = selectedFilters.contains(FilterItemType.ReaderComment)
            val iconComments = DrawableIds.filter_yes_comment
            val labelComments = stringResource(StringIds.reader_comment, p2, 0)
            var semanticsComments = p2.rememberedValue()
            if (semanticsComments == Composer.Empty) {
                semanticsComments = FilterChipSemantics(0)
                p2.updateRememberedValue(semanticsComments)
            }
            val changedComments = p2.changed(filterState)
            var nextComments = p2.rememberedValue()
            val onClickComments = if (changedComments or (nextComments == Composer.Empty)) {
                FilterStateActions(filterState, 11).also {
                    p2.updateRememberedValue(it)
                }
            } else {
                nextComments
            }
            Chips.TileIconChip(
                selectedComments,
                chipStandalone,
                iconComments,
                labelComments,
                semanticsComments as (Any?) -> Unit,
                onClickComments as () -> Unit,
                p2,
                1_597_488,
                0
            )
            // SafeguardNotice uses FilterChipSemantics(1) and FilterStateActions(filterState, 5).
            val selectedSafeguard = selectedFilters.contains(FilterItemType.SafeguardNotice)
            val iconSafeguard = DrawableIds.filter_safeguard_notice_on
            val labelSafeguard = stringResource(StringIds.safeguard_notice, p2, 0)
            var semanticsSafeguard = p2.rememberedValue()
            if (semanticsSafeguard == Composer.Empty) {
                semanticsSafeguard =
                    FilterChipSemantics(1).apply {
                        p2.updateRememberedValue(this)
                    }
            }
            val changedSafeguard = p2.changed(filterState)
            var nextSafeguard = p2.rememberedValue()
            val onClickSafeguard = if (changedSafeguard or (nextSafeguard == Composer.Empty)) {
                FilterStateActions(filterState, 5).also {
                    p2.updateRememberedValue(it)
                }
            } else {
                nextSafeguard
            }
            Chips.TileIconChip(
                selectedSafeguard,
                chipStandalone,
                iconSafeguard,
                labelSafeguard,
                semanticsSafeguard as (Any?) -> Unit,
                onClickSafeguard as () -> Unit,
                p2,
                1_597_488,
                0
            )
            // Appointments remembers FilterSemanticsMapper(27) and FilterStateActions(filterState,
            // 6), and it is the last chip of the group.
            val selectedAppointments = selectedFilters.contains(FilterItemType.Appointments)
            val iconAppointments = DrawableIds.filter_yes_appointment
            val labelAppointments = stringResource(StringIds.appointments, p2, 0)
            var semanticsAppointments = p2.rememberedValue()
            if (semanticsAppointments == Composer.Empty) {
                semanticsAppointments =
                    FilterSemanticsMapper(27).apply {
                        p2.updateRememberedValue(this)
                    }
            }
            val changedAppointments = p2.changed(filterState)
            var nextAppointments = p2.rememberedValue()
            val onClickAppointments = if (changedAppointments or (nextAppointments == Composer.Empty)) {
                FilterStateActions(filterState, 6).also {
                    p2.updateRememberedValue(it)
                }
            } else {
                nextAppointments
            }
            Chips.TileIconChip(
                selectedAppointments,
                chipStandalone,
                iconAppointments,
                labelAppointments,
                semanticsAppointments as (Any?) -> Unit,
                onClickAppointments as () -> Unit,
                p2,
                1_597_488,
                0
            )
            // The trace section closed here covers all eight standalone chips.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            p2.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * meterGpsChips draws a two-chip pair: MetersWithGps opens with GroupStart and MetersWithNoGps
     * closes with GroupEnd. Their FilterChipSemantics arguments are 5 and 6 and their
     * FilterStateActions arguments are 18 and 19.
     */
    private fun meterGpsChips(p1: FlowRowScope, p2: Composer, p3: Int): Any {
        if (p2.shouldExecute((p3 and 0x11) != 16, p3 and 0x1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1_155_846_129,
                    p3,
                    -1,
                    "com.norvezo.reader.bravarix.ui.RouteItemFilter.MeterFilterSection.<anonymous> (RouteItemFilter.kt:447)"
                )
            }
            // The yes chip uses the filter_yes_proximity icon and the gps_yes_filter label.
            val selectedYes = selectedFilters.contains(FilterItemType.MetersWithGps)
            val chipYes = Chips.ChipType.GroupStart
            val iconYes = DrawableIds.filter_yes_proximity
            val labelYes = stringResource(StringIds.gps_yes_filter, p2, 0)
            var semanticsYes = p2.rememberedValue()
            if (semanticsYes == Composer.Empty) {
                semanticsYes =
                    FilterChipSemantics(5).apply {
                        p2.updateRememberedValue(this)
                    }
            }
            val changedYes = p2.changed(filterState)
            var nextYes = p2.rememberedValue()
            val onClickYes = if (changedYes or (nextYes == Composer.Empty)) {
                FilterStateActions(filterState, 18).also {
                    p2.updateRememberedValue(it)
                }
            } else {
                nextYes
            }
            Chips.TileIconChip(
                selectedYes,
                chipYes,
                iconYes,
                labelYes,
                semanticsYes as (Any?) -> Unit,
                onClickYes as () -> Unit,
                p2,
                1_597_488,
                0
            )
            // The no chip reads its own semantics, changed and click-lambda slots after the yes
            // chip's three, so the two chips must keep this order.
            val selectedNo = selectedFilters.contains(FilterItemType.MetersWithNoGps)
            val chipNo = Chips.ChipType.GroupEnd
            val iconNo = DrawableIds.filter_no_proximity
            val labelNo = stringResource(StringIds.gps_no_filter, p2, 0)
            var semanticsNo = p2.rememberedValue()
            if (semanticsNo == Composer.Empty) {
                semanticsNo =
                    FilterChipSemantics(6)
                        .apply {
                            p2.updateRememberedValue(this)
                        }
            }
            val changedNo = p2.changed(filterState)
            var nextNo = p2.rememberedValue()
            val onClickNo = if (changedNo or (nextNo == Composer.Empty)) {
                FilterStateActions(filterState, 19).also {
                    p2.updateRememberedValue(it)
                }
            } else {
                nextNo
            }
            Chips.TileIconChip(
                selectedNo,
                chipNo,
                iconNo,
                labelNo,
                semanticsNo as (Any?) -> Unit,
                onClickNo as () -> Unit,
                p2,
                1_597_488,
                0
            )
            // This closes the trace opened with key 1_155_846_129 before the body returns Unit.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            p2.skipToGroupEnd()
        }
        return Unit
    }
}
