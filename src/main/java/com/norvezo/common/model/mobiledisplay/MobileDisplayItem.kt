/*
 * Holds one serializable display entry whose fields are all optional. The nested Builder collects
 * values through mutable fields, and build passes them to the private constructor.
 */
package com.norvezo.common.model.mobiledisplay

import java.io.Serializable

data class MobileDisplayItem constructor(
        val key: String? = null,
        val value: String? = null,
        val icon: String? = null,
        val title: String? = null,
        val size: Int = 0
) : Serializable {

    class Builder {
        var key: String? = null

        var value: String? = null

        var icon: String? = null

        var title: String? = null

        var size: Int = 0

        fun build(): MobileDisplayItem {
            return MobileDisplayItem(this)
        }
    }

    /**
     * Copies the builder's current values, so later changes to the builder do not affect items
     * already built.
     */
    private constructor(builder: Builder) : this(
            builder.key,
            builder.value,
            builder.icon,
            builder.title,
            builder.size
    )


}
