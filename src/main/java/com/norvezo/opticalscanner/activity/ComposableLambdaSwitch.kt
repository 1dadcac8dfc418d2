/*
 * Supplies the small Compose content blocks used as button labels and app-bar bodies, with one
 * instance per block and the block picked by lambdaIndex. invoke takes the receiver scope, the
 * Composer and the changed-bit Int as untyped arguments, casts them, and runs the branch for
 * lambdaIndex. Each branch follows the same order: check whether it may skip, start a trace event
 * if tracing is on, emit its content, end the trace event, then return Unit. Most branches emit a
 * single Text with a literal or a looked-up string. Branches 15 to 19 first write to the shared
 * filtered-meters state read from a composition local, and then compose
 * FilteredMetersScaffold.AppBar.
 */
package com.norvezo.opticalscanner.activity

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import com.norvezo.common.filters.FilterSet
import com.norvezo.opticalscanner.ResourceIds
import com.norvezo.reader.screens.meterlist.FilteredMetersGlobals
import com.norvezo.reader.screens.meterlist.FilteredMetersState
import com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope
import app.ids.StringIds
import app.privomex.PrivoMex
import i1.D_2
import i1.F_2
import i1.j_2
import R0.f_2
import t9.q_2

/** Composable content lambdas for buttons and app bars of several screens, chosen by [lambdaIndex]. */
class ComposableLambdaSwitch(@JvmField val lambdaIndex: Int) : q_2 {
    /**
     * Receives the receiver scope, the Composer and the changed bitmask as Any? and always returns
     * Unit. Each branch casts all three arguments up front, so passing the wrong types throws
     * ClassCastException before anything is composed. This happens even in branches that never
     * read the cast receiver, because the cast is what checks the call site. The choice of branch
     * depends only on lambdaIndex and not on the arguments, so one instance always renders the
     * same block.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any {
        // Indexes 0 through 28 each have their own branch. Any other value, including negative
        // ones, falls to the else branch, which renders the Advanced Action label rather than
        // failing.
        when (lambdaIndex) {
            0 -> {
                // The receiver is cast but not read. The cast still forces callers to pass a
                // RowScope.
                val p1 = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // The skip test passes true, meaning the body must run, unless changed masked with
                // 0x11 is exactly 0x10. For example, changed = 0x10 gives false, so the composer
                // may skip. Both 0x11 and 0x00 give true, so the body runs. Bit 0x01 is also
                // passed as the second argument.
                if (composer.shouldExecute(changed and 0x11 != 0x10, changed and 0x01)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // The trace start is issued only while tracing is active, and it must be
                        // matched by the traceEventEnd below, which is guarded by the same check.
                        // The integer key and the label only identify this group in trace output.
                        ComposerKt.traceEventStart(-887884257, changed, -1, "com.norvezo.opticalscanner.activity.ComposableSingletons\$BarcodeScanningActivityKt.lambda\$-887884257.<anonymous> (BarcodeScanningActivity.kt:165)")
                    }
                    // The mask 262142 is 0x3FFFE, with bits 1 to 17 set and bit 0 clear. That is
                    // one bit for each of the 17 arguments after the string, so Text uses its own
                    // defaults for everything except "Cancel". Literal strings in this switch pass
                    // 6 as the changed value, and computed strings pass 0.
                    TextKt.Text_Nvy7gAk(
                        "Cancel", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 262142
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // When the skip test says nothing changed, skipToGroupEnd keeps the Text
                    // emitted by the previous composition and leaves it in place.
                    composer.skipToGroupEnd()
                }
                // Every branch returns Unit. The return value is never a composed result.
                return Unit
            }

            1 -> {
                val p1 = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 0x10, changed and 0x01)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2147204411, changed, -1, "com.norvezo.opticalscanner.activity.ComposableSingletons\$BarcodeScanningActivityKt.lambda$-2147204411.<anonymous> (BarcodeScanningActivity.kt:328)")
                    }
                    // The string for ResourceIds.confirm_selection is looked up through
                    // f_2.stringResource and then passed through uppercase(), which uses the root
                    // locale. Because the text is computed, its changed bits are 0, and the
                    // defaults mask is the same 262142 as in branch 0.
                    TextKt.Text_Nvy7gAk(
                        f_2.stringResource(ResourceIds.confirm_selection, composer, 0).uppercase(),
                        null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val p1 = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 0x10, changed and 0x01)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(430893383, changed, -1, "com.norvezo.reader.driveby.ui.ComposableSingletons\$DriveByActivityKt.lambda$430893383.<anonymous> (DriveByActivity.kt:990)")
                    }
                    // This is a one-character minus label, which pairs with the "+" label in
                    // branch 3. Both use changed 6 and the all-but-text defaults mask.
                    TextKt.Text_Nvy7gAk(
                        "-", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 262142
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                val p1 = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 0x10, changed and 0x01)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(86958064, changed, -1, "com.norvezo.reader.driveby.ui.ComposableSingletons\$DriveByActivityKt.lambda$86958064.<anonymous> (DriveByActivity.kt:1007)")
                    }
                    // This is the plus counterpart of branch 2. It is identical apart from the
                    // trace key and the literal.
                    TextKt.Text_Nvy7gAk(
                        "+", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 262142
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                // The receiver here is a FilteredMetersScaffoldScope, not a RowScope, so callers
                // must supply that type.
                val FilteredMetersScaffold = p1 as FilteredMetersScaffoldScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 0x10, changed and 0x01)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-947020427, changed, -1, "com.norvezo.reader.driveby.ui.ComposableSingletons\$DriveByActivityScaffoldKt.lambda$-947020427.<anonymous> (DriveByActivityScaffold.kt:42)")
                    }
                    // Branch 4 emits no content between its trace start and end. When it runs it
                    // composes nothing, and when it skips there is nothing to keep.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                val rdcTopAppBar = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 0x10, changed and 0x01)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(124610429, changed, -1, "com.norvezo.reader.rdc.activity.ComposableSingletons\$RdcActivityKt.lambda$124610429.<anonymous> (RdcActivity.kt:205)")
                    }
                    // The string for StringIds.go_back is used as it is, with no uppercasing,
                    // unlike branches 6 and 7.
                    TextKt.Text_Nvy7gAk(
                        f_2.stringResource(StringIds.go_back, composer, 0),
                        null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                val rdcTopAppBar = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 0x10, changed and 0x01)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(447835975, changed, -1, "com.norvezo.reader.rdc.activity.ComposableSingletons\$RdcActivityKt.lambda$447835975.<anonymous> (RdcActivity.kt:326)")
                    }
                    // This branch supplies the last argument, a TextStyle with font size 14 built
                    // through D_2 and F_2. Its mask is 131070 (0x1FFFE): bits 1 to 16 are set and
                    // bit 17, the style's bit, is clear, so Text keeps the given style and
                    // defaults the rest.
                    TextKt.Text_Nvy7gAk(
                        f_2.stringResource(StringIds.stay, composer, 0).uppercase(),
                        null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyle(fontSize = D_2.TextUnit_anM5pPY(14.0f, F_2.Companion.getSp_UIouoOA())),
                        composer, 0, 0, 131070
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                val rdcTopAppBar = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 0x10, changed and 0x01)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1277213520, changed, -1, "com.norvezo.reader.rdc.activity.ComposableSingletons\$RdcActivityKt.lambda$-1277213520.<anonymous> (RdcActivity.kt:334)")
                    }
                    // This branch is the same as branch 6, with the same uppercasing and 14-sized
                    // style, but uses StringIds.leave. Together the two branches give the pair of
                    // stay and leave labels.
                    TextKt.Text_Nvy7gAk(
                        f_2.stringResource(StringIds.leave, composer, 0).uppercase(),
                        null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyle(fontSize = D_2.TextUnit_anM5pPY(14.0f, F_2.Companion.getSp_UIouoOA())),
                        composer, 0, 0, 131070
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                val gpsFieldRoot = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 0x10, changed and 0x01)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(780753841, changed, -1, "com.norvezo.reader.rdc.activity.composable.fields.ComposableSingletons\$RenderGpsFieldKt.lambda$780753841.<anonymous> (RenderGpsField.kt:94)")
                    }
                    // Both the text and a Modifier padded on all sides by j_2.constructor_impl(4f)
                    // are supplied. The changed value 54 (0b110110) sets the same two bits as 6 in
                    // both of the first two argument slots. The mask 262140 (0x3FFFC) clears bits
                    // 0 and 1, so Text uses the given string and modifier.
                    TextKt.Text_Nvy7gAk(
                        "GET CURRENT LOCATION",
                        PaddingKt.padding_3ABfNKs(Modifier.Companion, j_2.constructor_impl(4f)),
                        0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 54, 0, 262140
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            9 -> {
                val p1 = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 0x10, changed and 0x01)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1979309549, changed, -1, "com.norvezo.reader.rdc.activity.composable.fields.ComposableSingletons\$RenderMultiplePhotoFieldKt.lambda$-1979309549.<anonymous> (RenderMultiplePhotoField.kt:223)")
                    }
                    // The text comes from StringIds.ok without any case change. Apart from that,
                    // the call matches branch 1.
                    TextKt.Text_Nvy7gAk(
                        f_2.stringResource(StringIds.ok, composer, 0),
                        null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            10 -> {
                val p1 = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 0x10, changed and 0x01)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1780998401, changed, -1, "com.norvezo.reader.screens.devoptions.ComposableSingletons\$DevOptionsActivityKt.lambda$1780998401.<anonymous> (DevOptionsActivity.kt:263)")
                    }
                    // This label is a literal with changed 6 and the standard defaults mask.
                    TextKt.Text_Nvy7gAk(
                        "Add photo", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 262142
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                val p1 = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 0x10, changed and 0x01)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1240568895, changed, -1, "com.norvezo.reader.screens.devoptions.ComposableSingletons\$DevOptionsActivityKt.lambda$1240568895.<anonymous> (DevOptionsActivity.kt:271)")
                    }
                    // This branch renders the same "Cancel" literal as branch 0 under a different
                    // trace key.
                    TextKt.Text_Nvy7gAk(
                        "Cancel", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 262142
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            12 -> {
                val p1 = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 0x10, changed and 0x01)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1344669521, changed, -1, "com.norvezo.reader.screens.leakmonitor.ComposableSingletons\$LeakMonitorActivityKt.lambda$1344669521.<anonymous> (LeakMonitorActivity.kt:215)")
                    }
                    // This branch uses the material Text, not material3. That overload takes 17
                    // arguments, so its mask is 131070: bits 1 to 16 are set, one per argument
                    // after the string. The resource id is a raw integer, and stringResource gets
                    // changed 6 for it.
                    androidx.compose.material.TextKt.Text__4IGK_g(
                        f_2.stringResource(2131822149, composer, 6),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            13 -> {
                val p1 = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 0x10, changed and 0x01)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1222550392, changed, -1, "com.norvezo.reader.screens.leakmonitor.ComposableSingletons\$LeakMonitorActivityKt.lambda$-1222550392.<anonymous> (LeakMonitorActivity.kt:219)")
                    }
                    // The raw resource id here is the same one that branch 20 uppercases.
                    androidx.compose.material.TextKt.Text__4IGK_g(
                        f_2.stringResource(2131820874, composer, 6),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            14 -> {
                val FilteredMetersScaffold = p1 as FilteredMetersScaffoldScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 0x10, changed and 0x01)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-426970890, changed, -1, "com.norvezo.reader.screens.meterlist.ComposableSingletons\$MeterListActivityScaffoldKt.lambda$-426970890.<anonymous> (MeterListActivityScaffold.kt:25)")
                    }
                    // Like branch 4, branch 14 composes nothing inside its trace bracket.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            15 -> {
                val FilteredMetersScaffold = p1 as FilteredMetersScaffoldScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // When bits 0x06 are clear, the receiver's change state was not supplied by the
                // caller. The branch then asks the composer and records 0x04 if the receiver
                // changed or 0x02 if it did not. For example, changed = 0x10 with an unchanged
                // scope becomes 0x12.
                if (changed and 0x06 == 0) {
                    changed = changed or if (composer.changed(FilteredMetersScaffold)) 0x04 else 0x02
                }
                // Skipping is possible only when changed masked with 0x13 is 0x12, meaning an
                // unchanged receiver, bit 0x10 set and bit 0 clear. Continuing the example, 0x12
                // may skip. A changed scope gives 0x14, which masks to 0x10, so the body runs.
                if (composer.shouldExecute(changed and 0x13 != 0x12, changed and 0x01)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1808826350, changed, -1, "com.norvezo.reader.screens.meterlist.ComposableSingletons\$MeterListActivityScaffoldKt.lambda$-1808826350.<anonymous> (MeterListActivityScaffold.kt:58)")
                    }
                    // The filtered-meters state is read from its composition local, and the mode
                    // is set to FilterExpanded before AppBar composes, so AppBar sees the expanded
                    // mode. This write runs every time this body runs. It does not run when the
                    // composer skips.
                    composer.consume(FilteredMetersGlobals.getLocalFilteredMetersState()).setFilterMode(FilteredMetersState.FilterMode.FilterExpanded)
                    // The four nulls together with the defaults mask 15 (low four bits set) let
                    // AppBar use its own defaults for those four parameters. The expression
                    // changed shl 12 and 0xe000 moves the receiver's bits from 0x0e up to 0xe000,
                    // which places the scope's change state after the four three-bit slots of the
                    // null arguments.
                    FilteredMetersScaffold.AppBar(
                        null,
                        null,
                        null,
                        null,
                        composer,
                        changed shl 12 and 0xe000,
                        15
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            16 -> {
                val FilteredMetersScaffold = p1 as FilteredMetersScaffoldScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if (changed and 0x06 == 0) {
                    changed = changed or if (composer.changed(FilteredMetersScaffold)) 0x04 else 0x02
                }
                if (composer.shouldExecute(changed and 0x13 != 0x12, changed and 0x01)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1744973355, changed, -1, "com.norvezo.reader.screens.meterlist.ComposableSingletons\$MeterListActivityScaffoldKt.lambda$1744973355.<anonymous> (MeterListActivityScaffold.kt:68)")
                    }
                    // The filter set is replaced with a new FilterSet holding only searchText
                    // "ABC", and then the mode is set to FilterExpanded. Both writes finish before
                    // AppBar composes, so it starts from that search and the expanded mode.
                    composer.consume(FilteredMetersGlobals.getLocalFilteredMetersState())
                        .apply { setFilterSet(FilterSet(searchText = "ABC")); setFilterMode(FilteredMetersState.FilterMode.FilterExpanded) }
                    FilteredMetersScaffold.AppBar(
                        null,
                        null,
                        null,
                        null,
                        composer,
                        changed shl 12 and 0xe000,
                        15
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            17 -> {
                val FilteredMetersScaffold = p1 as FilteredMetersScaffoldScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if (changed and 0x06 == 0) {
                    changed = changed or if (composer.changed(FilteredMetersScaffold)) 0x04 else 0x02
                }
                if (composer.shouldExecute(changed and 0x13 != 0x12, changed and 0x01)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1414497229, changed, -1, "com.norvezo.reader.screens.meterlist.ComposableSingletons\$MeterListActivityScaffoldKt.lambda$1414497229.<anonymous> (MeterListActivityScaffold.kt:79)")
                    }
                    // Branch 17 writes nothing to the filtered-meters state. AppBar shows whatever
                    // filter set and mode the state already holds.
                    FilteredMetersScaffold.AppBar(
                        null,
                        null,
                        null,
                        null,
                        composer,
                        changed shl 12 and 0xe000,
                        15
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            18 -> {
                val FilteredMetersScaffold = p1 as FilteredMetersScaffoldScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if (changed and 0x06 == 0) {
                    changed = changed or if (composer.changed(FilteredMetersScaffold)) 0x04 else 0x02
                }
                if (composer.shouldExecute(changed and 0x13 != 0x12, changed and 0x01)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1724890889, changed, -1, "com.norvezo.reader.screens.meterlist.ComposableSingletons\$MeterListActivityScaffoldKt.lambda$-1724890889.<anonymous> (MeterListActivityScaffold.kt:87)")
                    }
                    // The filter set is limited to the single rule PrivoMex.readFilter, and
                    // then the mode is set to expanded, both before AppBar composes.
                    composer.consume(FilteredMetersGlobals.getLocalFilteredMetersState())
                        .apply { setFilterSet(FilterSet(ruleIds = setOf(PrivoMex.readFilter))); setFilterMode(FilteredMetersState.FilterMode.FilterExpanded) }
                    // The AppBar call here is the same as in branches 15 to 17, with the
                    // receiver's bits moved to 0xe000 and all four leading parameters defaulted.
                    FilteredMetersScaffold.AppBar(
                        null,
                        null,
                        null,
                        null,
                        composer,
                        changed shl 12 and 0xe000,
                        15
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            19 -> {
                val FilteredMetersScaffold = p1 as FilteredMetersScaffoldScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if (changed and 0x06 == 0) {
                    changed = changed or if (composer.changed(FilteredMetersScaffold)) 0x04 else 0x02
                }
                if (composer.shouldExecute(changed and 0x13 != 0x12, changed and 0x01)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-232039966, changed, -1, "com.norvezo.reader.screens.meterlist.ComposableSingletons\$MeterListActivityScaffoldKt.lambda$-232039966.<anonymous> (MeterListActivityScaffold.kt:99)")
                    }
                    // Only the filter set is replaced here, with the single PrivoMex.readFilter
                    // rule. The filter mode is left as the state already holds it, unlike branch
                    // 18, which also expands it.
                    composer.consume(FilteredMetersGlobals.getLocalFilteredMetersState())
                        .setFilterSet(FilterSet(ruleIds = setOf(PrivoMex.readFilter)))
                    FilteredMetersScaffold.AppBar(
                        null,
                        null,
                        null,
                        null,
                        composer,
                        changed shl 12 and 0xe000,
                        15
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            20 -> {
                val p1 = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 0x10, changed and 0x01)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(94374733, changed, -1, "com.norvezo.reader.screens.progresstracking.ComposableSingletons\$ProgressTrackingKt.lambda$94374733.<anonymous> (ProgressTracking.kt:371)")
                    }
                    // This uses the same raw resource id as branch 13, but uppercases it with the
                    // root locale and renders it with the material3 Text and its 18-argument mask.
                    TextKt.Text_Nvy7gAk(
                        f_2.stringResource(2131820874, composer, 6).uppercase(),
                        null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            21 -> {
                val p1 = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 0x10, changed and 0x01)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1752443589, changed, -1, "com.norvezo.reader.screens.progresstracking.ComposableSingletons\$ProgressTrackingKt.lambda$1752443589.<anonymous> (ProgressTracking.kt:395)")
                    }
                    // The raw id here is also used by branch 23. Both branches render it
                    // unchanged.
                    TextKt.Text_Nvy7gAk(
                        f_2.stringResource(2131821711, composer, 6),
                        null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            22 -> {
                val CustomTopBar = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 0x10, changed and 0x01)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1212014083,
                            changed,
                            -1,
                            "com.norvezo.reader.screens.progresstracking.ComposableSingletons\$ProgressTrackingKt.lambda\$1212014083.<anonymous> (ProgressTracking.kt:402)"
                        )
                    }
                    // The receiver is cast to RowScope but is not read, and the text is a raw-id
                    // lookup with changed 6.
                    TextKt.Text_Nvy7gAk(
                        f_2.stringResource(2131820834, composer, 6),
                        null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            23 -> {
                val CustomTopBar = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 0x10, changed and 0x01)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1719010649,
                            changed,
                            -1,
                            "com.norvezo.reader.screens.progresstracking.ComposableSingletons\$ProgressTrackingKt.lambda$-1719010649.<anonymous> (ProgressTracking.kt:425)"
                        )
                    }
                    // This matches branch 21 apart from the trace key, so both show the same
                    // string.
                    TextKt.Text_Nvy7gAk(
                        f_2.stringResource(2131821711, composer, 6),
                        null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            24 -> {
                val SettingsTopBar = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 0x10, changed and 0x01)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -25025701,
                            changed,
                            -1,
                            "com.norvezo.reader.screens.settings.ComposableSingletons\$ComposeSettingsActivityKt.lambda$-25025701.<anonymous> (ComposeSettingsActivity.kt:471)"
                        )
                    }
                    // This label is a literal with changed 6 and the material3 defaults mask.
                    TextKt.Text_Nvy7gAk(
                        "Close", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 262142
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            25 -> {
                val p1 = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 0x10, changed and 0x01)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1578361877,
                            changed,
                            -1,
                            "com.norvezo.reader.spy.ComposableSingletons\$SpyActivityKt.lambda$-1578361877.<anonymous> (SpyActivity.kt:138)"
                        )
                    }
                    // This uses the material Text with a literal. The changed value is 6 and the
                    // mask 131070 defaults everything after the string.
                    androidx.compose.material.TextKt.Text__4IGK_g(
                        "Clear", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            26 -> {
                val p1 = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 0x10, changed and 0x01)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1946950434,
                            changed,
                            -1,
                            "com.norvezo.reader.spy.ComposableSingletons\$SpyActivityKt.lambda$1946950434.<anonymous> (SpyActivity.kt:141)"
                        )
                    }
                    // The literal label is drawn with the same material Text setup as branch 25.
                    androidx.compose.material.TextKt.Text__4IGK_g(
                        "Stop Spy", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            27 -> {
                val TopAppBar = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 0x10, changed and 0x01)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1476748523,
                            changed,
                            -1,
                            "com.norvezo.reader.spy.ComposableSingletons\$SpyActivityKt.lambda$-1476748523.<anonymous> (SpyActivity.kt:174)"
                        )
                    }
                    // This repeats branch 25's "Clear" label under a different trace key.
                    androidx.compose.material.TextKt.Text__4IGK_g(
                        "Clear", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            28 -> {
                val TopAppBar = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 0x10, changed and 0x01)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -648669940,
                            changed,
                            -1,
                            "com.norvezo.reader.spy.ComposableSingletons\$SpyActivityKt.lambda$-648669940.<anonymous> (SpyActivity.kt:177)"
                        )
                    }
                    // This repeats branch 26's "Stop Spy" label under a different trace key.
                    androidx.compose.material.TextKt.Text__4IGK_g(
                        "Stop Spy", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // The fallback runs for any lambdaIndex not matched above, and it still requires a
                // RowScope receiver.
                val CustomTopBar = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 0x10, changed and 0x01)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            619980452,
                            changed,
                            -1,
                            "com.norvezo.reader.spy.ComposableSingletons\$SpyActivityKt.lambda$619980452.<anonymous> (SpyActivity.kt:277)"
                        )
                    }
                    // This is the last material Text label, a literal with changed 6 and the
                    // 131070 defaults mask.
                    androidx.compose.material.TextKt.Text__4IGK_g(
                        "Advanced Action", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
