/*
 * Shows the fixed meter reading screen after loading, once, the state for the meter the BravaRix
 * view model holds as active.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.A_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import com.norvezo.syvivik.composable.MeterReadingDetailScreen
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel

// Reading form pane of the double-pane meter list layout.
class SplitScreenContent(private val syviVikViewModel: SyviVikViewModel, private val bravaRixViewModel: BravaRixViewModel, private val onBack: () -> Unit) {

	@Composable
    operator fun invoke(splitScreenLayout: A_2) {

        val syviVikViewModel = syviVikViewModel
        val bravaRixViewModel = bravaRixViewModel

        // Keyed on Unit, so the load runs once when this content enters composition and is not
        // repeated on recomposition.
        LaunchedEffect(Unit) {
            syviVikViewModel.initLoadedState(bravaRixViewModel.activeMid)
        }

        // Composed in the same pass that launches the effect above, so it first draws before
        // initLoadedState runs.
        MeterReadingDetailScreen.FixedMeterReadingScreen(syviVikViewModel, onBack)
    }
}
