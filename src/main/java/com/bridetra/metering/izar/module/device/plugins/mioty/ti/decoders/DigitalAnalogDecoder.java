/*
 * Turns a 10-byte mioty payload into one time-stamped set of measurements: a model version, error
 * flags, four digital inputs and four analog voltages. The constructor is private and the class
 * has no fields, so the single shared INSTANCE serves every reading. describeDevice fills a device
 * record from the frame's manufacturer name. decode adds measurements to the reading it is given
 * and returns that same reading, and any other payload length leaves the reading untouched.
 */
package com.bridetra.metering.izar.module.device.plugins.mioty.ti.decoders;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.CustomTimeZone;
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

import tec.uom.se.unit.Units;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Decoder for mioty digital/analog devices.
 *
 */
public final class DigitalAnalogDecoder implements ReadingDecoder {
		
	/**
	 * The single shared decoder; it holds no fields, so one object serves every call.
	 */
	public static final DigitalAnalogDecoder INSTANCE = new DigitalAnalogDecoder();
	
	private DigitalAnalogDecoder() {}

	// 16 bit value, least significant byte first, scaled to volts
	private static double decodeAnalogValue(byte lowPart, byte highPart) {
		// Masking each byte with 0xFF stops sign extension, so bytes 0x34 (low) and 0x12 (high)
		// give 0x1234 = 4660 rather than a negative value; the code ranges from 0 to 65535.
		int analogValueCode = ((0xFF & highPart) << 8) + (0xFF & lowPart);
		// Scales the raw code linearly by a fixed factor, so code 1000 gives 10.37595 volts and
		// the maximum 65535 gives about 679.99 volts.
		return analogValueCode * 0.01037595;
	}

	/**
	 * Builds a new device record with the manufacturer name copied from the frame description and
	 * the medium fixed as OTHER; nothing from the payload is used.
	 */
	@Override
	public final <F extends AbstractFrameDescMioty> DeviceDesc describeDevice(
			AbstractReadingData<F, ISemanticValue> reading
	) {
		final var deviceDesc = new DeviceDesc();
		deviceDesc.setManufacturerName(reading.getFrameDescription().getManufacturerName());
		deviceDesc.setDeviceMedium(EnumDeviceCategory.OTHER);
		return deviceDesc;
	}

	@Override
	public final <F extends AbstractFrameDescMioty> AbstractReadingData<F, ISemanticValue> decode(
			AbstractReadingData<F, ISemanticValue> reading, byte[] payload, int offset
	) {
    	// Decodes only when the payload holds exactly 10 bytes, and ArrayUtils.getLength returns 0
    	// for null, so a null payload also falls through unchanged. The offset argument is not
    	// read: every position below is an absolute index into payload.
    	if (ArrayUtils.getLength(payload) == 10) {
    		// Uses the time point at indexes 0, 0 of the reading, creating it if absent, so every
    		// value below lands in the same record.
    		Measurement<ISemanticValue> timePointMeasurement = reading.getOrCreateTimePoint(0, 0);
    		final long timestamp = reading.getRawMessage().getReceptionInstant();
    		// The reception instant becomes the time stamp in GMT; a value of zero or less counts
    		// as unknown and stores a null time point.
    		timePointMeasurement.setTimePoint(timestamp > 0 ? new DateTimePoint(timestamp, CustomTimeZone.GMT) : null, EnumTsPrecision.DATE_TIME); 
    		
    		// Byte 1 is rendered through HexString and stored as the model version string.
    		final String modelVersion = HexString.getString(new byte[] { payload[1] });
    		SemanticValueMBus semanticModelVersion = new SemanticValueMBus(SemanticValueMBus.EnumDescription.MODEL_VERSION);
    		timePointMeasurement.addMeasurement(new MeasurementString<>(modelVersion, semanticModelVersion));

    		// The low nibble of byte 0 holds the error flags, so 0xB5 gives 5.
    		long errorFlagsValue = 0xF & payload[0];
    		SemanticValueMBus semanticErrorFlags = new SemanticValueMBus(SemanticValueMBus.EnumDescription.ERRORFLAGS);
    		timePointMeasurement.addMeasurement(new MeasurementNumber<>(errorFlagsValue, semanticErrorFlags));

    		// The high nibble of byte 0 carries the digital inputs, with bits 4 to 7 mapping to
    		// inputs 0 to 3. For 0xB5 = 1011 0101, inputs 0, 1 and 3 are 1 and input 2 is 0.
    		int digitalInput0 = (0x10 & payload[0]) >> 4;
    		SemanticValueMioty semanticInput0 = new SemanticValueMioty(SemanticValueMioty.EnumDescription.DIGITAL_INPUT_0);
    		timePointMeasurement.addMeasurement(new MeasurementNumber<>(digitalInput0, semanticInput0));

    		int digitalInput1 = (0x20 & payload[0]) >> 5;
    		SemanticValueMioty semanticInput1 = new SemanticValueMioty(SemanticValueMioty.EnumDescription.DIGITAL_INPUT_1);
    		timePointMeasurement.addMeasurement(new MeasurementNumber<>(digitalInput1, semanticInput1));

    		int digitalInput2 = (0x40 & payload[0]) >> 6;
    		SemanticValueMioty semanticInput2 = new SemanticValueMioty(SemanticValueMioty.EnumDescription.DIGITAL_INPUT_2);
    		timePointMeasurement.addMeasurement(new MeasurementNumber<>(digitalInput2, semanticInput2));

    		// The byte is promoted to a sign-extended int, but masking with 0x80 before the shift
    		// still leaves exactly 0 or 1 for a negative byte.
    		int digitalInput3 = (0x80 & payload[0]) >> 7;
    		SemanticValueMioty semanticInput3 = new SemanticValueMioty(SemanticValueMioty.EnumDescription.DIGITAL_INPUT_3);
    		timePointMeasurement.addMeasurement(new MeasurementNumber<>(digitalInput3, semanticInput3));

    		// Bytes 2 to 9 hold four 16-bit analog codes, low byte first, in the pairs 2-3, 4-5,
    		// 6-7 and 8-9.
    		double analogInput0 = DigitalAnalogDecoder.decodeAnalogValue(payload[2], payload[3]);
    		final var mdAnalog0 = new MeasurementQuantity<>(analogInput0, 0, Units.VOLT);
    		// Each analog voltage gets its semantic through setSemantic after construction,
    		// whereas the digital values pass it to the constructor.
    		mdAnalog0.setSemantic(new SemanticValueMioty(SemanticValueMioty.EnumDescription.ANALOG_INPUT_0));
    		timePointMeasurement.addMeasurement(mdAnalog0);    		

    		double analogInput1 = DigitalAnalogDecoder.decodeAnalogValue(payload[4], payload[5]);
    		final var mdAnalog1 = new MeasurementQuantity<>(analogInput1, 0, Units.VOLT);
    		mdAnalog1.setSemantic(new SemanticValueMioty(SemanticValueMioty.EnumDescription.ANALOG_INPUT_1));
    		timePointMeasurement.addMeasurement(mdAnalog1);
    		
    		double analogInput2 = DigitalAnalogDecoder.decodeAnalogValue(payload[6], payload[7]);
    		final var mdAnalog2 = new MeasurementQuantity<>(analogInput2, 0, Units.VOLT);
    		mdAnalog2.setSemantic(new SemanticValueMioty(SemanticValueMioty.EnumDescription.ANALOG_INPUT_2));
    		timePointMeasurement.addMeasurement(mdAnalog2);
    		
    		double analogInput3 = DigitalAnalogDecoder.decodeAnalogValue(payload[8], payload[9]);
    		final var mdAnalog3 = new MeasurementQuantity<>(analogInput3, 0, Units.VOLT);
    		mdAnalog3.setSemantic(new SemanticValueMioty(SemanticValueMioty.EnumDescription.ANALOG_INPUT_3));
    		timePointMeasurement.addMeasurement(mdAnalog3);    		
    	}	
    	
    	// Returns the same reading object that was passed in, whether or not anything was added.
    	return reading;
	}

}
