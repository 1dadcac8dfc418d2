/*
 * Hosts a Compose screen for adding a new meter, replacing a meter, replacing an MIU or running an
 * ad hoc job, all driven by a Hilt-provided GarraLinViewModel. Once the view model emits a state
 * and a dispatcher, the screen picks a title from the type and a form from the current phase.
 * Effects, warnings, a splash screen and an error dialog are layered over that form. Back presses,
 * both from the toolbar and from the system, are sent to the dispatcher as BackButton. The
 * activity finishes only when a result appears, which it returns to the caller as an extra with
 * RESULT_OK.
 */
package com.norvezo.syvivik.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.norvezo.syvivik.R
import com.norvezo.syvivik.activity.hardware.ConfigureWithRfctScreen
import com.norvezo.syvivik.activity.hardware.NorriviaConfigurationForm
import com.norvezo.syvivik.activity.hardware.ErrorMessageDialog
import com.norvezo.syvivik.activity.hardware.RadianConfigurationForm
import com.norvezo.syvivik.composable.LaunchNfcToolConfigurationEffects
import com.norvezo.syvivik.composable.LaunchRfctConfigurationEffects
import com.norvezo.syvivik.composable.effects.GarraLinEffects
import com.norvezo.syvivik.state.garralin.GarraLinPhase
import com.norvezo.syvivik.viewmodel.configuration.BackButton
import com.norvezo.syvivik.viewmodel.configuration.GarraLinViewModel
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType
import com.norvezo.ui.containers.TopScaffolds
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormatSymbols
import app.ids.StringIds
import theme.CoreUiSurface

/**
 * The annotation together with the Hilt_ base class lets hiltViewModel() below obtain
 * GarraLinViewModel through Hilt injection.
 */
@AndroidEntryPoint
class GarraLinActivity : Hilt_GarraLinActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // The view model is scoped to this activity, so it and its state outlive configuration
            // changes such as rotation.
            val viewModel: GarraLinViewModel = hiltViewModel()

            // Nothing is drawn while the collected value is null, so the screen stays blank until
            // the view model supplies a state and its dispatcher.
            viewModel.collectGarraLinState().value?.let { (hardwareState, dispatcher) ->
                val garraLinResult by hardwareState.collectGarraLinResultAsState()

                // A non-null result ends the flow, and the code reaches this during composition,
                // so it can run again on every recomposition while the result stays set.
                garraLinResult?.let {
                    // The isFinishing check keeps setResult and finish from being repeated by
                    // recompositions that happen after the first finish call.
                    if (!isFinishing) {
                        val result = Intent().apply {
                            // The caller must read the result back under this exact key.
                            putExtra("hardware-management-result", it)
                        }

                        setResult(Activity.RESULT_OK, result)

                        finish()
                    }
                }

                // The Scaffold still composes in the same pass in which finish was called, because
                // finishing does not stop the composition immediately.
                Scaffold(
                    topBar = {
                        TopScaffolds.DefaultTopScaffold(
                            mainTitle = when (hardwareState.garraLinType) {
                                // The when must cover every GarraLinType. Adding a type to the
                                // enum therefore requires a title branch here.
                                GarraLinType.NewMeter -> stringResource(StringIds.add_new_meter)
                                GarraLinType.ReplaceMeter -> stringResource(StringIds.title_activity_replace_meter)
                                GarraLinType.ReplaceMiu -> stringResource(StringIds.replace_miu)
                                GarraLinType.Adhoc -> stringResource(StringIds.title_activity_adhoc)
                            },
                            actions = {
                                IconButton(
                                    onClick = { dispatcher.dispatch(BackButton()) },
                                    colors = IconButtonDefaults.iconButtonColors(
                                        contentColor = MaterialTheme.colorScheme.surface
                                    )
                                ) {
                                    // Pressing this icon dispatches BackButton, the same action
                                    // the system back handler below sends. This leaves the
                                    // decision to go back a step or leave the screen to the
                                    // dispatcher.
                                    Icon(
                                        painter = painterResource(R.drawable.ic_left_arrow),
                                        contentDescription = stringResource(R.string.back_button)
                                    )
                                }
                            }
                        )
                    },
                    content = { paddingValues ->
                        CoreUiSurface(
                            content = {
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .padding(paddingValues)
                                        .windowInsetsPadding(WindowInsets.displayCutout.only(WindowInsetsSides.Horizontal))
                                ) {

                                    // remember keeps a single DecimalFormatSymbols for the default
                                    // locale across recompositions. The radian, Norrivia and
                                    // new-hardware forms share it for their number formatting.
                                    val decimalFormatSymbols: DecimalFormatSymbols =
                                        remember { DecimalFormatSymbols.getInstance() }

                                    // Only the form for the current phase is shown, while every
                                    // effect below this when is composed regardless of phase.
                                    when (hardwareState.collectGarraLinPhaseAsState().value) {
                                        GarraLinPhase.ConfiguringRadian -> {
                                            RadianConfigurationForm(hardwareState.radianConfigurationState, decimalFormatSymbols)
                                        }
                                        // Both phases share the RFCT screen; whether the NFC tool
                                        // is offered there comes from the view model's visibility
                                        // state.
                                        GarraLinPhase.ConfiguringWithRfct, GarraLinPhase.ConfiguringHomerider -> {
                                            val nfcVisibilityState = viewModel.collectNFCVisibilityState()
                                            val meterIdentifier = hardwareState.mid
                                            // canShowNFC runs when this phase is entered and again
                                            // whenever mid changes. It does not rerun on
                                            // recompositions that keep the same meter identifier.
                                            LaunchedEffect(meterIdentifier) {
                                                viewModel.canShowNFC()
                                            }
                                            ConfigureWithRfctScreen(
                                                garraLinState = hardwareState,
                                                garraLinDispatch = dispatcher,
                                                showNfcTool = nfcVisibilityState.value,
                                            )
                                        }
                                        GarraLinPhase.ConfiguringNorrivia -> {
                                            NorriviaConfigurationForm(hardwareState, dispatcher, decimalFormatSymbols)
                                        }
                                        GarraLinPhase.New -> {
                                            HardwareChangeForm(hardwareState, dispatcher, decimalFormatSymbols)
                                        }

                                        // With no phase set, no form is shown, but the effects,
                                        // dialogs and back handler below are still active.
                                        null -> {}
                                    }

                                    // Camera-related effects only act when the state says the
                                    // in-app camera is in use.
                                    GarraLinEffects(
                                        garraLinEffects = hardwareState.garraLinEffects,
                                        garraLinDispatch = dispatcher,
                                        enabled = hardwareState.useInAppCamera
                                    )

                                    // The transponder warning and the radio-operations splash
                                    // screen are composed in every phase, so each must decide from
                                    // garraLinState alone whether to show.
                                    TransponderWarningEffects(
                                        garraLinState = hardwareState,
                                        garraLinDispatch = dispatcher,
                                    )

                                    HardwareRadioOperationsSplashScreen(
                                        garraLinState = hardwareState,
                                        garraLinDispatch = dispatcher,
                                    )

                                    // The RFCT and NFC effects read the same
                                    // configurationToolState, so one tool state drives both launch
                                    // paths.
                                    LaunchRfctConfigurationEffects(
                                        configurationToolState = hardwareState.configurationToolState
                                    )

                                    LaunchNfcToolConfigurationEffects(
                                        configurationToolState = hardwareState.configurationToolState
                                    )

                                    // The error dialog is placed after the forms, so it is drawn
                                    // on top of them within the Box.
                                    ErrorMessageDialog(
                                        errorState = hardwareState.errorState
                                    )

                                    // BackHandler replaces the default system back, which would
                                    // finish the activity, with the same dispatch as the toolbar
                                    // icon. It exists only after state arrives, so before then the
                                    // system back behaves normally.
                                    BackHandler {
                                        dispatcher.dispatch(BackButton())
                                    }
                                }
                            }
                        )
                    }
                )
            }
        }
    }
}
