/*
 * Raises the main source's energy values to those of a sub device whenever the sub device reports
 * more, both for the current values and for each history entry. prepare derives the sub-device
 * identifier from the main source with argument 3. It pairs the current measurements and then the
 * history measurements by list index, and passes each pair of energy entries to
 * keepLargerQuantity, which only ever overwrites the main entry. resolveCombinations supplies no
 * combinations and rearrange does nothing, so prepare holds all of the behaviour.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.interpretation;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.KamstrupDeviceException;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com.KamstrupDibVibCombination;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.AbstractMeasurementData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementQuantity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementSource;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IMBusDevicePluginSPI;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import javax.measure.Quantity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Interpreter taking over the energy of the sub device (current and history values) into the main
 * measurement source whenever the sub device value is larger.
 */
public class SignatureValue2 extends EmptyReadingInterpreter {

	/**
	 * Each filter combines the shared prefix with a first byte of 0x07 or 0x0F and a second byte.
	 * Five pairs are declared: two with 0x07 and three with 0x0F.
	 */
	public static final IMBusDevicePluginSPI.DeviceFilterMBus filterDevice7Module4 = new IMBusDevicePluginSPI.DeviceFilterMBus(new HexString(AbstractReadingInterpreter.filterPrefix),
			new HexString(new byte[] { 0x07 }), new HexString(new byte[] { 0x04 }));
	public static final IMBusDevicePluginSPI.DeviceFilterMBus filterDevice7Module12 = new IMBusDevicePluginSPI.DeviceFilterMBus(new HexString(AbstractReadingInterpreter.filterPrefix),
			new HexString(new byte[] { 0x07 }), new HexString(new byte[] { 0x0C }));

	public static final IMBusDevicePluginSPI.DeviceFilterMBus filterDevice15Module4 = new IMBusDevicePluginSPI.DeviceFilterMBus(new HexString(AbstractReadingInterpreter.filterPrefix),
			new HexString(new byte[] { 0x0F }), new HexString(new byte[] { 0x04 }));
	public static final IMBusDevicePluginSPI.DeviceFilterMBus filterDevice15Module11 = new IMBusDevicePluginSPI.DeviceFilterMBus(new HexString(AbstractReadingInterpreter.filterPrefix),
			new HexString(new byte[] { 0x0F }), new HexString(new byte[] { 0x0B }));
	public static final IMBusDevicePluginSPI.DeviceFilterMBus filterDevice15Module10 = new IMBusDevicePluginSPI.DeviceFilterMBus(new HexString(AbstractReadingInterpreter.filterPrefix),
			new HexString(new byte[] { 0x0F }), new HexString(new byte[] { 0x0A }));

	/**
	 * Computed once; this single energy UID is used to look up both the main and the sub-device
	 * entries, for current and history values.
	 */
	private static final String energyUid = new SemanticValueMBus(SemanticValueMBus.EnumDescription.ENERGY).getUid();

	private static final Logger logger = LoggerFactory.getLogger(SignatureValue2.class);

	@Override
	public final <F extends AbstractFrameDescMBus> void rearrange(final AbstractReadingData<F, ISemanticValue> reading,
																  final String meterNo,
																  final String typeNo) {
		// nothing to do
	}

	@Override
	public final List<KamstrupDibVibCombination> resolveCombinations(final String meterNo,
																	 final String typeNo) throws KamstrupDeviceException {
		// Returns an immutable empty list, so this interpreter requests no extra combinations.
		return Collections.emptyList();
	}

	@Override
	public final <F extends AbstractFrameDescMBus> void prepare(final AbstractReadingData<F, ISemanticValue> reading) {
		final MeasurementSource mainSource = reading.getMainMeasurementSource();
		// If there is no main source, the reading is left unchanged.
		if (mainSource != null) {
			// The sub-device measurements below are fetched by this string UID, not by a
			// MeasurementSource object.
			final String subDeviceUid = mainSource.getUid().createSubDeviceIdentifiable(3).getUid();

			final Measurement<ISemanticValue> meas00 = reading.getMeasurementsCurrent(mainSource);
			final Measurement<ISemanticValue> subDeviceMeas = reading.getMeasurementsCurrent(subDeviceUid);

			// If either side has no current measurement, only the current comparison is skipped;
			// the history is still processed below.
			if (meas00 != null && subDeviceMeas != null) {
				final AbstractMeasurementData mainEnergy = meas00.getMeasurement(energyUid);
				final AbstractMeasurementData subDeviceEnergy = subDeviceMeas.getMeasurement(energyUid);
				keepLargerQuantity(mainEnergy, subDeviceEnergy);
			}

			final List<Measurement<ISemanticValue>> meas00SourceHistory = reading.getMeasurementsHistory(mainSource);
			final List<Measurement<ISemanticValue>> subDeviceSourceHistory = reading.getMeasurementsHistory(subDeviceUid);
			if (!meas00SourceHistory.isEmpty() && !subDeviceSourceHistory.isEmpty()) {
				// Entries are paired by position, so main history index i is compared with
				// sub-device index i. With 5 main entries and 3 sub-device entries, entries 0 to 2
				// are compared and entries 3 and 4 keep their values; any extra sub-device entries
				// are ignored.
				for (int index = 0; index < meas00SourceHistory.size(); index++) {
					final Measurement<ISemanticValue> meas00Hist = meas00SourceHistory.get(index);
					if (index < subDeviceSourceHistory.size()) {
						final Measurement<ISemanticValue> subDeviceMeasHist = subDeviceSourceHistory.get(index);

						final AbstractMeasurementData mainHistEnergy = meas00Hist.getMeasurement(energyUid);
						final AbstractMeasurementData subDeviceHistEnergy = subDeviceMeasHist.getMeasurement(energyUid);
						keepLargerQuantity(mainHistEnergy, subDeviceHistEnergy);
					}
				}
			}
		}
	}

	/**
	 * Copies the sub device's energy into the main entry only when it is strictly larger. Equal
	 * values, entries that are not quantities, and null entries (null fails instanceof) leave the
	 * main entry unchanged. The sub-device entry is never modified.
	 */
	private static void keepLargerQuantity(final AbstractMeasurementData<ISemanticValue> meas0Data,
										   final AbstractMeasurementData<ISemanticValue> meas1Data) {
		if (meas0Data instanceof MeasurementQuantity && meas1Data instanceof MeasurementQuantity) {
			final MeasurementQuantity mainMq = (MeasurementQuantity) meas0Data;
			final Quantity mainValue = mainMq.getValue();

			final MeasurementQuantity subDeviceMq = (MeasurementQuantity) meas1Data;
			final Quantity subDeviceValue = subDeviceMq.getValue();

			// Both values pass through double before becoming BigDecimal, and the bare numbers are
			// compared with no unit conversion. Main 120.5 against sub 121.0 makes the main entry
			// take 121.0, while 121.0 against 121.0 leaves the main entry as it is.
			final BigDecimal mainBigDecimal = BigDecimal.valueOf(mainValue.getValue().doubleValue());
			final BigDecimal subDeviceBigDecimal = BigDecimal.valueOf(subDeviceValue.getValue().doubleValue());
			if (subDeviceBigDecimal.compareTo(mainBigDecimal) > 0) {
				// Value, precision and unit are copied together so the main entry describes the
				// sub-device figure consistently.
				mainMq.setValue(subDeviceValue);
				mainMq.setPrecision(subDeviceMq.getPrecision());
				mainMq.setUnit(subDeviceMq.getUnit());
			}
		}
	}

}
