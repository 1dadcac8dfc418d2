package com.norvezo.common.model

import app.db.RenviTiaEntity
import app.db.RouteItem
import com.norvezo.common.events.ReadInProgress
import com.norvezo.common.model.route.Route

/**
 * An AMR group (renvi tia) of the current route: its amr_group row and the route items of its
 * member meters. The members are looked up once, on first use; the counts follow their current
 * read state. A group read marks the group's own id (its gid) as in progress.
 */
class RenviTia(val renviTiaEntity: RenviTiaEntity) {

    /** The members' route items; a member mid with no route item in the route is left out. */
    val routeItems: List<RouteItem> by lazy {
        val route = Route.getInstance()
        route.meterDao.getGroupMeterIds(renviTiaEntity.gid ?: -1)
            .mapNotNull { route.unfilteredRouteItems.getByMid(it) }
    }

    val ref: String get() = renviTiaEntity.ref

    val comment: String get() = renviTiaEntity.comment

    val meterCount: Int get() = routeItems.size

    /** Members read, skipped or read encrypted, as the route counters count them. */
    val readCount: Int get() = routeItems.count { it.isReadSkippedOrEncrypted }

    val unreadCount: Int get() = meterCount - readCount

    /** 0..100; 0 for a group with no members. */
    val readPercentage: Int get() = if (meterCount == 0) 0 else readCount * 100 / meterCount

    val isBeingRead: Boolean get() = renviTiaEntity.gid?.let { ReadInProgress.contains(it) } ?: false
}
