/*
 * Progress event for a meter that reports its id, or -1 when unset, and whether it has been
 * uploaded.
 */
package app.db.dao

data class ProgressEventEntity(
    var progresseventId: Int? = null,

    var mid: Int = 0,

    var eventTime: String = "",

    var eventType: String = "",

    var gps: String? = null,

    var uploaded: Boolean = false
): UploadableEntity {
    override fun entityPrimaryId(): Int {
        return progresseventId ?: -1
    }

    override fun isEntityUploaded(): Boolean {
        return uploaded
    }
}
