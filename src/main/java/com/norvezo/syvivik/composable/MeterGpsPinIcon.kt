/*
 * Draws the meter GPS selection vector as an Icon that is 180 dp wide, with "Pin" as its content
 * description.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import iconres.IconDrawables

object MeterGpsPinIcon {
    @Composable
    operator fun invoke(outlinedButton: RowScope) {
        // The two padding calls stack, which gives 10 dp below and 4 dp on the other sides; the
        // vector is loaded and wrapped in a remembered painter during composition.
        Icon(
            modifier = Modifier
                .width(width = 180.dp)
                .padding(bottom = 6.dp)
                .padding(4.dp),
            painter = rememberVectorPainter(
                ImageVector.vectorResource(
                    IconDrawables.meter_gps_select
                )
            ),
            contentDescription = "Pin",
        )
    }
}
