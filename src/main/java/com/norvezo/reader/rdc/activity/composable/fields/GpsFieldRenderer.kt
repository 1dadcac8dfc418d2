/*
 * Renders a location form field as a composable: a label row, a row showing the current
 * coordinates once a location is known, a button that starts fused location updates, and an error
 * line. Coordinates and error text come from Compose State objects, so reading their values during
 * composition makes the field redraw whenever they change. The button never writes a location
 * itself; it hands the location client, the event sender and the field state to a
 * GpsLocationCallback, and that callback reports results through onGpsAction.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import android.location.Location
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.rdc.viewmodel.FieldUpdate
import events.EventSender
import com.norvezo.reader.rdc.activity.composable.primitives.RdcLabels
import android.annotation.SuppressLint
import android.os.Looper
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import resources.R

/**
 * The states are supplied by the caller and only read here: state holds the error message and
 * locationState the latest position, or null while none is known.
 */
class GpsFieldRenderer(
    private val state: State<String>,
    private val fieldState: FieldState.LocationState,
    private val locationState: State<Location?>,
    private val onGpsAction: EventSender<FieldUpdate>
) {

    /**
     * Declared as an operator so a renderer instance can be called like a composable function, as
     * renderer().
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // The label text and the required marker both come from the field's context, so
                // they follow the field's own configuration.
                RdcLabels.FormLabel(text = fieldState.fieldContext.label, required = fieldState.fieldContext.isRequired)
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Until a location arrives, this returns from the Row lambda early, leaving the
                // centred row empty rather than showing placeholder coordinates.
                val location = locationState.value ?: return@Row
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Display the GPS icon
                    Image(
                        painter = rememberVectorPainter(image = ImageVector.vectorResource(id = R.drawable.ic_gps_icon)),
                        contentDescription = ""
                    )
                    // Display the latitude and longitude
                    Text(
                        text = "${location.latitude} ${location.longitude}",
                        style = TextStyle(
                            color = Color(0.7f,0.7f,0.7f),
                        )
                    )
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                val context = LocalContext.current
                val modifier = Modifier.shadow(
                    elevation = 6.dp,
                    shape = RoundedCornerShape(8.dp),
                )
                val colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.White
                )
                // The remember keys are the context, the sender and the field state, so
                // recompositions reuse the same function reference until one of them changes. Each
                // click still builds a new request, client and callback.
                val onClick = remember(context, onGpsAction, fieldState) {
                    // The missing-permission lint check is suppressed here, so location permission
                    // must already be granted before the button is pressed.
                    @SuppressLint("MissingPermission")
                    fun requestLocation() {
                        // Updates are requested about once a second, never faster than every 250 ms,
                        // and are delivered on the main looper; the callback keeps only the first.
                        val req = LocationRequest().apply {
                            interval = 1000L
                            fastestInterval = 250L
                            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                        }
                        val client = LocationServices.getFusedLocationProviderClient(context)
                        client.requestLocationUpdates(req, GpsLocationCallback(client, onGpsAction, fieldState), Looper.getMainLooper())
                    }
                    ::requestLocation
                }
                Button(onClick = onClick, modifier = modifier, colors = colors) {
                    Text("Enregistrer Ma Position GPS")
                }
            }

            // This is read after the other rows, so the error message always sits below the
            // button; it redraws whenever the error state changes.
            RdcLabels.ErrorText(state.value)
        }
    }

}
