package app.reading.event

import app.db.dao.RouteItemEntity
import com.norvezo.syvivik.domain.formdata.ReadingValidationData
import form.ReadSubmission

/**
 * Both the submitted form and its validation data take part in equality.
 */
data class PartialReadReceivedEvent(
    val mid: Int,
    val routeItemEntity: RouteItemEntity,
    val submittedForm: ReadSubmission,
    val validationData: ReadingValidationData
) : BackgroundReadEvent
