/*
 * Shows a tamper reset screen: it reads a tamper index, a corrected index input, reset history
 * options, photos and radio reading state from a Hilt-injected LorsaRelViewModel and sends user
 * edits back through its update methods. Photos pass through a two-step chain of activity results,
 * camera capture then review, before the view model is asked to save one. That chain starts only
 * when an AddPhoto value arrives on resetTamperEffects. A radio reading overlay is drawn over the
 * form while a reading is active or a result is pending, and a non-null lorsaRelResult drives the
 * effect that ends the screen.
 */
package com.norvezo.syvivik.activity.hardware

import android.content.Intent
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import app.camera.PhotoCaptureContract
import coreui.CoreUiBox
import theme.LocalCoreUiTypography

import com.norvezo.domain.ILocalImage
import com.norvezo.domain.activity.ReviewImageContract
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.domain.utils.data.IdNamePairDto.Companion.asSelectOption
import com.norvezo.syvivik.R
import com.norvezo.syvivik.composable.effects.LaunchedLifecycleEffect
import com.norvezo.ui.containers.FormLocalImagePager
import com.norvezo.ui.containers.TopScaffolds
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.CoreText
import com.norvezo.ui.primitives.FormInput
import com.norvezo.ui.primitives.Labels
import com.norvezo.ui.primitives.Select
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.debugSemantics

import dagger.hilt.android.AndroidEntryPoint

import java.text.DecimalFormatSymbols

@AndroidEntryPoint
class LorsaRelActivity: Hilt_LorsaRelActivity() {

    /**
     * The whole UI is built once in setContent, and all screen state is read from the view model
     * rather than kept in the activity or the Bundle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // hiltViewModel is scoped to this activity, so recomposition returns the same instance
            // and its state outlives a configuration change.
            val viewModel = hiltViewModel<LorsaRelViewModel>()

            // This is read on every recomposition, so a change from null to a value restarts the
            // LaunchedEffect keyed on it below.
            val lorsaRelResult = viewModel.lorsaRelResult
            // Once a tamper reset result exists, the screen reports the reset to its caller and
            // closes the next time this effect sees it on resume. A null result keeps the screen open.
            val lifecycleOwner = LocalLifecycleOwner.current
            // Keying on both values cancels the running coroutine and starts a new one whenever
            // the result or the lifecycle owner changes.
            LaunchedEffect(lorsaRelResult, lifecycleOwner) {
                // The effect object is built and then invoked straight away with (), inside the
                // LaunchedEffect coroutine; the activity is passed so the effect acts on this
                // screen.
                LorsaRelReadEffect(lifecycleOwner, lorsaRelResult, this@LorsaRelActivity)()
            }

            // Photos are reviewed before they are saved
            val reviewImageLauncher = rememberLauncherForActivityResult(
                contract = ReviewImageContract(),
                onResult = {
                    it?.let { safeUri -> viewModel.savePhoto(safeUri) }
                }
            )
            // A captured photo is handed on to the review screen as a temporary image
            val imageCaptureLauncher = rememberLauncherForActivityResult(
                contract = PhotoCaptureContract.create(viewModel.useInAppCamera),
                onResult = { result ->
                    result?.let { reviewImageLauncher.launch(ILocalImage.buildTempImage(it.uri, false)) }
                }
            )

            // Only AddPhoto is handled by this collector, and every other ResetTamperEffects value
            // falls through to the empty branch.
            LaunchedLifecycleEffect(
                viewModel.resetTamperEffects,
                collector = { result -> when(result) {
                    // Here mid is the input to the capture contract, which starts the chain. A
                    // null capture result stops it, a null review result stops it again, and only
                    // a non-null reviewed Uri reaches savePhoto.
                    ResetTamperEffects.AddPhoto -> imageCaptureLauncher.launch(viewModel.mid)
                    else -> { /* nop */ }
                } }
            )

            // The top bar's back button calls finish directly, so leaving this way skips the
            // lorsaRelResult path.
            Scaffold(
                topBar = {
                    TopScaffolds.DefaultTopScaffold(mainTitle = stringResource(R.string.title_activity_tamper_reset)) {
                        // The icon is tinted with the surface colour and has no content
                        // description.
                        IconButton(
                            onClick = this@LorsaRelActivity::finish,
                            colors = IconButtonDefaults.iconButtonColors(
                                contentColor = MaterialTheme.colorScheme.surface
                            )
                        ) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                    }
                }
            ) { paddingValues ->
                val model = viewModel
                // Display cutout insets are applied only on the horizontal sides, on top of the
                // Scaffold padding, so the form clears a cutout in landscape without extra top or
                // bottom space.
                CoreUiBox(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                        .windowInsetsPadding(WindowInsets.displayCutout.only(WindowInsetsSides.Horizontal)),
                ) {
                    // The typography is captured once here and used for the tamper index style
                    // below, while the input reads LocalCoreUiTypography again inline.
                    val textTypography = LocalCoreUiTypography.current
                    // The label and colour are resolved here in composable scope and passed in,
                    // because the helper's remember block cannot read resources or the theme
                    // itself.
                    val tamperIndexText = rememberTamperIndexText(
                        model,
                        stringResource(R.string.tamper_index),
                        MaterialTheme.colorScheme.primary
                    )
                    // The string is resolved once per composition and passed to the decimal input
                    // as its label.
                    val correctedIndexText = stringResource(R.string.corrected_index)
                    // Symbols for the default locale are fetched once per composition, so the
                    // decimal input uses the device's decimal separator, a comma in many European
                    // locales.
                    val decimalFormat = remember { DecimalFormatSymbols.getInstance() }

                    // SpaceAround spreads the three groups over the height, and verticalScroll
                    // keeps them reachable when they do not fit.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 14.dp)
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.SpaceAround,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Current data
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(20.dp, Alignment.Top),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Tamper index
                            CoreText.BodyText(
                                text = tamperIndexText,
                                modifier = Modifier.debugSemantics(function = {
                                    addSemanticsKeyValue(SemanticsKeys.LorsaRelTamperIndexLabel, model.tamperIndex)
                                }),
                                style = textTypography.tamperIndexTextStyle
                            )

                            // Corrected index input
                            FormInput.DecimalInput(
                                label = correctedIndexText,
                                value = model.correctedIndex.value,
                                modifier = Modifier,
                                imeAction = ImeAction.Done,
                                onValueChange = model::updateCorrectedIndex,
                                error = model.correctedIndexError.value,
                                isError = model.correctedIndexError.value.isNotBlank(),
                                readOnly = false,
                                symbols = decimalFormat,
                                keyboardActions = KeyboardActions.Default,
                                debugSemantics = { set(SemanticsKeys.LorsaRelCorrectedIndex, Unit) },
                                errorSemantics = { set(SemanticsKeys.TextInputErrorLabel, Unit) },
                                textStyle = LocalCoreUiTypography.current.indexInputTextStyle
                            )

                            // mapNotNull drops entries that have no select option. On selection,
                            // selectionId is parsed to an Int, and a null option or a non-numeric
                            // id falls back to 0: "3" gives 3, "x" gives 0.
                            Select.SingleSelect(
                                label = stringResource(R.string.reset_history),
                                options = model.resetHistoryOptions.mapNotNull { it.asSelectOption() },
                                selected = model.resetHistorySelection.value.asSelectOption(),
                                onSelect = { option ->
                                    model.updateResetHistorySelection(option?.selectionId?.toIntOrNull() ?: 0)
                                }
                            )
                        }

                        // The photos
                        FormLocalImagePager(
                            model.images.value,
                            false,
                            onImageClicked = null,
                            onDeleteClicked = { }
                        )

                        // The photo buttons
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 18.dp),
                            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // The photo error text sits directly above the Add photo button, so a
                            // message about missing photos appears next to the control that
                            // resolves it.
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // tamperPhotoError is a State, so a new message from the view
                                // model recomposes only what reads it.
                                Labels.LargeErrorText(model.tamperPhotoError.value)
                                // The click goes only to the view model, and the camera opens
                                // later, when the AddPhoto effect is collected above.
                                Buttons.BlockTextButtonPrimary(
                                    text = stringResource(R.string.add_photo),
                                    containerColor = MaterialTheme.colorScheme.tertiary,
                                    contentColor = MaterialTheme.colorScheme.onTertiary,
                                    modifier = Modifier.debugSemantics(function = { addSemanticsKey(SemanticsKeys.AddPhoto) }),
                                    onClick = model::launchTakeAndReviewPhoto
                                )
                            }

                            // Reconfiguration is left entirely to performConfiguration, and its
                            // progress shows up in the radio reading overlay through
                            // radioReadingUiState.
                            Buttons.BlockTextButtonPrimary(
                                text = stringResource(R.string.reconfigure),
                                containerColor = MaterialTheme.colorScheme.primary,
                                contentColor = MaterialTheme.colorScheme.onPrimary,
                                modifier = Modifier.debugSemantics(function = {
                                    addSemanticsKey(SemanticsKeys.LorsaRelReconfigureButton)
                                }),
                                onClick = model::performConfiguration
                            )
                        }
                    }

                    // Radio reading overlay
                    with(model) {
                        // Each of the three collectors returns a State whose value is read here,
                        // so any change to reading activity, progress or result recomposes the
                        // overlay.
                        val isActive = radioReadingUiState.collectIsActiveReadingState().value
                        val progress = radioReadingUiState.collectProgressState().value
                        val result = radioReadingUiState.collectOperationResultState().value

                        // The overlay stays visible after a reading ends for as long as a result
                        // is held, and fades out only once the result becomes null.
                        AnimatedVisibility(
                            visible = isActive || result != null,
                            enter = fadeIn(),
                            exit = fadeOut()
                        ) {
                            // The 800 ms delay is passed on to the overlay. Opening the
                            // transponder list starts an activity by class name inside this app's
                            // package and then closes the overlay.
                            NonCancellableReading(
                                isReading = isActive,
                                result = result,
                                event = progress,
                                successOrCancelledUpdateDelay = 800L,
                                openTransponderListAction = {
                                    // The transponder list is started by its class name
                                    startActivity(Intent().setClassName(packageName, "com.norvezo.reader.screens.transponders.TransponderListActivity"))
                                    model.closeRadioReading()
                                },
                                closeRadioReadingAction = model::closeRadioReading
                            )
                        }
                    }
                }
            }
        }
    }

    // Bold label in the given colour, followed by the tamper index in normal weight
    @Composable
    private fun rememberTamperIndexText(
        model: LorsaRelViewModel,
        label: String,
        color: Color,
    ): AnnotatedString {
        // The composition local is read outside remember because the remember calculation block is
        // not a composable scope.
        val typography = LocalCoreUiTypography.current
        // The text is recomputed only when mid, the label or the colour changes. A different
        // tamperIndex under the same mid reuses the cached string.
        return remember(model.mid, label, color) {
            val text = "$label: ${model.tamperIndex}"
            // The first range covers the label and its colon, the second the rest. For a
            // 12-character label and index 5, the text "Tamper index: 5" has 15 characters: 0 to
            // 13 is bold in the given colour and 13 to 15 (" 5") is normal weight.
            AnnotatedString(
                text,
                listOf(
                    AnnotatedString.Range(typography.boldTextSpan.copy(color = color), 0, label.length + 1),
                    AnnotatedString.Range(SpanStyle(fontWeight = FontWeight.Normal), label.length + 1, text.length)
                )
            )
        }
    }

}
