package com.norvezo.syvivik.activity

import androidx.compose.ui.focus.FocusManager
import com.norvezo.syvivik.viewmodel.MeterGpsViewModel
import org.maplibre.android.maps.b0_2

/**
 * Small one-argument callbacks; [kind] selects the body:
 * 0 hands the map to the [MeterGpsViewModel], 1 runs a handler, 2 applies a [SkipOption] in
 * [GroupSkipActivity], 3 updates the reader code search query and any other kind clears the focus.
 */
internal class ActionLambda(
    private val target: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return `MeterGpsActivity$onCreate$1$3$1`.attachMap(target as MeterGpsViewModel, p1 as b0_2)
            1 -> {
                // Only the type is checked; the Boolean's value is ignored and a non-Boolean
                // throws ClassCastException.
                p1 as Boolean
                val handler = target as () -> Unit
                handler.invoke()
            }
            2 -> return GroupSkipActivity.onSkipOptionSelected(target as GroupSkipActivity, p1 as SkipOption)
            3 -> {
                val text = p1 as String
                val vm = target as ReaderCodesViewModel
                vm.updateSearchQuery(text)
            }
            else -> {
                val focusManager = target as FocusManager
                // force = true clears focus even if the focused element would otherwise keep it.
                focusManager.clearFocus(force = true)
            }
        }
        // Kinds 1, 3 and the default all return Unit.
        return Unit
    }
}
