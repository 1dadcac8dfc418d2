/*
 * Contract for turning a received Packet into a Message.Response, throwing InvalidPacketException
 * for rejected packets.
 */
package com.zallalio.temetrablekit.main

import com.zallalio.temetrablekit.data.Message
import com.zallalio.temetrablekit.data.Packet

internal interface PacketConverter {

    @Throws(InvalidPacketException::class)
    fun decodePacket(packet: Packet): Message.Response
}
