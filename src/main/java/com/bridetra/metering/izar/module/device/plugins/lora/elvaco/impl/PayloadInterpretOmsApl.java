/*
 * Interprets LoRa payloads whose first byte is a frame type. The frame type picks one of three
 * sets. For any type in a set, the remaining bytes go through the shared M-Bus raw interpreter,
 * which fills the reading's current measurements, and then some types get extra steps that rewrite
 * or add measurements in place. determineStatus derives device errors from an error flags
 * measurement, or from a raw frame byte, together with the secondary address. interpretDeviceDesc
 * picks a heat device description by uid prefix. All parsing goes through the single M-Bus
 * interpreter that INSTANCE obtains in its constructor.
 */
package com.bridetra.metering.izar.module.device.plugins.lora.elvaco.impl;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.CustomTimeZone;
import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumDeviceCategory;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.TimePoint;
import com.bridetra.metering.izar.module.internal.readout.utils.ErrorHelper;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.IzarInterpretationService;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumParsingLevel;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.AbstractMeasurementData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementDate;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementNumber;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementQuantity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementString;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescLora;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceViewDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretMBusRaw;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IDevicePluginSPI;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tec.uom.se.quantity.Quantities;
import tec.uom.se.unit.Units;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * Stateless apart from its configuration fields, so the one INSTANCE can be shared by every
 * reading.
 */
public final class PayloadInterpretOmsApl extends IPayloadInterpret {

    private static final Logger logger = LoggerFactory.getLogger(PayloadInterpretOmsApl.class);

    /**
     * Frame types handled with the first group of post-processing steps. A type found in none of
     * the three sets leaves readingData untouched.
     */
    private final Set<Integer> sharedSetA = new HashSet<Integer>(Arrays.asList(30, 31, 33, 34, 35));

    /**
     * Frame types whose only extra step is the date handling for type 3.
     */
    private final Set<Integer> sharedSetB = new HashSet<Integer>(Arrays.asList(0, 1, 2, 3, 4, 63, 64, 65));

    /**
     * Frame types handled with the third group of post-processing steps, including the
     * byte-pattern decoding for type 40.
     */
    private final Set<Integer> sharedSetC = new HashSet<Integer>(Arrays.asList(36, 37, 39, 40, 41));

    /**
     * Declared after the static logger, so the logger is already set when this constructor runs
     * and may log a failed lookup.
     */
    public static final PayloadInterpretOmsApl INSTANCE = new PayloadInterpretOmsApl();

    /**
     * Stays null when the lookup in the constructor throws. Every parsing path in interpretData
     * calls it.
     */
    private IInterpretMBusRaw mbusRawInterpreter;

    /**
     * Byte sequences searched for in type 40 frames. patternsB marks the start of a 12-byte block
     * and patternsA the start of a 9-byte block.
     */
    private List<byte[]> patternsA = Arrays.asList(new byte[][] {});
    private List<byte[]> patternsB = Arrays.asList(new byte[][] {});

    private static <F extends AbstractFrameDescLora> Measurement<ISemanticValue> getCurrentMeasurement(AbstractReadingData<F, ISemanticValue> readingData) {
        return readingData.getMeasurementsCurrent(readingData.getMainMeasurementSource());
    }

    private static <F extends AbstractFrameDescLora> List<Measurement<ISemanticValue>> getHistoryMeasurements(AbstractReadingData<F, ISemanticValue> readingData) {
        return readingData.getMeasurementsHistory(readingData.getMainMeasurementSource());
    }

    /**
     * Combines the two bytes as an unsigned 16-bit value and divides by 100. For example, high
     * 0x09 and low 0xC4 give 2500, which becomes 25.0.
     */
    private static double decodeScaledValue(byte high, byte low) {
        return ((high & 0xFF) << 8 | (low & 0xFF)) / 100.0;
    }

    /**
     * Tries start offsets from 0 up to raw.length - 3. At each offset it tests every pattern in
     * list order, so the lowest matching offset wins and -1 means no match.
     */
    private int indexOfPattern(byte[] raw, List<byte[]> patterns) {
        for (int i = 0; i < raw.length - 2; i++) {
            for (byte[] pat : patterns) {
                if (matchesAt(raw, i, pat)) return i;
            }
        }
        return -1;
    }

    /**
     * Removes the error flags entry from the measurement as a side effect, so it no longer shows
     * in the output. It returns the low eight bits of its value; for example, 300 becomes 44.
     */
    private static Byte extractErrorFlags(Measurement<ISemanticValue> measurement) {
        AbstractMeasurementData<ISemanticValue> errorflags = measurement.getMeasurement("errorflags");
        if (errorflags != null) {
            measurement.removeMeasurement(errorflags);
            MeasurementNumber errorflagsNumber = (MeasurementNumber)errorflags;
            Number value = errorflagsNumber.getValue();
            if (value != null) {
                return value.byteValue();
            }
        }
        return null;
    }

    /**
     * Builds the secondary address from the "extended.identification" string. Unlike the error
     * flags, this entry stays in the measurement.
     */
    private static MbusSecondaryAddress extractSecondaryAddress(Measurement<ISemanticValue> measurement) {
        AbstractMeasurementData<ISemanticValue> fabricationNumber = measurement.getMeasurement("extended.identification");
        if (fabricationNumber != null) {
            MeasurementString<?> fabricationNumberString = (MeasurementString<?>)fabricationNumber;
            String value = fabricationNumberString.getValue();
            if (value != null) {
                return new MbusSecondaryAddress(value);
            }
        }
        return null;
    }

    /**
     * Compares byte by byte from offset and stops at the first difference. It does not check that
     * the pattern fits inside raw.
     */
    private static boolean matchesAt(byte[] raw, int offset, byte[] pattern) {
        for (int j = 0; j < pattern.length; j++) {
            if (raw[offset + j] != pattern[j]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Parses the bytes into parentData, then marks the frame as fully parsed cleartext.
     */
    private void interpretRawVdbData(byte[] rawBytes, AbstractReadingData parentData) {
        mbusRawInterpreter.interpretRawVdbData(rawBytes, parentData);
        parentData.setFrameParsingLevel(EnumParsingLevel.FULL_CLEARTEXT);
    }

    /**
     * Copies the adjusted date of the current measurement onto the first history entry. It does
     * nothing if either one is missing.
     */
    private void applyDateTime(AbstractReadingData parentData) {
        Measurement<ISemanticValue> measurement = getCurrentMeasurement(parentData);
        if (measurement != null) {
            DateTimePoint dateTimePoint = extractDateTime(measurement);
            if (dateTimePoint != null) {
                setHistoryTimePoint(dateTimePoint, parentData);
            }
        }
    }

    /**
     * Only the first history entry gets the time point; later entries keep theirs.
     */
    private <F extends AbstractFrameDescLora> void setHistoryTimePoint(DateTimePoint dateTimePoint, AbstractReadingData<F, ISemanticValue> readingData) {
        List<Measurement<ISemanticValue>> measurements = getHistoryMeasurements(readingData);
        if (measurements != null && !measurements.isEmpty()) {
            measurements.get(0).setTimePoint(dateTimePoint);
        }
    }

    /**
     * Extracts the "date.time" measurement as a date time point in the GMT time zone.
     * A value at 00:00 is moved back by one day; any other value keeps its date
     * and gets the time 00:00.
     *
     * @param measurement the current measurement
     * @return the date time point, or null if there is no valid date time
     */
    private static DateTimePoint extractDateTime(Measurement<ISemanticValue> measurement) {
        MeasurementDate<ISemanticValue> dateTimePointMeasure = (MeasurementDate<ISemanticValue>)measurement.getMeasurement("date.time");
        if (dateTimePointMeasure != null && dateTimePointMeasure.isValidValue()) {
            DateTimePoint dateTimePoint = dateTimePointMeasure.getValue();
            if (dateTimePoint != null) {
                // The 00:00 test uses the value's own clock fields, while the result is built from
                // its epoch milliseconds in GMT.
                if (dateTimePoint.getTime().getHour() == 0 && dateTimePoint.getTime().getMinute() == 0) {
                    // 86400000 ms is exactly 24 hours, so a midnight stamp becomes midnight of the
                    // previous day.
                    return new DateTimePoint(dateTimePoint.getTimeInMillis() - 86400000L, CustomTimeZone.GMT);
                }
                DateTimePoint newDateTimePoint = new DateTimePoint(dateTimePoint.getTimeInMillis(), CustomTimeZone.GMT);
                newDateTimePoint.setTime(new TimePoint(0, 0));
                return newDateTimePoint;
            }
        }
        return null;
    }

    /**
     * Removes a measurement with the specified measurement id, if found.
     *
     * @param measurement the measurement to remove from
     * @param measurementId the id of the measurement to remove
     */
    private static void removeNamedMeasurement(Measurement<ISemanticValue> measurement, String measurementId) {
        AbstractMeasurementData<ISemanticValue> mdata = measurement.getMeasurement(measurementId);
        if (mdata != null) {
            measurement.removeMeasurement(mdata);
        }
    }

    /**
     * Returns null when the main source has no current measurement or no entry with that id.
     */
    private static <F extends AbstractFrameDescLora> AbstractMeasurementData<ISemanticValue> findCurrentMeasurement(AbstractReadingData<F, ISemanticValue> readingData, String measurementId) {
        Measurement<ISemanticValue> measurement = readingData.getMeasurementsCurrent(readingData.getMainMeasurementSource());
        if (measurement != null) {
            return measurement.getMeasurement(measurementId);
        }
        return null;
    }

    /**
     * Tests bits 4 and 5 (mask 0x30) of the byte 31 positions from the end and returns true only
     * when both are zero. For example, 0x10 gives false. All four validity checks for type 34 use
     * this same byte.
     */
    private static boolean isFlagClear(byte[] rawBytes) {
        return (rawBytes[rawBytes.length - 31] & (byte)0x30) == 0;
    }

    /**
     * Has no effect when the id is not present yet, so callers run it after the measurement has
     * been parsed or added.
     */
    private void setMeasurementValidity(AbstractReadingData parentData, String measurementId, boolean validity) {
        AbstractMeasurementData<ISemanticValue> measurement = findCurrentMeasurement(parentData, measurementId);
        if (measurement != null) {
            measurement.setValidValue(validity);
        }
    }

    /**
     * Passes the flags along with the address's manufacturer id and its version, written as a
     * readable hex string.
     */
    private static List<DeviceErrorDesc> determineMbusStatus(byte errorflags, MbusSecondaryAddress mbusSecondaryAddress) {
        return ErrorHelper.INSTANCE.determineMbusStatusByte(errorflags, mbusSecondaryAddress.getManufacturer().getManufacturerId(),
                HexString.getHumanReadableString(mbusSecondaryAddress.getVersion()));
    }

    /**
     * A uid prefix test. It selects the branch with full status decoding in determineStatus and
     * the first device description in interpretDeviceDesc.
     */
    private static boolean matchesElvacoUid(String uid) {
        return StringUtils.startsWith(uid, "") || StringUtils.startsWith(uid, "");
    }

    /**
     * Catches any exception so that creating INSTANCE during class initialization does not fail.
     * The error is logged and the interpreter is left null.
     */
    private PayloadInterpretOmsApl() {
        if (mbusRawInterpreter == null) {
            try {
                mbusRawInterpreter = IzarInterpretationService.INSTANCE.getDefaultReadoutInterpret().getInterpretMBusRaw();
            } catch (Exception e) {
                logger.error("cannot instantiate the M-Bus interpretation service", e);
            }
        }
    }

    /**
     * Works only when the uid is present and the reading has a current measurement. The first raw
     * frame byte then decides where the status byte comes from. Every path that finds no status
     * returns the empty list.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final <F extends AbstractFrameDescLora> List<DeviceErrorDesc> determineStatus(AbstractReadingData<F, ISemanticValue> readingData, IDevicePluginSPI.AbstractDefaultStatusInterpreter<AbstractFrameDescLora, ISemanticValue> abstractDefaultStatusInterpreter, IInterpretCallable... interpretCallables) {
        String uid = readingData.getFrameDescription().getMeterId().getUid();
        if (uid != null) {
            if (matchesElvacoUid(uid)) {
                Measurement<ISemanticValue> measurement = getCurrentMeasurement(readingData);
                if (measurement != null) {
                    byte[] rawFrame = readingData.getRawMessage().getRawFrame();
                    // The byte is signed but all the case values are below 0x80. In decimal, 0x1E,
                    // 0x1F, 0x21, 0x22 and 0x23 are 30, 31, 33, 34 and 35, the types in
                    // sharedSetA.
                    switch (rawFrame[0]) {
                        case 0x00:
                        case 0x1E:
                        case 0x1F:
                        case 0x21:
                        case 0x23: {
                            MbusSecondaryAddress mbusSecondaryAddress = extractSecondaryAddress(measurement);
                            // Both values are needed. The error flags entry is removed even when
                            // the address is missing.
                            Byte errorFlags = extractErrorFlags(measurement);
                            if (mbusSecondaryAddress != null && errorFlags != null) {
                                return determineMbusStatus(errorFlags, mbusSecondaryAddress);
                            }
                            break;
                        }
                        case 0x22:  {
                            MbusSecondaryAddress mbusSecondaryAddress = extractSecondaryAddress(measurement);
                            if (mbusSecondaryAddress != null) {
                                // Type 0x22 takes the status byte straight from the raw frame, 15
                                // positions from the end; in a 40-byte frame that is index 25.
                                return determineMbusStatus(rawFrame[rawFrame.length - 15], mbusSecondaryAddress);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
            else if (StringUtils.startsWith(uid, "")) {
                // removes the error flags measurement without deriving a status from it
                Measurement<ISemanticValue> measurement = getCurrentMeasurement(readingData);
                extractErrorFlags(measurement);
            }
            else if (StringUtils.startsWith(uid, "")) {
                // removes the error flags measurement without deriving a status from it
                Measurement<ISemanticValue> measurement = getCurrentMeasurement(readingData);
                extractErrorFlags(measurement);
            }
        }
        // Collections.EMPTY_LIST is an immutable shared instance, so callers must not add to the
        // returned list.
        return Collections.EMPTY_LIST;
    }

    @Override
    public final <F extends AbstractFrameDescLora> DeviceViewDesc getViewDesc(AbstractReadingData<F, ISemanticValue> readingData, IDevicePluginSPI.IDefaultViewDescGetter<AbstractFrameDescLora, ISemanticValue> iDefaultViewDescGetter, IInterpretCallable... interpretCallables) {
        // Adds nothing of its own and uses the default view description.
        return iDefaultViewDescGetter.getViewDesc(readingData, interpretCallables);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final <F extends AbstractFrameDescLora> AbstractReadingData<F, ISemanticValue> interpretData(AbstractReadingData<F, ISemanticValue> readingData, byte[] rawBytes, int adaptedOffset, IReadoutDecryptSPI decryptSPI, IDevicePluginSPI.IDefaultDataInterpreter<AbstractFrameDescLora, ISemanticValue> interpreter, IInterpretCallable... iInterpretCallables) {
        // Masking with 0xff reads the type as 0..255. dataArray holds every byte after the type
        // byte, and all offsets below count back from its end.
        int publicFrameType = rawBytes[adaptedOffset] & 0xff;
        byte[] dataArray = Arrays.copyOfRange(rawBytes, adaptedOffset + 1, rawBytes.length);
        // Every type in this set is first parsed generically. Types 30 and 31 get no further step.
        if(sharedSetA.contains(publicFrameType)) {
            interpretRawVdbData(dataArray, readingData);
            switch(publicFrameType) {
                case 33:
                    applyDateTime(readingData);
                    break;
                case 34:
                    // Builds a record from a fixed two-byte header plus the 8 bytes from 14 to 6
                    // positions before the end. For a 60-byte dataArray these are indices 46 to
                    // 53.
                    byte[] mbusHeader = HexString.getByteArray("0779");
                    byte[] vifByte = Arrays.copyOfRange(dataArray, dataArray.length - 14, dataArray.length - 6);
                    byte[] mbusPayloadMs = new byte[mbusHeader.length + vifByte.length];
                    System.arraycopy(mbusHeader, 0, mbusPayloadMs, 0, mbusHeader.length);
                    System.arraycopy(vifByte, 0, mbusPayloadMs, mbusHeader.length, vifByte.length);
                    mbusRawInterpreter.interpretRawVdbData(mbusPayloadMs,  readingData);

                    // Each record is the byte 0x02, then a code byte, then two value bytes. Here
                    // the code byte XORs 0x28 with bits 4 to 6 of the byte 28 positions from the
                    // end. For example, 0x35 gives 3, so the code byte is 0x2B, and the value
                    // bytes sit 21 and 20 positions from the end.
                    HexString mbusByteMs = HexString.concatenate(new HexString(new int[] {0x02}), new HexString(new int[] {0x28 ^ ((dataArray[dataArray.length - 28]&(byte)0x70)>>4)}), new HexString(Arrays.copyOfRange (dataArray, dataArray.length - 21, dataArray.length - 19)));
                    mbusRawInterpreter.interpretRawVdbData(mbusByteMs.getByteArray(), readingData);
                    // Validity is set right after each record is parsed, because the lookup needs
                    // the entry to exist.
                    setMeasurementValidity(readingData, "power",isFlagClear(dataArray));

                    // This code byte uses the low three bits of the same byte instead. For
                    // example, 0x35 gives 5, so 0x38 XOR 5 is 0x3D.
                    mbusByteMs = HexString.concatenate(new HexString(new int[] {0x02}), new HexString(new int[] {0x38 ^ (dataArray[dataArray.length - 28]&(byte)0x07)}), new HexString(Arrays.copyOfRange (dataArray, dataArray.length - 23, dataArray.length - 21)));
                    mbusRawInterpreter.interpretRawVdbData(mbusByteMs.getByteArray(), readingData);
                    setMeasurementValidity(readingData, "volume.flow",isFlagClear(dataArray));

                    // A fixed code byte is used here, with the value bytes 27 and 26 positions
                    // from the end.
                    mbusByteMs = HexString.concatenate(new HexString(new int[] {0x02}), new HexString(new int[] {0x59}),new HexString(Arrays.copyOfRange (dataArray, dataArray.length - 27, dataArray.length - 25)));
                    mbusRawInterpreter.interpretRawVdbData(mbusByteMs.getByteArray(), readingData);
                    setMeasurementValidity(readingData, "flow.temperature",isFlagClear(dataArray));

                    // The value bytes for this record sit 25 and 24 positions from the end.
                    mbusByteMs = HexString.concatenate(new HexString(new int[] {0x02}), new HexString(new int[] {0x5D}),new HexString(Arrays.copyOfRange (dataArray, dataArray.length - 25, dataArray.length - 23)));
                    mbusRawInterpreter.interpretRawVdbData(mbusByteMs.getByteArray(), readingData);
                    setMeasurementValidity(readingData, "return.temperature",isFlagClear(dataArray));

                    // Drops the manufacturer-specific entries from the generic parse; the records
                    // built above take their place.
                    Measurement<ISemanticValue> current = getCurrentMeasurement(readingData);
                    if(current != null) {
                        removeNamedMeasurement(current, "manufacturer.specific.PER_TIME/FIRST/DURATION");
                        removeNamedMeasurement(current, "manufacturer.specific.PER_TIME/PER_TEMPERATURE/PER_VOLUME");
                        removeNamedMeasurement(current, "manufacturer.specific.PER_TIME");
                    }
                    break;
                case 35:
                    Measurement<ISemanticValue> current2 = getCurrentMeasurement(readingData);
                    if(current2!=null) {
                        // The cast assumes this entry, if present, is a quantity.
                        MeasurementQuantity measureError = (MeasurementQuantity) current2.getMeasurement("energy.MANUFACTURER_SPECIFIC/DATA_ERROR_CODE");
                        if (measureError != null) {
                            // The same object is removed and added back after its semantic is set
                            // to energy, instant, tariff 1, so the current measurement holds it
                            // only under the new semantic.
                            removeNamedMeasurement(current2, "energy.MANUFACTURER_SPECIFIC/DATA_ERROR_CODE");
                            SemanticValueMBus semanticError = new SemanticValueMBus(SemanticValueMBus.EnumDescription.ENERGY, SemanticValueMBus.EnumFunctionField.INSTANT);
                            semanticError.setTariff(1);
                            measureError.setSemantic(semanticError);
                            current2.addMeasurement(measureError);
                        }
                    }
                    break;
            }
        } else if(sharedSetB.contains(publicFrameType)) {
                interpretRawVdbData(dataArray, readingData);
                switch (publicFrameType) {
                    case 3:
                        applyDateTime(readingData);
                        break;
                }
        } else if(sharedSetC.contains(publicFrameType)) {
            interpretRawVdbData(dataArray, readingData);
            switch (publicFrameType) {
                case 39:
                    applyDateTime(readingData);
                    break;
                case 40:
                    // Both searches scan the whole dataArray, and each block is handled only if
                    // its pattern was found.
                    int idxB = indexOfPattern(dataArray, patternsB);
                    int idxA = indexOfPattern(dataArray, patternsA);
                    if (idxB != -1) {
                        // At least 12 bytes must follow idxB, otherwise arraycopy throws
                        // IndexOutOfBoundsException.
                        byte[] data = new byte[12];
                        System.arraycopy(dataArray, idxB, data, 0, 12);
                        boolean isValid = false;
                        // The same bit-4-and-5 test as isFlagClear, applied to the block's first
                        // byte; it sets the validity of all four values.
                        if ((data[0] & (byte)0x30) == 0) {
                            isValid = true;
                        }
                        // In this block the low byte comes first, so data[4] is the low byte and
                        // data[5] the high byte.
                        double temperatureFlow = decodeScaledValue(data[5], data[4]);
                        double temperatureReturn = decodeScaledValue(data[7], data[6]);
                        // The unsigned value in bytes 8 and 9 is multiplied by 10 to the power
                        // (low three bits of data[3]) minus 3. For example, with data[3] = 0x25
                        // the exponent is 2, so a raw 150 gives 15000.0.
                        double volumeFlow = ((data[9] & 0xFF) << 8 | (data[8] & 0xFF)) * Math.pow(10, (data[3] & 0x07) - 3);
                        // Bits 4 to 6 of data[3] set the power exponent. For example, 0x25 gives 2
                        // - 3 = -1, so a raw 1000 gives 100.0.
                        double powerInstant = ((data[11] & 0xFF) << 8 | (data[10] & 0xFF)) * Math.pow(10, ((data[3] >> 4) & 0x07) - 3);
                        Measurement<ISemanticValue> current = getCurrentMeasurement(readingData);
                        if (current != null) {
                            // Removes the generic entry this block replaces before the decoded
                            // values are added.
                            removeNamedMeasurement(current, "manufacturer.specific.PER_TIME/PER_TEMPERATURE/PER_VOLUME");
                            current.addMeasurement(new MeasurementQuantity(Quantities.getQuantity(temperatureFlow, Units.CELSIUS), 2, new SemanticValueMBus(SemanticValueMBus.EnumDescription.FLOW_TEMPERATURE)));
                            setMeasurementValidity(readingData, "flow.temperature", isValid);

                            current.addMeasurement(new MeasurementQuantity(Quantities.getQuantity(temperatureReturn, Units.CELSIUS), 2, new SemanticValueMBus(SemanticValueMBus.EnumDescription.RETURN_TEMPERATURE)));
                            setMeasurementValidity(readingData, "return.temperature", isValid);

                            current.addMeasurement(new MeasurementQuantity(Quantities.getQuantity(volumeFlow, Units.CUBIC_METRE.divide(Units.HOUR)), 3, new SemanticValueMBus(SemanticValueMBus.EnumDescription.VOLUME_FLOW)));
                            setMeasurementValidity(readingData, "volume.flow", isValid);

                            current.addMeasurement(new MeasurementQuantity(Quantities.getQuantity(powerInstant, Units.WATT), 0, new SemanticValueMBus(SemanticValueMBus.EnumDescription.POWER)));
                            setMeasurementValidity(readingData, "power", isValid);
                        }
                    }
                    if (idxA != -1) {
                        // At least 9 bytes must follow idxA. Bytes 5 to 8 of the block make up the
                        // number.
                        byte[] data = new byte[9];
                        System.arraycopy(dataArray, idxA, data, 0, 9);
                        byte[] array = Arrays.copyOfRange(data, 5, 9);
                        if (array == null || array.length == 0 || array.length > 8) {
                            throw new IllegalArgumentException("Byte array must have between 1 and 8 bytes.");
                        }
                        // little-endian unsigned value
                        long result = 0;
                        // Assembles the number little-endian: byte i is shifted left by 8 * i. For
                        // example, 78 56 34 12 gives 0x12345678, which is 305419896.
                        for (int i = 0; i < array.length; i++) {
                            result |= (array[i] & 0xFFL) << (i * 8);
                        }
                        Measurement<ISemanticValue> current = getCurrentMeasurement(readingData);
                        if (current != null) {
                            // Stored as a decimal string with the fabrication number semantic,
                            // replacing the generic per-time entry.
                            current.addMeasurement(new MeasurementString(String.valueOf(result), new SemanticValueMBus(SemanticValueMBus.EnumDescription.FABRICATION_NO)));
                            removeNamedMeasurement(current, "manufacturer.specific.PER_TIME");
                        }
                    }
                    break;
            }
        }
        // Returns the same object it was given, changed in place.
        return readingData;
    }

    @Override
    public final <F extends AbstractFrameDescLora> DeviceDesc interpretDeviceDesc(AbstractReadingData<F, ISemanticValue> readingData, IDevicePluginSPI.IDefaultDeviceDescInterpreter<AbstractFrameDescLora, ISemanticValue> deviceDescInterpreter, IInterpretCallable... interpretCallables) {
        // There is no null check here. StringUtils.startsWith returns false for a null uid, so a
        // null uid falls through to return null.
        String uid = readingData.getFrameDescription().getMeterId().getUid();
        if (matchesElvacoUid(uid)) {
            final DeviceDesc deviceDesc = new DeviceDesc();
            // Each branch builds a new heat device description that differs only in its fixed
            // meter name. A uid matching no prefix gives null.
            deviceDesc.setDeviceMedium(EnumDeviceCategory.HEAT);
            deviceDesc.setMeterName("ELVACO_SHARKY_LORA");
            return deviceDesc;
        } else if (StringUtils.startsWith(uid, "")) {
            final DeviceDesc deviceDesc = new DeviceDesc();
            deviceDesc.setDeviceMedium(EnumDeviceCategory.HEAT);
            deviceDesc.setMeterName("");
            return deviceDesc;
          } else if (StringUtils.startsWith(uid, "")) {
            final DeviceDesc deviceDesc = new DeviceDesc();
            deviceDesc.setDeviceMedium(EnumDeviceCategory.HEAT);
            deviceDesc.setMeterName("Engelmann_SensoStar_LORA");
            return deviceDesc;
          }
        return null;
    }
}
