/*
 * Renders one side of an animated switch between a skip code entry row and the meter register
 * inputs, chosen by the Boolean target state. On the skip side it reads a label and the current
 * single skip code error. It also builds remembered callbacks for scanning a code and for code
 * changes. These feed a reader code input filtered to skip codes only. On the register side it
 * hands the same view model, enabled flag and decimal symbols to RenderMeterRegisters.
 */
package com.norvezo.syvivik.composable

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.B1_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvezo.syvivik.R
import com.norvezo.syvivik.contracts.ReaderCodeFilter
import com.norvezo.syvivik.state.SyviVikContent
import com.norvezo.syvivik.viewmodel.SyviVikViewModelContract
import java.text.DecimalFormatSymbols

internal class SkipCodeInputContent(
    private val state: SyviVikContent,
    private val readerCodeState: B1_2<*>,
    private val skipCodesEnabled: Boolean,
    private val scanLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val formViewModel: SyviVikViewModelContract,
    private val decimalSymbols: DecimalFormatSymbols,
) : @Composable AnimatedContentScope.(Boolean) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, targetState: Boolean) {
        // true shows the skip code input, false the register inputs
        if (targetState) {
            Row(
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                val label = stringResource(R.string.skip_code)
                val error = state.collectSingleSkipCodeErrorAsState().value
                // The scan callback is remembered under state, reader code state and launcher as
                // keys, so it is rebuilt only when one of them changes. The change handler below
                // works the same way, keyed on the view model alone.
                val scanCodeCallback = remember(state, readerCodeState, scanLauncher) {
                    ReaderCodeActivityLauncher(scanLauncher, readerCodeState, state)
                }
                val readerCodeChanged = remember(formViewModel) {
                    ReaderCodeChangedHandler(formViewModel)
                }

                // skipCodesEnabled gates both this input and the register inputs in the other
                // branch.
                SyviVik.ReaderCodeInput(
                    readerCodeInputState = readerCodeState,
                    isEnabled = skipCodesEnabled,
                    label = label,
                    errorMessage = error,
                    onScanCodeClick = scanCodeCallback,
                    filter = ReaderCodeFilter.IncludeSkipsOnly,
                    modifier = ReaderCodeSemantics,
                    onReaderCodeChanged = readerCodeChanged,
                )
            }
        } else {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // decimalSymbols is used only on this branch, where it is passed through to the
                // register inputs.
                RenderMeterRegisters(state, formViewModel, skipCodesEnabled, decimalSymbols)
            }
        }
    }
}
