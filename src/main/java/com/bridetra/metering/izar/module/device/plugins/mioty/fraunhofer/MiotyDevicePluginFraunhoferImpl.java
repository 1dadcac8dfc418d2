/*
 * Decodes uplink payloads for one family of MIOTY devices, selected by the single device filter
 * that initialize hands out. Each payload either carries an embedded M-Bus radio frame behind a
 * 0x07 prefix, recognised by isMBusFrame, or starts with a function byte that selects a fixed
 * sensor layout. Embedded M-Bus frames go to an M-Bus interpreter that is obtained on demand, and
 * wrapMBusFrame links the result into the reading by chaining the MIOTY meter id above the M-Bus
 * id. interpretDeviceDesc and determineStatus examine the stored raw frame again from index 0,
 * either reading the wrapped M-Bus data or inspecting the leading bytes themselves. The
 * interpreter field is shared by all hooks and is filled whenever isMBusFrame matches while it is
 * still null.
 */
package com.bridetra.metering.izar.module.device.plugins.mioty.fraunhofer;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumDeviceCategory;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.IzarInterpretationService;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumErrorFlag;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumParsingLevel;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumSeverity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementNoValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementNumber;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementQuantity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusRadio;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMioty;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceViewDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMioty;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretMBusRadio;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IDevicePluginSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IMiotyDevicePluginSPI;
import com.bridetra.metering.izar.module.unit.api.AdvUnits;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.measure.Unit;
import javax.measure.quantity.Length;

import tec.uom.se.quantity.Quantities;
import tec.uom.se.unit.MetricPrefix;
import tec.uom.se.unit.Units;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * {@link IMiotyDevicePluginSPI} implementation.
 */
public final class MiotyDevicePluginFraunhoferImpl extends IMiotyDevicePluginSPI {

    private static final Logger logger = LoggerFactory.getLogger(MiotyDevicePluginFraunhoferImpl.class);

    /**
     * Filter list returned by initialize; it is built once in the static block and shared by every
     * instance.
     */
    private static final List<IMiotyDevicePluginSPI.DeviceFilterMioty> deviceFilters;

    static {
        // One filter with the string literal and a null second argument; singletonList makes the
        // list immutable, so callers of initialize cannot add or remove filters.
        deviceFilters = Collections.singletonList(new DeviceFilterMioty("70B3D5677", null));
    }

    /**
     * M-Bus radio interpreter, null until initMBusInterpret succeeds. It is set lazily from
     * isMBusFrame, so any method that tests for an M-Bus frame may fill it, and it stays null if
     * the lookup throws. Each user checks it for null and then skips M-Bus decoding.
     */
    private IInterpretMBusRadio mbusInterpret;

    /** {@inheritDoc} */
    @Override
    public final List<DeviceFilterMioty> initialize() {
        // Returns the same shared list on every call.
        return deviceFilters;
    }

    /** {@inheritDoc} */
    @Override
    public final <F extends AbstractFrameDescMioty> AbstractReadingData<F, ISemanticValue>
    postHeadParsing(AbstractReadingData<F, ISemanticValue> data,
                    byte[] frame,
                    int dataOffset,
                    Map<String, IMiotyFrameInterpreter> examplePayloadDecoders,
                    IReadoutDecryptSPI decrypter,
                    IInterpretCallable... interpreters) {

        // A null or empty frame skips all checks and returns data unchanged.
        if (ArrayUtils.isNotEmpty(frame)) {
            int len = frame.length;
            // dataLen counts the payload bytes from dataOffset to the end of the frame, e.g. a
            // 20-byte frame with dataOffset 4 gives 16.
            int dataLen = len - dataOffset;
            // A match also loads mbusInterpret, which is why the null check follows this test
            // rather than preceding it.
            if (isMBusFrame(frame, dataOffset, dataLen)) {
                // M-Bus wrapping
                logger.trace("M-Bus frame");
                // Only the head is parsed here. hasWrapped stops a second wrap when data is
                // already linked to an M-Bus reading. With no interpreter, the frame is left
                // unwrapped and data is returned as is.
                if ((null != mbusInterpret) && !data.hasWrapped()) {
                    // Skips the 0x07 prefix, so the block starts at the M-Bus length field.
                    byte[] block = ArrayUtils.subarray(frame, dataOffset + 1, len);
                    AbstractReadingData<AbstractFrameDescMBusRadio, ISemanticValue> wrapped = mbusInterpret.interpretHead(block);
                    // Shrinks to the block length (16 becomes 15 in the example above), which is
                    // recorded as the embedded frame length.
                    dataLen--;
                    wrapMBusFrame(wrapped, data, dataLen);
                    return data;
                }
            } else {
                logger.trace("MIOTY frame");
            }
        }
        return data;
    }

    /** {@inheritDoc} */
    @Override
    public final <F extends AbstractFrameDescMioty> AbstractReadingData<F, ISemanticValue>
    interpretData(AbstractReadingData<F, ISemanticValue> data,
                  byte[] frame,
                  int dataOffset,
                  IReadoutDecryptSPI decrypter,
                  IDevicePluginSPI.IDefaultDataInterpreter<AbstractFrameDescMioty, ISemanticValue> defaultInterpreter,
                  IInterpretCallable... interpreters) {

        if (ArrayUtils.isNotEmpty(frame)) {
            int len = frame.length;
            int dataLen = len - dataOffset;
            if (isMBusFrame(frame, dataOffset, dataLen)) {
                // Without an interpreter the M-Bus payload is not decoded at all, and data is
                // returned without measurements or a changed parsing level.
                if (null != mbusInterpret) {
                    RawMessage rm = data.getRawMessage();
                    byte[] block = ArrayUtils.subarray(frame, dataOffset + 1, len);    // Remove the leading "07"
                    // The sub-message keeps the original reception instants, so the M-Bus reading
                    // carries the same timestamps.
                    RawMessage subRm = new RawMessage(block, rm.getReceptionInstant(), rm.getReceptionInstantMicro());
                    // The decrypter and callables are passed through to the M-Bus interpreter for
                    // the full decode of the block.
                    AbstractReadingData<AbstractFrameDescMBusRadio, ISemanticValue> mbData = mbusInterpret.interpretFull(subRm, decrypter, interpreters);
                    // No hasWrapped check is made here, so the fully decoded M-Bus reading is
                    // linked in even if postHeadParsing attached a head-only one earlier.
                    wrapMBusFrame(mbData, data, dataLen - 1);
                    return data;
                }
            } else {
                // Non M-Bus frame: switch to distinct functionality
                byte func = frame[dataOffset];
                // All decoded values go into time point 0. A payload starting with 0x07 that
                // failed the M-Bus test lands in case 0x07 below.
                Measurement<ISemanticValue> tp = data.getOrCreateTimePoint(0);
                // In each case, measurements are added only when dataLen matches that layout
                // exactly. On any other length, the parsing level and medium are still set, and
                // this frame adds no values to the time point.
                switch (func) {
                    case (byte) 0x07: // Two analog inputs
                        if (dataLen == 6) {
                            // Payload bytes 2-3 and 4-5 are big-endian unsigned 16-bit values,
                            // scaled so that 65535 is 100 percent: 0x8000 = 32768 gives about
                            // 50.0008 percent.
                            int caput = ((frame[dataOffset + 2] & 0xFF) << 8) + (frame[dataOffset + 3] & 0xFF);
                            int soll = ((frame[dataOffset + 4] & 0xFF) << 8) + (frame[dataOffset + 5] & 0xFF);

                            tp.addMeasurement(new MeasurementQuantity<>(
                                            Quantities.getQuantity((caput * 100.0) / 65535.0, Units.PERCENT), 1,
                                            new SemanticValueMioty(SemanticValueMioty.EnumDescription.ANALOG_INPUT_1)));

                            tp.addMeasurement(new MeasurementQuantity<>(
                                            Quantities.getQuantity((soll * 100.0) / 65535.0, Units.PERCENT), 1,
                                            new SemanticValueMioty(SemanticValueMioty.EnumDescription.ANALOG_INPUT_2)));

                            // Battery is payload byte 1 passed as a signed Java byte, so 0x64
                            // gives 100 percent; the other layouts read it the same way except
                            // 0x08.
                            tp.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(frame[dataOffset + 1], Units.PERCENT), 0,
                                    new SemanticValueMioty(SemanticValueMioty.EnumDescription.REMAINING_BATTERY)));
                        }
                        data.setFrameParsingLevel(EnumParsingLevel.FULL_CLEARTEXT);
                        data.getFrameDescription().setDeviceMedium(EnumDeviceCategory.LEVEL);
                        return data;

                    case (byte) 0x08: // Status byte
                        if (dataLen == 3) {
                            // Status is payload byte 2 read unsigned, from 0 to 255.
                            int status = (int) frame[dataOffset + 2] & 0xFF;
                            tp.addMeasurement(new MeasurementNumber<>(status, new SemanticValueMioty(SemanticValueMioty.EnumDescription.STATUS_BYTE)));

                            // Only the low seven bits of byte 1 count as battery, so 0xE4 gives
                            // 0x64 = 100 percent.
                            int bat = (int) frame[dataOffset + 1] & 0x7F;
                            tp.addMeasurement(new MeasurementQuantity<>(
                                    Quantities.getQuantity(bat, Units.PERCENT), 0,
                                    new SemanticValueMioty(SemanticValueMioty.EnumDescription.REMAINING_BATTERY)));
                        }
                        data.setFrameParsingLevel(EnumParsingLevel.FULL_CLEARTEXT);
                        data.getFrameDescription().setDeviceMedium(EnumDeviceCategory.LEVEL);
                        return data;

                    case (byte) 0x09: // Water level and water temperature
                        if (dataLen == 6) {
                            // Distance in millimetres and temperature in tenths of a kelvin, both
                            // big-endian unsigned 16-bit values.
                            int distance = ((frame[dataOffset + 2] & 0xFF) << 8) + (frame[dataOffset + 3] & 0xFF);
                            int temperature = ((frame[dataOffset + 4] & 0xFF) << 8) + (frame[dataOffset + 5] & 0xFF);

                            Unit<Length> mm = MetricPrefix.MILLI(Units.METRE);
                            // 1234 mm becomes 1.234 m.
                            tp.addMeasurement(new MeasurementQuantity<>(
                                    Quantities.getQuantity(distance, mm).to(Units.METRE), 0,
                                    new SemanticValueMioty(SemanticValueMioty.EnumDescription.WATER_LEVEL)));

                            // 2982 gives 298.2 K, which converts to about 25.05 degrees Celsius.
                            double water = temperature * 0.1;
                            tp.addMeasurement(new MeasurementQuantity<>(
                                    Quantities.getQuantity(water, Units.KELVIN).to(Units.CELSIUS), 1,
                                    new SemanticValueMioty(SemanticValueMioty.EnumDescription.WATER_TEMPERATURE)));

                            tp.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(frame[dataOffset + 1], Units.PERCENT), 0,
                                    new SemanticValueMioty(SemanticValueMioty.EnumDescription.REMAINING_BATTERY)));
                        }
                        data.setFrameParsingLevel(EnumParsingLevel.FULL_CLEARTEXT);
                        data.getFrameDescription().setDeviceMedium(EnumDeviceCategory.FOUNTAIN);
                        return data;

                    case (byte) 0x01: // Temperature and acceleration
                        // Byte 1 is battery and byte 2 a signed temperature in whole degrees (0xFB
                        // reads as -5). Byte 3 is not read, and bytes 4-6 are signed raw
                        // acceleration values with no unit.
                        if (dataLen == 7) {
                            tp.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(frame[dataOffset + 1], Units.PERCENT), 0,
                                    new SemanticValueMioty(SemanticValueMioty.EnumDescription.REMAINING_BATTERY)));
                            tp.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(frame[dataOffset + 2], Units.CELSIUS), 0,
                                    new SemanticValueMioty(SemanticValueMioty.EnumDescription.TEMPERATURE)));
                            tp.addMeasurement(new MeasurementNumber<>(frame[dataOffset + 4], new SemanticValueMioty(SemanticValueMioty.EnumDescription.ACCELERATION_X)));
                            tp.addMeasurement(new MeasurementNumber<>(frame[dataOffset + 5], new SemanticValueMioty(SemanticValueMioty.EnumDescription.ACCELERATION_Y)));
                            tp.addMeasurement(new MeasurementNumber<>(frame[dataOffset + 6], new SemanticValueMioty(SemanticValueMioty.EnumDescription.ACCELERATION_Z)));
                        }
                        data.setFrameParsingLevel(EnumParsingLevel.FULL_CLEARTEXT);
                        data.getFrameDescription().setDeviceMedium(EnumDeviceCategory.POSITIONING);
                        // Uses break instead of return, but the method ends with return data, so
                        // the result is the same.
                        break;

                    case (byte) 0x02: // Temperature and light
                        if (dataLen == 5) {
                            tp.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(frame[dataOffset + 1], Units.PERCENT), 0,
                                    new SemanticValueMioty(SemanticValueMioty.EnumDescription.REMAINING_BATTERY)));
                            tp.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(frame[dataOffset + 2], Units.CELSIUS), 0,
                                    new SemanticValueMioty(SemanticValueMioty.EnumDescription.TEMPERATURE)));
                            // Light is a 13-bit value: the low five bits of byte 3 form the high
                            // part and byte 4 the low part, e.g. 0x21 0x10 gives 0x110 = 272.
                            tp.addMeasurement(new MeasurementNumber<>(((frame[dataOffset + 3] & 0x1F) << 8) + (frame[dataOffset + 4] & 0xFF),
                                    new SemanticValueMioty(SemanticValueMioty.EnumDescription.LIGHT)));
                        }
                        data.setFrameParsingLevel(EnumParsingLevel.FULL_CLEARTEXT);
                        data.getFrameDescription().setDeviceMedium(EnumDeviceCategory.LIGHT);
                        return data;

                    case (byte) 0x03: // Battery only, power device
                        // Only byte 1 is read; the remaining two of the four payload bytes are
                        // ignored.
                        if (dataLen == 4) {
                            tp.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(frame[dataOffset + 1], Units.PERCENT), 0,
                                    new SemanticValueMioty(SemanticValueMioty.EnumDescription.REMAINING_BATTERY)));
                        }
                        data.setFrameParsingLevel(EnumParsingLevel.FULL_CLEARTEXT);
                        data.getFrameDescription().setDeviceMedium(EnumDeviceCategory.POWER);
                        return data;

                    case (byte) 0x04: // WGS84 position
                        if (dataLen == 11) {
                            // Latitude bytes 2-5 and longitude bytes 6-9 arrive most significant
                            // byte first. Reversing them lets the LSB-first signed reader decode
                            // each one as a four-byte value.
                            byte[] lat = {frame[dataOffset + 5], frame[dataOffset + 4], frame[dataOffset + 3], frame[dataOffset + 2]};
                            byte[] lon = {frame[dataOffset + 9], frame[dataOffset + 8], frame[dataOffset + 7], frame[dataOffset + 6]};
                            tp.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(frame[dataOffset + 1], Units.PERCENT), 0,
                                    new SemanticValueMioty(SemanticValueMioty.EnumDescription.REMAINING_BATTERY)));
                            // The integer counts units of 1e-7 degrees, so 0x1DCD6500 = 500000000
                            // becomes 50.0000000. Byte 10 is not read.
                            tp.addMeasurement(new MeasurementNumber<>(new DmNumber(HexString.readLongFromByteArrayLsbFirstSigned(lat, 0) / 1e7, 7),
                                    new SemanticValueMioty(SemanticValueMioty.EnumDescription.WGS84_LAT)));
                            tp.addMeasurement(new MeasurementNumber<>(new DmNumber(HexString.readLongFromByteArrayLsbFirstSigned(lon, 0) / 1e7, 7),
                                    new SemanticValueMioty(SemanticValueMioty.EnumDescription.WGS84_LON)));
                        }
                        data.setFrameParsingLevel(EnumParsingLevel.FULL_CLEARTEXT);
                        data.getFrameDescription().setDeviceMedium(EnumDeviceCategory.POSITIONING);
                        return data;

                    case (byte) 0x05: // Weather data, optionally with CO2
                        // Seven bytes carry battery, temperature, humidity and pressure; nine
                        // bytes add a CO2 value in bytes 7-8, read as a big-endian unsigned 16-bit
                        // value.
                        if (dataLen == 7 || dataLen == 9) {
                            // Bytes 2-3 are tenths of a kelvin, shifted to Celsius: 2932 gives
                            // 293.2 - 273.15 = 20.05.
                            DmNumber tempObj = new DmNumber(((((frame[dataOffset + 2] & 0xFF) << 8) + (frame[dataOffset + 2 + 1] & 0xFF)) * 0.1) - 273.15, 1); // C
                            // Bytes 5-6 are tenths of a hectopascal: 10132 gives 1013.2 hPa.
                            DmNumber itemPress = new DmNumber((((frame[dataOffset + 5] & 0xFF) << 8) + (frame[dataOffset + 5 + 1] & 0xFF)) * 0.1, 1); // hPa
                            tp.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(frame[dataOffset + 1], Units.PERCENT), 0,
                                    new SemanticValueMioty(SemanticValueMioty.EnumDescription.REMAINING_BATTERY)));
                            tp.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(tempObj, Units.CELSIUS), 1,
                                    new SemanticValueMioty(SemanticValueMioty.EnumDescription.TEMPERATURE)));
                            // Humidity is byte 4 used as a signed byte.
                            tp.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(frame[dataOffset + 4], AdvUnits._RH), 0,
                                    new SemanticValueMioty(SemanticValueMioty.EnumDescription.REL_HUMIDITY)));
                            tp.addMeasurement(new MeasurementQuantity<>(
                                    Quantities.getQuantity(itemPress, MetricPrefix.HECTO(Units.PASCAL)), 1,
                                    new SemanticValueMioty(SemanticValueMioty.EnumDescription.PRESSURE)));
                            if (dataLen == 9) {
                                int itemCo2 = ((frame[dataOffset + 7] & 0xFF) << 8) + (frame[dataOffset + 8] & 0xFF);
                                tp.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(itemCo2, AdvUnits.PPM), 0,
                                        new SemanticValueMioty(SemanticValueMioty.EnumDescription.CO2)));
                            }
                        }
                        data.setFrameParsingLevel(EnumParsingLevel.FULL_CLEARTEXT);
                        data.getFrameDescription().setDeviceMedium(EnumDeviceCategory.WEATHER);
                        return data;

                    case (byte) 0x06: // Battery only, level device
                        // Eight bytes are required, but only byte 1, the battery, is read.
                        if (dataLen == 8) {
                            tp.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(frame[dataOffset + 1], Units.PERCENT), 0,
                                    new SemanticValueMioty(SemanticValueMioty.EnumDescription.REMAINING_BATTERY)));
                        }
                        data.setFrameParsingLevel(EnumParsingLevel.FULL_CLEARTEXT);
                        data.getFrameDescription().setDeviceMedium(EnumDeviceCategory.LEVEL);
                        return data;

                    default:
                        // Unknown function bytes yield a single no-value marker and the head-only
                        // parsing level instead of full cleartext.
                        tp.addMeasurement(new MeasurementNoValue<>(new SemanticValueMioty(SemanticValueMioty.EnumDescription.NOT_SUPPORTED)));
                        data.setFrameParsingLevel(EnumParsingLevel.HEAD_NOKEY);
                        data.getFrameDescription().setDeviceMedium(EnumDeviceCategory.OTHER);
                        return data;
                }
            }
        }
        return data;
    }

    /** {@inheritDoc} */
    @Override
    public final <F extends AbstractFrameDescMioty> DeviceDesc interpretDeviceDesc(AbstractReadingData<F, ISemanticValue> data,
                                                                             IDevicePluginSPI.IDefaultDeviceDescInterpreter<AbstractFrameDescMioty, ISemanticValue> defaultInterpreter,
                                                                             IInterpretCallable... interpreters) {
        DeviceDesc dd = new DeviceDesc();
        // Reads the stored raw frame from index 0, not from a payload offset as the parsing hooks
        // do.
        byte[] frame = data.getRawMessage().getRawFrame();
        // A match also fills mbusInterpret, though it is not used in this method.
        if (isMBusFrame(frame, 0, frame.length)) {
            // Walks to the innermost wrapped reading; reassigning the parameter affects only this
            // method. Without a wrapped reading, the MIOTY description itself supplies the values.
            while (data.hasWrapped()) {
                data = (AbstractReadingData<F, ISemanticValue>) (AbstractReadingData) data.getWrapped();
            }
            dd.setManufacturerName(data.getFrameDescription().getManufacturerName());
            EnumDeviceCategory devMedium = data.getFrameDescription().getDeviceMedium();
            // A missing medium is reported as OTHER.
            devMedium = null == devMedium ? EnumDeviceCategory.OTHER : devMedium;
            dd.setDeviceMedium(devMedium);
            // An empty or null meter name falls back to the fixed bridge name.
            String mn = StringUtils.defaultIfEmpty(data.getFrameDescription().getMeterName(), "TESTFHG_MBUS_BRIDGE");
            dd.setMeterName(mn);
        } else {
            dd.setMeterName("TESTFHG_SENSOR");
            // Maps the first byte to the same medium that interpretData assigns for each function
            // code, with OTHER for unknown codes, and without checking the payload length.
            byte func = frame[0];
            switch (func) {
                case 0x01:
                    dd.setDeviceMedium(EnumDeviceCategory.POSITIONING);
                    break;
                case 0x02:
                    dd.setDeviceMedium(EnumDeviceCategory.LIGHT);
                    break;
                case 0x03:
                    dd.setDeviceMedium(EnumDeviceCategory.POWER);
                    break;
                case 0x04:
                    dd.setDeviceMedium(EnumDeviceCategory.POSITIONING);
                    break;
                case 0x05:
                    dd.setDeviceMedium(EnumDeviceCategory.WEATHER);
                    break;
                case 0x06:
                    dd.setDeviceMedium(EnumDeviceCategory.LEVEL);
                    break;
                case 0x07:
                    dd.setDeviceMedium(EnumDeviceCategory.LEVEL);
                    break;
                case 0x08:
                    dd.setDeviceMedium(EnumDeviceCategory.LEVEL);
                    break;
                case 0x09:
                    dd.setDeviceMedium(EnumDeviceCategory.FOUNTAIN);
                    break;
                default:
                    dd.setDeviceMedium(EnumDeviceCategory.OTHER);
                    break;
            }
        }
        return dd;
    }

    /**
     * {@inheritDoc}<br/>
     * This implementation calls the default impl.
     */
    @Override
    public final <F extends AbstractFrameDescMioty> DeviceViewDesc getViewDesc(AbstractReadingData<F, ISemanticValue> data,
                                                                         IDevicePluginSPI.IDefaultViewDescGetter<AbstractFrameDescMioty, ISemanticValue> defaultImpl,
                                                                         IInterpretCallable... interpreters) {
        return defaultImpl.getViewDesc(data, interpreters);
    }

    /** {@inheritDoc} */
    @Override
    public final <F extends AbstractFrameDescMioty> List<DeviceErrorDesc> determineStatus(AbstractReadingData<F, ISemanticValue> data,
                                                                                    IDevicePluginSPI.AbstractDefaultStatusInterpreter<AbstractFrameDescMioty, ISemanticValue> defaultInterpreter,
                                                                                    IInterpretCallable... interpreters) {
        List<DeviceErrorDesc> status = new LinkedList<>();
        RawMessage rm = data.getRawMessage();
        byte[] frame = rm.getRawFrame();
        // The raw frame is tested from index 0 over its whole length.
        if (isMBusFrame(frame, 0, frame.length)) {
            IInterpretMBusRadio interpret = mbusInterpret;
            if (null != interpret) {
                byte[] block = ArrayUtils.subarray(frame, 1, frame.length);    // Remove the leading "07"
                // Re-parses only the head and copies its error descriptions; nothing is added when
                // the interpreter is unavailable.
                AbstractFrameDescMBusRadio mbDesc = interpret.interpretHead(block).getFrameDescription();
                List<DeviceErrorDesc> mbStatus = mbDesc.getErrorDesc();
                status.addAll(mbStatus);
            }
        } else {
            // Low battery is signalled by small values (below 10) in the first two bytes
            int batteryCounter = 0xFF & rm.getRawFrame()[0];
            int rssi = 0xFF & rm.getRawFrame()[1];
            // Both bytes are read unsigned, and a first byte of 0 never raises the alarm. Example:
            // 03 05 adds the battery alarm, while 03 0A and 00 05 add nothing.
            if (batteryCounter > 0 && batteryCounter < 10 && rssi < 10) {
                status.add(new DeviceErrorDesc("default_power_low", Collections.singleton(EnumErrorFlag.BATTERY), EnumSeverity.ALARM, "fraunhofer"));
            }
        }
        // The list is empty when no condition applies.
        return status;
    }

    /**
     * Links a decoded M-Bus reading into the MIOTY reading. The M-Bus id chain is hung under the
     * MIOTY meter id, and the MIOTY description takes over the M-Bus id, meter name and
     * manufacturer. embeddedLength is the M-Bus block length without the prefix byte.
     */
    private static <F extends AbstractFrameDescMioty> void wrapMBusFrame(AbstractReadingData<AbstractFrameDescMBusRadio, ISemanticValue> subData,
                                                                         AbstractReadingData<F, ISemanticValue> data,
                                                                         int embeddedLength) {
        AbstractFrameDescMBusRadio subDesc = subData.getFrameDescription();
        Identifiable subId = subDesc.getMeterId();
        Identifiable top = subId.getParent();
        Identifiable rootId = subId;
        Identifiable parent;
        // Climbs the parent chain to its topmost id; with no parent, rootId stays subId.
        while (top != null) {
            parent = top;
            top = top.getParent();
            rootId = parent;
        }

        // Attach the MIOTY meter id as parent of the M-Bus root id
        AbstractFrameDescMioty desc = data.getFrameDescription();
        // The MIOTY id must be read before setMeterId replaces it. Example: M-Bus id A with parent
        // B and MIOTY id M gives the chain A, B, M, and A becomes the description's id.
        rootId.setParent(desc.getMeterId());
        desc.setMeterId(subId); // Store the built up complete meter id
        desc.setMeterName(subDesc.getMeterName());
        desc.setManufacturerName(subDesc.getManufacturerName());
        // The embedded frame entry is built from the constant 1 and embeddedLength.
        desc.setEmbeddedMBusFrame(new AbstractFrameDescMioty.EmbeddedFrame(1, embeddedLength));
        // The M-Bus reading stays reachable through getWrapped, which interpretDeviceDesc follows.
        data.setWrapped(subData);
    }

    /**
     * Fetches the default M-Bus radio interpreter only while the field is null. A thrown exception
     * is logged and the field stays null, so the next matching frame tries again.
     */
    private void initMBusInterpret() {
        if (mbusInterpret == null) {
            try {
                mbusInterpret = IzarInterpretationService.INSTANCE.getDefaultReadoutInterpret().getInterpretMBusRadio();
            } catch (Exception e) {
                logger.error("cannot instantiate the M-Bus interpretation service", e);
            }
        }
    }

    /**
     * Tests whether the payload at offset is a 0x07-prefixed M-Bus frame, and as a side effect
     * loads the M-Bus interpreter when it is.
     */
    private boolean isMBusFrame(byte[] frame, int offset, int length) {
        // Frames shorter than three bytes are never treated as M-Bus.
        if (length < 3) {
            return false;
        }
        boolean result = false;
        // Byte 1 must equal length - 2, the count of bytes after it, and byte 2 must be 0x44: a
        // 12-byte payload 07 0A 44 ... matches.
        if (frame[offset] == (byte) 0x07 && frame[offset + 1] == length - 2 && frame[offset + 2] == (byte) 0x44) {
            result = true;
        }
        if (result) {
            initMBusInterpret();
        }
        return result;
    }
}
