/*
 * Has the same fields as DriveByReadReceivedEvent (mid, RouteItem, Read), but its type getter
 * always returns ResponseReceived.
 */
package meltafen

import app.db.RouteItem
import com.norvezo.common.model.Read
import com.norvezo.reader.tortetix.events.BackgroundReadEventType

data class ResponseReceivedEvent(override val mid: Int, val routeItemEntity: RouteItem, val read: Read) : BackgroundReadMidEvent {
    override val type: BackgroundReadEventType
        get() = BackgroundReadEventType.ResponseReceived
}
