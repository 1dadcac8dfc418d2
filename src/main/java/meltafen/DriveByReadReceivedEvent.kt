/*
 * Pairs a mid with its RouteItem and Read, and its type getter always returns DriveByReadReceived.
 */
package meltafen

import app.db.RouteItem
import com.norvezo.common.model.Read
import com.norvezo.reader.tortetix.events.BackgroundReadEventType

data class DriveByReadReceivedEvent(override val mid: Int, val routeItemEntity: RouteItem, val read: Read) : BackgroundReadMidEvent {
    override val type: BackgroundReadEventType
        get() = BackgroundReadEventType.DriveByReadReceived
}
