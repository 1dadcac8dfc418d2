/*
 * Turns a 7-byte mioty payload into a time-stamped record of model version, error flags,
 * temperature, relative humidity and CO2. Unlike the other decoders in the package, it reads byte
 * positions relative to offset, while the length check is on the whole array. describeDevice
 * reports the frame's manufacturer with the medium WEATHER. One stateless INSTANCE serves every
 * reading, and decode returns the reading it was given, unchanged for any other length.
 */
package com.bridetra.metering.izar.module.device.plugins.mioty.ti.decoders;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.CustomTimeZone;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumDeviceCategory;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.device.plugins.mioty.ti.api.ReadingDecoder;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumTsPrecision;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementNumber;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementQuantity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementString;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMioty;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMioty;
import com.bridetra.metering.izar.module.unit.api.AdvUnits;

import tec.uom.se.quantity.Quantities;
import tec.uom.se.unit.Units;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Decoder for mioty weather sensors (temperature, humidity, CO2).
 *
 */
public final class WeatherSensorDecoder implements ReadingDecoder {
		
	public static final WeatherSensorDecoder INSTANCE = new WeatherSensorDecoder();
	
	private WeatherSensorDecoder() {}

	@Override
	public final <F extends AbstractFrameDescMioty> DeviceDesc describeDevice(
			AbstractReadingData<F, ISemanticValue> reading
	) {
		final var deviceDesc = new DeviceDesc();
		deviceDesc.setManufacturerName(reading.getFrameDescription().getManufacturerName());
		// The medium is fixed as WEATHER; only the manufacturer name comes from the frame.
		deviceDesc.setDeviceMedium(EnumDeviceCategory.WEATHER);
		return deviceDesc;
	}

	@Override
	public final <F extends AbstractFrameDescMioty> AbstractReadingData<F, ISemanticValue> decode(
			AbstractReadingData<F, ISemanticValue> reading, byte[] payload, int offset
	) {
		// Decodes only a 7-byte payload, and null gives length 0 and is skipped. The layout from
		// offset is: flags, model version, two temperature bytes, one humidity byte and two CO2
		// bytes.
		if (ArrayUtils.getLength(payload) == 7) {
			// All values go into the time point at indexes 0, 0, created if absent.
			Measurement<ISemanticValue> timePointMeasurement = reading.getOrCreateTimePoint(0, 0);
			final long timestamp = reading.getRawMessage().getReceptionInstant();
			// A reception instant of zero or less stores a null time point instead of a GMT date.
			timePointMeasurement.setTimePoint(timestamp > 0 ? new DateTimePoint(timestamp, CustomTimeZone.GMT) : null, EnumTsPrecision.DATE_TIME);

    		// The byte at offset+1 becomes the model version as a hex string.
    		final String modelVersion = HexString.getString(new byte[] { payload[offset + 1] });
    		SemanticValueMBus semanticModelVersion = new SemanticValueMBus(SemanticValueMBus.EnumDescription.MODEL_VERSION);
    		timePointMeasurement.addMeasurement(new MeasurementString<>(modelVersion, semanticModelVersion));

            // Only the low nibble of the first byte is kept as error flags, so 0xB5 gives 5.
            long errorFlagsValue = 0x0F & payload[offset];
            SemanticValueMBus semanticErrFlags = new SemanticValueMBus(SemanticValueMBus.EnumDescription.ERRORFLAGS);
            timePointMeasurement.addMeasurement(new MeasurementNumber<>(errorFlagsValue, semanticErrFlags));
            
            // signed 16 bit value, most significant byte first, in 0.1 degrees
            int hearTemperatureDecimalValue = ((0xFF & payload[offset + 2]) << 8) + (0xFF & payload[offset + 3]);
            // Applies two's complement by hand: if bit 15 is set, subtracting 65536 gives the
            // negative value, so bytes FF 38 give 65336, which becomes -200 and so -20.0 degrees.
            int hearTemperatureDecimalValueSigned = ((hearTemperatureDecimalValue & 0x8000) == 0x8000) ?
            		(hearTemperatureDecimalValue - (1 << 16)) : hearTemperatureDecimalValue;
            // Multiplying by 0.1 turns tenths into degrees, so 215 gives about 21.5.
            Double heartemperatureValue = hearTemperatureDecimalValueSigned * 0.1d;
            DmNumber heartemperature = new DmNumber(heartemperatureValue, 1);
            
            // CO2 is an unsigned 16-bit value, most significant byte first, taken from offset+5
            // and offset+6, so bytes 01 90 give 400 ppm.
            int co2Value = ((0xFF & payload[offset + 5]) << 8) + (0xFF & payload[offset + 6]);

            // The three quantities are added after the flags in the order temperature, humidity,
            // CO2.
            timePointMeasurement.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(heartemperature, Units.CELSIUS), 1, new SemanticValueMioty(SemanticValueMioty.EnumDescription.TEMPERATURE)));
            // Humidity is the raw byte at offset+4, boxed as a Byte and used directly in
            // relative-humidity units with no scaling.
            timePointMeasurement.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity((Byte)payload[offset + 4], AdvUnits._RH), 0, new SemanticValueMioty(SemanticValueMioty.EnumDescription.REL_HUMIDITY)));
            // co2Value is boxed to Integer so that Quantities.getQuantity receives a Number.
            timePointMeasurement.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity((Integer)co2Value, AdvUnits.PPM), 0, new SemanticValueMioty(SemanticValueMioty.EnumDescription.CO2)));
		}

		// The reading passed in is returned whether or not it was filled.
		return reading;
	}

}
