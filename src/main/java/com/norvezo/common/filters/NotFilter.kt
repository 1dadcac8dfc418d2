/*
 * Inverts one operand filter: an item matches only when the operand does not. During selection
 * pruning the wrapper survives whole if it or any part of its operand is selected.
 */
package com.norvezo.common.filters

import app.db.RouteItem

class NotFilter(
    key: String,
    shortTextId: Int,
    val operand: MeterFilter,
    iconId: Int = 0
) : MeterFilter(key, shortTextId, listOf(operand), iconId = iconId) {
    override fun copyWhenSelected(selectedSet: Set<MeterFilter>): MeterFilter? =
        if (selectedSet.contains(this) || operand.copyWhenSelected(selectedSet) != null)
            this
        else null

    override fun contains(filter: MeterFilter) =
        filter == this || operand.contains(filter)

    override fun matches(routeItemEntity: RouteItem) = !operand.matches(routeItemEntity)
}
