package com.norvezo.reader.screens.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import com.norvezo.reader.ui.views.TbtOptionsView

/**
 * The turn-by-turn navigation options of the settings screen: the runtime-options view, whose
 * changes are applied to the turn-by-turn configuration by a TurnByTurnIntentionHandler.
 */
@Composable
fun TurnByTurnNavigationSettingsRenderer() {
    AndroidView(factory = { context ->
        TbtOptionsView(context).apply { registerUserActionListener(TurnByTurnIntentionHandler()) }
    })
}
