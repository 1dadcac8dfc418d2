/*
 * Holds one register dimension's identifier, order, mandatory flag, unit, name and optional filter
 * options.
 */
package app.fieldwork.data

import app.fieldwork.extinfo.FilterOptions

data class RegisterDimension(
    val identifier: Int,
    val order: Int,
    val mandatory: Boolean,
    val unit: String,
    val name: String,
    val extInfos: FilterOptions? = null
)
