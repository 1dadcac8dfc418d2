/*
 * Lays out one asset row inside a caller's RowScope: the left part, weighted 0.8, shows a
 * read-only GPS field, and the right part, weighted 0.2, holds an outlined button. The location is
 * read from gpsLocationState and formatted with 3 to 5 fraction digits, and a null location shows
 * an empty field. The button's click handler is an EditMeterLocationAction remembered against the
 * asset, location and view model, so it is rebuilt only when one of those changes.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvezo.domain.LatLon
import com.norvezo.syvivik.R
import com.norvezo.syvivik.viewmodel.SyviVikActions
import com.norvezo.ui.primitives.FormInput
import java.text.NumberFormat

private class SyviVikAssetRowContent(
    private val gpsLocationState: State<LatLon?>,
    private val assetState: State<*>,
    private val viewModel: SyviVikActions,
) {
    @Composable
    operator fun invoke(
        rowScope: RowScope,
    ) {
        // Weight modifiers are only available inside a RowScope, which is why the layout runs
        // within the caller's scope instead of creating its own.
        with(rowScope) {
            Row(
                modifier = Modifier.weight(0.8f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Remembered so the formatter is built once, not on every recomposition; in a
                // locale using dots, 52.1 becomes 52.100 and 52.1234567 becomes 52.12346.
                val gpsFormat =
                    remember {
                        NumberFormat
                            .getInstance()
                            .apply {
                                maximumFractionDigits = 5
                                minimumFractionDigits = 3
                            }
                    }
                val gpsLabel = stringResource(id = R.string.meter_gps)
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    SyviVikAssetSection.assetFieldLabel(gpsLabel)
                    // The field is disabled, so it only displays the formatted location and takes
                    // no input.
                    FormInput.TextInput(
                        text = gpsLocationState.value?.toGpsString(gpsFormat) ?: "",
                        modifier = Modifier.fillMaxWidth(),
                        enabled = false,
                        semantics = remember { MeterGpsSemantics },
                    )
                }
            }
            Row(
                modifier = Modifier.weight(0.2f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                OutlinedButton(
                    onClick =
                        remember(assetState, viewModel, gpsLocationState) {
                            EditMeterLocationAction(assetState, gpsLocationState, viewModel)
                        },
                    colors = ButtonDefaults.outlinedButtonColors(),
                    contentPadding = PaddingValues(0.dp),
                ) {
                    ActionRequirementsBuilder()
                }
            }
        }
    }
}
