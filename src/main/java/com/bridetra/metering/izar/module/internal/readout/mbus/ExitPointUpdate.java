/*
 * Works in two passes over the main measurement source. First it scans every measurement except
 * position 0, collects each future-date value into a TreeSet ordered by date, and removes it from
 * its measurement. Then it appends the collected dates, in ascending order, to the current
 * measurements. The TreeSet holds the only state shared between the passes.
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
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumDescription;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumDescriptionExt;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

/**
 * Moves the future date values found in the non-current measurements of the
 * main measurement source into the current measurements. The dates are sorted
 * and each one gets its own UID, suffixed with its index.
 */
public final class ExitPointUpdate {

    /**
     * Semantic of a future date value.
     */
    private static final ISemanticValue futureDateValue = new SemanticValueMBus(EnumDescription.DATE,
            EnumDescriptionExt.FUTURE_VALUE);

    /**
     * Pairs a date with its precision so that the precision survives the sort and moves with its
     * date.
     */
    public final static class DateEntry implements Comparable<DateEntry> {
        private final DateTimePoint dateTime;
        private final EnumTsPrecision precision;

        public DateEntry( DateTimePoint dateTime, EnumTsPrecision precision ) {
            this.dateTime = dateTime;
            this.precision = precision;
        }

        public final DateTimePoint getDateTime() {
            return dateTime;
        }

        public final EnumTsPrecision getPrecision() {
            return precision;
        }

        @Override
        public final int compareTo( DateEntry o ) {
            // Only the date is compared, so the set in addDateMeasurements treats two entries with
            // the same date as duplicates. It keeps the first one added, with that entry's
            // precision.
            return this.dateTime.compareTo(o.dateTime);
        }
    }

    public static <F extends AbstractFrameDescMBus> void addDateMeasurements( AbstractReadingData<F, ISemanticValue> reading ) {
        TreeSet<DateEntry> dates = new TreeSet<DateEntry>();
        MeasurementSource mainSource = reading.getMainMeasurementSource();
        Map<Integer, Measurement<ISemanticValue>> measurementsMap = reading.getMeasurementsMap(mainSource);
        Iterator<Integer> mPosIter = measurementsMap.keySet().iterator();
        while (mPosIter.hasNext()) {
            Integer mPos = mPosIter.next();
            // Dates stored at position 0 are neither collected nor removed.
            if (mPos == 0)
                continue;
            Measurement<ISemanticValue> measurement = measurementsMap.get(mPos);
            // The lookup uses the UID of the base future-date semantic. The instanceof check below
            // skips a null result and any value that is not a MeasurementDate.
            @SuppressWarnings("unchecked")
            AbstractMeasurementData<ISemanticValue> mData = measurement.getMeasurement(futureDateValue.getUid());
            if (mData instanceof MeasurementDate<?>) {
                @SuppressWarnings("unchecked")
                MeasurementDate<ISemanticValue> dateValue = (MeasurementDate<ISemanticValue>) mData;
                DateTimePoint dateTime = dateValue.getValue();
                EnumTsPrecision precision = dateValue.getValuePrecision();
                dates.add(new DateEntry(dateTime, precision));
                // The removal changes the measurement, not the map, so the key iterator is still
                // valid. A date that the set dropped as a duplicate is removed here all the same.
                measurement.removeMeasurement(mData);
            }
        }
        // These current measurements are fetched only after the scan. The new dates are added to
        // them, never to the measurements that were just emptied.
        Measurement<ISemanticValue> currentReadings = reading.getMeasurementsCurrent(mainSource);
        // The array is in TreeSet order, so the earliest date gets index 0.
        DateEntry[] datesArr = dates.toArray(new DateEntry[0]);
        int i = 0;
        for (DateEntry dateEntry : datesArr) {
            // The post-increment numbers the UIDs from 0. With base UID "u" and three dates, the
            // UIDs are "u.0", "u.1" and "u.2" in date order.
            String uid = futureDateValue.getUid() + "." + i++;
            // Only the UID changes. The new semantic keeps the base semantic's main id string.
            SemanticStrImpl newSemantic = new SemanticStrImpl(uid, futureDateValue.getMainIdStr());
            MeasurementDate<ISemanticValue> newDate = new MeasurementDate<ISemanticValue>(dateEntry.getDateTime(),
                    newSemantic);
            newDate.setValuePrecision(dateEntry.getPrecision());
            currentReadings.addMeasurement(newDate);
        }
    }

}
