/*
 * Immutable map entry for one meter: float coordinates, read and visibility flags, read status and
 * icon.
 */
package app.models

import com.norvezo.domain.gis.MeterMapIcon

data class MeterMapItemData(
    val mid: Int,
    val lat: Float,
    val lon: Float,
    val isRead: Boolean,
    val isVisible: Boolean,
    val readStatusId: Int,
    val meterMapIcon: MeterMapIcon,
)
