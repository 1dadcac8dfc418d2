/*
 * Shows a circular progress indicator centred in a column that fills its container, sized by the
 * compact flag.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class GarsaRelLoadingIndicator(private val compact: Boolean) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The fraction sets the indicator to 30% of the available space when compact and 15%
            // otherwise, so compact doubles the relative size.
            CircularProgressIndicator(
                modifier = Modifier.fillMaxSize(if (compact) 0.3f else 0.15f)
            )
        }
    }
}
