/*
 * Holds one extra data record tied to a read, with a flag that reports whether it has been
 * uploaded; a null extraid reports id -1.
 */
package app.db.dao

data class ReadExtraEntity(
    var extraid: Int? = null,
    var readid: Int? = null,
    var extra: ByteArray? = null,
    var completiontime: String? = null,
    var type: String? = null,
    var uploaded: Boolean = false
) : UploadableEntity {
    override fun entityPrimaryId() = extraid ?: -1

    override fun isEntityUploaded(): Boolean = uploaded

}
