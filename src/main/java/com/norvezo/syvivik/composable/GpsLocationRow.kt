/*
 * Draws a GPS row inside a parent RowScope: the left part shows a label above a read-only field
 * with the formatted location, and the right part shows an outlined edit button. The class holds
 * Compose State objects for the location and the enabled flag, plus the field actions. It reads
 * the location during composition, so a new value recomposes the text. It hands all three holders
 * to GpsButtonAction, which becomes the button's onClick. Content needs a RowScope receiver
 * because both inner rows use weight.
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
import com.norvezo.syvivik.viewmodel.SyviVikFieldActions
import com.norvezo.ui.primitives.FormInput
import java.text.NumberFormat
import app.ids.StringIds

// A dumb Composition of the GPS line component
internal class GpsLocationRow(
    private val locationState: State<LatLon?>,
    private val enabledState: State<Boolean>,
    private val viewModel: SyviVikFieldActions,
) {

    @Composable
    fun RowScope.Content() {

        // The weights 0.8 and 0.2 split the parent row's width 4:1 between the location block and
        // the button.
        Row(
            modifier = Modifier.weight(0.8f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Render GPSMeterLocation
            val format = remember {
                // remember keeps one NumberFormat across recompositions, built for the default
                // locale at first composition; it yields 3 to 5 fraction digits, e.g. 1.2 as 1.200
                // and 1.234567 as 1.23457 in an English locale.
                NumberFormat.getInstance().apply {
                    maximumFractionDigits = 5
                    minimumFractionDigits = 3
                }
            }

            val gpsLabel = stringResource(StringIds.meter_gps)
            Column(
                modifier = Modifier.fillMaxWidth(), // Fill the width to align text to center-start
                verticalArrangement = Arrangement.Center, // Center vertically
                horizontalAlignment = Alignment.Start
            ) {
                SyviVikAssetSection.renderGpsLabel(gpsLabel)

                // Display the GPS location as text
                val gpsAsString = locationState.value?.toGpsString(format) ?: ""
                // enabled = false with a no-op onValueChange makes the field display-only; its
                // text changes only through locationState.
                FormInput.TextInput(
                    text = gpsAsString,
                    modifier = Modifier.fillMaxWidth(), // Fill the available width
                    enabled = false,
                    onValueChange = {}
                )
            }
        }

        Row(
            modifier = Modifier.weight(0.2f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The keys are the State holders, not their values, so location or enabled changes
            // reuse the same action; only a different holder or viewModel instance rebuilds it.
            val gpsButtonAction = remember(enabledState, viewModel, locationState) {
                // This should recreate only when enabledState, `viewModel` or locationState changes
                GpsButtonAction(enabledState, locationState, viewModel)
            }

            // Render GPSOutlinedButton
            OutlinedButton(
                modifier = Modifier,
                onClick = gpsButtonAction,
                colors = ButtonDefaults.outlinedButtonColors(),
                contentPadding = PaddingValues(0.dp)
            ) {
                Text(stringResource(R.string.edit), textAlign = TextAlign.Center)
            }
        }

    }
}
