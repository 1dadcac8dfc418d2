/*
 * Gathers the future-value date measurements from every non-zero storage number of the main
 * measurement source and removes each from its own storage. It then re-adds them to the current
 * measurement in ascending date order. The TreeSet of TimedDate both sorts and deduplicates them.
 * The loop index becomes a suffix of each new register uid, so the order fixed by the set decides
 * the numbering.
 */
package com.bridetra.metering.izar.module.internal.readout.mbus;

import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumTsPrecision;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.AbstractMeasurementData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementDate;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementSource;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticStrImpl;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;

import java.util.Map;
import java.util.TreeSet;

/**
 * Moves the date measurements carrying the "future value" descriptor from the storage numbers other than 0
 * to the current measurement, sorted by date and numbered in increasing order.
 */
public final class DateMeasurementHelper {

	/**
	 * This semantic is both the lookup key in each storage and the base of the new register uids,
	 * so the moved dates keep its main id string.
	 */
	private static final ISemanticValue futureValueSemantic = new SemanticValueMBus(
			(SemanticValueMBus.EnumDescription.DATE), (SemanticValueMBus.EnumDescriptionExt.FUTURE_VALUE));

	public final static <F extends AbstractFrameDescMBus> void collectDateMeasurements(AbstractReadingData<F, ISemanticValue> data) {
		// Dates that compare equal collapse to the first one added, and a later duplicate is
		// dropped along with its precision.
		TreeSet<TimedDate> dateSet = new TreeSet<>();
		
		MeasurementSource source = data.getMainMeasurementSource();
		Map<Integer, Measurement<ISemanticValue>> measurementsMap = data.getMeasurementsMap(source);

		for (Integer storageNr : measurementsMap.keySet()) {
			if (storageNr.intValue() != 0) {
				Measurement<ISemanticValue> measurement = measurementsMap.get(storageNr);

				// Only a MeasurementDate under the future-value uid is moved; any other type, or
				// no entry at all, leaves that storage untouched.
				AbstractMeasurementData<ISemanticValue> measurementData = measurement.getMeasurement(futureValueSemantic.getUid());
				// Find the date values with future value descriptor and move them to the date set
				if (measurementData instanceof MeasurementDate) {
					@SuppressWarnings("unchecked")
					MeasurementDate<ISemanticValue> mDate = (MeasurementDate<ISemanticValue>) measurementData;
					DateTimePoint date = mDate.getValue();
					EnumTsPrecision pre = mDate.getValuePrecision();
					dateSet.add(new TimedDate(date, pre));
					measurement.removeMeasurement(measurementData);
				}
			}
		}

		//Finaly copy the dates in the correct order and append them with increasing number
		Measurement<ISemanticValue> newMeasurement = data.getMeasurementsCurrent(source);
		TimedDate[] allDates = dateSet.toArray(new TimedDate[] {});
		for (int c = 0; c < allDates.length; c++) {
			TimedDate d = allDates[c];

			// register uid: futureValueSemantic uid + c
			String registerUidVal = futureValueSemantic.getUid() + "." + c;
			String mainIdStrVal = futureValueSemantic.getMainIdStr();
			ISemanticValue registerUid = new SemanticStrImpl(registerUidVal, mainIdStrVal);

			MeasurementDate<ISemanticValue> mDate = new MeasurementDate<ISemanticValue>(d.getDate(), registerUid);

			mDate.setValuePrecision(d.getPrecision());

			newMeasurement.addMeasurement(mDate);
		}
	}

	/**
	 * Pairs a date with its precision; ordering uses only the date, so precision plays no part in
	 * sorting or in detecting duplicates.
	 */
	public final static class TimedDate implements Comparable {
		private final DateTimePoint date;
		private final EnumTsPrecision precision;

		public TimedDate(DateTimePoint date, EnumTsPrecision precision) {
			this.date = date;
			this.precision = precision;
		}

		public final DateTimePoint getDate() {
			return date;
		}

		public final EnumTsPrecision getPrecision() {
			return precision;
		}

		@Override
		public final int compareTo(Object o2) {
			TimedDate other = (TimedDate) o2;
			return this.date.compareTo(other.date);
		}
	}
}
