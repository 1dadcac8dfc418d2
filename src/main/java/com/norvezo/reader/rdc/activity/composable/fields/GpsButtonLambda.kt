/*
 * Draws the fixed black GET CURRENT LOCATION label with 4 dp padding as row content for a button,
 * and the passed RowScope is never used.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

object GpsButtonLambda {
    @Composable
    fun invoke(scope: RowScope) {
        Text(
            text = "GET CURRENT LOCATION",
            modifier = androidx.compose.ui.Modifier.padding(4.dp),
            color = androidx.compose.ui.graphics.Color.Black
        )
    }
}
