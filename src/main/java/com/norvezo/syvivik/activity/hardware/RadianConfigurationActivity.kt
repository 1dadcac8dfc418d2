/*
 * Shows a configuration screen built entirely with Compose. onCreate sets a Scaffold whose top bar
 * holds a title and a button that closes the activity, and whose body holds a form backed by a
 * Hilt-provided view model. On top of the form, a radio reading panel fades in while a reading is
 * active or a result is still pending, and an error dialog is shown from the view model's error
 * state. A launched effect sends each value of the view model's successful-configuration flow to a
 * collector built with this activity.
 */
package com.norvezo.syvivik.activity.hardware

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.ids.StringIds
import com.norvezo.ui.containers.TopScaffolds
import dagger.hilt.android.AndroidEntryPoint
import theme.CoreUiSurface
import java.text.DecimalFormatSymbols

@AndroidEntryPoint
class RadianConfigurationActivity : Hilt_RadianConfigurationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            buildRootScaffold()
        }
    }

    @Composable
    private fun buildRootScaffold() {
        // Scaffold measures the top bar and passes the resulting insets to content as
        // paddingValues, which buildConfigurationForm must apply so the form does not sit under
        // the bar.
        Scaffold(
            topBar = { buildConfigureScaffold() },
            content = { paddingValues ->
                buildPaddedContent(paddingValues)
            }
        )
    }

    @Composable
    private fun buildConfigureScaffold() {
        // The title comes from a string resource, and the actions slot holds the close button
        // rather than a navigation slot.
        TopScaffolds.DefaultTopScaffold(
            mainTitle = stringResource(StringIds.action_configure),
            actions = {
                buildNavigationIcon()
            }
        )
    }

    @Composable
    private fun buildNavigationIcon() {
        // Tapping calls finish(), which closes this activity; the button's content color is taken
        // from the theme's surface color.
        IconButton(
            onClick = { finish() },
            colors = IconButtonDefaults.iconButtonColors(
                contentColor = MaterialTheme.colorScheme.surface
            ),
            content = { }
        )
    }

    @Composable
    private fun buildPaddedContent(paddingValues: PaddingValues) {
        // hiltViewModel returns the instance held by the nearest ViewModelStoreOwner, here the
        // activity, so the same view model survives recompositions and configuration changes.
        val viewModel = hiltViewModel<RadianConfigurationViewModel>()
        CoreUiSurface {
            buildConfigurationForm(paddingValues, viewModel)
        }
    }

    @Composable
    private fun buildConfigurationForm(
        paddingValues: PaddingValues,
        viewModel: RadianConfigurationViewModel
    ) {
        // The Box fills the screen, applies the scaffold padding and then the horizontal
        // display-cutout insets. Its children stack in order, so the reading panel and error
        // dialog draw over the form. The panel stays visible until both the reading flag is false
        // and the result is null, so a finished result keeps it shown until closeRadioReading
        // clears it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .windowInsetsPadding(WindowInsets.displayCutout.only(WindowInsetsSides.Horizontal)),
            propagateMinConstraints = false,
            contentAlignment = Alignment.TopStart,
            content = {
                val configurationState = viewModel.radianConfigurationState
                val separator = remember {
                    // remember keeps these symbols across recompositions, so they reflect the
                    // default locale at first composition.
                    DecimalFormatSymbols.getInstance()
                }
                RadianConfigurationForm(
                    configurationState,
                    separator
                )

                val radioReadingState = viewModel.radioReadingUiState
                val isRadioReading = radioReadingState.collectIsActiveReadingState().value
                val currentProgress = radioReadingState.collectProgressState().value
                val operationResult = radioReadingState.collectOperationResultState().value

                AnimatedVisibility(
                    visible = isRadioReading || operationResult != null,
                    enter = fadeIn(),
                    exit = fadeOut(),
                    content = {
                        NonCancellableReading(
                            isRadioReading,
                            operationResult,
                            currentProgress,
                            successOrCancelledUpdateDelay = 800L,
                            openTransponderListAction = {
                                // The transponder list is started by its class name
                                val intent = Intent()
                                intent.setClassName(packageName, "com.norvezo.reader.screens.transponders.TransponderListActivity")
                                startActivity(intent)
                                viewModel.closeRadioReading()
                            },
                            closeRadioReadingAction = {
                                viewModel.closeRadioReading()
                            }
                        )
                    }
                )

                val errorState = viewModel.errorState
                ErrorMessageDialog(errorState)
            }
        )
        // With the Unit key the effect starts once when this composable enters composition and is
        // cancelled when it leaves, which also stops the collection below.
        LaunchedEffect(Unit) {
            val successfulFlow = viewModel.successfulConfiguration
            // The collector is created inside the effect, so each launch builds a new one holding
            // this activity.
            val closeAction = ConfigurationResultCollector(
                this@RadianConfigurationActivity
            )
            // collect suspends for as long as the flow stays open, passing every emitted value to
            // the collector in order.
            successfulFlow.collect(closeAction)
        }
    }
}
