/*
 * Holds one reusable composable lambda that draws the filled MoreVert icon.
 */
package com.norvezo.reader.ui.compose

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable

/**
 * The text is the icon's content description, read by accessibility services.
 */
internal val moreActionsIcon: @Composable (() -> Unit) = {
    Icon(Icons.Default.MoreVert, "More actions")
}
