/*
 * Renders a GPS row inside a parent Row: a read-only field showing the formatted location, and an
 * edit button. The two child rows split the parent's width 80/20 by weight, so Content must run in
 * a RowScope. Location and enabled flags arrive as State objects, and reading them during
 * composition makes the row recompose when they change.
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norvezo.domain.LatLon
import com.norvezo.syvivik.R
import com.norvezo.syvivik.viewmodel.MeterReadingFieldModifier
import com.norvezo.ui.primitives.FormInput
import java.text.NumberFormat

internal class GpsRowContent(
    private val locationState: State<LatLon?>,
    private val enabledState: State<Boolean>,
    private val viewModel: MeterReadingFieldModifier
) {

    @Composable
    fun RowScope.Content() {
        Row(
            modifier = Modifier.weight(0.8f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // remember keeps one formatter across recompositions; getInstance uses the default
            // locale, so separators follow it. With 3 to 5 fraction digits, 12.5 shows as 12.500
            // and 12.1234567 as 12.12346.
            val format = remember {
                NumberFormat.getInstance().apply {
                    maximumFractionDigits = 5
                    minimumFractionDigits = 3
                }
            }
            Column(horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Center, modifier = Modifier.fillMaxWidth()) {
                SyviVikAssetSection.AssetFieldLabel(stringResource(R.string.meter_gps))
                // The field is disabled and ignores edits; a null location shows empty text.
                FormInput.TextInput(
                    text = locationState.value?.toGpsString(format) ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    enabled = false,
                    onValueChange = {}
                )
            }
        }
        Row(
            modifier = Modifier.weight(0.2f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The action receives the State objects themselves, not snapshots of their current
            // values.
            OutlinedButton(
                onClick = EditMeterLocationAction(enabledState, locationState, viewModel),
                colors = ButtonDefaults.outlinedButtonColors(),
                contentPadding = PaddingValues(0.dp),
                content = { Text(stringResource(R.string.edit), textAlign = TextAlign.Center) }
            )
        }
    }
}
