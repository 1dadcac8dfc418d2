/*
 * Holds a shared row-scoped composable that shows the label "CONFIRM SELECTION", for use in a row
 * content slot such as a button's.
 */
package com.norvezo.opticalscanner.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val confirmSelectionContent: @Composable (RowScope.() -> Unit) = {
    Text("Confirm Selection".uppercase())
}
