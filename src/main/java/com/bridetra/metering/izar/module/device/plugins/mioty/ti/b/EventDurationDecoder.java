/*
 * Decodes a 6-byte event message into one measurement stamped with the reception time. Byte 0
 * becomes the error flags, byte 1 the model version text, and the value starting at byte 2 an
 * event duration in seconds. describeDevice reports the frame's manufacturer with medium OTHER,
 * and the single fieldless INSTANCE is shared by all callers.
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

import tec.uom.se.unit.Units;

import org.apache.commons.lang3.ArrayUtils;

public final class EventDurationDecoder implements PayloadDecoder {
	/**
	 * The plugin reaches this instance both through its EUI table and for 6-byte messages whose
	 * byte 1 is 0x11.
	 */
	public static final EventDurationDecoder INSTANCE = new EventDurationDecoder();

	private EventDurationDecoder() {
		// singleton, use INSTANCE
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public <F extends AbstractFrameDescMioty> DeviceDesc describeDevice(
			final AbstractReadingData<F, ISemanticValue> data ) {
		final DeviceDesc ret = new DeviceDesc();
		ret.setManufacturerName( data.getFrameDescription().getManufacturerName() );
		// Medium is fixed to OTHER whatever the frame's own medium is.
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

		// Any other length, including null (length 0), returns data unchanged. This check also
		// keeps indexes 0 to 5 in range below.
		if (cbMessage != 6) {
			return data;
		}

		// time point at reception:
		Measurement<ISemanticValue> measurement = data.getOrCreateTimePoint( 0, 0 );
		final long timeMsRalais = data.getRawMessage().getReceptionInstant();
		// A reception instant of zero or less stores a null time point rather than the epoch.
		measurement.setTimePoint( ( timeMsRalais > 0 ) ? new DateTimePoint( timeMsRalais, CustomTimeZone.GMT )
				: null, EnumTsPrecision.DATE_TIME );

		// model version
		String s = HexString.getString( new byte[] { rawDataBytes[ 1 ] } );
		// Byte 1 is stored as the text that HexString.getString produces from that single byte.
		AbstractMeasurementData meas = new MeasurementString<>( s, new SemanticValueMBus(
				SemanticValueMBus.EnumDescription.MODEL_VERSION ) );
		measurement.addMeasurement( meas );

		// error flags
		long i = rawDataBytes[ 0 ] & 0xFF;
		// All eight bits of byte 0 are kept, and the 0xFF mask drops sign extension, so the value
		// is 0 to 255. For example, 0xF0 gives 240, not -16.
		meas = new MeasurementNumber<>( Long.valueOf( i ), new SemanticValueMBus(
				SemanticValueMBus.EnumDescription.ERRORFLAGS ) );
		measurement.addMeasurement( meas );

		// duration of event
		i = HexString.readLongFromByteArrayLsbFirst( rawDataBytes, 2 );
		// The duration read from offset 2 onward is stored unscaled as a whole number of seconds.
		meas = new MeasurementQuantity<>( Long.valueOf( i ), 0, Units.SECOND );
		meas.setSemantic( new SemanticValueMBus( SemanticValueMBus.EnumDescription.EVENT_LASTS_TIME ) );
		measurement.addMeasurement( meas );

		// Returns the given instance with three values added under one time point.
		return data;
	}
}
