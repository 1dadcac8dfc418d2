/*
 * Decodes a 24-byte message into one measurement at the reception time. After the 4-byte header,
 * five big-endian IEEE 754 floats sit back to back at offsets 4, 8, 12, 16 and 20 and fill the
 * message exactly. They are read in that order as volume flow in cubic metres per hour, flow
 * temperature, return temperature, temperature difference in degrees Celsius, and valve opening in
 * percent. describeDevice ignores the frame and reports a fixed manufacturer name with medium
 * WATER.
 */
package com.bridetra.metering.izar.module.device.plugins.mioty.ti.b;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.CustomTimeZone;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumDeviceCategory;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.device.plugins.mioty.ti.a.PayloadDecoder;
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

public final class WaterMeterDecoder implements PayloadDecoder {
	/**
	 * The plugin selects this decoder only for 24-byte messages with the expected bytes 0, 1 and
	 * 3; no EUI table entry maps here.
	 */
	public static final WaterMeterDecoder INSTANCE = new WaterMeterDecoder();

	private WaterMeterDecoder() {
		// singleton, use INSTANCE
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public <F extends AbstractFrameDescMioty> DeviceDesc describeDevice(
			final AbstractReadingData<F, ISemanticValue> data ) {
		final DeviceDesc ret = new DeviceDesc();
		// The manufacturer is a constant here rather than being copied from the frame description.
		ret.setManufacturerName( "Sensoco Greatech GmbH" );
		ret.setDeviceMedium( EnumDeviceCategory.WATER );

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

		// Any other length, including null, returns data unchanged. Exactly 24 bytes is what the
		// five 4-byte reads from offset 4 need: 4 + 5 * 4 = 24.
		if (cbMessage != 24) {
			return data;
		}

		// time point at reception:
		Measurement<ISemanticValue> measurement = data.getOrCreateTimePoint( 0, 0 );
		final long timeMsRalais = data.getRawMessage().getReceptionInstant();
		// A reception instant of zero or less leaves the time point null.
		measurement.setTimePoint( ( timeMsRalais > 0 ) ? new DateTimePoint( timeMsRalais, CustomTimeZone.GMT )
				: null, EnumTsPrecision.DATE_TIME );

		// values start after the 4-byte header
		int i = 4;

		// flow
		float f = ByteBuffer.wrap( rawDataBytes, i, 4 ).getFloat();

		// ByteBuffer reads big-endian by default, so the byte at offset i is the most significant;
		// for example, bytes 3F C0 00 00 decode to 1.5. The float is then wrapped in a DmNumber
		// with 2 as its second argument.
		DmNumber dmNumber = new DmNumber( f, 2 );
		// The unit cubic metres per hour is built by dividing CUBIC_METRE by HOUR.
		measurement.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( dmNumber, Units.CUBIC_METRE
				.divide( Units.HOUR ) ), 0, new SemanticValueMBus(
				SemanticValueMBus.EnumDescription.VOLUME_FLOW ) ) );
		// i advances by 4 after each value, so the later reads start at 8, 12, 16 and 20.
		i += 4;

		// flow temperature
		f = ByteBuffer.wrap( rawDataBytes, i, 4 ).getFloat();
		dmNumber = new DmNumber( f, 2 );
		measurement.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( dmNumber, Units.CELSIUS ), 1,
				new SemanticValueMBus( SemanticValueMBus.EnumDescription.FLOW_TEMPERATURE ) ) );
		i += 4;

		// return temperature
		f = ByteBuffer.wrap( rawDataBytes, i, 4 ).getFloat();
		dmNumber = new DmNumber( f, 2 );
		measurement.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( dmNumber, Units.CELSIUS ), 0,
				new SemanticValueMBus( SemanticValueMBus.EnumDescription.RETURN_TEMPERATURE ) ) );
		i += 4;

		// temperature difference
		f = ByteBuffer.wrap( rawDataBytes, i, 4 ).getFloat();
		dmNumber = new DmNumber( f, 2 );
		measurement.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( dmNumber, Units.CELSIUS ), 1,
				new SemanticValueMBus( SemanticValueMBus.EnumDescription.TEMPERATURE_DIFFERENCE ) ) );
		i += 4;

		// valve opening
		f = ByteBuffer.wrap( rawDataBytes, i, 4 ).getFloat();
		// The valve reading passes 0 rather than 2 as DmNumber's second argument, and its semantic
		// is a string key rather than an MBus enum value.
		dmNumber = new DmNumber( f, 0 );
		measurement.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( dmNumber, Units.PERCENT ), 0,
				new SemanticStrImpl( "valve.opening", "" ) ) );
		// The last float ends at byte 23, the final index of the 24-byte message, so no bytes are
		// left unread.
		return data;
	}
}
