/*
 * Two callbacks share one class and are chosen by kind. Kind 0 launches the meter-list recycler
 * setup on the main dispatcher in the owner's lifecycle scope and returns a disposable built from
 * the same layout manager and list state. Every other kind dismisses the keyboard and clears
 * focus, then submits the text search and collapses the filter.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvezo.reader.bravarix.viewmodel.FilterMode
import com.norvezo.reader.bravarix.viewmodel.FilterState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CallbackLambda(
    val owner: Any?,
    val focusRequester: Any?,
    val target: Any?,
    val kind: Int
) : (Any?) -> Any {
    override fun invoke(scope: Any?): Any =
        when (this.kind) {
            0 -> {
                val listState = this.focusRequester as com.norvezo.reader.bravarix.viewmodel.MeterListState
                val layoutManager = this.target as LinearLayoutManager
                (this.owner as LifecycleOwner).lifecycleScope.launch(Dispatchers.Main) {
                    MeterListRecyclerSetup(listState, layoutManager)
                }
                // launch returns without waiting for the coroutine, so this disposable is handed
                // back before the setup has run.
                MeterList.MeterListDisposable(layoutManager, listState)
            }

            else -> {
                val controller = this.owner as? SoftwareKeyboardController
                // Because of the as? cast, an owner of another type only skips hiding the
                // keyboard, and the forced focus clearing still runs.
                controller?.hide()
                (this.focusRequester as FocusManager).clearFocus(true)
                val filterState = this.target as FilterState
                filterState.submitTextSearch()
                filterState.updateFilterMode(FilterMode.FilterCollapsedOrHidden)
                Unit
            }
        }
}
