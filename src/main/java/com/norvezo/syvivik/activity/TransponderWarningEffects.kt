/*
 * Shows the MIU transponder warning from GarraLinState as an indefinite snackbar at the bottom
 * centre of the enclosing Box. The remembered host state is shared by the effect that shows
 * messages and the SnackbarHost that draws them.
 */
package com.norvezo.syvivik.activity

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.norvezo.syvivik.state.garralin.GarraLinState
import com.norvezo.syvivik.viewmodel.configuration.ClearMiuWarningAction
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import app.ids.StringIds
import resources.asStringRes

@Composable
fun BoxScope.TransponderWarningEffects(
    garraLinState: GarraLinState,
    garraLinDispatch: ConfigurationDispatcher,
) {
    val warning = garraLinState.collectMiuTransponderWarningAsState().value
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current

    // Keyed on the warning text, so a new value cancels the running effect, dismissing its
    // snackbar, and shows the new text.
    LaunchedEffect(warning) {
        // Blank text means there is no warning to show.
        if (warning.isBlank()) return@LaunchedEffect
        val result = snackbarHostState.showSnackbar(
            message = warning,
            actionLabel = StringIds.close.asStringRes(context),
            duration = SnackbarDuration.Indefinite,
        )
        // Only a tap on close clears the warning in state; other outcomes leave it set.
        if (result == SnackbarResult.ActionPerformed) {
            garraLinDispatch.dispatch(ClearMiuWarningAction)
        }
    }

    SnackbarHost(
        hostState = snackbarHostState,
        modifier = Modifier.align(Alignment.BottomCenter),
        snackbar = {
            Snackbar(snackbarData = it)
        }
    )
}
