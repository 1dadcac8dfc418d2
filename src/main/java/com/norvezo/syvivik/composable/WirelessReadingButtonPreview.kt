/*
 * Previews WirelessReadingButton full-screen in its NoPointToPointInDriveBy state, with a
 * dispatcher that drops every action so nothing dispatched goes anywhere.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal object WirelessReadingButtonPreview {
    @Composable
    operator fun invoke() {
        Box(modifier = Modifier.fillMaxSize()) {
            WirelessReadingButton(
                actionDispatcher = NoOpFormActionDispatcher(),
                viewState = remember { mutableStateOf(WirelessReadingButtonState.NoPointToPointInDriveBy) }
            )
        }
    }
}
