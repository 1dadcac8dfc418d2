package com.norvezo.common.model

import java.io.Serializable

/**
 * A waste-water scheme of the route data (wwsid and name), offered in the asset form like the pipe
 * types; the name is its display text.
 */
data class WasteWaterScheme(
    var id: Int = -1,
    var name: String = ""
) : Serializable {
    override fun toString(): String = name
}
