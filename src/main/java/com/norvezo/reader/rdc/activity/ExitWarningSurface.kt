/*
 * Wraps the exit warning content in a full-width Surface at least 180dp tall, passing the callback
 * through unchanged so button codes 1 and 2 reach the caller.
 */
package com.norvezo.reader.rdc.activity

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ExitWarningSurface(onExitConfirmed: (Int) -> Unit){
    Surface(
        Modifier
            .fillMaxWidth()
            .requiredHeightIn(min = 180.dp)
    ) {
        ExitWarningContent(onExitConfirmed)
    }
}
