package com.norvezo.domain.settings

/**
 * A single setting with typed value and metadata.
 * 
 * @param T The value type of this setting (e.g., Boolean, String, Int)
 */
interface ISetting<T> : ISettingItem {
    // Identity
    val kind: SettingKind<T>
    
    /**
     * The SharedPreferences key prefix for this setting.
     * KEEP STABLE - changing this will "forget" existing user settings.
     */
    val sharedPreferencesKey: String
    
    // Value (typed)
    var value: T
    
    // UI state
    var titleResId: Int?
    var title: String?
    var supportingTextResId: Int?
    var supportingText: String?
    var isVisible: Boolean
    var isEnabled: Boolean
    /**
     * Like the title and supporting text, status text comes as a resource id or a plain string,
     * both nullable, so a setting may carry neither.
     */
    var statusTextResId: Int?
    var statusText: String?
    var statusColor: SettingStatusColor?
    
    // Ordering
    val order: Int
    
    // Container reference
    val container: ISettings?
}
