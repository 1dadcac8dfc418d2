package com.bridetra.metering.izar.module.device.plugins.mioty.agvolution;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.CustomTimeZone;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumDeviceCategory;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.internal.readout.utils.ErrorHelper;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumParsingLevel;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumTsPrecision;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementNumber;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementQuantity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMioty;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceViewDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticStrImpl;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMioty;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IDevicePluginSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IMiotyDevicePluginSPI;
import com.bridetra.metering.izar.module.unit.api.AdvUnits;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.boundary.StatusInterpreter;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.boundary.StatusMappingsReader;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.SensorType;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import tec.uom.se.quantity.Quantities;
import tec.uom.se.unit.MetricPrefix;
import tec.uom.se.unit.Units;

import org.apache.commons.lang3.ArrayUtils;

/**
 * The mioty device plugin for climate sensor devices.
 *
 */
public final class MiotyDevicePluginAgvolutionImpl extends IMiotyDevicePluginSPI {

    /**
     * Definition of devices to filter data from
     */
    private static final List<IMiotyDevicePluginSPI.DeviceFilterMioty> deviceFilters;

    static {
        // One filter, wrapped unmodifiable, so the shared instance returned by initialize cannot
        // be altered by callers.
        deviceFilters = Collections.unmodifiableList(Collections.singletonList(new IMiotyDevicePluginSPI.DeviceFilterMioty("70B3D5678", null)));
    }

    /**
     * Calculate the soil water content from the raw float value of a soil moisture sensor.
     * <br/>
     * <pre>
     * s = 1 + 79.2 * x, x = raw float value
     * theta = 4.3e-06 * s^3 - 5.5e-04 * s^2 + 2.92e-02 * s - 5.3e-02
     * </pre>
     *
     * @param float1 the first byte containing the raw data
     * @param float2 the second byte containing the raw data
     * @param float3 the third byte containing the raw data
     * @param float4 the fourth byte containing the raw data
     * @return the soil moisture as dm number
     */
    private DmNumber decodeSoilMoisture(final byte float1, final byte float2, final byte float3, final byte float4) {
        // The four bytes are reinterpreted as float bits, not converted numerically. For example,
        // raw x = 0.5 gives s = 40.6 and theta about 0.51. Raw x = 0 gives about -0.02.
        int bitint = HexString.readIntFromByteArray(float1, float2, float3, float4);
        double s = Float.intBitsToFloat(bitint);
        s = 1 + 79.2 * s;
        return new DmNumber(4.3e-06 * s * s * s - 5.5e-04 * s * s + 2.92e-02 * s + -5.3e-02, 2);
    }

    /**
     * Takes the upper 12 bits of the two raw bytes as temperature in 1/16 degrees.
     *
     * @param byte1 the first byte containing the raw data
     * @param byte2 the second byte containing the raw data
     * @return the temperature as dm number
     */
    private static DmNumber decodeTemperature(final byte byte1, final byte byte2) {
        int highByte = byte1 & 0xff;
        int lowByte = byte2 & 0xff;
        // Bytes are masked to unsigned, so the result is 0 to 255.9375 and never negative. For
        // example, 0x19 0x40 gives 0x1940 = 6464, shifted right by 4 gives 404, and 404 × 0.0625 =
        // 25.25.
        return new DmNumber((((highByte << 8) + lowByte) >> 4) * 0.0625, 2);
    }

    /**
     * Takes the lower 12 bits of the two raw bytes as temperature in 1/16 degrees.
     *
     * @param bytetemp1 the first byte containing the raw data
     * @param bytetemp2 the second byte containing the raw data
     * @return the temperature as dm number
     */
    private static DmNumber decodeSoilTemperature(final byte bytetemp1, final byte bytetemp2) {
        // The upper nibble of the first byte is dropped because it belongs to the preceding value.
        // For example, 0x41 0x90 gives 0x190 = 400, and 400 × 0.0625 = 25.0.
        int highNibble = (bytetemp1 & 0xf);
        int lowByte = bytetemp2 & 0xff;
        int raw = (highNibble << 8) | lowByte;
        return new DmNumber(raw * 0.0625, 2);
    }

    /**
     * Take the two raw bytes to build the int16 value.
     *
     * @param bytebyte1 the first byte containing the raw data
     * @param bytebyte2 the second byte containing the raw data
     * @return the cent value as dm number
     */
    private static DmNumber decodeCentiValue(final byte bytebyte1, final byte bytebyte2) {
        int byte1 = bytebyte1 & 0xff;
        int byte2 = bytebyte2 & 0xff;
        // Read as signed int16, so the range is -327.68 to 327.67. For example, 0x09 0xC4 = 2500 gives 25.00.
        return new DmNumber(((short) ((byte1 << 8) + byte2)) * 0.01, 2);
    }

    /**
     * Take the two raw bytes to build the int16 value.
     *
     * @param bytebyte1 the first byte containing the raw data
     * @param bytebyte2 the second byte containing the raw data
     * @return the deci value as dm number
     */
    private static DmNumber decodeDeciValue(final byte bytebyte1, final byte bytebyte2) {
        int byte1 = bytebyte1 & 0xff;
        int byte2 = bytebyte2 & 0xff;
        // Read unsigned, so the range is 0 to 6553.5. For example, 0x27 0x8D = 10125 gives 1012.5.
        return new DmNumber(((byte1 << 8) + byte2) * 0.1, 2);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final List<IMiotyDevicePluginSPI.DeviceFilterMioty> initialize() {
        return deviceFilters;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final <F extends AbstractFrameDescMioty> List<DeviceErrorDesc> determineStatus(AbstractReadingData<F, ISemanticValue> readingData,
            IDevicePluginSPI.AbstractDefaultStatusInterpreter<AbstractFrameDescMioty, ISemanticValue> statusInterpreter, IInterpretCallable... optparams) {
        byte[] rawFrame = readingData.getRawMessage().getRawFrame();
        // A null or empty frame yields no errors.
        if (ArrayUtils.isNotEmpty(rawFrame)) {
            ClimaviSensorStatusInterpreter nicrSensorStatusInterpreter;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Fixed offsets 38 and 39, so the raw frame must hold at least 40 bytes. interpretData
            // skips plain-data bytes at the same offsets as status.
            bos.write(rawFrame[38]);
            bos.write(rawFrame[39]);
            // The mappings and interpreter are built anew on every call.
            StatusInterpreter si = new StatusInterpreter(StatusMappingsReader.getStatusMappingsV2R0());
            SensorType sensorType = si.getSensorType("climavi");
            byte[] status = bos.toByteArray();
            nicrSensorStatusInterpreter = new ClimaviSensorStatusInterpreter(status, sensorType);
            return ErrorHelper.INSTANCE.toDeviceErrorDescriptions(nicrSensorStatusInterpreter, sensorType.getName());
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final <F extends AbstractFrameDescMioty> AbstractReadingData<F, ISemanticValue> postHeadParsing(AbstractReadingData<F, ISemanticValue> readingData,
            byte[] plainData, int offsetApplicationLayer, Map<String, IMiotyDevicePluginSPI.IMiotyFrameInterpreter> parsingHits, IReadoutDecryptSPI decryptionHook,
            IInterpretCallable... optparams) {

        // This device needs no extra header handling, so the reading is passed on unchanged.
        return readingData;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final <F extends AbstractFrameDescMioty> AbstractReadingData<F, ISemanticValue> interpretData(AbstractReadingData<F, ISemanticValue> readingData,
            byte[] plainData, int offsetApplicationLayer, IReadoutDecryptSPI decryptionHook,
            IDevicePluginSPI.IDefaultDataInterpreter<AbstractFrameDescMioty, ISemanticValue> dataInterpreter, IInterpretCallable... optparams) {

        Measurement<ISemanticValue> measurement = readingData.getOrCreateTimePoint(0, 0);

        int indexCounter = 0;
        long receptionInstant = readingData.getRawMessage().getReceptionInstant();
        // A reception instant of zero or less is treated as unknown. The time point is set before
        // validation, so rejected frames still get it.
        DateTimePoint timeStamp = (receptionInstant > 0) ? new DateTimePoint(receptionInstant, CustomTimeZone.GMT) : null;
        measurement.setTimePoint(timeStamp, EnumTsPrecision.DATE_TIME);

        // the total length of the packet needs to comply to spec if the packet
        // type byte is set to a correct value
        if (!ArrayUtils.isNotEmpty(plainData) || plainData.length != 47 || plainData[indexCounter] != 0x10) {
            return readingData;
        }

        // Set only after validation, so only frames of the expected type and length are marked
        // fully parsed.
        readingData.setFrameParsingLevel(EnumParsingLevel.FULL_CLEARTEXT);
        readingData.getFrameDescription().setDeviceMedium(EnumDeviceCategory.WEATHER);

        // skip the packet type byte
        indexCounter++;

        // remaining battery
        DmNumber battery = new DmNumber(plainData[indexCounter]);
        // The battery byte is not masked, so values 0x80 and above come out negative.
        measurement.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(battery, Units.PERCENT), 0, new SemanticValueMioty(SemanticValueMioty.EnumDescription.REMAINING_BATTERY)));
        indexCounter++;

        // soil moisture 1
        DmNumber soilmoisture1 = decodeSoilMoisture(plainData[indexCounter++], plainData[indexCounter++], plainData[indexCounter++], plainData[indexCounter++]);
        measurement.addMeasurement(new MeasurementNumber<>(soilmoisture1, new SemanticStrImpl(ClimaviDictionaryEntry.SOIL_MOISTURE_1.toString(), "")));

        // soil moisture 2
        DmNumber soilmoisture2 = decodeSoilMoisture(plainData[indexCounter++], plainData[indexCounter++], plainData[indexCounter++], plainData[indexCounter++]);
        measurement.addMeasurement(new MeasurementNumber<>(soilmoisture2, new SemanticStrImpl(ClimaviDictionaryEntry.SOIL_MOISTURE_2.toString(), "")));

        // soil moisture 3
        DmNumber soilmoisture3 = decodeSoilMoisture(plainData[indexCounter++], plainData[indexCounter++], plainData[indexCounter++], plainData[indexCounter++]);
        measurement.addMeasurement(new MeasurementNumber<>(soilmoisture3, new SemanticStrImpl(ClimaviDictionaryEntry.SOIL_MOISTURE_3.toString(), "")));

        // soil moisture 4
        DmNumber soilmoisture4 = decodeSoilMoisture(plainData[indexCounter++], plainData[indexCounter++], plainData[indexCounter++], plainData[indexCounter++]);
        measurement.addMeasurement(new MeasurementNumber<>(soilmoisture4, new SemanticStrImpl(ClimaviDictionaryEntry.SOIL_MOISTURE_4.toString(), "")));

        // temperature 1
        DmNumber airTemperature1 = decodeCentiValue(plainData[indexCounter++], plainData[indexCounter++]);
        measurement.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(airTemperature1, Units.CELSIUS), 1, new SemanticStrImpl(ClimaviDictionaryEntry.TEMPERATURE_1.toString(), "")));

        // humidity 1
        measurement.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(plainData[indexCounter++] & 0xff, AdvUnits._RH), 0,
                new SemanticStrImpl(ClimaviDictionaryEntry.REL_HUMIDITY_1.toString(), "")));

        // pressure 1
        DmNumber pressure1 = decodeDeciValue(plainData[indexCounter++], plainData[indexCounter++]);
        measurement.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(pressure1, MetricPrefix.HECTO(Units.PASCAL)), 1,
                new SemanticStrImpl(ClimaviDictionaryEntry.PRESSURE_1.toString(), "")));

        // temperature 2
        DmNumber airTemperature2 = decodeCentiValue(plainData[indexCounter++], plainData[indexCounter++]);
        measurement.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(airTemperature2, Units.CELSIUS), 1, new SemanticStrImpl(ClimaviDictionaryEntry.TEMPERATURE_2.toString(), "")));

        // humidity 2
        measurement.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(plainData[indexCounter++] & 0xff, AdvUnits._RH), 0,
                new SemanticStrImpl(ClimaviDictionaryEntry.REL_HUMIDITY_2.toString(), "")));

        // pressure 2
        DmNumber pressure2 = decodeDeciValue(plainData[indexCounter++], plainData[indexCounter++]);
        measurement.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(pressure2, MetricPrefix.HECTO(Units.PASCAL)), 1,
                new SemanticStrImpl(ClimaviDictionaryEntry.PRESSURE_2.toString(), "")));

        // rainfall
        DmNumber rainfall = new DmNumber((plainData[indexCounter++] & 0xff) * 0.581, 2);
        measurement.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(rainfall, Units.LITRE), 1, new SemanticStrImpl(ClimaviDictionaryEntry.RAINFALL.toString(), "")));

        // accumulated rainfall
        int raintemp1 = plainData[indexCounter++] & 0xff;
        int raintemp2 = plainData[indexCounter++] & 0xff;
        // Unsigned 16-bit count times 0.581. For example, 0x01 0x00 = 256 gives 148.74 L.
        DmNumber rainfallAccumulated = new DmNumber((((raintemp1 << 8) + raintemp2)) * 0.581, 2);
        measurement.addMeasurement(
                new MeasurementQuantity<>(Quantities.getQuantity(rainfallAccumulated, Units.LITRE), 1, new SemanticStrImpl(ClimaviDictionaryEntry.RAINFALL_ACCUMULATED.toString(), "")));

        // soil temperature 1 (upper 12 bits, shares its second byte with soil temperature 2)
        DmNumber soilTemperature1 = decodeTemperature(plainData[indexCounter], plainData[indexCounter + 1]);
        indexCounter++;
        measurement.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(soilTemperature1, Units.CELSIUS), 1, new SemanticStrImpl(ClimaviDictionaryEntry.SOIL_TEMPERATURE_1.toString(), "")));

        // soil temperature 2 (lower 12 bits)
        DmNumber soilTemperature2 = decodeSoilTemperature(plainData[indexCounter++], plainData[indexCounter++]);
        measurement.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(soilTemperature2, Units.CELSIUS), 1, new SemanticStrImpl(ClimaviDictionaryEntry.SOIL_TEMPERATURE_2.toString(), "")));

        // soil temperature 3 (upper 12 bits, shares its second byte with soil temperature 4)
        DmNumber soilTemperature3 = decodeTemperature(plainData[indexCounter], plainData[indexCounter + 1]);
        indexCounter++;
        measurement.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(soilTemperature3, Units.CELSIUS), 1, new SemanticStrImpl(ClimaviDictionaryEntry.SOIL_TEMPERATURE_3.toString(), "")));

        // soil temperature 4 (lower 12 bits)
        DmNumber soilTemperature4 = decodeSoilTemperature(plainData[indexCounter++], plainData[indexCounter++]);
        measurement.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(soilTemperature4, Units.CELSIUS), 1, new SemanticStrImpl(ClimaviDictionaryEntry.SOIL_TEMPERATURE_4.toString(), "")));

        // direction
        measurement.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(plainData[indexCounter++] & 0xff, AdvUnits.DEGREE), 1,
                new SemanticStrImpl(ClimaviDictionaryEntry.WIND_DIRECTION.toString(), "")));

        // skip the two status bytes
        indexCounter += 2;

        // luminance
        int luxV1 = plainData[indexCounter] & 0xf;
        indexCounter++;
        int luxV2 = plainData[indexCounter] & 0xff;
        double voltage = ((luxV1 << 8) | luxV2) / 4096.0 * 3.3;
        double current = voltage / 51000 / 0.00001;
        double value = Math.pow(10, current);
        indexCounter++;

        DmNumber luminance = new DmNumber(value / 93, 2);
        measurement.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(luminance, Units.LUX), 1,
                new SemanticStrImpl(ClimaviDictionaryEntry.ILLUMINATION.toString(), "")));

        // skip the two bytes before the wind speeds
        indexCounter += 2;

        // The three wind speeds sit at offsets 44, 45 and 46. The last one is the final byte
        // checked by the length test.
        measurement.addMeasurement(
                new MeasurementQuantity<>(Quantities.getQuantity(plainData[indexCounter] & 0xff, Units.KILOMETRE_PER_HOUR), 1,
                        new SemanticStrImpl(ClimaviDictionaryEntry.WIND_SPEED.toString(), "")));
        indexCounter++;
        measurement.addMeasurement(
                new MeasurementQuantity<>(Quantities.getQuantity(plainData[indexCounter] & 0xff, Units.KILOMETRE_PER_HOUR), 1,
                        new SemanticStrImpl(ClimaviDictionaryEntry.WIND_SPEED_1.toString(), "")));
        indexCounter++;
        measurement.addMeasurement(
                new MeasurementQuantity<>(Quantities.getQuantity(plainData[indexCounter] & 0xff, Units.KILOMETRE_PER_HOUR), 1,
                        new SemanticStrImpl(ClimaviDictionaryEntry.WIND_SPEED_2.toString(), "")));

        return readingData;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final <F extends AbstractFrameDescMioty> DeviceDesc interpretDeviceDesc(AbstractReadingData<F, ISemanticValue> readingData,
            IDevicePluginSPI.IDefaultDeviceDescInterpreter<AbstractFrameDescMioty, ISemanticValue> deviceDescInterpreter, IInterpretCallable... optparams) {
        DeviceDesc deviceDesc = new DeviceDesc();
        deviceDesc.setManufacturerName(readingData.getFrameDescription().getManufacturerName());
        deviceDesc.setDeviceMedium(readingData.getFrameDescription().getDeviceMedium());

        return deviceDesc;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final <F extends AbstractFrameDescMioty> DeviceViewDesc getViewDesc(AbstractReadingData<F, ISemanticValue> readingData,
            IDevicePluginSPI.IDefaultViewDescGetter<AbstractFrameDescMioty, ISemanticValue> viewDescGetter, IInterpretCallable... optparams) {
        // View description comes entirely from the default getter.
        return viewDescGetter.getViewDesc(readingData, optparams);
    }
}
