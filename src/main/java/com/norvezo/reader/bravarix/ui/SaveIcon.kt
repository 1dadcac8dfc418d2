/*
 * Loads the filter_save vector drawable from the shared UI module's resources and shows it through
 * a remembered painter as an icon described as "Save".
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource

@Composable
private fun SaveIcon() {
    Icon(
        rememberVectorPainter(ImageVector.vectorResource(id = com.norvezo.ui.R.drawable.filter_save)),
        "Save"
    )
}
