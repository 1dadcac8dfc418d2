/*
 * Decodes a fixed seven-byte climate payload into a single measurement time point, and describes
 * the sending device as a weather device. The class has no fields other than the shared instance,
 * so that one instance can serve every call. decodePayload fills the given reading data in place
 * and returns that same object. describeDevice only copies the manufacturer name from the frame
 * description. In the payload, byte 0 is status, byte 1 is model version, bytes 2-3 are
 * temperature, byte 4 is humidity and bytes 5-6 are CO2.
 */
package com.bridetra.metering.izar.module.device.plugins.mioty.ti.b;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.CustomTimeZone;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumDeviceCategory;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.device.plugins.mioty.ti.a.PayloadDecoder;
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

public final class ClimateDataInterpreter implements PayloadDecoder {

	/**
	 * Shared instance; the constructor is private, so this is the only way to get one.
	 */
	public final static ClimateDataInterpreter INSTANCE = new ClimateDataInterpreter();

	private ClimateDataInterpreter() {
		// private constructor
	}

	/**
	 * Returns a new DeviceDesc on each call with only the manufacturer name and the WEATHER medium
	 * set; nothing from the payload is read.
	 */
	@Override
	public final <F extends AbstractFrameDescMioty> DeviceDesc describeDevice(final AbstractReadingData<F, ISemanticValue> _readingData) {
		final DeviceDesc deviceDesc = new DeviceDesc();
		deviceDesc.setManufacturerName(_readingData.getFrameDescription().getManufacturerName());
		deviceDesc.setDeviceMedium(EnumDeviceCategory.WEATHER);
		return deviceDesc;
	}

	@Override
	public final <F extends AbstractFrameDescMioty> AbstractReadingData<F, ISemanticValue> decodePayload(final AbstractReadingData<F, ISemanticValue> _readingData, final byte[] _payload, final int _payloadOffset) {
		// Any payload whose length is not exactly seven, including null (ArrayUtils.getLength
		// gives 0 for null), is ignored, and the reading data comes back untouched.
		if (ArrayUtils.getLength(_payload) == 7) {			
			
			// Every value below is added to the one measurement returned for indices 0, 0.
			Measurement<ISemanticValue> measurement = _readingData.getOrCreateTimePoint(0, 0);
			final long instant = _readingData.getRawMessage().getReceptionInstant();
			// A reception instant of zero or less counts as unknown, so the time point is null
			// rather than the epoch.
			measurement.setTimePoint(instant > 0 ? new DateTimePoint(instant, CustomTimeZone.GMT) : null, EnumTsPrecision.DATE_TIME);

			// model version is the byte just following the status-byte
			final String modelVersion = HexString.getString(new byte[] { _payload[1] });
			final SemanticValueMBus semanticMV = new SemanticValueMBus(SemanticValueMBus.EnumDescription.MODEL_VERSION);
			measurement.addMeasurement(new MeasurementString<ISemanticValue>(modelVersion, semanticMV));
			// now retrieving error flags from status word
			// error flags are the lowest nibble of the status
			final long errorFlags = (_payload[0] & 0b00001111);
			final SemanticValueMBus semanticEF = new SemanticValueMBus(SemanticValueMBus.EnumDescription.ERRORFLAGS);
			measurement.addMeasurement(new MeasurementNumber<ISemanticValue>(errorFlags, semanticEF));

			// temperature (signed 16 bit, tenths of a degree)
			int tempRaw = ((_payload[2] & 0xFF) << 8) + (_payload[3] & 0xFF);
			// Two's-complement sign fix: raw 0xFF38 (65336) minus 0x10000 gives -200, which is
			// -20.0 degrees, while 0x00E6 stays 230, which is 23.0.
			if ((tempRaw & 0x8000) == 0x8000) {
				tempRaw -= 0x10000;
			}
			// Scales the raw value by 0.1 and keeps one decimal place.
			DmNumber tempVal = new DmNumber(tempRaw * .1, 1);

			// CO2
			int co2Val = ((_payload[5] & 0xFF) << 8) + (_payload[6] & 0xFF);

			// Temperature is added first, then humidity and CO2; temperature gets scale argument 1
			// and the other two get 0.
			measurement.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(tempVal, Units.CELSIUS), 1, new SemanticValueMioty(SemanticValueMioty.EnumDescription.TEMPERATURE)));
			// Byte 4 is used directly as the relative humidity, with no scaling.
			measurement.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(_payload[4], AdvUnits._RH), 0, new SemanticValueMioty(SemanticValueMioty.EnumDescription.REL_HUMIDITY)));
			// CO2 is an unsigned big-endian value from bytes 5-6, so 0x01 0x90 gives 400 ppm, and
			// the range is 0 to 65535.
			measurement.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(co2Val, AdvUnits.PPM), 0, new SemanticValueMioty(SemanticValueMioty.EnumDescription.CO2)));
		}
		return _readingData;
	}
}
