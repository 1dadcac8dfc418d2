/*
 * Shows a location field start-aligned, passing its observed value and error, along with the
 * pipeline for field updates, to a GpsFieldRenderer.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import com.norvezo.reader.rdc.viewmodel.FieldUpdate
import events.EventSender
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.rdc.activity.composable.primitives.AlignStartHz

@SuppressLint("MissingPermission")
@Composable
fun RenderGpsField(gpsState: FieldState.LocationState, pipeline: EventSender<FieldUpdate>) {
    val localValue = gpsState.observeAsState()
    val localError = gpsState.observeErrorAsState()

    AlignStartHz {
        // The renderer is built and then invoked at once inside this layout.
        GpsFieldRenderer(localError, gpsState, localValue, pipeline)()
    }
}
