/*
 * Decodes one fixed-layout mioty sensor frame into a list of measurements. The framework calls
 * initialize to get the device filters, then interpretData, which reads each value at a fixed byte
 * position in frameData and adds it to one time point. interpretData leans on decodeScaledValue,
 * which turns a group of big-endian bytes into a bit string, reads it as signed through
 * parseTwosComplement and invertBits, then scales it. Single bytes go through toUnsignedDmNumber
 * instead. The other overrides return the data unchanged, an empty list, the default handler's
 * result or a minimal device description.
 */
package com.bridetra.metering.izar.module.device.plugins.mioty.comtac.ms3;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.CustomTimeZone;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumDeviceCategory;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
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

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.measure.quantity.Acceleration;
import javax.measure.quantity.ElectricPotential;
import javax.measure.quantity.Illuminance;
import javax.measure.quantity.Temperature;

import tec.uom.se.ComparableQuantity;
import tec.uom.se.quantity.Quantities;
import tec.uom.se.unit.ProductUnit;
import tec.uom.se.unit.Units;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Device plugin for the MS3 mioty sensor.
 * 
 */
public class MiotyDevicePluginComtacMs3Impl extends IMiotyDevicePluginSPI {

	/**
	 * Fixed filter list shared by every call to initialize; being unmodifiable, callers cannot add
	 * or remove entries.
	 */
	private static final List<DeviceFilterMioty> deviceFilters = Collections
			.unmodifiableList(Arrays.asList(new DeviceFilterMioty("5C335C", new HexString("15")),
					new DeviceFilterMioty("BC97401", new HexString("15")),
					new DeviceFilterMioty("70B3D5F3F", new HexString("15")),
					new DeviceFilterMioty("70B3D5BF6", new HexString("15"))));

	/**
	 * Helper method to decode a received signed big-endian value and scale it by
	 * scaleN / scaleD.
	 * 
	 */
	private DmNumber decodeScaledValue(final double scaleN, final double scaleD, int numOfDigits, byte... bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte firstByte : bytes) {
			// The %8s pad plus the space-to-zero swap makes every byte exactly eight bits, so 0x05
			// becomes "00000101" and the string's first character is the sign bit of the whole
			// value.
			sb.append(String.format("%8s", Integer.toBinaryString(firstByte & 0xFF)).replace(' ', '0'));
		}
		// Example: bytes {0xFF, 0x38} give -200, and with scale 1/10 the result is -20.0; bytes
		// {0x00, 0xFA} give 250, so 25.0.
		return new DmNumber(parseTwosComplement(sb.toString()) * scaleN / scaleD, numOfDigits);
	}

	/**
	 * Reading the bits directly with Integer.parseInt would return 65336 for the 16-bit string of
	 * 0xFF38, and would throw for a 32-bit string with a leading 1, so the sign is handled by
	 * hand.
	 */
	private int parseTwosComplement(String binaryString) {
		if (binaryString.charAt(0) == '1') {
			String invertedString = invertBits(binaryString);
			// For "1111111100111000" the inverted string is 199, plus one is 200, negated is -200.
			return (Integer.parseInt(invertedString, 2) + 1) * -1; // negative: invert, add one, negate
		} else {
			// A leading 0 keeps the value within 31 bits, so parseInt cannot overflow here.
			return Integer.parseInt(binaryString, 2);
		}
	}

	private static DmNumber toUnsignedDmNumber(byte value) {
		// Masking with 0xFF reads the byte as 0..255, so 0xC8 becomes 200 rather than -56.
		return new DmNumber(value & 0xFF, 2);
	}

	private static String invertBits(String binaryString) {
		// The space acts as a temporary third symbol so the two swaps don't undo each other:
		// "1010" goes to "1 1 ", then "0 0 ", then "0101".
		return binaryString.replace('0', ' ').replace('1', '0').replace(' ', '1');
	}

	@Override
	public List<DeviceFilterMioty> initialize() {
		return deviceFilters;
	}

	@Override
	public <F extends AbstractFrameDescMioty> AbstractReadingData<F, ISemanticValue> postHeadParsing(
			final AbstractReadingData<F, ISemanticValue> data, final byte[] frameData, final int dataOffset,
			final Map<String, IMiotyFrameInterpreter> frameMap, final IReadoutDecryptSPI decrypter,
			final IInterpretCallable... customInterpreters) {
		// Head parsing needs no extra step for this device, so the reading data passes through as
		// given.
		return data;
	}

	/**
	 * Decodes the sensor values of the frame data into one time point stamped
	 * with the reception instant.
	 */
	@Override
	public <F extends AbstractFrameDescMioty> AbstractReadingData<F, ISemanticValue> interpretData(
			final AbstractReadingData<F, ISemanticValue> data, final byte[] frameData, final int dataOffset,
			final IReadoutDecryptSPI decrypter,
			final IDevicePluginSPI.IDefaultDataInterpreter<AbstractFrameDescMioty, ISemanticValue> defaultInterpreter,
			final IInterpretCallable... customInterpreters) {

		// A null or empty frame leaves the reading data untouched.
		if (!ArrayUtils.isNotEmpty(frameData))
			return data;

		// All values below go into this single time point; indexes count from the start of
		// frameData, and a frame must reach index 34 or the reads throw
		// ArrayIndexOutOfBoundsException.
		final Measurement<ISemanticValue> m = data.getOrCreateTimePoint(0, 0, false);
		DateTimePoint measureTimePoint;
		// A zero or negative reception instant counts as missing, so the time point is set to
		// null.
		if (data.getRawMessage().getReceptionInstant() > 0) {
			measureTimePoint = new DateTimePoint(data.getRawMessage().getReceptionInstant(), CustomTimeZone.GMT);
		} else {
			measureTimePoint = null;
		}
		m.setTimePoint(measureTimePoint, EnumTsPrecision.DATE_TIME);

		byte batteryVoltage2 = frameData[2];
		ComparableQuantity<ElectricPotential> batVolt = Quantities
				.getQuantity(new DmNumber(1.0D + 0.01D * ((int) batteryVoltage2 & 0xFF), 2), Units.VOLT);
		m.addMeasurement(
				new MeasurementQuantity<>(batVolt, 1,
						new SemanticValueMioty(SemanticValueMioty.EnumDescription.BATTERY_VOLTAGE)));

		// Illuminance, relative humidity and the single-byte reads below are unsigned.
		ComparableQuantity<Illuminance> lux = Quantities.getQuantity(toUnsignedDmNumber(frameData[3]), Units.LUX);
		m.addMeasurement(new MeasurementQuantity<>(lux, 1, new SemanticStrImpl("illumination", "")));

		ComparableQuantity relHum = Quantities.getQuantity(toUnsignedDmNumber(frameData[4]),
				AdvUnits._RH);
		m.addMeasurement(new MeasurementQuantity<>(relHum, 0,
				new SemanticValueMioty(SemanticValueMioty.EnumDescription.REL_HUMIDITY)));

		// Temperature is a signed 16-bit value in tenths of a degree.
		ComparableQuantity<Temperature> temp = Quantities.getQuantity(
				decodeScaledValue(1.0D, 10.0D, 2, new byte[] { frameData[5], frameData[6] }), Units.CELSIUS);
		m.addMeasurement(new MeasurementQuantity<>(temp, 1,
				new SemanticValueMioty(SemanticValueMioty.EnumDescription.TEMPERATURE)));

		// Each acceleration axis is a signed 16-bit value divided by 1000, so a raw 9810 gives
		// 9.81 m/s²; Y and Z follow the same rule on the next byte pairs.
		ComparableQuantity<Acceleration> accelX = Quantities.getQuantity(
				decodeScaledValue(1.0D, 1000.0D, 3, new byte[] { frameData[7], frameData[8] }),
				Units.METRE_PER_SQUARE_SECOND);
		m.addMeasurement(new MeasurementQuantity<>(accelX, 3,
				new SemanticValueMioty(SemanticValueMioty.EnumDescription.ACCELERATION_X)));

		ComparableQuantity<Acceleration> accelY = Quantities.getQuantity(
				decodeScaledValue(1.0D, 1000.0D, 3, new byte[] { frameData[9], frameData[10] }),
				Units.METRE_PER_SQUARE_SECOND);
		m.addMeasurement(new MeasurementQuantity<>(accelY, 3,
				new SemanticValueMioty(SemanticValueMioty.EnumDescription.ACCELERATION_Y)));

		ComparableQuantity<Acceleration> accelZ = Quantities.getQuantity(
				decodeScaledValue(1.0D, 1000.0D, 3, new byte[] { frameData[11], frameData[12] }),
				Units.METRE_PER_SQUARE_SECOND);
		m.addMeasurement(new MeasurementQuantity<>(accelZ, 3,
				new SemanticValueMioty(SemanticValueMioty.EnumDescription.ACCELERATION_Z)));

		// The rotation axes are signed 16-bit tenths, stored in rad/s built from radian divided by
		// second.
		ComparableQuantity rotX = Quantities.getQuantity(
				decodeScaledValue(1.0D, 10.0D, 3, new byte[] { frameData[13], frameData[14] }),
				new ProductUnit(Units.RADIAN.divide(Units.SECOND)));
		m.addMeasurement(new MeasurementQuantity<>(rotX, 3,
				new SemanticValueMioty(SemanticValueMioty.EnumDescription.ROTATION_X)));

		ComparableQuantity rotY = Quantities.getQuantity(
				decodeScaledValue(1.0D, 10.0D, 3, new byte[] { frameData[15], frameData[16] }),
				new ProductUnit(Units.RADIAN.divide(Units.SECOND)));
		m.addMeasurement(new MeasurementQuantity<>(rotY, 3,
				new SemanticValueMioty(SemanticValueMioty.EnumDescription.ROTATION_Y)));

		ComparableQuantity rotZ = Quantities.getQuantity(
				decodeScaledValue(1.0D, 10.0D, 3, new byte[] { frameData[17], frameData[18] }),
				new ProductUnit(Units.RADIAN.divide(Units.SECOND)));
		m.addMeasurement(new MeasurementQuantity<>(rotZ, 3,
				new SemanticValueMioty(SemanticValueMioty.EnumDescription.ROTATION_Z)));

		// The magnetic field axes are plain numbers with no unit, scaled by 1.0E-4, so a raw 1000
		// gives 0.1.
		m.addMeasurement(
				new MeasurementNumber<>(
						decodeScaledValue(1.0E-4D, 1.0D, 7, new byte[] { frameData[19], frameData[20] }),
						new SemanticValueMioty(SemanticValueMioty.EnumDescription.MAGNETIC_FIELD_X)));
		m.addMeasurement(
				new MeasurementNumber<>(
						decodeScaledValue(1.0E-4D, 1.0D, 7, new byte[] { frameData[21], frameData[22] }),
						new SemanticValueMioty(SemanticValueMioty.EnumDescription.MAGNETIC_FIELD_Y)));
		m.addMeasurement(
				new MeasurementNumber<>(
						decodeScaledValue(1.0E-4D, 1.0D, 7, new byte[] { frameData[23], frameData[24] }),
						new SemanticValueMioty(SemanticValueMioty.EnumDescription.MAGNETIC_FIELD_Z)));

		// Latitude and longitude each take four bytes with no scaling, so the signed 32-bit raw
		// integer is stored as is.
		m.addMeasurement(new MeasurementNumber<>(
				decodeScaledValue(1.0D, 1.0D, 7,
						new byte[] { frameData[25], frameData[26], frameData[27], frameData[28] }),
				new SemanticValueMioty(SemanticValueMioty.EnumDescription.WGS84_LAT)));
		m.addMeasurement(new MeasurementNumber<>(
				decodeScaledValue(1.0D, 1.0D, 7,
						new byte[] { frameData[29], frameData[30], frameData[31], frameData[32] }),
				new SemanticValueMioty(SemanticValueMioty.EnumDescription.WGS84_LON)));
		// The accuracy value is a signed 16-bit integer, also unscaled.
		m.addMeasurement(
				new MeasurementNumber<>(
						decodeScaledValue(1.0D, 1.0D, 7, new byte[] { frameData[33], frameData[34] }),
						new SemanticValueMioty(SemanticValueMioty.EnumDescription.WGS84_ACC)));
		// The same data object comes back, now holding the filled time point.
		return data;
	}

	/**
	 * Returns an empty list as default.
	 * 
	 * 
	 */
	@Override
	public <F extends AbstractFrameDescMioty> List<DeviceErrorDesc> determineStatus(
			AbstractReadingData<F, ISemanticValue> data,
			IDevicePluginSPI.AbstractDefaultStatusInterpreter<AbstractFrameDescMioty, ISemanticValue> defaultInterpreter,
			IInterpretCallable... customInterpreters) {
		// No device errors are derived from this frame type.
		return Collections.emptyList();
	}

	/**
	 * Returns device view descriptions.
	 * 
	 */
	@Override
	public <F extends AbstractFrameDescMioty> DeviceViewDesc getViewDesc(AbstractReadingData<F, ISemanticValue> data,
			IDevicePluginSPI.IDefaultViewDescGetter<AbstractFrameDescMioty, ISemanticValue> defaultHandler,
			IInterpretCallable... customInterpreters) {
		// View description is left entirely to the framework's default handler.
		return defaultHandler.getViewDesc(data, customInterpreters);
	}

	/**
	 * Returns basic device description data.
	 * 
	 */
	@Override
	public <F extends AbstractFrameDescMioty> DeviceDesc interpretDeviceDesc(
			final AbstractReadingData<F, ISemanticValue> data,
			final IDevicePluginSPI.IDefaultDeviceDescInterpreter<AbstractFrameDescMioty, ISemanticValue> defaultHandler,
			final IInterpretCallable... customInterpreters) {
		// A fresh description carries only the manufacturer name taken from the frame description
		// and the OTHER device category; the default handler is not called.
		DeviceDesc dd = new DeviceDesc();
		dd.setManufacturerName(data.getFrameDescription().getManufacturerName());
		dd.setDeviceMedium(EnumDeviceCategory.OTHER);
		return dd;
	}

}
