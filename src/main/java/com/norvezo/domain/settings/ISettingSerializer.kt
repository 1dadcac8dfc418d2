package com.norvezo.domain.settings

/**
 * Optional hooks for persisting a setting.
 */
data class ISettingSerializer<T: Any>(
    val serialize: (T) -> String?,
    val deserialize: (String?) -> T
)
