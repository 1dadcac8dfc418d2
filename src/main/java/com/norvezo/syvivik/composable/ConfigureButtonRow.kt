/*
 * Renders a primary text button in a row that asynchronously dispatches LaunchRfct to the given
 * view model when tapped.
 */
package com.norvezo.syvivik.composable

import app.ids.StringIds
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.norvezo.syvivik.viewmodel.IFormActionDispatch
import com.norvezo.syvivik.viewmodel.syvivik.LaunchRfct
import com.norvezo.ui.primitives.Buttons

class ConfigureButtonRow(val viewModel: IFormActionDispatch) {
    @Composable
    operator fun invoke(buttonScope: RowScope) {
        val configureRfctAction = stringResource(StringIds.action_configure_rfct)
        // Keying remember on viewModel keeps the same click lambda across recompositions and
        // rebuilds it only when the view model instance changes.
        val onClickShowConfigureBluetooth = remember(viewModel) { { viewModel.asynchronouslyDispatch(LaunchRfct) } }
        Buttons.BlockTextButtonPrimary(
            text = configureRfctAction,
            onClick = onClickShowConfigureBluetooth,
        )
    }
}
