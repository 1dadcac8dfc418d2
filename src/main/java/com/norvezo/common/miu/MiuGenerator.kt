/*
 * Turns a stored miu string and its collection method, or a raw wM-Bus radio frame, into a typed
 * MiuDevice. generateMiu dispatches on the collection method to a per-family parser, and the
 * Cyble5 and generic wM-Bus paths first look up entries in the key list given to the constructor,
 * which is the only state an instance holds. A parser exception or null result ends as an OtherMiu
 * carrying the original string, so callers get null only for a null or empty miu. The companion's
 * parse and setMiuString use a generator with no keys, while fromFrame classifies by header bytes
 * instead of a string.
 */
package com.norvezo.common.miu

import android.util.Base64
import app.db.EncryptionKeyEntity
import app.db.MeterEntity
import app.db.RouteItem
import com.norvezo.common.masters.michaelrac.WMBusKnownDevice
import com.norvezo.common.model.Meter
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.MiuDevice
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.slf4j.LoggerFactory

/**
 * Take input from a database entity, or meter and return a Miu class that can be used in communication
 */
class MiuGenerator(val keys: List<EncryptionKeyEntity> = emptyList()) {

    /**
     * Picks the path by how many keys share this exact miu: none uses the legacy string format,
     * one builds with that key, and several use the first whose productType is "Cyble5"; if none
     * of several is Cyble5, first throws and generateMiu's catch turns the result into an
     * OtherMiu.
     */
    private fun createCyble5MIU(miuString: String): MiuDevice? {
        return when (keys.count { it.miu == miuString }) {
            0 -> Cyble5Miu.parseCyble5LegacyFormat(miuString)

            1 -> keys.first { it.miu == miuString }.let {
                Cyble5Miu.buildCyble5WithKey(miuString, it)
            }

            else -> {
                log.debug("Have multiple keys for MIU $miuString , parsing C5")
                keys.first { it.productType == "Cyble5" && it.miu == miuString }.let {
                    Cyble5Miu.buildCyble5WithKey(miuString, it)
                }
            }
        }
    }

    private fun createIntelisNBIoTMIU(miuString: String): MiuDevice? {
        return IntelisNBIoTMiu.parseMBUSMiuWithIntelisNBIoTFormat(miuString)
    }

    private fun createIntelisV2MIU(miuString: String): MiuDevice? {
        return IntelisV2Miu.parseMBUSMiuWithIntelisV2Format(miuString)
    }

    /**
     * Chooses a key in stages: exact miu match, then keys whose miu equals the serial, then
     * narrowing duplicates by product type, and finally a third-party-serial lookup when parsing
     * still produced nothing.
     */
    private fun createForGenericWmBus(miu: String, serial: String?): MiuDevice? {

        var miuString = miu
        // strip leading zeros from short numeric miu strings
        if (miuString.length <= 8 && miuString.startsWith("0") && miuString.toIntOrNull() != null) {
            // The 8-character limit keeps the value within Int range; e.g. "00123" becomes "123",
            // so key lookup compares against "123".
            val intValue = miuString.toInt()
            miuString = intValue.toString()
        }

        // there may be more than one key for one miu; if the key has a product type, we try to filter on it
        var filteredKeys = keys.filter { it.miu == miuString }

        // fall back to keys whose miu matches the serial
        if (filteredKeys.isEmpty()) {
            filteredKeys = keys.filter { it.miu == serial }
        }
        if (filteredKeys.size > 1) {
            // Drops keys with a null productType or a Cyble5/IntelisV2 type; e.g. keys typed
            // "Cyble5" and "X" leave only "X", while two untyped keys leave none and the no-key
            // branch below is taken.
            filteredKeys = filteredKeys.filter { it.productType != null && (it.productType != "Cyble5" && it.productType != "IntelisV2") }
        }
        var miuDevice: MiuDevice? = if (filteredKeys.size == 1) {
            val parsedGenericMiu = GenericMbusMiu.parseWithMiuAndKey(miuString, filteredKeys.first())
            if (parsedGenericMiu != null) {
                return parsedGenericMiu
            }
            parsedGenericMiu
        } else if (filteredKeys.size > 1) {
            log.debug("We don't know how to filter this key any further, might be wrong key for $miuString")
            // With several candidates still left, the first in list order is used.
            GenericMbusMiu.parseWithMiuAndKey(miuString, filteredKeys[0])
        } else {
            // Reached when no key matched this miu or serial, so parsing uses
            // no key.
            GenericMbusMiu.parseGenericMBUSMiu(miuString)
        }

        // Reached only when no device was produced; the first key whose thirdPartySerial equals
        // the serial is used, and that key's own miu string is parsed instead of the input.
        if (miuDevice == null && serial != null) {
                // fall back to matching keys by third party serial
                if (keys.any { it.thirdPartySerial != null }) {
                    val filtered = keys.filter { it.thirdPartySerial == serial }
                    if (filtered.isNotEmpty()) {
                        miuDevice =
                            GenericMbusMiu.parseWithMiuAndKey(filtered[0].miu.toString(), filtered[0])
                }
            }
        }
        return miuDevice
    }

    /**
     * Returns null only when miuString is null or empty; any other input yields at least an
     * OtherMiu. serial is used only on the WMBus path.
     */
    fun generateMiu(miuString: String?, collectionMethod: CollectionMethod, serial: String? = null): MiuDevice? {

        if (miuString.isNullOrEmpty()) {
            return null
        }
        var miuDevice: MiuDevice? = null

        fun parseMiuString() {
            when (collectionMethod) {
                CollectionMethod.Homerider,
                CollectionMethod.LPWANMobile,
                CollectionMethod.LPWANFixedNetwork,
                CollectionMethod.LPWANLora,
                CollectionMethod.LPWANSigfox,
                CollectionMethod.BirdzG3Mobile -> miuDevice = HomeriderMiu.parseHomeriderMiuString(miuString)

                // These methods have no dedicated parser, so miuDevice stays null and becomes an
                // OtherMiu below.
                CollectionMethod.Scout,
                CollectionMethod.ScoutS,
                CollectionMethod.ScoutP2,
                CollectionMethod.ScoutP4,
                CollectionMethod.ScoutA3,
                CollectionMethod.ScoutA4,
                CollectionMethod.Fixed,
                CollectionMethod.Eyeball,
                CollectionMethod.GSMLogger,
                CollectionMethod.Derived,
                CollectionMethod.Versaprobe,
                CollectionMethod.NorriviaMBT1Blue -> {
                    // instead of returning null, return OtherMiu at the end
                }

                CollectionMethod.IntelisV2Mobile,
                CollectionMethod.IntelisV2Lora,
                CollectionMethod.IntelisV2Sigfox -> miuDevice = createIntelisV2MIU(miuString)

                CollectionMethod.IntelisNBIoT -> miuDevice = createIntelisNBIoTMIU(miuString)

                CollectionMethod.Cyble5Mobile,
                CollectionMethod.Cyble5Lora,
                CollectionMethod.Cyble5Mobile868,
                CollectionMethod.Cyble5SigFox,
                CollectionMethod.Cyble5Mobile434,
                CollectionMethod.Cyble5Mobile920 -> miuDevice = createCyble5MIU(miuString)

                CollectionMethod.Cyble,
                CollectionMethod.AnyquestBasic,
                CollectionMethod.AnyquestEnhanced,
                CollectionMethod.RFOptionBoard,
                CollectionMethod.Intelis,
                CollectionMethod.EverBluEnhanced,
                CollectionMethod.PulseRF,
                CollectionMethod.PulseEnhanced,
                CollectionMethod.UltraMaXX -> miuDevice = RadianMiu.parseRadianMiuString(
                    collectionMethod,
                    miuString
                )

                CollectionMethod.Waveflow -> miuDevice = NorriviaWaveflowMiu.parseNorriviaMiu(miuString)
                CollectionMethod.Arad -> miuDevice = AradMiu.parseAradMiu(miuString)
                CollectionMethod.NorvoviaRF -> miuDevice = NorvoviaMiu.parseNorvoviaMiu(miuString)
                CollectionMethod.Bridetra -> miuDevice = BridetraMiu.parseBridetraMiu(miuString)
                CollectionMethod.BridetraOMS -> miuDevice = BridetraMiuFactory.buildBridetraMiu(miuString)

                CollectionMethod.ItronMobileRadio -> miuDevice = IMRMiu.parseIMRMiu(miuString)
                CollectionMethod.WMBus -> {
                    miuDevice = createForGenericWmBus(miuString, serial)
                }
            }
        }

        // if parsing fails, fall back to OtherMiu keeping both miu and collection method
        try {
            // Parsers may throw, e.g. on number conversion or first() without a match; catching
            // here keeps one bad string from failing the caller, and miuDevice stays null so the
            // OtherMiu fallback applies.
            parseMiuString()
        } catch (e: Exception) {
            log.warn("Could not parse $collectionMethod $miuString")
        }

        return miuDevice ?: OtherMiu(collectionMethod, miuString)
    }

    fun generateMiuFromMeter(meter: Meter): MiuDevice? {
        return generateMiu(
            miuString = meter.miuString,
            collectionMethod = meter.collectionMethod,
            meter.serial
        )
    }

    fun generateMiuFromMeterEntity(meterEntity: MeterEntity): MiuDevice? {
        return generateMiu(
            miuString = meterEntity.miu,
            collectionMethod = meterEntity.collectionMethod,
            serial = meterEntity.serial
        )
    }

    companion object {
        private val log = LoggerFactory.getLogger(MiuGenerator::class.java)

        /**
         * Uses a generator with an empty key list, so Cyble5 strings always take the legacy path
         * and wM-Bus strings parse without a key.
         */
        fun parse(miuString: String?, collectionMethod: CollectionMethod, serial: String? = null) =
            if (miuString.isNullOrEmpty()) null else
                MiuGenerator().generateMiu(miuString, collectionMethod, serial)
                    ?: OtherMiu(collectionMethod, miuString)

        fun fromFrame(radioFrame: String, rssi: Int): MiuDevice {
            val bytes = Base64.decode(radioFrame, Base64.NO_WRAP)
            val bb = ByteBuffer.wrap(bytes)

            // wM-Bus link-layer fields are little-endian; the manufacturer code is the 16-bit
            // value at bytes 2 and 3, and the frame must decode to at least 10 bytes.
            bb.order(ByteOrder.LITTLE_ENDIAN)
            val manufacturerId = bb.getShort(2)
            // Byte 9 is passed as the device type and byte 8 as the version.
            return fromMBusBytes(manufacturerId, rssi, bytes[9], bytes[8])
        }

        /**
         * Known devices match on manufacturer shortId and productCodeByte; anything else,
         * including a known manufacturer with another version byte, becomes a GenericMbusMiu
         * carrying all three header values. rssi is stored in each result's miuseq.
         */
        fun fromMBusBytes(manufacturer: Short, rssi: Int, type: Byte, version: Byte): MiuDevice =
            when {
                // Manufacturer and version must both match. Type is never compared.
                manufacturer == WMBusKnownDevice.Cyble5.manufacturer.shortId && version == WMBusKnownDevice.Cyble5.productCodeByte ->
                    Cyble5Miu(miuseq = rssi, productVersion = version)

                manufacturer == WMBusKnownDevice.IntelisMbusV2.manufacturer.shortId && version == WMBusKnownDevice.IntelisMbusV2.productCodeByte ->
                    IntelisV2Miu(miuseq = rssi, productVersion = version)

                manufacturer == WMBusKnownDevice.IntelisNBIoT.manufacturer.shortId && version == WMBusKnownDevice.IntelisNBIoT.productCodeByte ->
                    IntelisNBIoTMiu(miuseq = rssi, productVersion = version)

                else -> GenericMbusMiu(
                    manufacturer = manufacturer,
                    deviceType = type,
                    productVersion = version,
                    miuseq = rssi,
                )
            }

        fun RouteItem.setMiuString(miuString: String) {
            // The route item's collectionMethod is converted with toInt before the cmid lookup; a
            // string no parser accepts is stored as an OtherMiu, and an empty string sets miu to
            // null.
            miu = parse(miuString, CollectionMethod.fromCmid(collectionMethod.toInt()))
        }
    }

}
