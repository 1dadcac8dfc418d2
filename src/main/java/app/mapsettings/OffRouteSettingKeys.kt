/*
 * Builds off-route directions config messages by packing keys 0x01 to 0x03 with an Int value into
 * a DirectionsConfigMessage.
 */
package app.mapsettings

object OffRouteSettingKeys {
    fun forOffRouteLinearDistance(value: Int) = DirectionsConfigMessage(BitPacking.placeBitsAfter(0x01L, value, 7))
    fun forOffRouteNewStepMaxDistance(value: Int) = DirectionsConfigMessage(BitPacking.placeBitsAfter(0x02L, value, 7))
    fun forOffRouteNewStepMaxBearing(value: Int) = DirectionsConfigMessage(BitPacking.placeBitsAfter(0x03L, value, 7))
}
