/*
 * Shows CoreUiSurface wrapping an empty Column in the design-time preview, so the surface renders
 * with no content.
 */
package com.norvezo.ui.primitives.innards

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import theme.CoreUiSurface

@Preview
@Composable
private fun PreviewCoreTextField() {
    CoreUiSurface(
        content = {
            Column() {
            }
        }
    )
}
