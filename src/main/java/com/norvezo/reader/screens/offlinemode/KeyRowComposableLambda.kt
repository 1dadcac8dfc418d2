/*
 * Supplies four fixed lazy-list item bodies chosen by index: 0 the "Keys to Look Up" header, 1 and
 * 2 identical light-grey dividers, and any other index the "Meters With Keys" header. Each branch
 * casts its arguments to the item scope, the Composer and an Int change mask. It then either draws
 * its content between a trace start and end or tells the composer to skip the group. The bodies
 * take no item data, so they draw the same thing on every call.
 */
package com.norvezo.reader.screens.offlinemode

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class KeyRowComposableLambda(val index: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Always returns Unit; a wrong argument type fails with a ClassCastException at the casts.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (index) {
            0 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val singletons = KeyRowComposableSingletons
                // The first argument is false only when the mask bits 0b10001 read exactly
                // 0b10000; for example changed = 16 gives false, so the composer may skip, while
                // changed = 17 gives true.
                if (composer.shouldExecute(changed and 0b10001 != 0b10000, changed and 0b1)) {
                    if (isTraceInProgress()) {
                        // Trace events are opened only while a trace is being recorded and are
                        // closed by the matching check after the content.
                        traceEventStart(
                            -779871973,
                            changed,
                            -1,
                            "com.norvezo.reader.screens.offlinemode.ComposableSingletons\$KeyRowKt.lambda$-779871973.<anonymous> (KeyRow.kt:153)"
                        )
                    }
                    // Passes no action label and no action, unlike the Meters Without Keys header.
                    ListHeader(
                        "Keys to Look Up",
                        null,
                        null,
                        composer,
                        0x6,
                        0x6
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When skipping, the group's previous output is kept without running the body.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val singletons = KeyRowComposableSingletons
                if (composer.shouldExecute(changed and 0b10001 != 0b10000, changed and 0b1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1763157422,
                            changed,
                            -1,
                            "com.norvezo.reader.screens.offlinemode.ComposableSingletons\$KeyRowKt.lambda$-1763157422.<anonymous> (KeyRow.kt:161)"
                        )
                    }
                    // Gives a 1 dp light-grey line with 8 dp above and below; branch 2 draws the
                    // same divider.
                    Divider(
                        Modifier.padding(
                            top = Dp(8f),
                            bottom = Dp(8f)
                        ),
                        Dp(1f),
                        Color.LightGray,
                        composer,
                        438,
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

            // Draws the same divider as branch 1, traced under its own key.
            2 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val singletons = KeyRowComposableSingletons
                if (composer.shouldExecute(changed and 0b10001 != 0b10000, changed and 0b1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -164008364,
                            changed,
                            -1,
                            "com.norvezo.reader.screens.offlinemode.ComposableSingletons\$KeyRowKt.lambda$-164008364.<anonymous> (KeyRow.kt:185)"
                        )
                    }
                    Divider(
                        Modifier.padding(
                            top = Dp(8f),
                            bottom = Dp(8f)
                        ),
                        Dp(1f),
                        Color.LightGray,
                        composer,
                        438,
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

            else -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val singletons = KeyRowComposableSingletons
                // The decimal masks 17 and 16 are the same 0b10001 and 0b10000 used by the other
                // branches.
                if (composer.shouldExecute(changed and 17 != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            635566165,
                            changed,
                            -1,
                            "com.norvezo.reader.screens.offlinemode.ComposableSingletons\$KeyRowKt.lambda$635566165.<anonymous> (KeyRow.kt:193)"
                        )
                    }
                    // Like branch 0 but titled for meters that have keys, again with no action.
                    ListHeader(
                        "Meters With Keys",
                        null,
                        null,
                        composer,
                        0x6,
                        0x6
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
}
