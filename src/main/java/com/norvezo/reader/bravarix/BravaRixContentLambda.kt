/*
 * Provides Compose UI for a two-action network alert and for a meter reading screen shown on
 * demand; neither function keeps state of its own, since callers supply the callbacks and State
 * holders that drive recomposition.
 */
package com.norvezo.reader.bravarix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.norvezo.reader.bravarix.screens.map.FixedMeterReadingContent
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import com.norvezo.syvivik.composable.GarsaRelHost
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel
import com.norvezo.ui.alert.Alerter

/**
 * Dark-grey alert below the status bar showing [title] and [message], with
 * one action per label/callback pair.
 */
@Composable
internal fun DisplayActionableNetworkMessageContent(
    title: String,
    message: String,
    firstLabel: String,
    onFirstAction: () -> Unit,
    secondLabel: String,
    onSecondAction: () -> Unit,
) {
    // The outer column paints dark grey across the full width, including behind the status bar,
    // because only the inner column applies status bar padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.DarkGray),
    ) {
        // statusBarsPadding moves the alert content below the status bar while the outer
        // background still fills that strip.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding(),
        ) {
            // Uses the same dark grey as the outer column, so the padded strip and the alert read
            // as one surface.
            Alerter(
                title,
                message,
                Color.DarkGray,
                MaterialTheme.colorScheme.onPrimary,
            ) {
                // Each button only invokes its callback; removing the alert is left to whatever
                // that callback changes.
                TextButton(onClick = onFirstAction) { Text(firstLabel) }
                TextButton(onClick = onSecondAction) { Text(secondLabel) }
            }
        }
    }
}

/**
 * Shows the fixed meter reading screen while [showSyviVik] is true.
 */
@Composable
internal fun BravaRixFloatingSyviVikContent(
    showSyviVik: State<Boolean>,
    syviVikViewModel: SyviVikViewModel,
    onAction: () -> Unit,
    bravaRixViewModel: BravaRixViewModel,
    listState: State<LazyListState>,
    countState: State<Int>,
) {
    // Reading value during composition subscribes this function, so toggling showSyviVik adds or
    // drops the whole screen; when false, nothing is emitted.
    if (showSyviVik.value) {
        GarsaRelHost.FixedMeterReadingScreen(
            syviVikViewModel,
            false,
            onAction,
        ) {
            // listState and countState are passed as State objects rather than values, so they are
            // read inside FixedMeterReadingContent and their changes recompose there instead of
            // here.
            FixedMeterReadingContent(
                bravaRixViewModel,
                listState,
                countState,
            )
        }
    }
}
