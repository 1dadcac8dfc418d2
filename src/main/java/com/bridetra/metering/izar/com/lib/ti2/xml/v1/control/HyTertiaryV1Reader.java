/*
 * Reads version 1 tertiary envelopes of each package kind, plain or keyed, by delegating to the
 * per-package services, and turns one MDP measurement record into IzarMeterData. Radio and wired
 * M-Bus records carry hex telegrams that MBusMeterDataFactory decodes. Manual records are not
 * returned; they are gathered into a caller-owned map keyed by a synthetic device id. Callers
 * should therefore reuse one map across all records of a package and read the manual results from
 * it afterwards, since parseMd gives null for those records.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1.control;

import com.bridetra.metering.izar.com.lib.hexkey.mbus.MBusMeterDataFactory;
import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.Ti2TimeConverter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v1.ldp.entity.Ldp;
import com.bridetra.metering.izar.com.lib.ti2.xml.v1.mdp.entity.HyTertiary;
import com.bridetra.metering.izar.com.lib.ti2.xml.v1.mdp.entity.Man;
import com.bridetra.metering.izar.com.lib.ti2.xml.v1.mdp.entity.Md;
import com.bridetra.metering.izar.com.lib.ti2.xml.v1.mdp.entity.Mdp;
import com.bridetra.metering.izar.com.lib.ti2.xml.v1.pdp.entity.Pdp;
import com.bridetra.metering.izar.com.lib.ti2.xml.v1.tdp.entity.Tdp;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity.DmReceptionValueType;
import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.EnumMediaType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarMeterData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.legacy.IzarLegacyManualMeterData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.legacy.ManualTelegram;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.legacy.ManualTelegramData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.legacy.ManualTelegramValue;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumTi2Schema;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

public final class HyTertiaryV1Reader {
    private static final Logger LOG = LoggerFactory.getLogger(HyTertiaryV1Reader.class);

    // ======================================== Reading UNCRYPTED ========================================
    public static Ldp getLdpFromStream(InputStream is) throws IOException {
        return HyTertiaryLdpV1Service.getDataPackageFromUncryptedStream(is);
    }

    public static Mdp getMdpFromStream(InputStream is) throws IOException {
        return HyTertiaryMdpV1Service.getDataPackageFromUncryptedStream(is);
    }

    /**
     * Returns the MDP envelope object itself rather than just its Mdp part.
     */
    public static HyTertiary getMdpHyTertiaryFromStream(InputStream is) throws IOException {
        return HyTertiaryMdpV1Service.getHyTertiaryFromUncryptedStream(is);
    }

    public static Pdp getPdpFromStream(InputStream is) throws IOException {
        return HyTertiaryPdpV1Service.getDataPackageFromUncryptedStream(is);
    }

    public static Tdp getTdpFromStream(InputStream is) throws IOException {
        return HyTertiaryTdpV1Service.getDataPackageFromUncryptedStream(is);
    }

    // ======================================== Reading CRYPTED ========================================
    public static Ldp getLdpFromStream(InputStream is, byte[] key) throws IOException {
        return HyTertiaryLdpV1Service
            .getDataPackageFromCryptedStream(is, key);
    }

    public static Mdp getMdpFromStream(InputStream is, byte[] key) throws IOException {
        return HyTertiaryMdpV1Service
            .getDataPackageFromCryptedStream(is, key);
    }

    public static HyTertiary getMdpHyTertiaryFromStream(InputStream is, byte[] key) throws IOException {
        return HyTertiaryMdpV1Service
            .getHyTertiaryFromCryptedStream(is, key);
    }

    public static Pdp getPdpFromStream(InputStream is, byte[] key) throws IOException {
        return HyTertiaryPdpV1Service
            .getDataPackageFromCryptedStream(is, key);
    }

    public static Tdp getTdpFromStream(InputStream is, byte[] key) throws IOException {
        return HyTertiaryTdpV1Service
            .getDataPackageFromCryptedStream(is, key);
    }

    private HyTertiaryV1Reader() {
    }

    /**
     * Groups manual readings per device. The first record for a device creates the map entry, and
     * its timestamp and sourceId are the only ones kept; later records for that device just append
     * one more value.
     */
    private static void handleV13ManualData(Md md, String sourceId,
        Map<String, IzarLegacyManualMeterData> manualMeterData) {

        Man man = md.getMan();
        // The key is X, the device number, an underscore and the medium, so device number 12345
        // with medium 7 gives "X12345_7", and the same number with another medium is a separate
        // entry.
        String deviceId = "X" + man.getDeviceNumber() + '_' +
            man.getMedium();
        IzarLegacyManualMeterData manData = manualMeterData.get(deviceId);

        if (manData == null) {
            ManualTelegram manualTelegram = new ManualTelegram();
            manData = new IzarLegacyManualMeterData(manualTelegram,
                man.getDeviceNumber(), EnumTi2Schema.VERSION_1R3);
            manData.setDeviceId(deviceId);
            manData.setDeviceIdValid(true);
            manData.setTelegramType(EnumTelegramType.MANUAL);
            manData.setMedium(man.getMedium());

            ManualTelegramData mbd = new ManualTelegramData();
            mbd.setDeviceIdById(deviceId);
            mbd.setSourceId(sourceId);

            // The record time, in TI2 seconds, is converted to milliseconds for the telegram
            // timestamp.
            long timestamp =
                Ti2TimeConverter.getMillisecondsFromTi2TimeSeconds(
                    md.getTime());
            mbd.setTimestampByValue(timestamp);
            manualTelegram.setMbd(mbd);

            manualMeterData.put(deviceId, manData);
        }

        ManualTelegramValue val = new ManualTelegramValue();
        val.setDimensionId(man.getDimension());
        val.addDimensionExtension(man.getDimensionExtension());
        // A missing exponent is stored as 0 rather than causing a failure.
        val.setExponent(man.getExponent() == null ? 0 : man.getExponent().intValue());
        val.setUnitId(man.getUnit());
        val.addUnitExtension(man.getUnitExtension());
        // longValue keeps only the integral part. A missing value throws NullPointerException
        // here, after a new device entry has already been put into the map.
        val.setFormatted(man.getValue().longValue());

        manData.getManualTelegram().getMbd().addManualTelegramValue(val);
    }

    /**
     * Only the first non-null of radio, wired or manual data is used, in that order; a record with
     * none of them, or a manual one, returns null. impulseTag is used only as the source id of
     * manual telegrams.
     */
    public static IzarMeterData parseMd(String impulseTag,
        Map<String, IzarLegacyManualMeterData> manualMeterData, Md md) {
        long timestamp = Ti2TimeConverter.getMillisecondsFromTi2TimeSeconds(
            md.getTime());
        IzarMeterData meterData = null;
        if (md.getRa() != null) {
            LOG.debug("Processing mBus radio data.");
            // Whitespace around the hex text is trimmed before it is decoded into the raw telegram
            // bytes.
            RawMessage rawMessage = new RawMessage(HexString.getByteArray(
                StringUtils.trimToEmpty(md.getRa())), timestamp);
            meterData = MBusMeterDataFactory.createMeterData(rawMessage,
                EnumTi2Schema.VERSION_1R3, EnumMediaType.Wireless_M_Bus);
        } else if (md.getMb() != null) {
            LOG.debug("Processing mBus wired data.");
            RawMessage rawMessage = new RawMessage(HexString.getByteArray(
                StringUtils.trimToEmpty(md.getMb())), timestamp);
            meterData = MBusMeterDataFactory.createMeterData(rawMessage,
                EnumTi2Schema.VERSION_1R3, EnumMediaType.Wired_M_Bus);
        } else if (md.getMan() != null) {
            handleV13ManualData(md, impulseTag, manualMeterData);
        }

        // Signal strength is attached only when the factory reports radio data. The reception type
        // is stored as the enum name "RSSI" and the value as a double, e.g. -80 becomes -80.0.
        if (meterData != null
            && meterData.getType() == IzarMeterData.Type.MBUS_RADIO) {
            Integer rssi = md.getRssi();
            // Without an rssi, the reception fields are left as the factory set them.
            if (rssi != null) {
                meterData.setRecType(DmReceptionValueType.RSSI.name());
                meterData.setRecVal(rssi.doubleValue());
            }
        }

        return meterData;
    }
}
