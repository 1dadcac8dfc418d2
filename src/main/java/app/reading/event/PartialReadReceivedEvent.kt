/*
 * Immutable BackgroundReadEvent bundling mid, the RouteItem, the submitted ReadSubmission and its
 * ReadingValidationData; data class equality compares all four fields.
 */
package app.reading.event

import app.db.RouteItem
import com.norvezo.syvivik.domain.formdata.ReadingValidationData
import form.ReadSubmission

data class PartialReadReceivedEvent(
    val mid: Int,
    val routeItemEntity: RouteItem,
    val submittedForm: ReadSubmission,
    val validationData: ReadingValidationData
) : BackgroundReadEvent
