/*
 * Supplies an empty Compose content slot for a filtered-meters scaffold scope: the untyped
 * three-argument invoke casts its arguments and forwards to the typed invoke, which draws nothing
 * and only brackets the call with trace events while tracing is active.
 */
package com.norvezo.reader.driveby.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope
import functions.ComposeFunction3

object DriveByScaffoldLambda2 : ComposeFunction3 {

    override fun invoke(p1: Any?, composer: Any?, flags: Any?): Any? {
        // Flags arrive boxed and are narrowed with toInt; arguments of any other type throw
        // ClassCastException.
        invoke(p1 as FilteredMetersScaffoldScope, composer as Composer, (flags as Number).toInt())
        return Unit
    }

    // Empty content; only reports Compose trace events.
    fun invoke(scope: FilteredMetersScaffoldScope, composer: Composer, flags: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                -697478430, flags, -1,
                "com.norvezo.reader.driveby.ui.ComposableSingletons\$DriveByActivityScaffoldKt.lambda\$-697478430.<anonymous> (DriveByActivityScaffold.kt:33)"
            )
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
