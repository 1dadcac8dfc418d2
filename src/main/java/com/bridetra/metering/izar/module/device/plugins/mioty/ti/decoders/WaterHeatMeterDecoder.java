/*
 * Turns a 24-byte mioty payload into a time-stamped record of volume flow, flow and return
 * temperature, their difference, and valve opening. Five 4-byte floats sit at bytes 4, 8, 12, 16
 * and 20, and bytes 0 to 3 are not read. describeDevice ignores the reading and always returns a
 * fixed manufacturer name with the medium WATER. A single stateless INSTANCE serves every call,
 * and decode adds to and returns the reading it was given, leaving it unchanged for any other
 * length.
 */
package com.bridetra.metering.izar.module.device.plugins.mioty.ti.decoders;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.CustomTimeZone;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumDeviceCategory;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.device.plugins.mioty.ti.api.ReadingDecoder;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumTsPrecision;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementQuantity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMioty;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticStrImpl;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;

import java.nio.ByteBuffer;

import tec.uom.se.quantity.Quantities;
import tec.uom.se.unit.Units;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Decoder for mioty flow and temperature readings.
 *
 */
public final class WaterHeatMeterDecoder implements ReadingDecoder {
		
	public static final WaterHeatMeterDecoder INSTANCE = new WaterHeatMeterDecoder();
	
	private WaterHeatMeterDecoder() {}

	/**
	 * Unlike the other decoders here, the manufacturer name is a fixed literal rather than one
	 * taken from the frame, so the reading argument is unused.
	 */
	@Override
	public final <F extends AbstractFrameDescMioty> DeviceDesc describeDevice(
			AbstractReadingData<F, ISemanticValue> reading
	) {
		final var deviceDesc = new DeviceDesc();
		deviceDesc.setManufacturerName("Sensoco Greatech GmbH");
		deviceDesc.setDeviceMedium(EnumDeviceCategory.WATER);
		return deviceDesc;
	}

	// values are big-endian floats starting at byte 4
	@Override
	public final <F extends AbstractFrameDescMioty> AbstractReadingData<F, ISemanticValue> decode(
			AbstractReadingData<F, ISemanticValue> reading, byte[] payload, int offset
	) {
    	// Exactly 24 bytes are required, because the last float ends at byte 23; null yields
    	// length 0 and is skipped. The offset argument is not read.
    	if (ArrayUtils.getLength(payload) == 24) {
    		// Every value is attached to the time point at indexes 0, 0, created on first use.
    		Measurement<ISemanticValue> timePointMeasurement = reading.getOrCreateTimePoint(0, 0);
    		final long timestamp = reading.getRawMessage().getReceptionInstant();
    		// A positive reception instant becomes a GMT time stamp; zero or less stores a null
    		// time point.
    		timePointMeasurement.setTimePoint(timestamp > 0 ? new DateTimePoint(timestamp, CustomTimeZone.GMT) : null, EnumTsPrecision.DATE_TIME); 

    		// ByteBuffer.wrap with an offset sets the buffer position to 4, and getFloat reads
    		// four bytes in the default big-endian order, so bytes 3F C0 00 00 give 1.5.
    		float volumeFlowValue = ByteBuffer.wrap(payload, 4, 4).getFloat();
    		DmNumber volumeFlow = new DmNumber(volumeFlowValue, 2);
    		// Volume flow uses a derived unit, cubic metres divided by hours.
    		timePointMeasurement.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(volumeFlow, Units.CUBIC_METRE.divide(Units.HOUR)), 0, new SemanticValueMBus(SemanticValueMBus.EnumDescription.VOLUME_FLOW)));
    		
    		float flowTemperatureValue = ByteBuffer.wrap(payload, 8, 4).getFloat();
    		DmNumber flowTemperature = new DmNumber(flowTemperatureValue, 2);
    		// Flow temperature and temperature difference pass 1 as the second MeasurementQuantity
    		// argument, while the other three values pass 0.
    		timePointMeasurement.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(flowTemperature, Units.CELSIUS), 1, new SemanticValueMBus(SemanticValueMBus.EnumDescription.FLOW_TEMPERATURE)));

    		float returnTemperatureValue = ByteBuffer.wrap(payload, 12, 4).getFloat();
    		DmNumber returnTemperature = new DmNumber(returnTemperatureValue, 2);
    		timePointMeasurement.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(returnTemperature, Units.CELSIUS), 0, new SemanticValueMBus(SemanticValueMBus.EnumDescription.RETURN_TEMPERATURE)));

    		float temperatureDifferenceValue = ByteBuffer.wrap(payload, 16, 4).getFloat();
    		DmNumber temperatureDifference = new DmNumber(temperatureDifferenceValue, 2);
    		timePointMeasurement.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(temperatureDifference, Units.CELSIUS), 1, new SemanticValueMBus(SemanticValueMBus.EnumDescription.TEMPERATURE_DIFFERENCE)));

    		float valveOpeningValue = ByteBuffer.wrap(payload, 20, 4).getFloat();
    		// The valve opening is wrapped with 0 as the DmNumber second argument, where the flow
    		// and temperatures use 2.
    		DmNumber valveOpening = new DmNumber(valveOpeningValue, 0);
    		// The valve opening has no MBus description, so it uses a free-form semantic with the
    		// key valve.opening and an empty second argument, in percent.
    		timePointMeasurement.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(valveOpening, Units.PERCENT), 0, new SemanticStrImpl("valve.opening", "")));
    	}
    	
    	// Returns the same reading, filled or untouched.
    	return reading;
	}

}
