/*
 * Singleton holding a settings factory, which must be assigned before any read, and a shared
 * listener list.
 */
package com.norvezo.domain.settings

object SettingsRuntime {
    lateinit var settingsFactory: ISettingsFactory

    val listeners = mutableListOf<(String, String?) -> Unit>()
}
