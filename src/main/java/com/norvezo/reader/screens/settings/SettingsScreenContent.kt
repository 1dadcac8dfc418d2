/*
 * Returns the settings screen body as a composable that takes the outer padding. It checks the
 * list for the current mode, which is the full settings when the query is blank and the grouped
 * results otherwise, and shows an empty state when that list is empty. Otherwise it fills a
 * LazyColumn with the builder from SettingsListBuilder. The builder is remembered, so it is
 * recreated only when one of its keys changes.
 */
package com.norvezo.reader.screens.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.norvezo.domain.settings.ISetting

internal fun SettingsScreenContent(
    dialogVisible: MutableState<Boolean>,
    pendingChange: MutableState<Any?>,
    snapshot: SnapshotStateList<ISetting<Any>>,
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    searchQuery: String,
    settings: List<SettingImpl>,
    groupedSettings: List<Pair<String, List<SettingImpl>>>,
    onItemChanged: (ISetting<Any>) -> Unit,
    onSearchChanged: (String) -> Unit,
    onItemClick: suspend (ISetting<Any>) -> Unit,
): @Composable (PaddingValues) -> Unit =
    @Composable { paddingValues ->
        val isEmpty = if (searchQuery.isBlank()) settings.isEmpty() else groupedSettings.isEmpty()
        // Emptiness is judged per mode: a non-empty settings list still shows the empty state when
        // a search matches no group.
        if (isEmpty) {
            emptyState(
                searchQuery = searchQuery,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            )
        } else {
            // Changing any remember key, a callback instance included, builds a new content
            // lambda. Callers that keep those references stable therefore avoid rebuilding the
            // list structure on recomposition.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                content = remember(
                    searchQuery, settings, snapshot, onItemChanged, onSearchChanged,
                    onItemClick, groupedSettings, focusRequester, keyboardController
                ) {
                    // The padding goes on the LazyColumn itself, as in the empty state, so both
                    // fill the same area inside the given padding.
                    SettingsListBuilder(
                        dialogVisible = dialogVisible,
                        pendingChange = pendingChange,
                        snapshot = snapshot,
                        focusRequester = focusRequester,
                        keyboardController = keyboardController,
                        searchQuery = searchQuery,
                        settings = settings,
                        groupedSettings = groupedSettings,
                        onItemChanged = onItemChanged,
                        onSearchChanged = onSearchChanged,
                        onItemClick = onItemClick
                    )
                }
            )
        }
    }
