/*
 * Builds the body of the settings LazyColumn. With a blank query it emits one row per setting,
 * keyed by preference key and typed by renderer. With a query it emits, for each group, a header
 * item followed by that category's rows. All search rows share one click handler built from the
 * focus, keyboard, dialog and pending-change state.
 */
package com.norvezo.reader.screens.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.norvezo.domain.settings.ISetting

internal fun SettingsListBuilder(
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
): LazyListScope.() -> Unit =
    {
        if (searchQuery.isBlank()) {
            // Full list when there is no search query
            items(
                count = settings.size,
                key = { idx -> settings[idx].sharedPreferencesKey ?: settings[idx].title },
                contentType = { idx -> settings[idx].renderer },
                itemContent = LazySettingsItemsContent(
                    settings, onItemChanged,
                    snapshot, onSearchChanged, onItemClick
                )
            )
        } else {
            // This handler is created once per builder call and shared by the rows of every
            // category, so the dialog and pending-change state are common to all search results.
            val clickHandler = SettingsClickHandler(focusRequester, keyboardController, dialogVisible, pendingChange)
            // Search mode: group by category header
            for ((category, catSettings) in groupedSettings) {
                // The prefix keeps header keys apart from setting keys in the same list. Category
                // names must be unique, because LazyColumn rejects duplicate keys.
                item(key = "search-header:$category") {
                    SearchResultLabel(category)
                }
                // Unlike the full list, search rows set no contentType, so they are not grouped by
                // renderer for reuse.
                items(
                    count = catSettings.size,
                    key = { idx -> catSettings[idx].sharedPreferencesKey ?: catSettings[idx].title },

                    itemContent = SettingsItemsRenderer(
                        catSettings,
                        clickHandler,
                        onItemChanged,
                        snapshot, onSearchChanged, onItemClick
                    )
                )
            }
        }
    }
