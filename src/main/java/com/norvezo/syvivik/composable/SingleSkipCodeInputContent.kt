/*
 * Draws one of two bodies for an animated switch. When showSkipCode is true, it shows a padded,
 * full-width row with a reader-code input limited to skip codes. Otherwise it shows a top-aligned
 * column holding the meter register entry. Every collaborator comes in through the constructor, so
 * invoke only reads the flag. The skip-code value lives in readerCodeState, which both the input
 * and the scan action are given, and actions raised by the input go to the controller.
 */
package com.norvezo.syvivik.composable

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norvezo.syvivik.R
import com.norvezo.syvivik.contracts.ReaderCodeFilter
import com.norvezo.syvivik.domain.formdata.ReaderCodeData
import com.norvezo.syvivik.state.SyviVikState
import com.norvezo.syvivik.viewmodel.IFormActionDispatch as SyviVikController

import java.text.DecimalFormatSymbols

/**
 * Holds the screen state, the current skip-code value, the enable flag, the scan launcher, the
 * controller and the decimal symbols, and hands them to whichever branch invoke draws.
 */
class SingleSkipCodeInputContent(
    private val state: SyviVikState,
    private val readerCodeState: androidx.compose.runtime.A2_2<ReaderCodeData?>,
    private val enabled: Boolean,
    private val scanLauncher: ManagedActivityResultLauncher<*, *>,
    private val viewModel: SyviVikController,
    private val decimalSymbols: DecimalFormatSymbols,
) {

    // Content of the AnimatedContent that switches between the skip code input and the meter registers.
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, showSkipCode: Boolean) {
        if (showSkipCode) {
            Row(
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label is resolved on each composition, so it follows the current locale's
                // string resource.
                val skipLabel = stringResource(R.string.skip_code)
                // The error text is read from state during composition, so a new error redraws the
                // input. Scanning is given the same readerCodeState, so a scanned code lands in
                // the value this input shows. The opener lambda does nothing.
                SyviVik.ReaderCodeInput(
                    readerCodeState = readerCodeState,
                    enabled = enabled,
                    label = skipLabel,
                    errorMessage = state.collectSingleSkipCodeErrorAsState().value,
                    onScan = { state.scanSingleSkipCode(scanLauncher, readerCodeState) },
                    filter = ReaderCodeFilter.IncludeSkipsOnly,
                    opener = {},
                    dispatchAction = { action -> viewModel.dispatch(action) },
                )
            }
        } else {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The register branch is given the same state, controller and enable flag, plus
                // the decimal symbols unchanged.
                RenderMeterRegisters(
                    state = state,
                    viewModel = viewModel,
                    enabled = enabled,
                    decimalSymbols = decimalSymbols,
                )
            }
        }
    }
}
