/*
 * Feeds MainSyviVikButtons, inside a row, with the button, last-successful-read and
 * meter-attribute state collected from SyviVikContent, plus the view-model contract.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.norvezo.syvivik.state.SyviVikContent
import com.norvezo.syvivik.viewmodel.SyviVikViewModelContract

internal class SyviVikButtonsRow(
    private val formContent : SyviVikContent,
    private val formActionDispatcher : SyviVikViewModelContract
) {
    @Composable
    operator fun invoke(scope : RowScope) {
        // Arguments are positional, so their order must match MainSyviVikButtons' parameters.
        MainSyviVikButtons(
            formContent.collectButtonState(),
            formContent.collectLastSuccessfulReadState(),
            formContent.collectMeterAttributesAsState(),
            formActionDispatcher
        )
    }
}
