/*
 * Holds one decoded packet as mutable properties with defaults, where each packet-type-specific
 * body stays null unless set.
 */
package com.norvezo.common.reading.imr.json

class ImrJsonData {
    var error: String? = null

    var packetType : Int = 0

    var encoderTamper : Byte = 0x00
    var physicalTamper : Byte = 0x00

    var endpointType : Int = 0x00
    var endpointID : Int? = null
    var sreadPacketClass : String? = null
    var index : Int? = null

    /**
     * Defaults to an empty array rather than null, so readers can iterate it without a null check.
     */
    var tampers: Array<ImrTamper> = arrayOf()

    var sreadPacket: ImrSReadPacket? = null
    var twentyFourHourlyResponsePacket: ImrTwentyFourHourlyResponsePacket? = null
    var fortyDailyChannelIntervalsResponsePacket: ImrFortyDailyChannelIntervalsResponsePacket? = null
}
