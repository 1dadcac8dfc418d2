package com.norvezo.domain.settings

/**
 * Visual status colouring for a settings row.
 */
enum class SettingStatusColor { Default, Warning, Error }
