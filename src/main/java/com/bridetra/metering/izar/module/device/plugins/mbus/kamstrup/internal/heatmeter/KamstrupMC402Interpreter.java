/*
 * Works out which combinations to request for MC402 devices from the type number alone, and
 * renames two decoded readings. getCombinations turns the type number into a module number with
 * this class's own parser and returns the fixed list of the matching MC402 module, so the
 * configuration number plays no part. rearrangeMeasurements walks every measurement of every
 * source and swaps the numeric error-code and N values for accumulated volume-temperature
 * products. rearrangeReadings leaves readings where they are.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.heatmeter;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.CommunicationModuleException;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com.DibVibCombination;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com.KamstrupDibVibCombination;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com.heat.MC402CommunicationModule;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.AbstractMeasurementData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementNumber;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementQuantity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementSource;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticStrImpl;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IMBusDevicePluginSPI;

import java.util.Iterator;
import java.util.List;

import tec.uom.se.unit.Units;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This interpreter is for MC402.
 */
public class KamstrupMC402Interpreter extends KamstrupBaseInterpreter {

	/**
	 * Matches by manufacturer code plus two more bytes. This inlet filter and the outlet filter
	 * below differ only in the last byte, 0x04 here against 0x0C.
	 */
	public static final IMBusDevicePluginSPI.DeviceFilterMBus inletFilter = new IMBusDevicePluginSPI.DeviceFilterMBus(new HexString(KamstrupDevice.MANUFACTURER_CODE),
			new HexString(new byte[] { 0x19 }), new HexString(new byte[] { 0x04 }));

	public static final IMBusDevicePluginSPI.DeviceFilterMBus outletFilter = new IMBusDevicePluginSPI.DeviceFilterMBus(new HexString(KamstrupDevice.MANUFACTURER_CODE),
			new HexString(new byte[] { 0x19 }), new HexString(new byte[] { 0x0C }));

	private static final Logger logger = LoggerFactory.getLogger(KamstrupMC402Interpreter.class);

	/**
	 * Empty, so readings are not moved to due date time points for this device.
	 */
	@Override
	public final <F extends AbstractFrameDescMBus> void rearrangeReadings(AbstractReadingData<F, ISemanticValue> data, String typeNo, String configNo) {}
	
	/**
	 * Uses the private parser below, not the parent's, so module numbers come from other
	 * positions, and configNo is never read. Parse failures escape as an unchecked
	 * IllegalArgumentException; CommunicationModuleException only covers a number without a
	 * module.
	 */
	@Override
	public final List<KamstrupDibVibCombination> getCombinations(final String typeNo, String configNo)
			throws CommunicationModuleException {
		final Integer communicationModuleNo = parseTypeNumber(typeNo);
		MC402CommunicationModule communicationModule = MC402CommunicationModule.fromNumber(communicationModuleNo);
		
		if (communicationModule == null) {
			final String message =
					"There is no communication module defined for the passed communication module number: " + communicationModuleNo;
			throw new CommunicationModuleException(message);
		}
		return communicationModule.getCombinations();
	}
	
	
	/**
	 * Needs at least 12 characters. A type number starting with "402W" takes its module number
	 * from index 6 and 7, any other from index 4 and 5: "402W00210000" gives 21 and "402A20000000"
	 * gives 20.
	 */
	private static Integer parseTypeNumber(final String typeNo) {
		if (typeNo == null || typeNo.length() < 12) {
			String message = "The passed typeNo (" + typeNo + ") in invalid.";
			logger.error(message);
			throw new IllegalArgumentException(message);
		}

		try {
			if (typeNo.startsWith("402W")) {
				return Integer.valueOf(typeNo.substring(6, 8));
			} else {
				return Integer.valueOf(typeNo.substring(4, 6));
			}
		} catch (final NumberFormatException nfe) {
			// Non-numeric digits are logged with their cause and rethrown as
			// IllegalArgumentException.
			final String message = "The passed typeNo (" + typeNo + ") is invalid.";
			logger.error(message, nfe);
			throw new IllegalArgumentException(message, nfe);
		}
	}
	
	@Override
	public final <F extends AbstractFrameDescMBus> void rearrangeMeasurements(AbstractReadingData<F, ISemanticValue> data) {
		/*
		 * Replaces the error code and N measurements by accumulated volume/temperature products.
		 */
		Iterator<MeasurementSource> it = data.getMeasurementSources().iterator();
		// Visits every measurement in each source's map and applies both replacements to each one.
		while (it.hasNext()) {
			Iterator<Measurement<ISemanticValue>> measIt = data.getMeasurementsMap(it.next()).values().iterator();
			while (measIt.hasNext()) {
				Measurement<ISemanticValue> meas = measIt.next();
				// Only a numeric error-code entry is replaced. Its value is kept, wrapped as a
				// quantity in cubic metres times degrees Celsius, and given the inlet product
				// semantic. Entries of other types stay as they are.
				AbstractMeasurementData<ISemanticValue> quantity = meas.getMeasurement(DibVibCombination.H_C_A_DATA_ERROR_CODE.getSemanticValue().getUid());
				if (quantity instanceof MeasurementNumber) {
					Number number = ((MeasurementNumber<?>) quantity).getValue();
					MeasurementQuantity volumeInletTemperatureProductAccumulated =
							new MeasurementQuantity<>(number, 0, Units.CUBIC_METRE.multiply(Units.CELSIUS));
					volumeInletTemperatureProductAccumulated
							.setSemantic(new SemanticStrImpl("volume_inlet_temperature_product.accumulated", "volume_inlet_temperature_product.accumulated"));
					meas.removeMeasurement(quantity);
					meas.addMeasurement(volumeInletTemperatureProductAccumulated);
				}
				// The N entry gets the same treatment but becomes the outlet product. The two
				// checks are independent, so a measurement may have one, both or neither replaced.
				AbstractMeasurementData<ISemanticValue> nMeas = meas.getMeasurement(DibVibCombination.N.getSemanticValue().getUid());
				if (nMeas instanceof MeasurementNumber) {
					Number number = ((MeasurementNumber<?>) nMeas).getValue();
					MeasurementQuantity volumeOutletTemperatureProductAccumulated =
							new MeasurementQuantity<>(number, 0, Units.CUBIC_METRE.multiply(Units.CELSIUS));
					volumeOutletTemperatureProductAccumulated
					.setSemantic(new SemanticStrImpl("volume_outlet_temperature_product.accumulated", "volume_outlet_temperature_product.accumulated"));
					// Removing the original means the raw N value no longer appears beside its
					// replacement.
					meas.removeMeasurement(nMeas);
					meas.addMeasurement(volumeOutletTemperatureProductAccumulated);
				}
			}
		}
	}
}
