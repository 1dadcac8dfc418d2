/*
 * Models each stored setting as a typed value: the variant fixes the value type T and every
 * variant names its SharedPreferences key, while non-null variants carry a default and Nullable
 * ones carry none.
 */
package com.norvezo.domain.settings

/**
 * T is declared out, so a SettingKind<kotlin.Int> can be used where a SettingKind<Any?> is
 * expected, for example in a mixed list of settings.
 */
sealed interface SettingKind<out T> {
    /**
     * The built-in types are written in full because the nested classes named Int, Long, String
     * and Boolean shadow them inside this interface.
     */
    val sharedPreferencesKey: kotlin.String
    data class Int(override val sharedPreferencesKey: kotlin.String, val defaultValue: kotlin.Int) : SettingKind<kotlin.Int>
    data class NullableInt(override val sharedPreferencesKey: kotlin.String) : SettingKind<kotlin.Int?>
    data class Long(override val sharedPreferencesKey: kotlin.String, val defaultValue: kotlin.Long) : SettingKind<kotlin.Long>
    data class NullableLong(override val sharedPreferencesKey: kotlin.String) : SettingKind<kotlin.Long?>
    data class String(override val sharedPreferencesKey: kotlin.String, val defaultValue: kotlin.String) : SettingKind<kotlin.String>
    data class NullableString(override val sharedPreferencesKey: kotlin.String) : SettingKind<kotlin.String?>
    data class Boolean(override val sharedPreferencesKey: kotlin.String, val defaultValue: kotlin.Boolean) : SettingKind<kotlin.Boolean>
    data class NullableBoolean(override val sharedPreferencesKey: kotlin.String) : SettingKind<kotlin.Boolean?>

    /**
     * Object carries an ISettingSerializer so it can hold any non-null type.
     */
    data class Object<T : Any>(override val sharedPreferencesKey: kotlin.String, val defaultValue: T, val serializer: ISettingSerializer<T>) : SettingKind<T>
    data class NullableObject<T : Any>(override val sharedPreferencesKey: kotlin.String, val serializer: ISettingSerializer<T>) : SettingKind<T?>
    /**
     * None carries Unit, so it needs no default or serializer.
     */
    object None : SettingKind<Unit> {
        override val sharedPreferencesKey: kotlin.String = ""
    }
}
