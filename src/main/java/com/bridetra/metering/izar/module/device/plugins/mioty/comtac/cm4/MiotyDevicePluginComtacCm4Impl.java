/*
 * Decodes uplink frames from the devices matched by the filters that initialize returns, producing
 * timestamped temperature, relative humidity and battery measurements, and raises a low-battery
 * alarm from a status bit. interpretData chooses a single-reading layout or an eight-reading
 * history layout from the frame bytes, and spaces history points by an interval taken from the
 * callables' meta information or a default. Each time point is filled through the add helpers and
 * decode functions. postHeadParsing and getViewDesc pass data through or delegate, and
 * interpretDeviceDesc builds a fresh description holding the frame's manufacturer name.
 */
package com.bridetra.metering.izar.module.device.plugins.mioty.comtac.cm4;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.CustomTimeZone;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumDeviceCategory;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumErrorFlag;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumSeverity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumTsPrecision;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementQuantity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMioty;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceViewDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMioty;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.callable.MiotyTypeCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IDevicePluginSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IMiotyDevicePluginSPI;
import com.bridetra.metering.izar.module.unit.api.AdvUnits;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import tec.uom.se.quantity.Quantities;
import tec.uom.se.unit.Units;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

public final class MiotyDevicePluginComtacCm4Impl extends IMiotyDevicePluginSPI {

    private static final Logger LOG = LoggerFactory.getLogger(MiotyDevicePluginComtacCm4Impl.class);

    /**
     * The same unmodifiable list is returned by every initialize call.
     */
    private static final List<DeviceFilterMioty> DEVICE_FILTERS = Collections.unmodifiableList(Arrays.asList(
            new DeviceFilterMioty("5C335C", new HexString("13")),
            new DeviceFilterMioty("BC97401", new HexString("13")),
            new DeviceFilterMioty("70B3D5F3F", new HexString("13")),
            new DeviceFilterMioty("70B3D5BF6", new HexString("13"))
    ));

    private static final long DEFAULT_INTERVAL = 900000; //15 Minutes

    /**
     * Adds two measurements to one time point: temperature from the big-endian pair t1, t2 divided
     * by 100, in Celsius, then humidity from the unsigned byte h as percent relative humidity.
     */
    private void addTemperatureAndHumidity(final Measurement<ISemanticValue> dataPointContainer, final byte t1, final byte t2, final byte h) {
        DmNumber tempVal = decodeTemperature(t1, t2, 100D);
        dataPointContainer.addMeasurement(
                new MeasurementQuantity<>(
                        Quantities.getQuantity(tempVal, Units.CELSIUS),
                        1,
                        new SemanticValueMioty(SemanticValueMioty.EnumDescription.TEMPERATURE))
        );

        DmNumber humidVal = decodeHumidity(h);
        dataPointContainer.addMeasurement(
                new MeasurementQuantity<>(
                        Quantities.getQuantity(humidVal, AdvUnits._RH),
                        0,
                        new SemanticValueMioty(SemanticValueMioty.EnumDescription.REL_HUMIDITY))
        );
    }

    private static void addBatteryLevel(final Measurement<ISemanticValue> dataPointContainer, byte batByte) {
        // Masking makes the byte unsigned, so 0 to 255 maps to 0.0 to 127.5 in half-percent steps;
        // example: 0xC8 = 200 gives 100.0 %.
        int batValue = batByte & 0xFF;
        double batLevel = (double) batValue / 2.00;
        DmNumber batVal = new DmNumber(Double.valueOf(batLevel), 2);
        dataPointContainer.addMeasurement(
                new MeasurementQuantity<>(
                        Quantities.getQuantity(batVal, Units.PERCENT),
                        0,
                        new SemanticValueMioty(SemanticValueMioty.EnumDescription.REMAINING_BATTERY))
        );
    }

    /**
     * Big-endian signed (two's complement) 16-bit value divided by mult. Example: 0x09,
     * 0xC4 = 2500, and 2500 / 100 = 25.00 °C.
     */
    private static DmNumber decodeTemperature(byte t1, byte t2, double mult) {
        // The short cast sign-extends bit 15, so 0xFF, 0x38 gives -200 and -2.00 °C rather than
        // 65336.
        int rawData = (short) (((t1 & 0xff) << 8) | (t2 & 0xff));
        Double tdcToon = rawData / mult;
        return new DmNumber(tdcToon, 2);
    }

    private static DmNumber decodeHumidity(byte h) {
        // Masking keeps the value unsigned, from 0 to 255, with no scaling; 0x37 reads as 55.
        return new DmNumber(h & 0xff, 2);
    }

    /**
     * Returns the first MEASUREMENT_INTERVAL meta value that parses as a long, checking only
     * MiotyTypeCallable instances, in argument order. An empty or unparsable value moves on to the
     * next callable, and with none found, or with a null array, DEFAULT_INTERVAL is used. The
     * parsed value is not range checked.
     */
    private static long getMeasurementInterval(final Identifiable meterId, IInterpretCallable... callables) {
        if (callables != null) {
            for (IInterpretCallable callable : callables) {
                if (callable instanceof MiotyTypeCallable) {
                    String intervalProp = ((MiotyTypeCallable) callable).getMetaInformation("MEASUREMENT_INTERVAL", meterId);
                    if (StringUtils.isNotEmpty(intervalProp)) {
                        try {
                            return Long.parseLong(intervalProp);
                        } catch (IllegalArgumentException e) {
                            if (LOG.isWarnEnabled()) {
                                LOG.warn("Log interval setting {} cannot be parsed.", intervalProp, e);
                            }
                        }
                    }
                }
            }
        }
        return DEFAULT_INTERVAL;
    }

    @Override
    public <F extends AbstractFrameDescMioty> List<DeviceErrorDesc> determineStatus(final AbstractReadingData<F, ISemanticValue> readingData, final IDevicePluginSPI.AbstractDefaultStatusInterpreter<AbstractFrameDescMioty, ISemanticValue> defaultInterpreter, final IInterpretCallable... interpretCallables) {
        LinkedList<DeviceErrorDesc> errorList;
        byte[] readBytes = readingData.getRawMessage().getRawFrame();
        // A null, empty or one-byte frame yields an immutable empty list, since byte 1 must exist
        // to read the battery flag.
        if (!ArrayUtils.isNotEmpty(readBytes) || readBytes.length < 2) {
            return Collections.emptyList();
        }
        // Otherwise a new mutable list is returned, which stays empty when the flag is clear.
        errorList = new LinkedList<>();
        // bit 0x20 of the second byte flags a low battery
        if ((readBytes[1] & 0x20) != 0) {
            errorList.add(new DeviceErrorDesc("default_power_low", Collections.singleton(EnumErrorFlag.BATTERY), EnumSeverity.ALARM, "comtac"));
        }
        return errorList;
    }

    @Override
    public <F extends AbstractFrameDescMioty> DeviceViewDesc getViewDesc(AbstractReadingData<F, ISemanticValue> readingData, IDevicePluginSPI.IDefaultViewDescGetter<AbstractFrameDescMioty, ISemanticValue> defaultViewDescGetter, IInterpretCallable... interpretCallables) {
        // The view description comes wholly from the default getter, called with the same
        // arguments.
        return defaultViewDescGetter.getViewDesc(readingData, interpretCallables);
    }

    @Override
    public List<DeviceFilterMioty> initialize() {
        return DEVICE_FILTERS;
    }

    @Override
    public <F extends AbstractFrameDescMioty> AbstractReadingData<F, ISemanticValue> interpretData(AbstractReadingData<F, ISemanticValue> readingData, byte[] frame, int port, IReadoutDecryptSPI decryptSPI, IDevicePluginSPI.IDefaultDataInterpreter<AbstractFrameDescMioty, ISemanticValue> defaultInterpreter, IInterpretCallable... interpretCallables) {
        // A null or empty frame leaves readingData as it came.
        if (!ArrayUtils.isNotEmpty(frame)) {
            return readingData;
        }
        // Only frames whose first byte is 1 and that hold bytes 0 to 7 are decoded; any other
        // frame returns readingData untouched. Byte 4 selects the layout: 0x03 means one reading,
        // and any other value means the history layout.
        if (frame[0] == 1 && frame.length >= 8) {
            if (frame[4] != 0x03) {
                // The history layout reads up to index 5 + 7*3 + 2 = 28, so 29 bytes are required,
                // and shorter frames are left undecoded.
                if (frame.length < 29) {
                    return readingData;
                }
                // eight historic values, the newest first, one measurement interval apart
                long interval = getMeasurementInterval(readingData.getFrameDescription().getMeterId(), interpretCallables);
                for (int i = 0; i <= 7; i++) {
                    Measurement<ISemanticValue> dataPointContainer = readingData.getOrCreateTimePoint(i, 0, false);
                    long instant = readingData.getRawMessage().getReceptionInstant();
                    // Point i is stamped i intervals before reception; with the default interval,
                    // point 2 is 1800000 before the reception instant. A reception instant of zero
                    // or less leaves the point without a time.
                    dataPointContainer.setTimePoint((instant > 0) ? new DateTimePoint(instant - (i * interval), CustomTimeZone.GMT) : null, EnumTsPrecision.DATE_TIME);
                    if (i == 0) {
                        // Battery byte 3 is recorded once, on the newest point.
                        addBatteryLevel(dataPointContainer, frame[3]);
                    }
                    // Each reading takes three bytes starting at 5 + 3i, so point 2 uses bytes 11,
                    // 12 and 13.
                    byte t1 = frame[5 + i * 3];
                    byte t2 = frame[6 + i * 3];
                    byte h = frame[7 + i * 3];
                    addTemperatureAndHumidity(dataPointContainer, t1, t2, h);
                }
            } else {
                // Single-reading layout: one point at the reception time, built from battery byte
                // 3 and reading bytes 5 to 7, all covered by the length check above.
                Measurement<ISemanticValue> dataPointContainer = readingData.getOrCreateTimePoint(0, 0, false);
                long instant = readingData.getRawMessage().getReceptionInstant();
                dataPointContainer.setTimePoint((instant > 0) ? new DateTimePoint(instant, CustomTimeZone.GMT) : null, EnumTsPrecision.DATE_TIME);
                addBatteryLevel(dataPointContainer, frame[3]);
                byte t1 = frame[5];
                byte t2 = frame[6];
                byte h = frame[7];
                addTemperatureAndHumidity(dataPointContainer, t1, t2, h);
            }
        }
        return readingData;
    }

    @Override
    public <F extends AbstractFrameDescMioty> AbstractReadingData<F, ISemanticValue> postHeadParsing(AbstractReadingData<F, ISemanticValue> readingData, byte[] frame, int port, Map<String, IMiotyFrameInterpreter> mapMioty2FrameDescMioty, IReadoutDecryptSPI decryptSPI, IInterpretCallable... interpretCallables) {
        // No head post-processing takes place; readingData is returned unchanged.
        return readingData;
    }


    @Override
    public <F extends AbstractFrameDescMioty> DeviceDesc interpretDeviceDesc(AbstractReadingData<F, ISemanticValue> readingData, IDevicePluginSPI.IDefaultDeviceDescInterpreter<AbstractFrameDescMioty, ISemanticValue> deviceDescGetter, IInterpretCallable... interpretCallables) {
        // A new description is built on each call, holding only the manufacturer name from the
        // frame description and the OTHER category.
        DeviceDesc deviceDesc = new DeviceDesc();
        deviceDesc.setManufacturerName(readingData.getFrameDescription().getManufacturerName());
        deviceDesc.setDeviceMedium(EnumDeviceCategory.OTHER);
        return deviceDesc;
    }
}
