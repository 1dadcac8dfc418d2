/*
 * Returns a row-scoped composable that renders the main buttons from state collected off the
 * content, passing the negated busy flag and the dispatcher.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.norvezo.syvivik.state.SyviVikContent
import com.norvezo.syvivik.viewmodel.IFormActionDispatch

/**
 * busyState is read inside the lambda, so a change to it recomposes the buttons.
 */
fun MainSyviVikButtonsRow(
    state: SyviVikContent,
    busyState: State<Boolean>,
    viewModel: IFormActionDispatch
): @Composable RowScope.() -> Unit = {
    MainSyviVikButtons(
        state.collectButtonState(),
        state.collectLastSuccessfulReadState(),
        state.collectMeterAttributesAsState(),
        !busyState.value,
        viewModel
    )
}
