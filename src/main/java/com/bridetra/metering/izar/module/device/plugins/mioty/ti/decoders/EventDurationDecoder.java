/*
 * Turns a 6-byte mioty payload into a time-stamped record of model version, error flags and an
 * event duration in seconds. Like the other decoders in this package, it uses one shared INSTANCE
 * that holds no state. describeDevice reports the frame's manufacturer with the medium OTHER.
 * decode adds to the given reading and returns it, and payloads of any other length leave it
 * untouched.
 */
package com.bridetra.metering.izar.module.device.plugins.mioty.ti.decoders;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.CustomTimeZone;
import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumDeviceCategory;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.device.plugins.mioty.ti.api.ReadingDecoder;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumTsPrecision;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.AbstractMeasurementData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementNumber;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementQuantity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementString;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMioty;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;

import tec.uom.se.unit.Units;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Decoder for mioty event duration messages.
 *
 */
public final class EventDurationDecoder implements ReadingDecoder {
	
	public static final EventDurationDecoder INSTANCE = new EventDurationDecoder();
	
	private EventDurationDecoder() {}

	@Override
	public final <F extends AbstractFrameDescMioty> DeviceDesc describeDevice(
			AbstractReadingData<F, ISemanticValue> reading
	) {
		final var deviceDesc = new DeviceDesc();
		// The device record is built only from the frame description; the payload plays no part.
		deviceDesc.setManufacturerName(reading.getFrameDescription().getManufacturerName());
		deviceDesc.setDeviceMedium(EnumDeviceCategory.OTHER);
		return deviceDesc;
	}

	@Override
	public final <F extends AbstractFrameDescMioty> AbstractReadingData<F, ISemanticValue> decode(
			AbstractReadingData<F, ISemanticValue> reading, byte[] payload, int offset
	) {
    	// Only a payload of exactly 6 bytes is decoded, and null gives length 0 and is skipped.
    	// Positions are absolute indexes, and offset is not read.
    	if (ArrayUtils.getLength(payload) == 6) {
    		// All values go into the time point at indexes 0, 0, which is created if it does not
    		// exist yet.
    		Measurement<ISemanticValue> timePointMeasurement = reading.getOrCreateTimePoint(0, 0);
    		final long timestamp = reading.getRawMessage().getReceptionInstant();
    		// A reception instant of zero or less is treated as unknown and yields a null time
    		// point; otherwise it is interpreted in GMT.
    		timePointMeasurement.setTimePoint(timestamp > 0 ? new DateTimePoint(timestamp, CustomTimeZone.GMT) : null, EnumTsPrecision.DATE_TIME);
    		
    		// Byte 1 becomes the model version as a hex string.
    		final String modelVersion = HexString.getString(new byte[] { payload[1] });
    		SemanticValueMBus semanticModelVersion = new SemanticValueMBus(SemanticValueMBus.EnumDescription.MODEL_VERSION);
    		timePointMeasurement.addMeasurement(new MeasurementString<>(modelVersion, semanticModelVersion));

    		// Unlike the digital/analog decoder, all eight bits of byte 0 are kept as error flags,
    		// so 0xB5 gives 181 rather than 5.
    		long errorFlagsValue = 0xFF & payload[0];
    		SemanticValueMBus semanticErrorFlags = new SemanticValueMBus(SemanticValueMBus.EnumDescription.ERRORFLAGS);
    		timePointMeasurement.addMeasurement(new MeasurementNumber<>(errorFlagsValue, semanticErrorFlags));

    		// The duration is read through HexString starting at byte 2, least significant byte
    		// first, and is taken as whole seconds.
    		long eventDuration = HexString.readLongFromByteArrayLsbFirst(payload, 2);
    		// The duration is wrapped as a quantity in seconds and tagged with the description for
    		// how long an event lasts.
    		AbstractMeasurementData mdEventDuration = new MeasurementQuantity<>(eventDuration, 0, Units.SECOND);
    		mdEventDuration.setSemantic(new SemanticValueMBus(SemanticValueMBus.EnumDescription.EVENT_LASTS_TIME));
    		timePointMeasurement.addMeasurement(mdEventDuration);
    	}

    	// The same reading is returned in every case, with or without new measurements.
    	return reading;
	}

}
