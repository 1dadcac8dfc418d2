/*
 * Builds a Compose screen for the item whose id arrives in the "mid" intent extra, backed by a
 * Hilt-provided SyviVikViewModel. onCreate asks the view model to load that id, then sets a
 * Scaffold whose top bar has a back button and an overflow menu, and whose body hosts the screen
 * and its effects. All exits go through one BackHandler, which finishes only when the flag or the
 * view model allows it and otherwise shows an unsaved-work warning. A separate back-press flow
 * from the view model can also finish the activity while it is started.
 */
package com.norvezo.syvivik.composable

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.norvezo.syvivik.R
import com.norvezo.syvivik.viewmodel.ActivationParameters
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.debugSemantics
import theme.CoreUiSurface
import theme.CoreUiTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SyviVikActivity : Hilt_SyviVikActivity() {

    val viewModel: SyviVikViewModel by viewModels()

    /**
     * When true, the BackHandler finishes at once, and the view model's pending-changes check is
     * skipped.
     */
    var finishActivity = false

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun SyviVikActivityTopBar(menuExpanded: MutableState<Boolean>) {
        TopAppBar(
            title = { Text(stringResource(R.string.title_meter_detail)) },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.primary,
                titleContentColor = MaterialTheme.colorScheme.onPrimary,
                actionIconContentColor = MaterialTheme.colorScheme.onPrimary,
            ),
            navigationIcon =
                {
                    IconButton(
                        onClick = { onBackPressed() },
                        modifier = Modifier.debugSemantics(function = { addSemanticsKey(SemanticsKeys.SyviVikBack) }),
                        colors = IconButtonDefaults.iconButtonColors(contentColor = MaterialTheme.colorScheme.surface),
                    ) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(id = R.string.ACC_back))
                    }
                },

            actions =
                {
                    IconButton(
                        onClick = { menuExpanded.value = true },
                        modifier = Modifier.debugSemantics(function = { addSemanticsKey(SemanticsKeys.MeterListMenu) })
                    ) {
                        Icon(Icons.Default.MoreVert, contentDescription = stringResource(id = R.string.ACC_menu_settings))
                    }
                    DropdownMenu(
                        expanded = menuExpanded.value,
                        onDismissRequest = { menuExpanded.value = false },
                        modifier = Modifier.background(MaterialTheme.colorScheme.primary).widthIn(min = 200.dp)
                    ) {
                        // The callback closes the menu after an item is chosen.
                        MeterReadingScreenMenuItems.DefaultMenuItems(this@SyviVikActivity) { menuExpanded.value = false }
                    }
                }
        )
    }

    @Composable
    private fun SyviVikActivityTopBarWithState() {
        // The open/closed state lives in this wrapper and survives recompositions, so the top bar
        // only reads and writes it.
        val menuExpanded = remember{  mutableStateOf(false) }
        CoreUiTheme {
            SyviVikActivityTopBar(menuExpanded)
        }
    }


    @Composable
    private fun GarsaRelBody(paddingValues: PaddingValues) {
        Box(Modifier.padding(paddingValues).fillMaxSize(), contentAlignment = Alignment.TopStart)
        {
            // Only the BackHandler below reads this state, to reach the effects that show the
            // warning dialog.
            val meterReadingUiState = viewModel.activeMeterState.collectActiveMeterAsState()
            // The screen's own back action goes through the dispatcher too, so it is subject to
            // the BackHandler.
            GarsaRelScreen.ScrollableOrFixedGarsaRel(this@SyviVikActivity) { onBackPressedDispatcher.onBackPressed() }
            GarsaRelScreenEffects(viewModel)
            // Leave directly when nothing is pending, otherwise warn about unsaved work
            BackHandler {
                // Short-circuit: when finishActivity is set, the view model is not consulted at
                // all.
                if (finishActivity || viewModel.checkPendingChangesAndWarnOrLoad(-1)) {
                    finish()
                } else {
                    // No dialog is shown once the activity is already finishing.
                    if (!isFinishing) {
                        // If any link in this chain is null, nothing is shown, and the back press
                        // is consumed without leaving the screen.
                        meterReadingUiState.value.meterReadingState?.syviVikContent?.syviVikEffects?.showUnsavedWorkWarningDialog()
                    }
                }
            }

            val flow = viewModel.backPressFlow
            val lifecycleOwner = LocalLifecycleOwner.current
            // Keyed on the flow instance, so collection restarts only if the view model hands out
            // a different flow.
            LaunchedEffect(flow) {
                // Collection runs only while the lifecycle is at least STARTED, is cancelled on
                // stop, and restarts on the next start.
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    flow.collect { shouldFinish ->
                        if (shouldFinish) {
                            // A false emission is ignored and leaves the activity open.
                            finish()
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun ScaffoldContent(paddingValues: PaddingValues) {
        CoreUiSurface {
            GarsaRelBody(paddingValues)
        }
    }

    @Composable
    private fun SyviVikActivityScaffold() {
        // The Scaffold passes the inner padding computed for the top bar down to the body.
        Scaffold(
            topBar = { SyviVikActivityTopBarWithState() },
            content = { paddingValues -> ScaffoldContent(paddingValues) }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the extra is missing, -1 is passed on unchanged to loadAndSetActive.
        val mid = intent.getIntExtra("mid", -1)
        val activityParameters: ActivationParameters = ActivationParameters.enteringDriveBy()
        // Loading is requested before setContent, so the view model already has the id and
        // parameters when composition begins.
        viewModel.loadAndSetActive(mid, activityParameters)

        setContent {
            SyviVikActivityScaffold()
        }
    }

}
