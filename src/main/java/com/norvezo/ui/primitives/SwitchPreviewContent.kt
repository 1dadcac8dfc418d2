/*
 * Shows one sample switch centred in the whole area. The switch is backed by local state that
 * starts unchecked.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import handlers.BooleanStateToggle

internal object SwitchPreviewContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The state and the toggle handler are both remembered, so the checked value and the
            // handler instance persist across recompositions. The handler receives the same state
            // object that the switch reads.
            val isChecked = remember { mutableStateOf(false) }
            val onToggled = remember { BooleanStateToggle(isChecked, 7) }
            PrimitiveSwitches.PrimaryActionSwitch(
                "Test Switch",
                onToggled,
                isChecked,
                true
            )
        }
    }
}
