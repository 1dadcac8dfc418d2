/*
 * Models an MBus-style MIU as four numeric fields, with defaults taken from
 * WMBusKnownDevice.IntelisNBIoT. miuString shows the fields as a dash-separated, zero-padded
 * string, and the companion parser reads them back from text that matches MBusMiu.fullMBusFormat.
 * The companion's group constants index into that shared pattern, and the parser joins an optional
 * year group to the sequence group before it builds the instance.
 */
package com.norvezo.common.miu

import com.norvezo.common.masters.michaelrac.WMBusKnownDevice
import com.norvezo.reader.db.model.MBusMiu
import com.norvezo.reader.db.model.MiuDevice

/**
 * A MIUs splitted in 4 pieces [manufacturer, miuseq, productVersion, deviceType]
 */
data class IntelisNBIoTMiu @JvmOverloads constructor(
    override val manufacturer: Short = WMBusKnownDevice.IntelisNBIoT.manufacturer.shortId,
    override val miuseq: Int,
                     override val productVersion: Byte = WMBusKnownDevice.IntelisNBIoT.productCodeByte,
                     override val deviceType: Byte = WMBusKnownDevice.IntelisNBIoT.deviceType.byteId
): MiuDevice(), MBusMiu {

    /**
     * The fields are padded to 4, 8, 2 and 2 characters: manufacturer 1, miuseq 123, version 5 and
     * type 7 give "0001-00000123-05-07".
     */
    override val miuString: String
        get() = "${manufacturer.toString().padStart(4, '0')}"+
                "-${miuseq.toString().padStart(8, '0')}"+
                "-${productVersion.toString().padStart(2, '0')}" +
                "-${deviceType.toString().padStart(2, '0')}"


    companion object {
        val MANUF_GROUP = 1
        val SEQ_GROUP = 4
        val YEAR_GROUP = 3
        val VERSION_GROUP = 5
        val DEVICE_GROUP = 6

        fun parseMBUSMiuWithIntelisNBIoTFormat(miuString: String): IntelisNBIoTMiu? {
            val m = MBusMiu.fullMBusFormat.matcher(miuString)
            val miu = m.takeIf { it.find() }?.let {
                val retYear = m.group(YEAR_GROUP)
                val manufacturer = m.group(MANUF_GROUP).toShort()
                // When the year group matched, its digits go in front of the sequence digits: year
                // "21" and sequence "0042" give "210042", so miuseq is 210042.
                val miuseq =
                    if (retYear == null) { //split seq in 2 parts...
                        m.group(SEQ_GROUP).toInt()
                    } else {
                        "$retYear${m.group(SEQ_GROUP)}".toInt()
                    }
                val version = m.group(VERSION_GROUP).toByte()
                val deviceType = m.group(DEVICE_GROUP).toByte()

                IntelisNBIoTMiu(manufacturer, miuseq, version, deviceType)
            }

            return miu
        }
    }
}
