/*
 * Draws the default edit icon, stretched to fill whatever bounds its caller gives it.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object EditIconContent { @Composable operator fun invoke() {
    // Because of fillMaxSize, the parent decides the icon's size. The content description is what
    // accessibility services read out.
    Icon(
        imageVector = Icons.Default.Edit,
        contentDescription = "Edit",
        modifier = Modifier.fillMaxSize()
    )
    }
}
