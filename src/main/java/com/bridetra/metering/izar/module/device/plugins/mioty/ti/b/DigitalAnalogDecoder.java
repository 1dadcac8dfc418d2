/*
 * Decodes a 10-byte digital/analog input message into one measurement stamped with the reception
 * time. The low nibble of byte 0 holds error flags and its high nibble holds four digital inputs.
 * Byte 1 is reported as the model version. Bytes 2 to 9 form four 16-bit analog readings, low byte
 * first, which readAnalogValue converts to volts. describeDevice reports the frame's manufacturer
 * with medium OTHER, and since the class holds no fields, the single INSTANCE serves every call.
 */
package com.bridetra.metering.izar.module.device.plugins.mioty.ti.b;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.CustomTimeZone;
import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumDeviceCategory;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.device.plugins.mioty.ti.a.PayloadDecoder;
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
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMioty;

import tec.uom.se.unit.Units;

import org.apache.commons.lang3.ArrayUtils;

public final class DigitalAnalogDecoder implements PayloadDecoder {
	/**
	 * The plugin hands out this shared instance through both its EUI table and its length-based
	 * selection.
	 */
	public static final DigitalAnalogDecoder INSTANCE = new DigitalAnalogDecoder();

	private DigitalAnalogDecoder() {
		// singleton, use INSTANCE
	}

	/**
	 * Combines the two bytes into an unsigned 16-bit value and scales it by a fixed factor.
	 * Example: sign 0x10 and operand 0x01 give 0x0110 = 272, and 272 * 0.01037595 ≈ 2.822 V. The
	 * result ranges from 0 up to about 680.0 at 0xFFFF.
	 */
	private static double readAnalogValue(
			final byte sign,
			final byte operand ) {

		// first byte is the low byte, second byte the high byte
		final int i = ((operand & 0xff) << 8) + (sign & 0xff);

		return i * 0.01037595;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public <F extends AbstractFrameDescMioty> DeviceDesc describeDevice(
			final AbstractReadingData<F, ISemanticValue> data ) {
		// Medium is fixed to OTHER; only the manufacturer name comes from the frame.
		final DeviceDesc ret = new DeviceDesc();
		ret.setManufacturerName( data.getFrameDescription().getManufacturerName() );
		ret.setDeviceMedium( EnumDeviceCategory.OTHER );

		return ret;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public <F extends AbstractFrameDescMioty> AbstractReadingData<F, ISemanticValue> decodePayload(
			final AbstractReadingData<F, ISemanticValue> data,
			final byte[] rawDataBytes,
			final int remainingLength ) {
		final int cbMessage = ArrayUtils.getLength( rawDataBytes );

		// Any other length, including a null payload (length 0), leaves data untouched. This check
		// also guarantees that indexes 0 to 9 below exist.
		if (cbMessage != 10) {
			return data;
		}

		// time point at reception:
		Measurement<ISemanticValue> measurement = data.getOrCreateTimePoint( 0, 0 );
		final long timeMsRalais = data.getRawMessage().getReceptionInstant();
		// A reception instant of zero or less stores a null time point, still flagged with
		// DATE_TIME precision.
		measurement.setTimePoint( ( timeMsRalais > 0 ) ? new DateTimePoint( timeMsRalais, CustomTimeZone.GMT )
				: null, EnumTsPrecision.DATE_TIME );

		// model version
		String s = HexString.getString( new byte[] { rawDataBytes[ 1 ] } );
		// Byte 1, the byte the length-based selector tests for this type, is passed alone to
		// HexString.getString and stored as text.
		AbstractMeasurementData meas = new MeasurementString<>( s, new SemanticValueMBus(
				SemanticValueMBus.EnumDescription.MODEL_VERSION ) );
		measurement.addMeasurement( meas );

		// MBUS: ERROR flags
		long i = rawDataBytes[ 0 ] & 0xF;
		// Only the low four bits of byte 0 are error flags; the high four bits are the digital
		// inputs below.
		meas = new MeasurementNumber<>( Long.valueOf( i ), new SemanticValueMBus(
				SemanticValueMBus.EnumDescription.ERRORFLAGS ) );
		measurement.addMeasurement( meas );

		// Digital Input 0 until 3
		int j = (rawDataBytes[ 0 ] & 0x10) >> 4;
		// Each input is one bit of byte 0, shifted down to 0 or 1, with bits 4 to 7 mapping to
		// inputs 0 to 3. Example: byte 0 = 0xA3 gives error flags 3 and inputs 0, 1, 0, 1.
		meas = new MeasurementNumber<>( Integer.valueOf( j ),
				new SemanticValueMioty( SemanticValueMioty.EnumDescription.DIGITAL_INPUT_0 ) );
		measurement.addMeasurement( meas );

		j = (rawDataBytes[ 0 ] & 0x20) >> 5;
		meas = new MeasurementNumber<>( Integer.valueOf( j ),
				new SemanticValueMioty( SemanticValueMioty.EnumDescription.DIGITAL_INPUT_1 ) );
		measurement.addMeasurement( meas );

		j = (rawDataBytes[ 0 ] & 0x40) >> 6;
		meas = new MeasurementNumber<>( Integer.valueOf( j ),
				new SemanticValueMioty( SemanticValueMioty.EnumDescription.DIGITAL_INPUT_2 ) );
		measurement.addMeasurement( meas );

		j = (rawDataBytes[ 0 ] & 0x80) >> 7;
		meas = new MeasurementNumber<>( Integer.valueOf( j ),
				new SemanticValueMioty( SemanticValueMioty.EnumDescription.DIGITAL_INPUT_3 ) );
		measurement.addMeasurement( meas );

		// analog input 0 until 3
		double k = readAnalogValue( rawDataBytes[ 2 ], rawDataBytes[ 3 ] );
		// The byte pairs (2,3), (4,5), (6,7) and (8,9) feed analog inputs 0 to 3 in that order,
		// the first byte of each pair being the low byte.
		meas = new MeasurementQuantity<>( Double.valueOf( k ), 0, Units.VOLT );
		meas.setSemantic( new SemanticValueMioty( SemanticValueMioty.EnumDescription.ANALOG_INPUT_0 ) );
		measurement.addMeasurement( meas );

		k = readAnalogValue( rawDataBytes[ 4 ], rawDataBytes[ 5 ] );
		meas = new MeasurementQuantity<>( Double.valueOf( k ), 0, Units.VOLT );
		meas.setSemantic( new SemanticValueMioty( SemanticValueMioty.EnumDescription.ANALOG_INPUT_1 ) );
		measurement.addMeasurement( meas );

		k = readAnalogValue( rawDataBytes[ 6 ], rawDataBytes[ 7 ] );
		meas = new MeasurementQuantity<>( Double.valueOf( k ), 0, Units.VOLT );
		meas.setSemantic( new SemanticValueMioty( SemanticValueMioty.EnumDescription.ANALOG_INPUT_2 ) );
		measurement.addMeasurement( meas );

		k = readAnalogValue( rawDataBytes[ 8 ], rawDataBytes[ 9 ] );
		meas = new MeasurementQuantity<>( Double.valueOf( k ), 0, Units.VOLT );
		meas.setSemantic( new SemanticValueMioty( SemanticValueMioty.EnumDescription.ANALOG_INPUT_3 ) );
		measurement.addMeasurement( meas );

		// Returns the instance it was given, now holding ten values under one time point.
		return data;
	}
}
