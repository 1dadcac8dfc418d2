package com.norvezo.common.ui.adapter

import android.view.View

/**
 * Use this abstract as a central class for any values that are used in a form for an asset
 */
abstract class AssetField<T> {

    abstract val assetFormConfiguration: AssetFormConfiguration
    abstract val enabled: Boolean
    abstract val nullable: Boolean
    abstract var internalData: T
    abstract fun isAlteredSinceLastBeingSaved(): Boolean
    abstract fun updateValue(value: T)
    abstract fun onChange(invokedOnChange: () -> Unit)

    /**
     * Disabled fields are GONE rather than INVISIBLE, so they take no layout space.
     */
    val visibility: Int
        get() = if (enabled) View.VISIBLE else View.GONE

}
