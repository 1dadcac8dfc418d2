/*
 * Holds one setting's kind, labels, status and value, and hands preference reads, writes and
 * change notification to ReaderSettingsFactory. The value is read from preferences once, then
 * served from a cache until a write or a test reset. Each label exists both as a resource id and
 * as a literal string: setting one clears the other, and reads resolve the pair through
 * SettingStrings. User edits enter through invokeOnChange, which asks onValueChanging first and
 * only then stores the value and calls onValueChanged.
 */
package com.norvezo.reader.screens.settings

import com.norvezo.domain.settings.ISetting
import com.norvezo.domain.settings.ISettings
import com.norvezo.domain.settings.SettingKind
import com.norvezo.domain.settings.SettingRenderer
import com.norvezo.domain.settings.SettingStatusColor

/**
 * One setting backed by preferences. Each change to a shown property raises a settings-changed
 * event through ReaderSettingsFactory.
 */
class SettingImpl<T>(
    override val kind: SettingKind<T>,
    private var _titleResId: Int?,
    private var _supportingTextResId: Int?,
    override val order: Int,
    private val searchKeywords: List<String>,
    val onClick: (suspend (ISetting<T>) -> Boolean),
    private val onValueChanging: (suspend (ISetting<T>, T?) -> Boolean),
    private val onValueChanged: (suspend (ISetting<T>, T?) -> Unit),
    onVisibilityChangedCallback: (suspend (ISetting<T>) -> Unit),
    renderer: SettingRenderer?,
    private val optionsProvider: (() -> List<Pair<Any?, String>>)?,
    override val container: ISettings?
) : ISetting<T> {

    @Volatile
    private var cachedValue: T? = null

    @Volatile
    private var valueLoaded: Boolean = false

    /**
     * Makes the next read of value go back to preferences instead of the cache.
     */
    fun clearIsValueLoadedForTests() {
        valueLoaded = false
    }

    override var isVisible: Boolean = true
        set(value) {
            field = value
            ReaderSettingsFactory.raiseSettingChanged(this)
        }

    override var isEnabled: Boolean = true
        set(value) {
            field = value
            ReaderSettingsFactory.raiseSettingChanged(this)
        }

    override var statusColor: SettingStatusColor? = SettingStatusColor.Default
        set(value) {
            field = value
            ReaderSettingsFactory.raiseSettingChanged(this)
        }

    // Loaded lazily from preferences on first read
    @Suppress("UNCHECKED_CAST")
    override var value: T
        get() {
            // The valueLoaded flag, not a null cachedValue, marks the load, so a stored null is
            // cached and not re-read on each access.
            if (!valueLoaded) {
                cachedValue = ReaderSettingsFactory.readFromPrefs(kind)
                valueLoaded = true
            }
            // The cast is unchecked, so for a nullable kind a cached null passes through as T.
            return cachedValue as T
        }
        set(value) {
            cachedValue = value
            // Marking the value loaded here means a later read never replaces the written value
            // with a read from preferences.
            valueLoaded = true
            ReaderSettingsFactory.persistToPrefs(kind, value)
            ReaderSettingsFactory.raiseSettingChanged(this)
        }

    /**
     * A None kind has an empty key. List keys then fall back to the title.
     */
    override val sharedPreferencesKey: String = when (kind) {
        is SettingKind.Boolean -> kind.sharedPreferencesKey
        is SettingKind.NullableBoolean -> kind.sharedPreferencesKey
        is SettingKind.Int -> kind.sharedPreferencesKey
        is SettingKind.NullableInt -> kind.sharedPreferencesKey
        is SettingKind.Long -> kind.sharedPreferencesKey
        is SettingKind.NullableLong -> kind.sharedPreferencesKey
        is SettingKind.String -> kind.sharedPreferencesKey
        is SettingKind.NullableString -> kind.sharedPreferencesKey
        is SettingKind.Object -> kind.sharedPreferencesKey
        is SettingKind.NullableObject<*> -> kind.sharedPreferencesKey
        SettingKind.None -> SettingKind.None.sharedPreferencesKey
    }

    override var titleResId: Int?
        get() = _titleResId
        set(value) {
            // Setting a resource id drops any literal title so that the id takes effect; the title
            // setter does the reverse.
            _titleResId = value
            _title = null
            ReaderSettingsFactory.raiseSettingChanged(this)
        }

    private var _title: String? = null
    override var title: String?
        get() = SettingStrings.resolveString(_title, _titleResId)
        set(value) {
            _title = value
            _titleResId = null
            ReaderSettingsFactory.raiseSettingChanged(this)
        }

    override var supportingTextResId: Int?
        get() = _supportingTextResId
        set(value) {
            _supportingTextResId = value
            _supportingText = null
            ReaderSettingsFactory.raiseSettingChanged(this)
        }

    private var _supportingText: String? = null
    override var supportingText: String?
        get() = SettingStrings.resolveString(_supportingText, _supportingTextResId)
        set(value) {
            _supportingText = value
            _supportingTextResId = null
            ReaderSettingsFactory.raiseSettingChanged(this)
        }

    private var _statusTextResId: Int? = null
    override var statusTextResId: Int?
        get() = _statusTextResId
        set(value) {
            _statusTextResId = value
            _statusText = null
            ReaderSettingsFactory.raiseSettingChanged(this)
        }

    private var _statusText: String? = null
    override var statusText: String?
        get() = SettingStrings.resolveString(_statusText, _statusTextResId)
        set(value) {
            _statusText = value
            _statusTextResId = null
            ReaderSettingsFactory.raiseSettingChanged(this)
        }

    /**
     * An explicit renderer wins. Otherwise only a Boolean kind gets a switch, and every other
     * kind, NullableBoolean included, is drawn as text.
     */
    val renderer: SettingRenderer = renderer ?: when (kind) {
        is SettingKind.Boolean -> SettingRenderer.BooleanSwitch
        else -> SettingRenderer.Text
    }

    private var optionsCache: List<Pair<Any?, String>>? = null
    val options: List<Pair<Any?, String>>
        get() {
            // The provider runs only on first access. With no provider the cache holds an empty
            // list, so options never returns null.
            if (optionsCache == null) {
                optionsCache = optionsProvider?.invoke() ?: emptyList()
            }
            return optionsCache!!
        }

    /**
     * Checks the provider, not the list, so a provider that returns no entries still counts.
     */
    fun hasOptions(): Boolean = optionsProvider != null

    suspend fun invokeOnChange(newValue: T) {
        // onValueChanging works as a veto: false leaves the cache, preferences and listeners
        // untouched.
        val changed = onValueChanging(this, newValue)
        if (!changed) return
        // Assigning through the property persists the value and raises the change event before
        // onValueChanged runs.
        this.value = newValue
        onValueChanged(this, newValue)
    }

    /**
     * Any Exception from onClick is reported as false, so callers get the same result as for a
     * declined click.
     */
    suspend fun invokeOnClick(): Boolean = try {
        onClick(this)
    } catch (_: Exception) {
        false
    }

}
