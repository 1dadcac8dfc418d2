package com.norvezo.reader.bravarix

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.norvezo.domain.SafeguardZone
import com.norvezo.ui.containers.DownwardExpandingContainer

/**
 * Shown when the user arrives in a safeguard zone, specifically
 *
 * @param arrival The safeguard zone to indicate, if any
 * @param onDismiss Called when the user selects to dismiss this notification
 */
@Composable
fun SafeguardZoneArrivalNotification(arrival:State<SafeguardZone?>, onDismiss:()->Unit) {
    // Begin, by unwrapping the arrival state…
    val arrivalComputed = arrival.value
    // Cache the last zone that was arrived in …
    var lastPersistedZone by remember { mutableStateOf<SafeguardZone?>(null) }
    // Set it, but only if it isn't null, so we can bridge arrival/departure animations with zone, itself
    if(arrivalComputed != null) {
        // The last non-null zone is kept so the content can still render while the container
        // collapses after arrival becomes null. It is never cleared, so a later arrival simply
        // replaces it.
        lastPersistedZone = arrivalComputed
    }
    // Render it, letting it pop as discovered, but dissipate as it disappears
    DownwardExpandingContainer(arrivalComputed != null, delay = 1000, expandDuration = 800, content = {
        val zone = lastPersistedZone ?: return@DownwardExpandingContainer
        // Show the zone; pressing it dismisses the notification
        TextButton(onClick = onDismiss) {
            // The label is whatever SafeguardZone.toString returns.
            Text(text = zone.toString())
        }
    })
}
