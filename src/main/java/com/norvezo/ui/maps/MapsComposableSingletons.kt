/*
 * A reusable composable lambda that draws a compass vector icon next to a "RE-CENTER" label in a
 * horizontal row. It is held in a companion object, so every caller shares the same lambda.
 */
package com.norvezo.ui.maps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.norvezo.R

class MapsComposableSingletons {
    companion object {
        /**
         * widthIn(50.dp) sets only a minimum width, so the row grows to fit its content.
         * SpaceBetween pushes the icon and the text to opposite ends only when the row is wider
         * than they are.
         */
        val instance: @Composable () -> Unit = {
            Row(
                modifier = Modifier
                    .widthIn(50.dp)
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon's 12dp start padding adds to the row's 16dp padding, which puts the
                // icon 28dp from the leading edge.
                Icon(
                    painter = rememberVectorPainter(
                        ImageVector.vectorResource(id = R.drawable.map_compas_icon)),
                    contentDescription = "compass",
                    tint = MaterialTheme.colorScheme.primary,
                    modifier = Modifier
                        .padding(start = 12.dp)
                )

                Text(text = "RE-CENTER",
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                )
            }
        }
    }
}
