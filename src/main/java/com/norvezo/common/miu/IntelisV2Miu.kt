/*
 * Models a MIU as a manufacturer, sequence, product version and device type, with defaults taken
 * from WMBusKnownDevice.IntelisMbusV2. miuString shows the fields dash-separated and zero-padded,
 * and the companion parser reads them back from MBusMiu.fullMBusFormat through the group index
 * constants.
 */
package com.norvezo.common.miu

import com.norvezo.common.masters.michaelrac.WMBusKnownDevice
import com.norvezo.reader.db.model.MBusMiu
import com.norvezo.reader.db.model.MiuDevice

data class IntelisV2Miu @JvmOverloads constructor(
    override val manufacturer: Short = WMBusKnownDevice.IntelisMbusV2.manufacturer.shortId,
    override val miuseq: Int,
    override val productVersion: Byte = WMBusKnownDevice.IntelisMbusV2.productCodeByte,
    override val deviceType: Byte = WMBusKnownDevice.IntelisMbusV2.deviceType.byteId
): MiuDevice(), MBusMiu {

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

        fun parseMBUSMiuWithIntelisV2Format(miuString: String): IntelisV2Miu? {
            val m = MBusMiu.fullMBusFormat.matcher(miuString)
            // A failed find() gives null; otherwise each group is converted, and the year group is
            // the only one allowed to be null.
            val miu = m.takeIf { it.find() }?.let {
                val retYear = m.group(YEAR_GROUP)
                val manufacturer = m.group(MANUF_GROUP).toShort()
                // Year "21" with sequence "0042" joins to "210042", so miuseq is 210042; with no
                // year, "0042" alone gives 42.
                val miuseq =
                    if (retYear == null) { //split seq in 2 parts...
                        m.group(SEQ_GROUP).toInt()
                    } else {
                        "$retYear${m.group(SEQ_GROUP)}".toInt()
                    }
                val version = m.group(VERSION_GROUP).toByte()
                val deviceType = m.group(DEVICE_GROUP).toByte()

                IntelisV2Miu(manufacturer, miuseq, version, deviceType)
            }

            return miu
        }
    }
}
