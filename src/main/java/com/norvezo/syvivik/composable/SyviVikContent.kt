/*
 * Wraps the activity's top-bar host in CoreUiTheme and hands it a Boolean state that is remembered
 * across recompositions.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import theme.CoreUiTheme

class SyviVikContent(val activity: SyviVikActivity) {
    @Composable
    operator fun invoke() {
        val contentTracker = remember { mutableStateOf(false) }
        CoreUiTheme {
            SyviVikTopBarHost(activity, contentTracker)
        }
    }
}
