/*
 * Immutable BackgroundReadEvent carrying mid, the RouteItem, a Read and the isDriveBy flag.
 */
package app.reading.event

import app.db.RouteItem
import com.norvezo.common.model.Read

data class DirectSaveReadReceivedEvent(
    val mid: Int,
    val routeItemEntity: RouteItem,
    val read: Read,
    val isDriveBy: Boolean
) : BackgroundReadEvent
