/*
 * Shows an indefinite snackbar for the MIU transponder warning held in garraLinState and wires two
 * dispatcher actions around it. A lifecycle observer dispatches ResetShutterCheckAction on every
 * resume and is removed when the effect leaves composition or the owner changes. When the warning
 * turns non-blank, a coroutine shows the snackbar. Tapping its action opens the transponder list
 * activity, while any other outcome clears the warning through ClearMiuWarningAction. The host
 * sits bottom-center, inside the system-bar and keyboard insets.
 */
package com.norvezo.syvivik.activity

import android.content.Intent
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ids.StringIds
import com.norvezo.syvivik.state.garralin.GarraLinState
import com.norvezo.syvivik.viewmodel.configuration.ClearMiuWarningAction
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.ResetShutterCheckAction

@Composable
fun BoxScope.TransponderWarningEffects(
    garraLinState: GarraLinState,
    garraLinDispatch: ConfigurationDispatcher,
) {
    // Reading .value here recomposes on every warning change, and that value is the key of the
    // LaunchedEffect below.
    val warningMessage = garraLinState.collectMiuTransponderWarningAsState().value
    // remember keeps a single host across recompositions, so a snackbar that is showing is not
    // lost.
    val snackbarHostState = remember { SnackbarHostState() }

    val context = LocalContext.current
    val transponderListString = stringResource(StringIds.title_transponder_list)
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on lifecycleOwner: a new owner disposes the old observer before one is added to the
    // new lifecycle, so this composable keeps at most one observer registered.
    DisposableEffect(lifecycleOwner) {
        val observer =
            LifecycleEventObserver { source: LifecycleOwner, event: Lifecycle.Event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    garraLinDispatch.dispatch(ResetShutterCheckAction)
                }
            }

        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // A changed warning cancels the previous coroutine, which dismisses its snackbar if still
    // shown, before showing the new text; a blank warning shows nothing.
    LaunchedEffect(warningMessage) {
        if (warningMessage.isNotBlank()) {
            // With Indefinite duration this call suspends until the user taps the action or the
            // dismiss icon.
            val result = snackbarHostState.showSnackbar(
                message = warningMessage,
                actionLabel = transponderListString,
                withDismissAction = true,
                duration = SnackbarDuration.Indefinite
            )
            // Only the action tap opens the list, and ClearMiuWarningAction is not dispatched on
            // that path; every other result, such as a dismissal, clears the warning.
            if (result == SnackbarResult.ActionPerformed) {
                val intent = Intent()
                // The target is named by a class string inside this app's own package, so this
                // file needs no compile-time reference to that activity.
                intent.setClassName(
                    context.packageName,
                    "com.norvezo.reader.screens.transponders.TransponderListActivity"
                )
                context.startActivity(intent)
            } else {
                garraLinDispatch.dispatch(ClearMiuWarningAction)
            }
        }
    }


    // Show the snackbar on top of the content, bottom aligned
    SnackbarHost(
        modifier = Modifier
                .align(Alignment.BottomCenter)
                .windowInsetsPadding(WindowInsets.systemBars)
                .imePadding(),
        hostState = snackbarHostState,
        snackbar = { snackbarData: SnackbarData ->
            Snackbar(
                actionContentColor = MaterialTheme.colorScheme.onPrimary,
                actionOnNewLine = true,
                snackbarData = snackbarData
            )
        }
    )
}
