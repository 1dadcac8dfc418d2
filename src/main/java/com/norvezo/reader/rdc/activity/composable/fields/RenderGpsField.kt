/*
 * Shows a GPS location field aligned to the start, handing its observed value and error, with the
 * request callback, to GpsFieldContent.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import alignment.AlignStartHz
import androidx.compose.runtime.Composable
import callbacks.Action
import com.norvezo.reader.rdc.viewmodel.FieldState

@Composable
fun RenderGpsField(
        gpsState: FieldState.LocationState,
        onGpsRequested: Action,
        showGeoIcon: Boolean) {
    val value = gpsState.observeAsState()
    val error = gpsState.observeErrorAsState()
    AlignStartHz {
        // The showGeoIcon flag is passed on as isRequested, and onGpsRequested is passed through
        // without being called here.
        GpsFieldContent(
                fieldState = gpsState,
                value = value,
                error = error,
                onGpsRequested = onGpsRequested,
                isRequested = showGeoIcon
        )
    }
}
