/*
 * Fills the extra-content slot of the fixed meter reading screen. It merges change bits for the
 * scope and the two booleans, then shows TorteTixFabForSyviVik only when the view model reports it
 * available. Otherwise it emits an empty group.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.T_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel

// Extra content of the fixed meter reading screen: the background reading button, when available
class FixedMeterReadingLambda(
    @JvmField val viewModel: BravaRixViewModel,
    @JvmField val readingState: State<*>
) : Function5<Any?, Any?, Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Any?, o2: Any?, o3: Any?, o4: Any?, o5: Any?): Any? {
        val scope = o1 as T_2
        val canNext = o2 as Boolean
        val canPrevious = o3 as Boolean
        val composer = o4 as Composer
        val changed = o5 as Int
        // Each parameter's bits are filled in only when the caller left them empty, using 4, 32 or
        // 256 when the value changed and 2, 16 or 128 when it is the same.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(canNext)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(canPrevious)) 256 else 128)
        }
        // The body is skipped only when all three parameters are reported the same (2 + 16 + 128 =
        // 146) and bit 1024 is set, giving 1170.
        if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(14056224, dirty, -1, "com.norvezo.reader.bravarix.ui.DoublePaneMeterListScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BravaRixScreens.kt:285)")
            }
            val bravaRixViewModel = this.viewModel
            if (bravaRixViewModel.isTorteTixAvailable()) {
                composer.startReplaceGroup(2137291297)
                val changedInstance = composer.changedInstance(bravaRixViewModel)
                var onClick = composer.rememberedValue()
                // The click handler is rebuilt only when the view model instance changes.
                if (changedInstance || onClick === Composer.Empty) {
                    onClick = `BravaRixScreensKt$DoublePaneMeterListScreen$1$2$1$2$2$1$1`(bravaRixViewModel)
                    composer.updateRememberedValue(onClick)
                }
                // Scope bits stay where they are, while canNext bits move from 0x70 to 0x380 and
                // canPrevious bits from 0x380 to 0x1c00; for example, 32 shifts to 256, which
                // leaves the second slot to readingState.
                val shifted = dirty shl 3
                TorteTixFabForSyviVik(
                    scope, readingState, canNext, canPrevious, onClick as Function1<Any?, Unit>, composer,
                    (dirty and 0xe) or (shifted and 0x380) or (shifted and 0x1c00)
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(2137784290)
                composer.endReplaceGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
