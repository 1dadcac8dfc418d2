/*
 * RowScope label lambda used as the content slot of the preview's toggle button.
 */
package com.norvezo.reader.bravarix

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ShowContainerButtonContent: @Composable RowScope.() -> Unit = {
    Text("Show Container")
}
