/*
 * Wraps a row-content lambda as a function object that runs it only when the composer decides it
 * must. It forwards the RowScope, the Composer and a masked copy of the change flags.
 */
package com.norvezo.ui.containers

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

@OptIn(InternalComposeApi::class)
internal class SubSectionContent(
    @JvmField val content: (RowScope, Composer, Int) -> Unit
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changedFlags: Int
    ) {
        var changed = changedFlags
        // When these flag bits are clear, the composer is asked whether rowScope changed, and 4 or
        // 2 is ORed in; for example, flags 0 with a changed scope become 4.
        if ((changedFlags and 6) == 0) {
            changed = changed or if (composer.changed(rowScope)) 4 else 2
        }
        // With changed 4, changed and 0x13 is 0 rather than 0x12, so the content runs.
        if (composer.shouldExecute(changed and 0x13 != 0x12, changed and 0x1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -892767647, changed, -1,
                    "com.norvezo.ui.containers.Sections.SubSection.<anonymous>.<anonymous> (Sections.kt:35)"
                )
            }
            content.invoke(rowScope, composer, changed and 0xE)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
