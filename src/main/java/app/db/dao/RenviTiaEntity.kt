/*
 * Holds a database record whose primary id falls back to -1 while gid is null.
 */
package app.db.dao

data class RenviTiaEntity(
    var gid: Int? = null,
    var ref: String = "",
    var comment: String = "",
    var tagString: String = "",
    var location: String = "",
    var meterCount: Int = -1
) : DbEntity {

    override fun entityPrimaryId(): Int = gid ?: -1
}
