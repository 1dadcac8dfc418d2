/*
 * Immutable BackgroundReadEvent pairing mid and the RouteItem with the submitted ReadSubmission.
 */
package app.reading.event

import app.db.RouteItem
import form.ReadSubmission

data class ValidReadReceivedEvent(
    val mid: Int,
    val routeItemEntity: RouteItem,
    val submittedForm: ReadSubmission,
) : BackgroundReadEvent
