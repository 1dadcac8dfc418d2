/*
 * Bundles a mid with its RouteItem and SubmittedForm but none of PartialReadReceivedEvent's
 * validation data, and its type getter always returns ValidReadReceived.
 */
package meltafen

import app.db.RouteItem
import com.norvezo.syvivik.domain.validation.SubmittedForm
import com.norvezo.reader.tortetix.events.BackgroundReadEventType

data class ValidReadReceivedEvent(
    override val mid: Int,
    val routeItemEntity: RouteItem,
    val submittedForm: SubmittedForm
) : BackgroundReadMidEvent {
    override val type: BackgroundReadEventType
        get() = BackgroundReadEventType.ValidReadReceived
}
