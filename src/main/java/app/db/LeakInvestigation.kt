/*
 * Holds one leak investigation for a mid, with a start time defaulting to the moment of
 * construction, an upload flag and a JSON payload; leakinvestigationId serves as its primary id.
 */
package app.db

import org.joda.time.DateTime

data class LeakInvestigation(
    var leakinvestigationId: Int = 0,
    val mid: Int,
    val startDate: DateTime = DateTime(),
    var uploaded: Boolean = false,
    var jsonData: String = ""
):UploadableEntity{
    override fun entityPrimaryId(): Int = leakinvestigationId

    override fun isEntityUploaded(): Boolean = uploaded

    override fun toString(): String =
        "LeakInvestigationEntity(leakinvestigationId=$leakinvestigationId, mid=$mid, startDate=$startDate, " +
                "uploaded=$uploaded, jsonData=$jsonData)"
}
