package com.norvezo.reader.screens.settings

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.norvezo.common.ReaderApplication
import com.norvezo.domain.settings.ISetting
import com.norvezo.domain.settings.ISettingSection
import com.norvezo.domain.settings.ISettingSerializer
import com.norvezo.domain.settings.ISettings
import com.norvezo.domain.settings.ISettingsFactory
import com.norvezo.domain.settings.SectionId
import com.norvezo.domain.settings.SettingKind
import com.norvezo.domain.settings.SettingRenderer
import com.norvezo.domain.settings.SettingsRuntime
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Single registry of all reader settings; every section and setting created here with this
 * container as parent ends up in it.
 */
object ReaderSettingsFactory : ISettingsFactory {
    private val log: Logger = LoggerFactory.getLogger(ReaderSettingsFactory::class.java)

    // Central registry for all settings in the app
    // Use single instance for entire app
    override val readerSettings: SettingsContainer = SettingsContainer()

    // Initialize shared preferences lazily: the app's default preferences, where NorvezoApi reads
    // the server setting back.
    private val sharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(ReaderApplication.getAppContext()) }

    /**
     * The first call needs ReaderApplication to already hold the app context; after that the
     * same SharedPreferences instance is reused.
     */
    private fun getPreferences(): SharedPreferences {
        return sharedPreferences
    }

    // Reset all cached values of the settings in this collection and its sections
    fun clearLoadedValues(settings: ISettings) {
        // Each setting here must be a SettingImpl, or the cast throws. Sections are walked
        // recursively, and any other item type throws.
        settings.items.forEach { child ->
            when (child) {
                is ISetting<*> -> (child as SettingImpl<*>).clearIsValueLoadedForTests()
                is ISettingSection -> clearLoadedValues(child)
            }
        }
    }

    fun init() {
        // Declaration has initializer, so all settings are initialised when this is called.
    }

    /**
     * Returns the section of [parent] with the given id, creating a new one and adding it to [parent] if none exists.
     *
     * @param parent The settings collection that owns the section (the shared tree when null)
     * @param id The identifier for the section
     * @param titleResId String resource ID for the section title (optional)
     * @param order Display order of the section
     * @param fullscreen Whether the section opens as its own sub-screen
     * @param block Configuration applied to a newly created section
     * @param numericRangeProvider Not used by this factory's sections
     */
    override fun newSection(
        parent: ISettings?,
        id: SectionId,
        titleResId: Int?,
        order: Int,
        fullscreen: Boolean,
        block: ISettingSection.() -> Unit,
        numericRangeProvider: (suspend (ISettingSection, Any?) -> Any?)?
    ): ISettingSection {
        val owner = parent ?: readerSettings
        // Sections are matched by the enum name. A repeat call with the same id returns the first
        // section, and the new title, order and fullscreen flag are ignored.
        val sectionId = id.name
        // Reuse an existing section with the same id rather than adding a duplicate
        owner.items.find { child -> child is ISettingSection && child.id == sectionId }?.let { existing ->
            return existing as ISettingSection
        }
        val section = SettingSection(
            id = sectionId,
            titleResId = titleResId,
            order = order,
            fullscreen = fullscreen,
        )
        section.block()
        // Only a SettingsContainer parent records the section. For any other ISettings the section
        // is returned but never appears in its items.
        if (owner is SettingsContainer) owner.add(section) // Register this section with the parent
        return section
    }

    /**
     * Creates a new setting of the given kind and registers it with the parent settings collection.
     *
     * @param parent The settings collection that owns the setting (the shared tree when null)
     * @param kind The kind of value the setting holds and how it is persisted
     * @param titleResId String resource ID for the setting title, if any
     * @param supportingTextResId String resource ID for the supporting text, if any
     * @param order Ordering used to place the setting on the screen
     * @param tags Keywords associated with the setting
     * @param visibleProvider Decides the setting's visibility for its current value
     * @param onChange Called when the value has changed
     * @param renderer Optional override for how the setting is rendered
     * @param actionCallback Optional action run when the setting is clicked
     * @param validateSetValueRequest Runs before a new value is stored; false refuses it
     * @param options Choices offered for the value, as (value, label) pairs
     */
    override fun <T> newSetting(
        parent: ISettings?,
        kind: SettingKind<T>,
        titleResId: Int?,
        supportingTextResId: Int?,
        order: Int,
        tags: List<String>,
        enabledProvider: suspend (ISetting<T>) -> Boolean,
        visibleProvider: suspend (ISetting<T>, T?) -> Boolean,
        onChange: suspend (ISetting<T>, T?) -> Unit,
        valueToText: ISetting<T>.(Boolean) -> Unit,
        renderer: SettingRenderer?,
        actionCallback: (() -> Unit)?,
        validateSetValueRequest: ((ISetting<T>, T?) -> Boolean)?,
        options: (() -> List<Pair<String, String>>)?,
    ): ISetting<T> {
        val owner = parent ?: readerSettings
        // Unlike sections, settings are not deduplicated, so creating the same kind twice adds two
        // entries to the parent.
        val newSetting = SettingImpl(
            kind = kind,
            _titleResId = titleResId,
            _supportingTextResId = supportingTextResId,
            order = order,
            searchKeywords = tags,
            // A click is handled when the setting has an action; otherwise the screen's default
            // (toggle or copy) applies.
            onClick = { actionCallback?.invoke(); actionCallback != null },
            onValueChanging = { setting, value -> validateSetValueRequest?.invoke(setting, value) ?: true },
            onValueChanged = onChange,
            onVisibilityChangedCallback = { setting -> setting.isVisible = visibleProvider(setting, setting.value) },
            renderer = renderer,
            optionsProvider = options,
            container = owner,
        )
        // As with sections, only a SettingsContainer parent lists the new setting.
        if (owner is SettingsContainer) owner.add(newSetting) // Register this setting with the parent
        return newSetting
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> persistToPrefs(kind: SettingKind<T>, value: T) {
        val prefs = getPreferences()
        with(prefs.edit()) {
            // Nullable kinds are stored as strings so that a missing key means null. For example,
            // NullableInt 42 is written as "42" and null removes the key.
            when (kind) {
                is SettingKind.Boolean -> putBoolean(kind.sharedPreferencesKey, value as Boolean)
                is SettingKind.Int -> putInt(kind.sharedPreferencesKey, value as Int)
                is SettingKind.Long -> putLong(kind.sharedPreferencesKey, value as Long)
                is SettingKind.String -> putString(kind.sharedPreferencesKey, value as String)
                is SettingKind.Object<*> -> {
                    val serializer: ISettingSerializer<Any> = kind.serializer as ISettingSerializer<Any>
                    // Any failure, including a non-String result, yields null. The key is then
                    // removed and the next read falls back to the default.
                    val json = runCatching { serializer.serialize(value as Any) as String }.getOrNull()
                    // If serialization fails, remove the value
                    if (json == null) {
                        remove(kind.sharedPreferencesKey)
                    } else {
                        putString(kind.sharedPreferencesKey, json)
                    }
                }
                is SettingKind.NullableBoolean -> {
                    if (value == null) {
                        remove(kind.sharedPreferencesKey)
                    } else {
                        putString(kind.sharedPreferencesKey, (value as Boolean).toString())
                    }
                }
                is SettingKind.NullableInt -> {
                    if (value == null) {
                        remove(kind.sharedPreferencesKey)
                    } else {
                        putString(kind.sharedPreferencesKey, (value as Int).toString())
                    }
                }
                is SettingKind.NullableLong -> {
                    if (value == null) {
                        remove(kind.sharedPreferencesKey)
                    } else {
                        putString(kind.sharedPreferencesKey, (value as Long).toString())
                    }
                }
                is SettingKind.NullableString -> {
                    if (value == null) {
                        remove(kind.sharedPreferencesKey)
                    } else {
                        putString(kind.sharedPreferencesKey, value as String)
                    }
                }
                is SettingKind.NullableObject<*> -> {
                    val serializer: ISettingSerializer<Any> = kind.serializer as ISettingSerializer<Any>
                    if (value == null) {
                        remove(kind.sharedPreferencesKey)
                    } else {
                        val json = runCatching { serializer.serialize(value as Any) as String }.getOrNull()
                        // If serialization fails, remove the value
                        if (json == null) {
                            remove(kind.sharedPreferencesKey)
                        } else {
                            putString(kind.sharedPreferencesKey, json)
                        }
                    }
                }
                // Nothing is stored for settings without a value
                SettingKind.None -> return
            }
            // apply() makes the edit visible in memory at once and writes to disk in the
            // background. The None branch returns before this, so nothing is committed.
            apply()
        }
    }

    // Function to trigger setting change notification
    fun raiseSettingChanged(setting: ISetting<*>) {
        // The value is read once, so every listener receives the same value even if an earlier
        // listener changes the setting.
        val value = setting.value
        // Only Exception is caught; an Error from a listener still propagates and stops the
        // remaining listeners.
        SettingsRuntime.listeners.forEach { listener ->
            try {
                listener.invoke(setting.sharedPreferencesKey, value?.toString())
            } catch (e: Exception) {
                // A failing listener must not affect the other listeners
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> readFromPrefs(kind: SettingKind<T>): T {
        return when (kind) {
            is SettingKind.Boolean -> getPreferences().getBoolean(kind.sharedPreferencesKey, kind.defaultValue) as T
            is SettingKind.Int -> getPreferences().getInt(kind.sharedPreferencesKey, kind.defaultValue) as T
            is SettingKind.Long -> getPreferences().getLong(kind.sharedPreferencesKey, kind.defaultValue) as T
            is SettingKind.String -> (getPreferences().getString(kind.sharedPreferencesKey, kind.defaultValue) ?: kind.defaultValue) as T
            is SettingKind.Object<*> -> {
                val serializer: ISettingSerializer<Any> = kind.serializer as ISettingSerializer<Any>
                val json = getPreferences().getString(kind.sharedPreferencesKey, null)
                // An empty stored string is treated like a missing one. A deserialize failure also
                // falls back to the default.
                if (json.isNullOrEmpty()) {
                    kind.defaultValue as T
                } else {
                    runCatching {
                        serializer.deserialize(json) as T
                    }.getOrDefault(kind.defaultValue as T)
                }
            }
            is SettingKind.NullableBoolean -> {
                val valueStr = getPreferences().getString(kind.sharedPreferencesKey, null)
                if (valueStr == null) {
                    // Only the exact text "true" reads as true; any other stored text, such as
                    // "TRUE", reads as false.
                    null as T
                } else {
                    (valueStr == "true") as T
                }
            }
            is SettingKind.NullableInt -> {
                val valueStr = getPreferences().getString(kind.sharedPreferencesKey, null)
                if (valueStr == null) {
                    null as T
                } else {
                    // Text that does not parse reads as null. For example, "abc" or "2147483648"
                    // (above Int range) both give null.
                    valueStr.toIntOrNull() as T
                }
            }
            is SettingKind.NullableLong -> {
                val valueStr = getPreferences().getString(kind.sharedPreferencesKey, null)
                if (valueStr == null) {
                    null as T
                } else {
                    valueStr.toLongOrNull() as T
                }
            }
            is SettingKind.NullableString -> getPreferences().getString(kind.sharedPreferencesKey, null) as T
            is SettingKind.NullableObject<*> -> {
                val serializer: ISettingSerializer<Any> = kind.serializer as ISettingSerializer<Any>
                val json = getPreferences().getString(kind.sharedPreferencesKey, null)
                if (json.isNullOrEmpty()) {
                    null as T
                } else {
                    // A deserialize failure or a null result reads as null, the same as a missing
                    // key.
                    runCatching {
                        serializer.deserialize(json) as T
                    }.getOrNull() ?: null as T
                }
            }
            SettingKind.None -> Unit as T
        }
    }

    /**
     * Removes all stored values from SharedPreferences and clears the cached values of all settings
     */
    override fun resetForTest() {
        log.debug("Resetting settings for test")
        // Clearing the preferences alone would leave settings holding their cached values; the
        // following call forces the next read back to storage.
        getPreferences().edit().clear().apply()
        // Important that this is executed. Otherwise, internal states will reflect something that is
        // not persisted.
        clearLoadedValues(readerSettings)
    }
}
