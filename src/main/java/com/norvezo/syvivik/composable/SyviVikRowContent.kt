/*
 * Provides the main form buttons as content for a row. When invoked in a RowScope, it calls the
 * content holder's three collect functions (button state, last successful read and meter
 * attributes). It then passes their results, together with the action dispatcher, to
 * MainSyviVikButtons.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.norvezo.syvivik.state.SyviVikContent
import com.norvezo.syvivik.viewmodel.IFormActionDispatch as SyviVikController

internal class SyviVikRowContent(val syviVikContent: SyviVikContent, val viewModel: SyviVikController) : ComposableContent3 {
    @Composable
    override operator fun RowScope.invoke() {
        MainSyviVikButtons(
            syviVikContent.collectButtonState(),
            syviVikContent.collectLastSuccessfulReadState(),
            syviVikContent.collectMeterAttributesAsState(),
            viewModel,
        )
    }
}
