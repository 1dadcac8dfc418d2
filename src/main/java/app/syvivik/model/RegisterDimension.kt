/*
 * Describes one register dimension by identifier, order, mandatory flag, unit and name.
 */
package app.syvivik.model

data class RegisterDimension(
        val identifier: Int,
        val order: Int,
        val mandatory: Boolean,
        val unit: String,
        val name: String,
        val extInfos: A8.e<*>? = null
)
