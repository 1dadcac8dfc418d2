package app.reading.event

import app.db.dao.RouteItemEntity
import form.ReadSubmission

/**
 * Unlike PartialReadReceivedEvent, carries no validation data alongside the submitted form.
 */
data class ValidReadReceivedEvent(
    val mid: Int,
    val routeItemEntity: RouteItemEntity,
    val submittedForm: ReadSubmission,
) : BackgroundReadEvent
