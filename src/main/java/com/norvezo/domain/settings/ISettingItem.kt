package com.norvezo.domain.settings

// ---- Top-level union ----
/**
 * Marker interface for anything that can live inside an ISettings container.
 */
sealed interface ISettingItem
