/*
 * Draws the "Meters Without Keys" list header, offering an "ADD ALL" action only while the given
 * meter list has entries. It reads meterItems at each call, so the label follows the list's
 * contents whenever this body runs again.
 */
package com.norvezo.reader.screens.offlinemode

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

class MeterWithoutKeysHeader(
    private val meterItems: ArrayList<MeterKeyItem>,
    private val addAllAction: () -> Unit
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = p3 as Int
        // Same skip rule as the other headers: a mask of 16 lets the composer skip, and 17 runs
        // the body.
        if (composer.shouldExecute(changed and 17 != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -963582893,
                    changed,
                    -1,
                    "com.norvezo.reader.screens.offlinemode.MiuKeyList.<anonymous>.<anonymous>.<anonymous> (KeyRow.kt:169)"
                )
            }
            // addAllAction is passed even when the label is null.
            ListHeader(
                "Meters Without Keys",
                if (meterItems.isNotEmpty()) "ADD ALL" else null,
                addAllAction,
                composer,
                0x6,
                0x0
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
