package app.reading.event

import app.db.dao.RouteItemEntity
import com.norvezo.common.model.Read

/**
 * Unlike DirectSaveReadReceivedEvent, carries no isDriveBy flag; equality spans three fields.
 */
data class ResponseReceivedEvent(
    val mid: Int,
    val routeItemEntity: RouteItemEntity,
    val read: Read
) : BackgroundReadEvent
