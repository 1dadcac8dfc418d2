/*
 * Holds a captured form submission for a mid, with capture time, optional validation summary JSON
 * and upload flag. Its primary id is the mid itself, so one mid yields one id.
 */
package app.db

data class PartialRead(
    val mid: Int,
    val submittedFormJson: String,
    val capturedAtMillis: Long,
    val validationSummaryJson: String = "",
    var uploaded: Boolean = false,
):UploadableEntity{
    override fun entityPrimaryId(): Int = mid

    override fun isEntityUploaded(): Boolean = uploaded

    override fun toString(): String =
        "PartialReadEntity(mid=$mid, submittedFormJson=$submittedFormJson, capturedAtMillis=$capturedAtMillis, " +
                "validationSummaryJson=$validationSummaryJson, uploaded=$uploaded)"
}
