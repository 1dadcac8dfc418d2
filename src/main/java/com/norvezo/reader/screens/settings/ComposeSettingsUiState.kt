package com.norvezo.reader.screens.settings

import com.norvezo.domain.settings.ISettings

/**
 * Immutable state snapshot for [ComposeSettingsViewModel].
 *
 * Contains the flat ordered list of items visible at the current root, the
 * flattened search items, the current root container and the breadcrumb path.
 */
data class ComposeSettingsUiState(
    val items: List<StableKeyed> = emptyList(),
    val searchItems: List<StableKeyed> = emptyList(),
    /** Current root container: the reader settings at top level, or the innermost fullscreen section. */
    val rootSection: ISettings,
    /** Breadcrumb path from root to the current sub-section (empty at root). */
    val path: List<String> = emptyList(),
    /** True when one or more fullscreen sub-sections have been navigated into. */
    val canNavigateBack: Boolean = false,
)
