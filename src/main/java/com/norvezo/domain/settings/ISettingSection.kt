package com.norvezo.domain.settings

/**
 * Section header + flag to render the contained items in a sub-screen.
 */
interface ISettingSection : ISettings, ISettingItem {
    // Identity
    val id: String

    // Title
    var titleResId: Int?
    var title: String?

    // Help text
    var supportingTextResId: Int?
    var supportingText: String?

    /** When false, render the section’s items inline (no sub-screen navigation). */
    val fullscreen: Boolean

    /** Visibility/ordering guidance. */
    var isVisible: Boolean
    /**
     * Fixed at creation, unlike isVisible, which can change later. It orders the section against
     * its siblings in the parent.
     */
    val order: Int
}
