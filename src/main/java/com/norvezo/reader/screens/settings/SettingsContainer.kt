package com.norvezo.reader.screens.settings

import com.norvezo.domain.settings.ISettingItem
import com.norvezo.domain.settings.ISettings

// Create a container class to hold all settings
open class SettingsContainer : ISettings {
    /**
     * Keeps insertion order and allows duplicates.
     */
    private val items = mutableListOf<ISettingItem>()

    internal fun add(setting: ISettingItem) {
        items.add(setting)
    }

    internal fun addAll(vararg settings: ISettingItem) {
        if (settings.isNotEmpty()) {
            items.addAll(settings)
        }
    }

    override fun getItems(): List<ISettingItem> {
        // Callers get a snapshot, so later add() calls do not change a list they are iterating.
        return items.toList()  // Return defensive copy
    }
}
