/*
 * Builds the meter location section. When the meter has a GPS position and the map setting is on,
 * it shows an embedded map scaffold of fixed height. Otherwise it shows the position as text, with
 * a link to an external map app, and a button to locate the meter. LocateMeterSection creates one
 * launcher from LocateMeterContract and passes it both to the map scaffold and to the button,
 * which launches it with the meter's mid. The launcher's result callback is empty, so nothing here
 * reacts to what the launched screen returns.
 */
package com.norvezo.syvivik.composable

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norvezo.domain.LatLon
import com.norvezo.domain.gis.MeterMapIcon
import com.norvezo.reader.driveby.ui.ScaffoldContent
import com.norvezo.syvivik.R
import com.norvezo.syvivik.state.SyviVikState
import com.norvezo.ui.containers.DeferredFixedHeightColumnSection
import com.norvezo.ui.containers.Rows
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.Labels
import app.launch.contracts.LocateMeterContract

@Composable
fun LocateMeterSection(
    syviVikContent: SyviVikState,
    mapSettingsState: State<Boolean>,
    icon: MeterMapIcon? = MeterMapIcon.Eyeball,
    scrollState: ScrollState,
) {
    // The launcher is registered before the branch, so both layouts use the same remembered
    // launcher across recompositions.
    val launcher = rememberLauncherForActivityResult(LocateMeterContract()) { }
    val meterGps = syviVikContent.syviVikConstants.meterGps
    val hasGps = LatLon.isNotNull(meterGps)

    // The map is only shown when the meter has a position and the map settings allow it
    val showGoogleMap = remember(hasGps, mapSettingsState) {
        // derivedStateOf notifies readers only when the combined Boolean flips. hasGps is a plain
        // value used as a remember key, so a change to it rebuilds the derived state.
        derivedStateOf {
            hasGps && mapSettingsState.value
        }
    }

    // Example: with hasGps true and the map setting false, this falls to the column with the GPS
    // text and the button. With hasGps false, the column holds only the button.
    if (showGoogleMap.value) {
        // The map area gets a fixed 480 dp height and is handed the parent's scroll state.
        DeferredFixedHeightColumnSection(scrollState, 480.dp) {
            ScaffoldContent(syviVikContent, meterGps, icon, launcher, mapSettingsState)
        }
    } else {
        Column(
            modifier = Modifier.padding(8.dp, 8.dp, 8.dp, 8.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            if (hasGps) {
                MeterGpsContent(syviVikContent, meterGps)
            }
            Rows.CenteredRow {
                // The button is shown in this branch whether or not a position exists, so a meter
                // without GPS can still be located.
                LocateMeterButton(syviVikContent.syviVikConstants.mid, launcher)
            }
        }
    }
}

@Composable
private fun LocateMeterButton(
    mid: Int,
    launcher: ActivityResultLauncher<Int>,
) {
    Buttons.OutlinedButtonPrimary(
        stringResource(R.string.locate_meter),
        semantics = { Modifier },
    ) {
        // The meter mid is the contract's input.
        launcher.launch(mid)
    }
}

@Composable
private fun MeterGpsContent(
    syviVikContent: SyviVikState,
    lon_lat: LatLon,
) {
    // The context is read during composition because the click lambda below runs outside
    // composition and cannot read composition locals.
    val context = LocalContext.current
    Column(
        modifier = Modifier.padding(start = 8.dp).fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        Labels.SectionTitleLabel(stringResource(R.string.locate_meter), 1)
        Text(
            text = syviVikContent.syviVikConstants.meterGpsForDisplay,
            modifier = Modifier.padding(vertical = 4.dp),
            overflow = TextOverflow.Ellipsis,
        )
        Row(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .clickable(enabled = true, role = Role.Button) {
                    // Opens the meter position in an external map app
                    val uri = Uri.parse("geo:${lon_lat.lat},${lon_lat.lon}")
                    // The geo URI puts latitude before longitude. If no app can handle it, the
                    // click does nothing.
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    } catch (e: ActivityNotFoundException) {
                        // No installed app handles geo: URIs
                    }
                },
        ) {
            Labels.LabelLarge(
                text = stringResource(R.string.open_meter_location_in_google_map),
                color = MaterialTheme.colorScheme.primary,
            )
        }
    }
}
