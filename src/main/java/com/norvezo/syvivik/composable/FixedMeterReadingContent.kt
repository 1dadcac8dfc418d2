/*
 * Shows the detail screen for the active meter reading. It collects the view model's active meter
 * state, casts it to DeferrableMeterReadingState, and draws the reading screen full size on the
 * theme background.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.norvezo.syvivik.viewmodel.syvivik.DeferrableMeterReadingState
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel

internal class FixedMeterReadingContent(
    private val viewModel: SyviVikViewModel,
    private val onNavigate: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The cast throws if the active meter state is of any other type, so this content must
        // only be composed while a deferrable reading is active.
        val deferrableState =
            viewModel.activeMeterState.collectActiveMeterAsState().value as DeferrableMeterReadingState
        // When meterReadingState is null, nothing is composed.
        deferrableState.meterReadingState?.let { state ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background),
                contentAlignment = Alignment.TopStart,
            ) {
                MeterReadingDetailScreen.MeterReadingScreen(state, rememberScrollState(), false, onNavigate)
            }
        }
    }
}
