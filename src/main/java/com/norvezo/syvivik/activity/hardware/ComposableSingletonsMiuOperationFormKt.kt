/*
 * Keeps two shared composable lambdas as vals on an object, so each is built once, when the object
 * is first accessed, and the same instance is reused after that.
 */
package com.norvezo.syvivik.activity.hardware

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.norvezo.ui.R
import com.norvezo.ui.primitives.images.CoreIcons

/**
 * The icon lambda has a RowScope receiver, so it can only run inside a row-scoped content slot,
 * and it fixes the icon width at 40 dp.
 */
internal object `ComposableSingletons$MiuOperationFormKt` {

    // Empty composable content
    internal val `lambda$224310924`: @Composable () -> Unit = {
    }

    // Barcode icon shown inside the scan button
    internal val `lambda$-1145708815`: @Composable RowScope.() -> Unit = {
        CoreIcons.IconAny(
            Modifier.width(40.dp),
            R.drawable.barcode,
            Color.Unspecified
        )
    }
}
