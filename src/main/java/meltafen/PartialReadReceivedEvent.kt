/*
 * Bundles a mid with its RouteItem, the SubmittedForm and PartialReadValidationData, and its type
 * getter always returns PartialReadReceived; as a data class, equality compares all four values.
 */
package meltafen

import app.db.RouteItem
import com.norvezo.syvivik.domain.validation.SubmittedForm
import com.norvezo.syvivik.domain.formdata.PartialReadValidationData
import com.norvezo.reader.tortetix.events.BackgroundReadEventType

data class PartialReadReceivedEvent(
    override val mid: Int,
    val routeItemEntity: RouteItem,
    val submittedForm: SubmittedForm,
    val validationData: PartialReadValidationData
) : BackgroundReadMidEvent {
    override val type: BackgroundReadEventType
        get() = BackgroundReadEventType.PartialReadReceived
}
