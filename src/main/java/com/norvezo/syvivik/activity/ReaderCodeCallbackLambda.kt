/*
 * Wraps one captured target and turns a single argument into a call on it, with the action set by
 * kind. The actions are map-ready handling, a no-argument call, a skip option choice, a search
 * query update and clearing focus. Every kind above 3 clears focus.
 */
package com.norvezo.syvivik.activity

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import com.norvezo.syvivik.viewmodel.MeterGpsViewModel
import org.maplibre.android.maps.b0_2

/** Single-argument callback whose behaviour is chosen by [kind], applied to the captured [target]. */
class ReaderCodeCallbackLambda(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 ->
                `MeterGpsActivity$onCreate$1$3$1`.onMapReady(
                    target as MeterGpsViewModel,
                    p1 as b0_2,
                )
            1 -> {
                // The Boolean is only cast, which throws for any other type, and its value is then
                // ignored.
                p1 as Boolean
                @Suppress("UNCHECKED_CAST")
                (target as () -> Any?).invoke()
                Unit
            }
            2 ->
                GroupSkipActivity.selectSkipOption(target as GroupSkipActivity, p1 as SkipOption)
            3 -> {
                with(SelectReaderCodeActivity.Companion) {
                    (target as ReaderCodeSelectionCallbacks).updateSearchQuery(p1 as String)
                }
                Unit
            }
            else -> {
                // The keyboard action scope is cast but unused; focus is cleared with force set to
                // true.
                p1 as KeyboardActionScope
                (target as FocusManager).clearFocus(true)
                Unit
            }
        }
}
