package com.norvezo.reader.screens.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.norvezo.domain.settings.ISetting
import com.norvezo.domain.settings.ISettingSection

/**
 * The settings screen of [ComposeSettingsActivity]: the view model's state drawn by [screen].
 * Opening a section goes through [onSectionClick]; a value changed in a row is stored with
 * [onSettingChange], which also updates the view model's value snapshot. Back steps out of the
 * innermost section, and at the root [onFinish] closes the screen.
 */
@Composable
fun ComposeSettingsScreen(
    viewModel: ComposeSettingsViewModel,
    onSectionClick: (ISettingSection) -> Unit,
    onSettingClick: (ISetting<*>) -> Unit,
    onSettingChange: (ISetting<Any?>, Any?) -> Unit,
    onSearchOpened: () -> Unit,
    onBack: () -> Boolean,
    onFinish: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val uiState by viewModel.uiState.collectAsState()
    Box(modifier = modifier) {
        screen(
            uiState = uiState,
            sharedPrefsSnapshot = viewModel.settingValues,
            sharedPrefsObserver = { setting ->
                @Suppress("UNCHECKED_CAST")
                onSettingChange(setting as ISetting<Any?>, setting.value)
            },
            onNavigate = { entry -> onSectionClick(entry.section) },
            onOptionSelected = { setting, value ->
                @Suppress("UNCHECKED_CAST")
                onSettingChange(setting as ISetting<Any?>, value)
            },
            onNavigateUp = { if (!onBack()) onFinish() },
            onNavigateBack = onBack,
            onExit = onFinish,
            onSearchOpened = onSearchOpened,
        )
    }
}
