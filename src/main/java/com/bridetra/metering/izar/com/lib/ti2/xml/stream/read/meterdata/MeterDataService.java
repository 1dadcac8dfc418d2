/*
 * Converts parsed TI2 stream wrappers into IzarMeterData records and stamps each record with
 * reception info. handleMeteringData maps one meter data wrapper to at most one record, trying
 * radio M-Bus, wired M-Bus, manual and custom content in that order. handleSensorData maps one
 * sensor data wrapper to a list of records, choosing the branch by the wrapper's raw data type.
 * Both routes decode hex payloads through MBusMeterDataFactory or the protocol-specific record
 * classes. The setReceptionInfo overloads then write the reception type, reception value and
 * gateway module id onto each record.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.meterdata;

import com.bridetra.metering.izar.com.lib.hexkey.mbus.MBusMeterDataFactory;
import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.Ti2TimeConverter;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.wrapper.HyTertiaryWrappers.HyTertiaryCustomMeterDataWrapper;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.wrapper.HyTertiaryWrappers.HyTertiaryMeterDataWrapper;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.wrapper.HyTertiaryWrappers.HyTertiaryReceptionValue;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.wrapper.HyTertiaryWrappers.HyTertiarySensorDataValueWrapper;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.wrapper.HyTertiaryWrappers.HyTertiarySensorDataWrapper;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmReceptionValueType;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionEncoding;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionType;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EUI64;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.IzarEui64;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.EnumIzarRawDataType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.EnumMediaType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarCustomMeterData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarLoraMeterData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarLoraRawMeterData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarMeterData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarMiotyMeterData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarOpticalMeterData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarWirelessMBusMeterData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.mbus.EnumCombiningInformation;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * A stateless singleton: callers use INSTANCE for the instance methods, while the manual reading
 * helpers are static.
 */
public class MeterDataService {

    /**
     * Metadata key whose value is parsed into the combining information of wireless M-Bus records
     * in handleSensorData.
     */
    private static final String R4_COMBINING_INFO_METADATA_KEY = "r4Combining";

    /**
     * Held by the class itself, because the private constructor keeps other classes from creating
     * instances.
     */
    public static final MeterDataService INSTANCE = new MeterDataService();

    /**
     * Logger object.
     */
    private static final Logger LOG = LoggerFactory.getLogger("MeterDataService");

    /**
     * Sets reception information to the given meter data object. The gateway module id is set to zero, if it is
     * null.
     * 
     * @param meterData
     *            The meter data to set reception information at.
     * @param gatewayModuleId
     *            The gateway module id the meter data was received by (Zero, if null).
     * @param rssi
     *            The rssi of the reception.
     * @param snr
     *            The snr of the reception.
     */
    public <T extends IzarMeterData> T setReceptionInfo(final T meterData, Number gatewayModuleId, Double rssi,
            Double snr) {

        // A null id becomes 0, and any Number is narrowed with intValue, so a Double 3.9 becomes
        // 3.
        int gwModuleId = gatewayModuleId == null ? 0 : gatewayModuleId.intValue();
        // SNR wins the primary slot when present. Example: snr 7.5 and rssi -90 give primary SNR
        // 7.5 and secondary RSSI -90. rssi -90 alone gives primary RSSI -90. If both are null, the
        // reception fields are left untouched and only the module id is set.
        if (snr == null) {
            if (rssi != null) {
                meterData.setRecType(DmReceptionValueType.RSSI.name());
                meterData.setRecVal(rssi);
            }
        } else {
            meterData.setRecType(DmReceptionValueType.SNR.name());
            meterData.setRecVal(snr);
            if (rssi != null) {
                meterData.setSecondaryRecType(DmReceptionValueType.RSSI.name());
                meterData.setSecondaryRecVal(rssi);
            }
        }

        // The module id is written in every case, even when no reception value was given.
        meterData.setModuleId(gwModuleId);

        return meterData;
    }
    
    /**
     * Sets reception information to the given meter data object. The gateway module id is set to zero, if it is
     * null.
     * 
     * @param meterData
     *            The meter data to set reception information at.
     * @param gatewayModuleId
     *            The gateway module id the meter data was received by (Zero, if null).
     * @param recType
     *            The type of reception information.
     * @param recVal
     *            The reception value.
     */
    public <T extends IzarMeterData> T setReceptionInfo(final T meterData, Number gatewayModuleId,
            final String recType, Double recVal) {

        // Same null-to-zero rule as the other overload. Here, though, recType and recVal are
        // written as given, so nulls overwrite any earlier values.
        int gwModuleId = gatewayModuleId == null ? 0 : gatewayModuleId.intValue();

        meterData.setRecType(recType);

        meterData.setRecVal(recVal);
        meterData.setModuleId(gwModuleId);

        return meterData;
    }

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private MeterDataService() {
        super();
    }

    /**
     * Applies manual reading info to the meter data object.
     * 
     * @param hyTertiarySensorDataWrapper
     *            The data wrapper.
     * @param meterData
     *            The meter data object.
     */
    public static void applyManualReadingInfo(HyTertiarySensorDataWrapper hyTertiarySensorDataWrapper,
            IzarMeterData meterData) {

        // Delegates to the private helper, which is also what the MAN branch of handleSensorData
        // uses for each manual entry.
        applyManualReadingFields(hyTertiarySensorDataWrapper, meterData);

    }

    /**
     * Applies manual reading info fields to the given meter data object.
     * 
     * @param hyTertiarySensorDataWrapper
     *            The data wrapper.
     * @param meterData
     *            The meter data object.
     */
    private static void applyManualReadingFields(HyTertiarySensorDataWrapper hyTertiarySensorDataWrapper,
            IzarMeterData meterData) {

        // Overwrites whatever media type and device id the manual entry already carried with the
        // manual-reading media type and the wrapper's device id.
        meterData.setMediaType(EnumMediaType.Manual_Reading.getFullString());
        meterData.setDeviceId(hyTertiarySensorDataWrapper.getDeviceId());
    }

    /**
     * Handles an md object.
     * 
     * @param md
     *            The md object.
     * @return Returns the IzarMeterData.
     */
    public IzarMeterData handleMeteringData(HyTertiaryMeterDataWrapper md) {

        // A null wrapper yields null rather than an exception. The rest of the method also returns
        // null for any content it cannot turn into a record.
        if (md == null) {
            return null;
        }

        HyTertiaryReceptionValue rectype = md.getRecType();
        // Never reassigned, so when the wrapper carries no reception type, null is passed on as
        // the type.
        String rectypeName = null;
        Double recval = md.getRecVal();
        // Content is checked in a fixed priority: a non-empty radio string wins over wired, manual
        // and custom content, even when those are present too.
        if (StringUtils.isNotEmpty(md.getRa())) {
            LOG.debug("Processing mBus radio data.");

            // The hex payload is trimmed before decoding, with null becoming an empty string.
            // md.getTime() goes into the RawMessage unconverted.
            IzarMeterData meterData = MBusMeterDataFactory.createMeterData(
                new RawMessage(HexString.getByteArray(StringUtils.trimToEmpty(md.getRa())), md.getTime()),
                md.schema(), EnumMediaType.Wireless_M_Bus);
            // The factory may fail to build a record; null is then returned without setting
            // reception info.
            if (meterData == null) {
                return null;
            }

            // Only an SNR reception type marks the record as L-mode. The encoding then depends on
            // the value: null or above -10.0 (for example -5.0) gives R4, while -10.0 or lower
            // (for example -12.0) gives R4P.
            if (rectype == HyTertiaryReceptionValue.SNR) {

                meterData.setTransmissionType(EnumTransmissionType.L_MODE);

                if (recval == null || recval > -10.0) {
                    meterData.setTransmissionEncoding(EnumTransmissionEncoding.L_MODE_R4);
                } else {
                    meterData.setTransmissionEncoding(EnumTransmissionEncoding.L_MODE_R4P);
                }
            }
            // Uses the recType/recVal overload, so the type name and value are copied verbatim,
            // including nulls.
            return INSTANCE.setReceptionInfo(meterData, md.getModuleId(), (rectype != null) ? rectype.name()
                    : rectypeName, recval);
        } else if (StringUtils.isNotEmpty(md.getMb())) {
            LOG.debug("Processing mBus wired data.");

            // Wired payloads get no reception info or transmission settings, and a null result
            // from the factory is simply returned.
            IzarMeterData meterData = MBusMeterDataFactory.createMeterData(
                new RawMessage(HexString.getByteArray(StringUtils.trimToEmpty(md.getMb())), md.getTime()),
                md.schema(), EnumMediaType.Wired_M_Bus);

            return meterData;
        } else if (md.getMan() != null) {
            LOG.debug("Processing TI2 manual data.");

            // The manual record is returned as is, without the manual-reading fields or reception
            // info that the sensor-data path applies.
            return md.getMan();
        } else {
            HyTertiaryCustomMeterDataWrapper custom = md.getCustom();

            if (custom != null) {
                // A null type becomes an empty string, and trimming plus upper-casing with a fixed
                // locale lets " universal-interface" match the constant below.
                String customType = StringUtils.trimToEmpty(custom.getType()).toUpperCase(Locale.ENGLISH);

                if (customType.equals("UNIVERSAL-INTERFACE")) {
                    LOG.debug("Processing TI2 custom data {}.", customType);

                    IzarCustomMeterData meterData = new IzarCustomMeterData(customType);
                    // The time is converted with Ti2TimeConverter here, whereas the M-Bus branches
                    // above pass md.getTime() unconverted into RawMessage.
                    meterData.setTimestamp(Ti2TimeConverter.getMillisecondsFromTi2TimeSeconds(md.getTime()));

                    // Data strings and metadata pairs are copied in iteration order onto the new
                    // custom record.
                    for (String data : custom.getData()) {
                        meterData.addData(data);
                    }

                    for (Entry<String, String> entry : custom.getMetaData().entrySet()) {
                        meterData.addMetaData(entry.getKey(), entry.getValue());
                    }

                    return INSTANCE.setReceptionInfo(meterData, md.getModuleId(), (rectype != null)
                            ? rectype.name() : rectypeName, recval);
                } else {
                    // Any other custom type is only logged, and the method falls through to return
                    // null.
                    LOG.warn("md with custom {} not supported anymore.", customType);
                }
            }
        }

        return null;
    }

    /**
     * Handles mInfo object
     * 
     * @param hyTertiarySensorDataWrapper
     *            The sensor data wrapper to read from.
     * @return Returns the Meter data list.
     */
    public List<IzarMeterData> handleSensorData(HyTertiarySensorDataWrapper hyTertiarySensorDataWrapper) {

        // The result is never null. Skipped, unsupported or failed input yields an empty list, or
        // one holding only the records built before a failure.
        List<IzarMeterData> izarMeterDataList = new LinkedList<IzarMeterData>();
        if (hyTertiarySensorDataWrapper == null) {
            return izarMeterDataList;
        }

        EnumIzarRawDataType type = hyTertiarySensorDataWrapper.getT();
        if (type == null) {
            // A wrapper without a raw data type is handled as MRT, which takes the wireless M-Bus
            // branch.
            type = EnumIzarRawDataType.MRT;
        }
        switch (type) {
        case DMHG:
            LOG.debug("Processing DMHG optical readout data.");

            // Each value becomes its own optical record, with the timestamp taken from the value
            // and the gateway id and device id from the wrapper.
            for (HyTertiarySensorDataValueWrapper hyTertiarySensorDataValueWrapper : hyTertiarySensorDataWrapper
                    .getData()) {

                byte[] rawMessage = HexString.getByteArray(StringUtils.trimToEmpty(hyTertiarySensorDataValueWrapper
                        .getValue()));

                IzarMeterData meterData = new IzarOpticalMeterData(hyTertiarySensorDataWrapper.schema(), rawMessage);
                meterData.setTimestamp(hyTertiarySensorDataValueWrapper.getTs());
                meterData.setGatewayDeviceId(hyTertiarySensorDataWrapper.getSource());
                meterData.setMediaType(EnumMediaType.HyGroupIrDA.getFullString());
                meterData.setDeviceId(hyTertiarySensorDataWrapper.getDeviceId());

                izarMeterDataList.add(meterData);
            }
            break;
        case MRT:
        case MRCA:
        case MRCB:
        case MRR4:
        case MRR4P:
        case MRL:
        case MRLPWAN:
        case MRLPWANS1:
        case MRLPWANS2:
        case MRLPWANS3:
        case MRLPWANB1:
        case MRLPWANB2:
        case MRLPWANB3:
        case MRLPWANB4:
            LOG.debug("Processing mBus radio data.");

            for (HyTertiarySensorDataValueWrapper hyTertiarySensorDataValueWrapper : hyTertiarySensorDataWrapper
                    .getData()) {
                // The media type is looked up from the wrapper's type shortcut on every iteration
                // and falls back to wireless M-Bus when the shortcut is unknown.
                EnumMediaType mediaType = EnumMediaType
                        .findByShortCut(hyTertiarySensorDataWrapper.getType());
                if (mediaType == null) {
                    mediaType = EnumMediaType.Wireless_M_Bus;
                }

                // The factory result is cast to the wireless record type so that transmission and
                // combining fields can be set. Values the factory rejects come back null and are
                // dropped below.
                IzarWirelessMBusMeterData meterData = (IzarWirelessMBusMeterData) MBusMeterDataFactory
                        .createMeterData(new RawMessage(HexString.getByteArray(StringUtils
                                .trimToEmpty(hyTertiarySensorDataValueWrapper.getValue())),
                                hyTertiarySensorDataValueWrapper.getTs()), hyTertiarySensorDataWrapper.schema(),
                                mediaType);

                if (meterData != null) {
                    // The transmission type and encoding come from the raw data type enum
                    // constant, so, for example, MRR4 and MRR4P records differ only in what that
                    // constant reports.
                    meterData.setTransmissionType(type.getType());
                    meterData.setTransmissionEncoding(type.getEncoding());
                    final Integer aid = hyTertiarySensorDataWrapper.getAID();
                    // Uses the RSSI/SNR overload, so SNR becomes primary when present. The
                    // wrapper's AID serves as the gateway module id.
                    INSTANCE.setReceptionInfo(meterData, aid, hyTertiarySensorDataWrapper.getRssi(),
                            hyTertiarySensorDataWrapper.getSnr());

                    final Map<String, String> metaData = hyTertiarySensorDataWrapper.getMetaData();
                    // Stops at the first entry with the combining key. Without that key, the
                    // combining information is not set.
                    for (Entry<String, String> entry : metaData.entrySet()) {

                        if (R4_COMBINING_INFO_METADATA_KEY.equals(entry.getKey())) {

                            meterData.setCombiningInformation(EnumCombiningInformation.parse(entry.getValue()));
                            break;
                        }
                    }

                    // The media type is written after the factory call, so the resolved type,
                    // including the wireless fallback, is what the record carries.
                    meterData.setMediaType(mediaType.getFullString());

                    izarMeterDataList.add(meterData);
                }
            }
            break;
        case MW:
            LOG.debug("Processing mBus wired data.");

            for (HyTertiarySensorDataValueWrapper hyTertiarySensorDataValueWrapper : hyTertiarySensorDataWrapper
                    .getData()) {

                IzarMeterData meterData = MBusMeterDataFactory.createMeterData(
                        new RawMessage(HexString.getByteArray(StringUtils.trimToEmpty(hyTertiarySensorDataValueWrapper
                                .getValue())), hyTertiarySensorDataValueWrapper.getTs()),
                        hyTertiarySensorDataWrapper.schema(), EnumMediaType.Wired_M_Bus);

                // Null factory results are skipped, so the list can be shorter than the number of
                // values.
                if (meterData != null) {
                    meterData.setMediaType(EnumMediaType.Wired_M_Bus.getFullString());
                    izarMeterDataList.add(meterData);
                }
            }
            break;
        case MAN:
            LOG.debug("Processing TI2 manual data.");

            // The manual entries are modified in place and then added themselves, not copies, so
            // the wrapper's list and the result share the same objects.
            List<? extends IzarMeterData> meterDataList = hyTertiarySensorDataWrapper.getMan();
            if (meterDataList != null) {
                meterDataList.forEach(manualData -> applyManualReadingInfo(hyTertiarySensorDataWrapper, manualData));

                izarMeterDataList.addAll(meterDataList);
            }
            break;
        case IM:
            LOG.debug("Processing TI2 MIOTY data.");

            // Reception data, media type and metadata are read once from the wrapper and shared by
            // every record built in the loop below.
            Integer aid = hyTertiarySensorDataWrapper.getAID();
            Double rssi = hyTertiarySensorDataWrapper.getRssi();
            Double snr = hyTertiarySensorDataWrapper.getSnr();
            EnumMediaType mediaType = EnumMediaType.findByShortCut(hyTertiarySensorDataWrapper
                    .getType());

            EUI64 eui = null;
            Integer mpf = null;
            for (Map.Entry<String, String> metaDatumEntry : hyTertiarySensorDataWrapper
                    .getMetaData().entrySet()) {
                String key = metaDatumEntry.getKey();
                String value = metaDatumEntry.getValue();

                // An "eui" key is converted whatever its value. If the key is absent, eui stays
                // null and is passed into every record as null.
                if ("eui".equals(key)) {
                    eui = new EUI64(value);
                }

                // mpf is parsed as hexadecimal, so "1f" gives 31. A malformed value throws
                // NumberFormatException, which is not caught here and leaves handleSensorData.
                if ("mpf".equals(key) && StringUtils.isNoneEmpty(value)) {
                    mpf = Integer.valueOf(value, 16);
                }
            }

            for (HyTertiarySensorDataValueWrapper hyTertiarySensorDataValueWrapper : hyTertiarySensorDataWrapper
                    .getData()) {

                // Unlike the M-Bus branches, the hex value is decoded without trimming.
                IzarMeterData meterData = new IzarMiotyMeterData(
                        HexString.getByteArray(hyTertiarySensorDataValueWrapper.getValue()), eui,
                        hyTertiarySensorDataWrapper.schema(), mpf);
                meterData.setTimestamp(hyTertiarySensorDataValueWrapper.getTs());

                setReceptionInfo(meterData, aid, rssi, snr);

                // An unknown media shortcut leaves the record's media type unset instead of
                // falling back to a default.
                if (mediaType != null) {
                    meterData.setMediaType(mediaType.getFullString());
                }

                izarMeterDataList.add(meterData);
            }
            break;
        case OTHER:
            LOG.debug("Processing TI2 custom data.");

            // All values are gathered into a single custom record, so this branch adds exactly one
            // entry however many values there are.
            IzarCustomMeterData meterData = new IzarCustomMeterData(hyTertiarySensorDataWrapper.schema(),
                    hyTertiarySensorDataWrapper.getType());
            meterData.setDeviceId(hyTertiarySensorDataWrapper.getDeviceId());

            for (HyTertiarySensorDataValueWrapper hyTertiarySensorDataValueWrapper : hyTertiarySensorDataWrapper
                    .getData()) {
                // The timestamp comes from the first value whose ts is positive. With ts values 0,
                // 1000 and 2000, the record gets 1000.
                if (meterData.getTimestamp() <= 0L) {

                    meterData.setTimestamp(hyTertiarySensorDataValueWrapper.getTs());
                }

                meterData.addData(hyTertiarySensorDataValueWrapper.getValue());
            }

            for (Entry<String, String> entry : hyTertiarySensorDataWrapper.getMetaData().entrySet()) {
                meterData.addMetaData(entry.getKey(), entry.getValue());
            }

            // The record gets reception info through the RSSI/SNR overload before it is added.
            izarMeterDataList.add(INSTANCE.setReceptionInfo(meterData, hyTertiarySensorDataWrapper.getAID(),
                    hyTertiarySensorDataWrapper.getRssi(), hyTertiarySensorDataWrapper.getSnr()));
            break;
        case LORA:
            // A missing device id skips the whole wrapper, since the EUI-64 of every record is
            // derived from it.
            if (hyTertiarySensorDataWrapper.getDeviceId() == null) {
                LOG.error("Could not parse LoRa meter data without device id. Skipping.");
                break;
            }

            // Any exception, whether from the device id conversion or from building a record, ends
            // the loop. Records added before the failure stay in the returned list.
            try {

                final EUI64 eui64 = new IzarEui64(hyTertiarySensorDataWrapper.getDeviceId()).getEui64();

                for (HyTertiarySensorDataValueWrapper hyTertiarySensorDataValueWrapper : hyTertiarySensorDataWrapper
                        .getData()) {

                    // The wrapper's full metadata map is handed to each LoRa record along with the
                    // value's own timestamp.
                    IzarMeterData mdata = new IzarLoraMeterData(HexString.getByteArray(hyTertiarySensorDataValueWrapper.getValue()),
                                                                eui64,
                                                                hyTertiarySensorDataWrapper.schema(),
                                                                hyTertiarySensorDataValueWrapper.getTs(),
                                                                hyTertiarySensorDataWrapper.getMetaData());

                    mdata.setGatewayDeviceId(hyTertiarySensorDataWrapper.getSource());

                    // add reception info: rssi and snr!
                    IzarMeterData mdataRec = INSTANCE.setReceptionInfo(mdata, hyTertiarySensorDataWrapper.getAID(),
                                                                       hyTertiarySensorDataWrapper.getRssi(),
                                                                       hyTertiarySensorDataWrapper.getSnr());

                    izarMeterDataList.add(mdataRec);
                }
            } catch (Exception e) {
                LOG.error("Error parsing LoRa meter data", e);
            }
            break;
        case LORA_RAW:

            // Both "fport" and "devAddr" must be in the metadata, otherwise nothing is added for
            // this wrapper.
            if (hyTertiarySensorDataWrapper.getMetaData().containsKey("fport") && hyTertiarySensorDataWrapper.getMetaData().containsKey("devAddr")) {

                String devAddr = hyTertiarySensorDataWrapper.getMetaData().get("devAddr");
                // fport is parsed as a decimal integer. A non-numeric value throws
                // NumberFormatException, which is not caught in this branch.
                int fport = Integer.parseInt(hyTertiarySensorDataWrapper.getMetaData().get("fport"));

                for (HyTertiarySensorDataValueWrapper hyTertiarySensorDataValueWrapper : hyTertiarySensorDataWrapper.getData()) {
                    IzarMeterData mdata = new IzarLoraRawMeterData(HexString.getByteArray(hyTertiarySensorDataValueWrapper.getValue()),
                                                                   devAddr,
                                                                   hyTertiarySensorDataWrapper.schema(),
                                                                   hyTertiarySensorDataValueWrapper.getTs(),
                                                                   fport,
                                                                   hyTertiarySensorDataWrapper.getMetaData());

                    mdata.setGatewayDeviceId(hyTertiarySensorDataWrapper.getSource());

                    // add reception info: rssi and snr!
                    IzarMeterData mdataRec = INSTANCE.setReceptionInfo(mdata, hyTertiarySensorDataWrapper.getAID(),
                                                                       hyTertiarySensorDataWrapper.getRssi(),
                                                                       hyTertiarySensorDataWrapper.getSnr());

                    izarMeterDataList.add(mdataRec);

                }
            } else {
                LOG.error("LoRa RAW cannot be parsed with fport and/or devAddress!");
            }
            break;
        // Any raw data type without a branch above is only logged, and the list is returned empty.
        default:
            LOG.warn("Unsupported content type {} ({})", type,
                    hyTertiarySensorDataWrapper.getType());
            break;
        }

        return izarMeterDataList;
    }

    /**
     * Sets secondary reception information to the given meter data object.
     * 
     * @param meterData
     *            The meter data to set reception information at.
     * @param recType
     *            The type of reception information.
     * @param recVal
     *            The reception value.
     */
    public <T extends IzarMeterData> T setSecondaryReceptionInfo(final T meterData, final String recType,
            final Double recVal) {

        // Both values are written as given, so nulls clear previously set secondary reception
        // data. The primary reception fields and the module id are not touched.
        meterData.setSecondaryRecType(recType);
        meterData.setSecondaryRecVal(recVal);

        return meterData;
    }
}
