/*
 * Holds a survey entry linking a mid, an optional readid and a type, with an upload flag.
 */
package app.db

data class SurveyInfo(
    var surveyinfoid: Int? = null,
    var mid: Int = 0,
    var readid: Int? = null,
    var type: String? = null,
    var uploaded: Boolean = false
):UploadableEntity{
    /**
     * Returns -1 while surveyinfoid is null, since the id field is nullable.
     */
    override fun entityPrimaryId(): Int {
        return surveyinfoid ?: -1
    }

    override fun isEntityUploaded(): Boolean = uploaded

    override fun toString(): String =
        "SurveyInfoEntity(surveyinfoid=$surveyinfoid, mid=$mid, readid=$readid, type=$type, uploaded=$uploaded)"
}
