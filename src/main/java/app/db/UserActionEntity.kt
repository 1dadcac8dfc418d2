/*
 * Holds one user action record in mutable, nullable fields, and reports its id as -1 while that id
 * is unset.
 */
package app.db

data class UserActionEntity(

    var useractionid: Int? = null,

    var userid: String? = null,

    var actiondata: ByteArray? = null,

    var info: String? = null,

    var actiontime: String? = null,

    var type: String? = null,

    var uploaded: Boolean = false

) : UploadableEntity {
    override fun entityPrimaryId(): Int = useractionid ?: -1
    override fun isEntityUploaded(): Boolean = uploaded
}
