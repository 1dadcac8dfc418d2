/*
 * Holds two composable bodies chosen by kind, both using the stored content callback and a third
 * value whose expected type depends on the kind. Kind 0 reads tertiary as a TorteTixScreenState
 * and hands its transponders plus the callback to TransponderStatusSection. Any other kind reads
 * tertiary as a list of BackgroundTransponderStatusRow and picks a grid or a list by the available
 * width, passing the callback on as the click handler. Both bodies let the composer skip when
 * nothing changed, and both return Unit.
 */
package com.norvezo.reader.tortetix.status

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

class TransponderSectionLambda(
    private val content: Function1<Any, Unit>,
    private val kind: Int,
    private val tertiary: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val item = p1 as LazyItemScope
                val composer = p2 as Composer
                var changed = p3 as Int

                // Here the body runs unless changed masked with 17 equals 16; in that case
                // skipToGroupEnd keeps the earlier output.
                if (composer.shouldExecute(
                        changed and 17 != 16, changed and 1
                    )
                ) {
                    if (isTraceInProgress()) {
                        androidx.compose.runtime.traceEventStart(
                            319267456, changed, -1,
                            "com.norvezo.reader.tortetix.status.OverviewDestination.<anonymous>.<anonymous>.<anonymous> (TorteTixStatusActivity.kt:282)"
                        )
                    }
                    // If the value stored for kind 0 is not a TorteTixScreenState, the cast throws
                    // ClassCastException here.
                    TransponderStatusSection(
                        transponders = (tertiary as TorteTixScreenState).transponders,
                        content,
                        composer = composer
                    )
                    if (isTraceInProgress()) {
                        androidx.compose.runtime.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val boxScope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // When the bits under mask 6 are zero, the composer is asked about boxScope: 4 if
                // it changed, 2 if not. Example: changed = 16 with an unchanged scope becomes 18,
                // which masks with 19 to 18, so the body may be skipped.
                if (changed and 6 == 0) {
                    changed = changed or if (composer.changed(boxScope)) 4 else 2
                }
                if (composer.shouldExecute(
                        changed and 19 != 18, changed and 1
                    )
                ) {
                    if (isTraceInProgress()) {
                        androidx.compose.runtime.traceEventStart(
                            -1649087589, changed, -1,
                            "com.norvezo.reader.tortetix.status.TransponderStatusSection.<anonymous>.<anonymous> (TorteTixStatusActivity.kt:755)"
                        )
                    }
                    // A max width of exactly 600.dp already counts as wide and gets the grid;
                    // 599.dp gets the compact list.
                    val wideWidth = boxScope.maxWidth >= 600.dp
                    @Suppress("UNCHECKED_CAST")
                    val items = tertiary as List<BackgroundTransponderStatusRow>
                    val onTransponderClick = content

                    // Each layout opens its own replace group with a distinct key, so crossing the
                    // breakpoint builds the other layout afresh instead of reusing the first one's
                    // slots.
                    if (wideWidth) {
                        composer.startReplaceGroup(-2132384385)
                        ExpandedTransponderGrid(
                            transponders = items,
                            onTransponderClick,
                            composer = composer
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-2132211808)
                        CompactTransponderList(
                            transponders = items,
                            onTransponderClick,
                            composer = composer
                        )
                        composer.endReplaceGroup()
                    }

                    if (isTraceInProgress()) {
                        androidx.compose.runtime.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
