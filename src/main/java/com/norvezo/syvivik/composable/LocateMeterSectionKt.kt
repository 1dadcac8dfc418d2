/*
 * Builds the meter-location section of the form. When the meter has GPS coordinates and map
 * settings have loaded, it shows an embedded map view in a fixed-height section. Otherwise it
 * shows a padded column with a locate-meter button. If coordinates exist, the column also shows
 * the coordinates as text and a link that opens them in Google Maps. A single activity-result
 * launcher built from MapRequestContract is created here and shared by the map view and the
 * button, so both start the same map request.
 */
package com.norvezo.syvivik.composable

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.norvezo.domain.LatLon
import com.norvezo.domain.gis.MeterMapIcon
import com.norvezo.syvivik.state.SyviVikState
import com.norvezo.ui.containers.DeferredFixedHeightColumnSection
import com.norvezo.ui.containers.SectionContainer
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.PrimitiveLabels
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.debugSemantics
import contracts.MapRequestContract
import app.ids.StringIds

@Composable
internal fun LocateMeterSection(
    syviVikContent: SyviVikState,
    mapSettingsState: State<MapSettingsState?>,
    icon: MeterMapIcon? = MeterMapIcon.Eyeball,
    scrollState: ScrollState,
) {
    val formConstants = syviVikContent.syviVikConstants
    val meterGps = formConstants.meterGps
    // isMap comes from the meter GPS value in the form constants. It controls both whether the map
    // can be shown and whether the coordinate text appears in the fallback layout.
    val isMap = LatLon.isNotNull(meterGps)

    val mapRequest = rememberLauncherForActivityResult(
        contract = MapRequestContract(),
    ) { }

    // The derived state reads mapSettingsState.value, so showMap is recomputed when that state
    // changes. The section moves from the button layout to the map once settings become non-null,
    // but only if isMap is also true.
    val showMap by remember {
        derivedStateOf { isMap && mapSettingsState.value != null }
    }

    if (showMap) {
        // The map gets a fixed 480dp height inside the scrolling form. The form's scrollState is
        // passed through to the container.
        DeferredFixedHeightColumnSection(scrollState, 480.dp) {
            // The map view receives the launcher's launch function, the same one the button uses,
            // so both paths start a MapRequestContract activity.
            SyviVikMapView(
                syviVikContent.context,
                icon,
                mapSettingsState.value,
                meterGps,
                mapRequest::launch,
                Modifier.fillMaxSize(),
            )
        }
    } else Column(
        modifier = Modifier.padding(8.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // Coordinates and the Google Maps link appear only when GPS is present. The locate button
        // below is shown in this branch either way.
        if (isMap) MeterGpsContent(syviVikContent, meterGps)

        SectionContainer.CenteredRow {
            LocateMeterButton(syviVikContent.nReadings, mapRequest)
        }
    }
}

@Composable
private fun LocateMeterButton(nReadings: Int, mapRequest: ActivityResultLauncher<Int>) {
    // The click lambda is remembered with nReadings as a key. When the reading count changes, the
    // lambda is rebuilt and launches with the current count rather than the count captured
    // earlier.
    val onReturnFromMapRequestClick = remember(mapRequest, nReadings) {
        { mapRequest.launch(nReadings) }
    }

    Buttons.OutlinedButtonPrimary(
        text = stringResource(StringIds.locate_meter),
        modifier = { HardwareTags.TagButton(HW_TAG_GeoLocate) },
        onClick = onReturnFromMapRequestClick,
    )
}

@Composable
private fun MeterGpsContent(syviVikContent: SyviVikState, meterGps: LatLon) {
    val ctx = LocalContext.current

    Column(
        modifier = Modifier
            .debugSemantics(function = { addSemanticsKey(SemanticsKeys.ContainerKey.locateMeter) })
            .padding(start = 8.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        PrimitiveLabels.SectionTitleLabel(stringResource(StringIds.locate_meter), 1)

        Text(
            text = syviVikContent.syviVikConstants.meterGpsForDisplay,
            modifier = Modifier.padding(vertical = 4.dp),
            overflow = TextOverflow.Ellipsis,
        )

        // The lambda is keyed on the context and the coordinates, so a click always opens the
        // location currently shown.
        val onOpenMeterGoogleMapClick = remember(ctx, meterGps) {
            { openGoogleMaps(ctx, meterGps) }
        }
        // The whole row is the click target, and Role.Button makes accessibility services announce
        // it as a button even though it holds only a label.
        Row(
            Modifier
                .padding(bottom = 8.dp)
                .clickable(
                    enabled = true,
                    role = Role.Button,
                    onClick = onOpenMeterGoogleMapClick,
                ),
            Arrangement.Start, Alignment.Top,
        ) {
            PrimitiveLabels.LabelLarge(
                text = stringResource(StringIds.open_meter_location_in_google_map),
                colour = MaterialTheme.colorScheme.primary,
            )
        }
    }
}
