package com.norvezo.domain.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

/**
 * Defines how a setting value is rendered in the UI.
 *
 * - [Text]: renders the value as plain text
 * - [BooleanSwitch]: renders a boolean toggle switch
 * - [DateTime]: renders a date/time setting
 * - [TurnByTurnNavigationSettings]: renders a turn-by-turn navigation settings entry
 * - [GisSettings]: renders a GIS settings entry
 * - [Custom]: renders a custom composable
 */
@Immutable
sealed class SettingRenderer {
    @Stable
    object Text : SettingRenderer()

    @Stable
    object BooleanSwitch : SettingRenderer()

    @Stable
    object DateTime : SettingRenderer()

    @Stable
    object TurnByTurnNavigationSettings : SettingRenderer()

    @Stable
    object GisSettings : SettingRenderer()

    /**
     * Equality compares the render lambda by identity, so building a new lambda each time yields
     * an unequal Custom even when the behaviour is identical.
     */
    @Stable
    data class Custom(
        val render: @Composable (
            settingKey: String,
            currentValue: String,
            onValueChanged: (String) -> Unit,
        ) -> Unit
    ) : SettingRenderer()
}
