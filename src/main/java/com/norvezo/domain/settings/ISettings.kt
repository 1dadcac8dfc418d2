package com.norvezo.domain.settings

/**
 * A container of settings items, provides read-only access to items.
 */
interface ISettings {
    /**
     * Read-only List. Items are appended through ISettingsFactory, which takes this container as a
     * parent.
     */
    val items: List<ISettingItem>
}
