/*
 * Interprets readings for devices matched by two module filters. It turns the communication module
 * number inside a type number into the list of KamstrupDibVibCombination entries to read, and
 * after readout it rewrites three values that arrive as strings into typed measurements.
 * resolveCombinations first runs parseModuleNumber and then looks the number up in
 * MC603CommunicationModule. prepare walks every measurement of every source and edits the reading
 * in place, and rearrange leaves the reading untouched.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.interpretation;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.KamstrupDeviceException;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com.DibVibCombination;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com.KamstrupDibVibCombination;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com.heat.MC603CommunicationModule;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.AbstractMeasurementData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementNumber;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementQuantity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementSource;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementString;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticStrImpl;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IMBusDevicePluginSPI;

import java.util.List;
import java.util.Map;

import tec.uom.se.unit.Units;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Interpreter resolving the combinations from the communication module number of the type number and
 * converting temperature products and error flags delivered as strings.
 */
public class ConfigProfile extends EmptyReadingInterpreter {

	/**
	 * Device filter built from the shared prefix plus the one-byte values 0x35 and 0x04;
	 * filterModule12 differs from it only in the last byte.
	 */
	public static final IMBusDevicePluginSPI.DeviceFilterMBus filterModule4 = new IMBusDevicePluginSPI.DeviceFilterMBus(new HexString(AbstractReadingInterpreter.filterPrefix),
			new HexString(new byte[] { 0x35 }), new HexString(new byte[] { 0x04 }));

	public static final IMBusDevicePluginSPI.DeviceFilterMBus filterModule12 = new IMBusDevicePluginSPI.DeviceFilterMBus(new HexString(AbstractReadingInterpreter.filterPrefix),
			new HexString(new byte[] { 0x35 }), new HexString(new byte[] { 0x0C }));

	private static final Logger logger = LoggerFactory.getLogger(ConfigProfile.class);

	/**
	 * Leaves the reading untouched; all conversions for this interpreter happen in prepare.
	 */
	@Override
	public final <F extends AbstractFrameDescMBus> void rearrange(final AbstractReadingData<F, ISemanticValue> reading,
																  final String meterNo,
																  final String typeNo) {
		// nothing to do
	}

	@Override
	public final List<KamstrupDibVibCombination> resolveCombinations(final String meterNo,
																	 final String typeNo) throws KamstrupDeviceException {
		// A null, short or non-numeric type number throws the unchecked IllegalArgumentException
		// here, so a caller that catches only KamstrupDeviceException will not see that case.
		final Integer moduleNo = parseModuleNumber(typeNo);

		// An unknown module number yields null here, and the code turns that into the checked
		// KamstrupDeviceException below instead of returning an empty list.
		final MC603CommunicationModule module = MC603CommunicationModule.forNumber(moduleNo.intValue());
		if (module == null) {
			final String errorMessage = "There is no communication module defined for the passed communication module number: " + moduleNo;
			throw new KamstrupDeviceException(errorMessage);
		}

		return module.getCombinations();
	}

	/**
	 * Reads the two characters at indices 11 and 12 as a decimal number; if those two characters
	 * of a 15-character type number are "04", the result is 4. A null value or one shorter than 15
	 * characters is rejected before substring can fail. A non-numeric pair is logged and rethrown
	 * as IllegalArgumentException with the parse error as its cause.
	 */
	private static Integer parseModuleNumber(final String typeNo) {
		if (typeNo == null || typeNo.isEmpty() || typeNo.length() < 15) {
			final String msg = "The passed typeNo (" + typeNo + ") in invalid.";
			logger.error(msg);
			throw new IllegalArgumentException(msg);
		}

		try {
			return Integer.valueOf(typeNo.substring(11, 13));
		} catch (final NumberFormatException e) {
			final String msg = "The passed typeNo (" + typeNo + ") is invalid.";
			logger.error(msg, e);
			throw new IllegalArgumentException(msg, e);
		}
	}

	@Override
	public final <F extends AbstractFrameDescMBus> void prepare(final AbstractReadingData<F, ISemanticValue> reading) {
		// Every measurement source is processed, not only the main one, and each measurement is
		// changed in place.
		final List<MeasurementSource> sources = reading.getMeasurementSources();
		for (final MeasurementSource source : sources) {
			final Map<Integer, Measurement<ISemanticValue>> measMap = reading.getMeasurementsMap(source);
			for (final Measurement<ISemanticValue> meas : measMap.values()) {

				// volume-inlet temperature product delivered as string
				final AbstractMeasurementData dif6C = meas.getMeasurement(DibVibCombination.VOLUME_INLET_TEMPERATURE_PRODUCT.getSemanticValue().getUid());
				// Only string-typed entries are converted; an entry that already has another type,
				// or a missing entry (null fails instanceof), is left as it is.
				if (dif6C instanceof MeasurementString) {
					final HexString value6C = new HexString(((MeasurementString) dif6C).getValue());

					// The string is wrapped as a HexString and its getTypeB value becomes the
					// amount, in cubic metre multiplied by degree Celsius; 0 is passed as the
					// second constructor argument.
					final MeasurementQuantity vol6C = new MeasurementQuantity(value6C.getTypeB(), 0, Units.CUBIC_METRE.multiply(Units.CELSIUS));
					vol6C.setSemantic(new SemanticStrImpl("volume_inlet_temperature_product.accumulated", "volume_inlet_temperature_product.accumulated"));
					// The string entry is removed before the quantity is added, so the measurement
					// ends with one entry for this product instead of both.
					meas.removeMeasurement(dif6C);
					meas.addMeasurement(vol6C);
				}

				// volume-outlet temperature product delivered as string
				final AbstractMeasurementData dif6D = meas.getMeasurement(DibVibCombination.VOLUME_OUTLET_TEMPERATURE_PRODUCT.getSemanticValue().getUid());
				if (dif6D instanceof MeasurementString) {
					final HexString value6D = new HexString(((MeasurementString) dif6D).getValue());

					// Same conversion as the inlet product above, under its own semantic key.
					final MeasurementQuantity vol6D = new MeasurementQuantity(value6D.getTypeB(), 0, Units.CUBIC_METRE.multiply(Units.CELSIUS));
					vol6D.setSemantic(new SemanticStrImpl("volume_outlet_temperature_product.accumulated", "volume_outlet_temperature_product.accumulated"));
					meas.removeMeasurement(dif6D);
					meas.addMeasurement(vol6D);
				}

				// error flags delivered as string --> number
				final AbstractMeasurementData eventFD = meas.getMeasurement(DibVibCombination.ERROR_FLAGS.getSemanticValue().getUid());
				if (eventFD instanceof MeasurementString) {
					final HexString value = new HexString(((MeasurementString) eventFD).getValue());

					// The error flags become a plain number instead of a quantity, tagged with the
					// ERRORFLAGS semantic value instead of a string semantic.
					final Long valueB = value.getTypeB();
					final MeasurementNumber errorsMn = new MeasurementNumber(valueB, new SemanticValueMBus(SemanticValueMBus.EnumDescription.ERRORFLAGS));

					meas.removeMeasurement(eventFD);
					meas.addMeasurement(errorsMn);
				}
			}
		}
	}

}
