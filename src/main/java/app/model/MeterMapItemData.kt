/*
 * Immutable record of one meter's map position, read state and icon.
 */
package app.model

import com.norvezo.domain.gis.MeterMapIcon

data class MeterMapItemData(
    val mid: Int,
    val lat: Float,
    val lon: Float,
    val isRead: Boolean,
    val readStatusId: Int,
    val meterMapIcon: MeterMapIcon,
)
