/*
 * Decodes mioty payloads of exactly 22 bytes into battery charge, temperature, humidity, pressure
 * and a WGS84 position, and raises a low-battery alarm. initialize hands the framework one device
 * filter. interpretData fills time point 0 of the reading and sets its parsing level and device
 * medium. interpretDeviceDesc later copies that medium and the manufacturer name into a
 * DeviceDesc. determineStatus reads the raw frame on its own, while view and head parsing either
 * delegate to the framework defaults or leave the reading unchanged.
 */
package com.bridetra.metering.izar.module.device.plugins.mioty.behrtech;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumDeviceCategory;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumErrorFlag;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumParsingLevel;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumSeverity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.AbstractMeasurementData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementNoValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementNumber;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementQuantity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMioty;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceViewDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMioty;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IDevicePluginSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IMiotyDevicePluginSPI;
import com.bridetra.metering.izar.module.unit.api.AdvUnits;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import tec.uom.se.quantity.Quantities;
import tec.uom.se.unit.MetricPrefix;
import tec.uom.se.unit.Units;

import org.apache.commons.lang3.ArrayUtils;

/**
 * The {@link MiotyDevicePluginBehrtechImpl} class defines parsing logic for Behrtech specific mioty device.
 */
public final class MiotyDevicePluginBehrtechImpl extends IMiotyDevicePluginSPI {

    /**
     * Holds the single filter this plugin registers: a fixed identifier prefix with no second
     * criterion. The list is built once and shared by every call to initialize; singletonList
     * makes it immutable.
     */
    private static final List<DeviceFilterMioty> deviceFilters = Collections.singletonList(new DeviceFilterMioty(
            "70B3D5C1F", null));

    /**
     * Builds a fresh status list per call, which holds at most one battery alarm; an empty list
     * means no status to report.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <F extends AbstractFrameDescMioty> List<DeviceErrorDesc> determineStatus(
            final AbstractReadingData<F, ISemanticValue> readingData,
            final IDevicePluginSPI.AbstractDefaultStatusInterpreter<AbstractFrameDescMioty, ISemanticValue> defaultStatusInterpreter,
            final IInterpretCallable... callables) {
        final LinkedList<DeviceErrorDesc> statusMasks = new LinkedList<DeviceErrorDesc>();
        final byte[] frame = readingData.getRawMessage().getRawFrame();
        // Checks the raw frame itself, not frame minus an offset as interpretData does, so the
        // length test and byte index assume the payload starts at index 0.
        if (frame.length == 22) {
            // With the payload at index 0, byte 20 is the high byte of the state-of-charge word. A
            // zero there means a raw value below 256, about 6.25 % after the divide by 40.96.
            if ((frame[20] & 0xff) == 0x00) {
                statusMasks.add(new DeviceErrorDesc("default_power_low", Collections
                        .singleton(EnumErrorFlag.BATTERY), EnumSeverity.ALARM, "behrtech"));
            }
        }
        return statusMasks;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <F extends AbstractFrameDescMioty> DeviceViewDesc getViewDesc(
            final AbstractReadingData<F, ISemanticValue> readingData,
            final IDevicePluginSPI.IDefaultViewDescGetter<AbstractFrameDescMioty, ISemanticValue> viewDescGetter,
            final IInterpretCallable... callables) {
        // View description is fully left to the framework's default getter.
        return viewDescGetter.getViewDesc(readingData, callables);
    }

    @Override
    public List<IMiotyDevicePluginSPI.DeviceFilterMioty> initialize() {
        // Returns the shared immutable list rather than a copy.
        return deviceFilters;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <F extends AbstractFrameDescMioty> AbstractReadingData<F, ISemanticValue> interpretData(
            final AbstractReadingData<F, ISemanticValue> readingData, byte[] frame, int offset,
            final IReadoutDecryptSPI decryptor, final IDevicePluginSPI.IDefaultDataInterpreter<AbstractFrameDescMioty, ISemanticValue> defaultDataInterpreter,
            final IInterpretCallable... callables) {
        // A null or empty frame returns the reading untouched: no time point is created and the
        // parsing level and medium stay as they were.
        if (!ArrayUtils.isNotEmpty(frame)) {
            return readingData;
        }
        // Payload length counts only the bytes after the offset, so every index below is relative
        // to offset.
        final int len = frame.length - offset;
        // All decoded values go into time point 0, creating it if absent.
        Measurement<ISemanticValue> measurement = readingData.getOrCreateTimePoint(0);
        if (len == 22) {
            // Signed 16-bit big-endian in tenths, e.g. 0x00 0xFA = 250 -> 25.0 °C.
            DmNumber temperature = new DmNumber(((short) (((frame[offset + 10] & 0xff) << 8) + (frame[offset + 11] & 0xff)))
                    * 0.1, 1);
            // Unsigned 16-bit big-endian in tenths of hPa, e.g. 0x27 0x9F = 10143 -> 1014.3 hPa.
            DmNumber pressure = new DmNumber((((frame[offset + 7] & 0xff) << 8) + (frame[offset + 8] & 0xff))
                    * 0.1, 1);
            // Unsigned 16-bit big-endian scaled so that 4096 is full charge, e.g. 0x10 0x00 = 4096
            // -> 100.0 %.
            DmNumber soc = new DmNumber((((frame[offset + 20] & 0xff) << 8) + (frame[offset + 21] & 0xff)) / 40.96,
                    1);
            // Copies bytes 12..15 in reverse order so the LSB-first reader below sees byte 12 as
            // most significant. The field is therefore read as a big-endian 32-bit value.
            byte[] lat = new byte[4];
            lat[0] = frame[offset + 15];
            lat[1] = frame[offset + 14];
            lat[2] = frame[offset + 13];
            lat[3] = frame[offset + 12];
            // Same reversal for longitude, bytes 16..19, with byte 16 most significant.
            byte[] lon = new byte[4];
            lon[0] = frame[offset + 19];
            lon[1] = frame[offset + 18];
            lon[2] = frame[offset + 17];
            lon[3] = frame[offset + 16];
            measurement.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(soc,
                    Units.PERCENT), 0, new SemanticValueMioty(SemanticValueMioty.EnumDescription.REMAINING_BATTERY)));
            measurement.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(temperature,
                    Units.CELSIUS), 1, new SemanticValueMioty(SemanticValueMioty.EnumDescription.TEMPERATURE)));
            // Humidity is a single unsigned byte used unscaled, e.g. 0x37 = 55 %RH.
            measurement.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(frame[offset + 9]
                    & 0xff, AdvUnits._RH), 0, new SemanticValueMioty(SemanticValueMioty.EnumDescription.REL_HUMIDITY)));
            measurement.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(pressure,
                    MetricPrefix.HECTO(Units.PASCAL)), 1, new SemanticValueMioty(SemanticValueMioty.EnumDescription.PRESSURE)));
            // Raw value is degrees times 10^7, e.g. 525000000 -> 52.5000000.
            DmNumber latitude = new DmNumber(HexString.readLongFromByteArrayLsbFirstSigned(lat, 0) / 10000000.0, 7);
            AbstractMeasurementData latMes = new MeasurementNumber<ISemanticValue>(latitude, new SemanticValueMioty(
                    SemanticValueMioty.EnumDescription.WGS84_LAT));
            // Out-of-range latitudes are still added but marked invalid, so consumers must check
            // validity rather than rely on absence.
            if (Math.abs(latitude.doubleValue()) > 199.9) {
                latMes.setValidValue(false);
            }
            // Decoded and range-checked the same way as latitude.
            DmNumber longitude = new DmNumber(
                    HexString.readLongFromByteArrayLsbFirstSigned(lon, 0) / 10000000.0, 7);
            AbstractMeasurementData lonMes = new MeasurementNumber<ISemanticValue>(longitude, new SemanticValueMioty(
                    SemanticValueMioty.EnumDescription.WGS84_LON));
            if (Math.abs(longitude.doubleValue()) > 199.9) {
                lonMes.setValidValue(false);
            }
            // Position entries go in after the four sensor quantities, so the time point holds six
            // measurements in this order.
            measurement.addMeasurement(latMes);
            measurement.addMeasurement(lonMes);
            // Marks the payload as fully decoded. The POSITIONING medium set next is what
            // interpretDeviceDesc reports later.
            readingData.setFrameParsingLevel(EnumParsingLevel.FULL_CLEARTEXT);
            readingData.getFrameDescription().setDeviceMedium(EnumDeviceCategory.POSITIONING);
        } else {
            // unsupported frame length
            measurement.addMeasurement(new MeasurementNoValue<ISemanticValue>(new SemanticValueMioty(SemanticValueMioty.EnumDescription.NOT_SUPPORTED)));
            // Any other length adds a NOT_SUPPORTED placeholder with no value and marks only the
            // head as parsed, with medium OTHER.
            readingData.setFrameParsingLevel(EnumParsingLevel.HEAD_NOKEY);
            readingData.getFrameDescription().setDeviceMedium(EnumDeviceCategory.OTHER);
        }
        return readingData;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <F extends AbstractFrameDescMioty> DeviceDesc interpretDeviceDesc(
            final AbstractReadingData<F, ISemanticValue> readingData,
            final IDevicePluginSPI.IDefaultDeviceDescInterpreter<AbstractFrameDescMioty, ISemanticValue> defaultDeviceDescInterpreter,
            final IInterpretCallable... callables) {
        // Reads medium and manufacturer from the frame description, so it reports whatever
        // interpretData last set. If it is called before interpretData, it sees the earlier
        // medium.
        DeviceDesc deviceDesc = new DeviceDesc();
        deviceDesc.setManufacturerName(readingData.getFrameDescription().getManufacturerName());
        deviceDesc.setDeviceMedium(readingData.getFrameDescription().getDeviceMedium());
        return deviceDesc;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <F extends AbstractFrameDescMioty> AbstractReadingData<F, ISemanticValue> postHeadParsing(
            final AbstractReadingData<F, ISemanticValue> readingData, final byte[] rawHead, int headOffset,
            final Map<String, IMiotyDevicePluginSPI.IMiotyFrameInterpreter> frameInterpreterMap, final IReadoutDecryptSPI decryptSPI,
            final IInterpretCallable... callables) {
        // No device-specific head handling: the reading passes through unchanged and the
        // interpreter map is not consulted.
        return readingData;
    }
}
