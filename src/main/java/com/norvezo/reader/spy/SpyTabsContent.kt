/*
 * Wraps SpyActivity.SpyTabs in a composable that receives padding values and passes them on
 * unchanged.
 */
package com.norvezo.reader.spy

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

internal fun SpyTabsContent(activity: SpyActivity): @Composable (PaddingValues) -> Unit = { mainPadding ->
    activity.SpyTabs(mainPadding)
}
