/*
 * Lays out a full-width row with 8dp padding, centering children vertically and packing them
 * toward the start, and builds a list of signature events inside it.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.joda.time.DateTime
import se.warting.signaturecore.Event

object SignatureEventsPreview { @Composable operator fun invoke() {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,

        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth()
    ) {

        // Twenty events are made, each stamped with the current time in milliseconds, so their
        // timestamps are close or equal. The other fields are fixed values.
        val events = buildList {
            repeat(20) {
                add(Event(DateTime.now().millis, 3, 3f, 3f))
            }
        }
    }
    }
}
