/*
 * Immutable BackgroundReadEvent carrying mid, the RouteItem and a Read, compared by value.
 */
package app.reading.event

import app.db.RouteItem
import com.norvezo.common.model.Read

data class ResponseReceivedEvent(
    val mid: Int,
    val routeItemEntity: RouteItem,
    val read: Read
) : BackgroundReadEvent
