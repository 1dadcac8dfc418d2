/*
 * Holds settings and sections in a private list kept in insertion order; only code in this module
 * can append to it.
 */
package com.norvezo.reader.screens.settings

import com.norvezo.domain.settings.ISettingItem
import com.norvezo.domain.settings.ISettings

// Create a container class to hold all settings
open class SettingsContainer : ISettings {
    private val itemList = mutableListOf<ISettingItem>()

    internal fun add(setting: ISettingItem) {
        itemList.add(setting)
    }

    internal fun addAll(vararg settings: ISettingItem) {
        if (settings.isNotEmpty()) {
            itemList.addAll(settings)
        }
    }

    /**
     * Later additions don't show up in a list already returned.
     */
    override val items: List<ISettingItem>
        get() = itemList.toList()  // Return defensive copy
}
