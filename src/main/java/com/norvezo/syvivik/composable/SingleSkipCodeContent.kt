/*
 * Renders one of two bodies for an animated content slot, chosen by the Boolean target state: a
 * padded row with a skip-code reader input, or a column of meter registers. The constructor fields
 * hold the shared form state, the selected option, the scanner launcher, the view model and the
 * number symbols. This lets the composable be passed as a plain content lambda while the
 * dependencies stay fixed per instance. Each branch reads only the state it needs.
 */
package com.norvezo.syvivik.composable

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvezo.domain.IGroupableSelectOption
import com.norvezo.syvivik.contracts.ReaderCodeFilter
import com.norvezo.syvivik.state.SyviVikState
import com.norvezo.syvivik.viewmodel.IFormActionDispatch as MeterReadingController
import app.ids.StringIds
import java.text.DecimalFormatSymbols

/**
 * Content of the skip-code AnimatedContent: the skip code input when skipping is enabled,
 * otherwise the meter registers.
 */
class SingleSkipCodeContent(
    private val state: SyviVikState,
    private val selectedOption: MutableState<IGroupableSelectOption?>,
    private val readOnly: Boolean,
    private val scannerLauncher: ManagedActivityResultLauncher<ScamsScanContract.ScanOptions, String?>,
    private val viewModel: MeterReadingController,
    private val symbols: DecimalFormatSymbols,
) : @Composable (AnimatedContentScope, Boolean) -> Unit {
    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        isSkipSwitchEnabled: Boolean
    ) {
        // True shows skip-code entry and false shows the registers, so the two are never on screen
        // together.
        if (isSkipSwitchEnabled) {
            Row(
                Modifier
                    .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The error is collected only while this branch is composed; the register branch
                // never reads it.
                val error by state.collectSingleSkipCodeErrorAsState()

                SyviVik.ReaderCodeInput(
                    skipOption = selectedOption,
                    readOnly = readOnly,
                    text = stringResource(StringIds.skip_code),
                    errorMessage = error,
                    onScanClick = remember(state, selectedOption, scannerLauncher) {
                        LaunchIncludeSkipsReaderCodes(
                            scannerLauncher,
                            selectedOption,
                            state
                        )
                    },
                    filter = ReaderCodeFilter.IncludeSkipsOnly,
                    inputSemantics = ReaderCodeInputSemantics,
                    clickSemantics = remember(viewModel) { ReaderCodeClickHandler(viewModel) }
                )
            }
        } else {
            Column {
                // The registers get the same readOnly flag as the skip input, plus the decimal
                // symbols used for their numbers.
                RenderMeterRegisters(state, viewModel, readOnly, symbols)
            }
        }
    }
}
