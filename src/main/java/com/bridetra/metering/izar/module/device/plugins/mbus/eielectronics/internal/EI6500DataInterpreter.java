/*
 * Reshapes the default M-Bus data interpretation so that only sources whose uid ends in 000
 * remain. After the default delegate runs, the main device's first measurement is stripped down to
 * its software-version entry. A copy of its tariff-2 date is kept as the commission date. Entries
 * from the first measurement of the 001 sub device are either renamed through semanticToEntry or
 * decoded into dust level and battery voltage. All collected values are buffered in a list,
 * appended to the main measurement source's first measurement, and then every other source is
 * removed. The status hex string is carried over as is, so the plugin's status step can find it
 * there.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.eielectronics.internal;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.AbstractMeasurementData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementDate;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementNumber;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementQuantity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementSource;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementString;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticStrImpl;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IDevicePluginSPI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.measure.Quantity;

public final class EI6500DataInterpreter {

    /**
     * Maps incoming tariff semantic uids to output dictionary entries. collectMeasurements looks
     * up every quantity, number and date of the 001 sub device here, so each such semantic needs
     * an entry.
     */
    private static final Map<String, EI6500DictionaryEntry> semanticToEntry;

    static {
        // Built as a HashMap and then wrapped unmodifiable, so the shared static table cannot
        // change after class initialisation.
        final Map<String, EI6500DictionaryEntry> entries = new HashMap<>();

        entries.put(EI6500Semantics.CUMULATION_COUNTER_TARIFF_1.toString(), EI6500DictionaryEntry.ALARM_COUNTER);
        entries.put(EI6500Semantics.DATE_TARIFF_1.toString(), EI6500DictionaryEntry.ALARM_LAST_DATE);
        entries.put(EI6500Semantics.CUMULATION_COUNTER_TARIFF_2.toString(), EI6500DictionaryEntry.REMOVE_COUNTER);
        entries.put(EI6500Semantics.DATE_TARIFF_2.toString(), EI6500DictionaryEntry.REMOVED_LAST_DATE);
        entries.put(EI6500Semantics.TARIF_DURATION_TARIFF_2.toString(), EI6500DictionaryEntry.REMOVED_TOTAL_DURATION);
        entries.put(EI6500Semantics.CUMULATION_COUNTER_TARIFF_3.toString(), EI6500DictionaryEntry.TEST_COUNTER);
        entries.put(EI6500Semantics.DATE_TARIFF_3.toString(), EI6500DictionaryEntry.TEST_LAST_DATE);
        semanticToEntry = Collections.unmodifiableMap(entries);
    }

    /**
     * Interprets the data with the default interpreter and moves the manufacturer specific measurements to the main device.
     */
    public <F extends AbstractFrameDescMBus> AbstractReadingData<F, ISemanticValue> interpretMeasurements(
            final AbstractReadingData<F, ISemanticValue> abstractReadingData, final byte[] encryptedData, final int keyId,
            final IReadoutDecryptSPI keyService, final IDevicePluginSPI.IDefaultDataInterpreter<AbstractFrameDescMBus, ISemanticValue> delegate,
            final IInterpretCallable... interpretCallables) {
        // The default interpretation runs first. Everything below edits that result in place, and
        // the same object is returned.
        AbstractReadingData<F, ISemanticValue> defaultData = delegate.interpretData(abstractReadingData, encryptedData, keyId, keyService,
                interpretCallables);

        // filter date header from sub devices
        final List<MeasurementSource> measurementSources = defaultData.getMeasurementSources();
        // Buffers the new main-device values until all sources are walked. If the commission date
        // were added straight into the measurement being scanned, the removal step below would
        // discard it again.
        final List<AbstractMeasurementData<? extends ISemanticValue>> mainDeviceMeasurements = new ArrayList<>();
        for (final MeasurementSource measurementSource : measurementSources) {
            if (measurementSource.getUid().getUid().endsWith("000")) { // Main device
                final Measurement<ISemanticValue> informationMeasurement = defaultData.getMeasurementsMap(measurementSource)
                        .get(0);
                if (informationMeasurement != null) {
                    for (final String measurementId : informationMeasurement.getMeasurementIds()) {
                        final AbstractMeasurementData<ISemanticValue> measurement = informationMeasurement.getMeasurement(measurementId);

                        if (measurement instanceof MeasurementDate) {
                            final MeasurementDate measurementDate = (MeasurementDate) measurement;

                            // A tariff-2 date on the main device is copied under the
                            // commission-date label; addDateMeasurement sets its validity flag.
                            if (EI6500Semantics.DATE_TARIFF_2.toString().equals(measurementDate.getSemantic().getUid())) {
                                addDateMeasurement(mainDeviceMeasurements, measurementDate.getValue(), EI6500DictionaryEntry.COMMISSION_DATE);
                            }
                        }

                        // Every entry except the software version is removed, including the
                        // tariff-2 date just copied, so only the relabelled copy survives.
                        if (!EI6500DictionaryEntry.OTHER_SOFTWARE_VERSION.toString().equals(measurement.getSemantic().getUid())) {
                            informationMeasurement.removeMeasurement(measurement);
                        }
                    }
                }
                // The whole measurement under key 1 is dropped, while key 0 stays as the container
                // for the collected values.
                defaultData.getMeasurementsMap(measurementSource).remove(Integer.valueOf(1));

            } else if (measurementSource.getUid().getUid().endsWith("001")) { // manufacturer sub device
                // get status measurement string
                final Map<Integer, ? extends Measurement<? extends ISemanticValue>> measurementsMap = defaultData
                        .getMeasurementsMap(measurementSource);
                // Only key 0 of the 001 source is read, and its map is cleared afterwards whether
                // or not that entry existed.
                final Measurement<? extends ISemanticValue> statusMeasurement = measurementsMap.get(0);
                if (statusMeasurement != null) {
                    collectMeasurements(statusMeasurement, mainDeviceMeasurements);
                }
                measurementsMap.clear();
            } else {
                // Data of any other sub device is discarded; a null map is tolerated.
                final Map<Integer, ? extends Measurement<? extends ISemanticValue>> measurementsMap = defaultData
                        .getMeasurementsMap(measurementSource);
                if (measurementsMap != null) {
                    measurementsMap.clear();
                }
            }
        }

        // The target is the reading's main measurement source. If its map is empty, the buffered
        // values are not added anywhere.
        final Map<Integer, Measurement<ISemanticValue>> mainDeviceMeasurementsMap = defaultData
                .getMeasurementsMap(defaultData.getMainMeasurementSource());
        if (!mainDeviceMeasurementsMap.isEmpty()) {
            final Measurement<ISemanticValue> mainDeviceMeasurement = mainDeviceMeasurementsMap.get(0);
            // Values are appended in collection order: the commission date first, then the
            // sub-device entries.
            for (final AbstractMeasurementData<? extends ISemanticValue> m : mainDeviceMeasurements) {
                mainDeviceMeasurement.addMeasurement(m);
            }
        }

        // Remove sub devices
        for (final MeasurementSource measurementSource : measurementSources) {
            // Every source whose uid does not end in 000, including the emptied 001 source, is
            // removed by its uid.
            if (!measurementSource.getUid().getUid().endsWith("000")) {
                defaultData.removeSource(measurementSource.getUid().getUid());
            }
        }

        return defaultData;
    }

    /**
     * Dispatches on the runtime type of each entry in the sub device's status measurement.
     * Quantities, numbers and dates are rebuilt under the label found in semanticToEntry. A hex
     * string yields dust level and battery voltage and is passed on itself. Entries of any other
     * type are skipped.
     */
    private void collectMeasurements(final Measurement<? extends ISemanticValue> manufacturermeasurement,
            final List<AbstractMeasurementData<? extends ISemanticValue>> sensorMeasurements) {

        for (final String measurementId : manufacturermeasurement.getMeasurementIds()) {
            final AbstractMeasurementData<? extends ISemanticValue> measurement = manufacturermeasurement.getMeasurement(measurementId);

            if (measurement instanceof MeasurementQuantity) {
                final MeasurementQuantity measurementQuantity = (MeasurementQuantity) measurement;
                final Quantity<?> measurementValue = measurementQuantity.getValue();

                // Only the value and precision are carried over; the new semantic replaces the
                // incoming tariff semantic.
                sensorMeasurements.add(new MeasurementQuantity<>(measurementValue, measurementQuantity.getPrecision(),
                        new SemanticStrImpl(semanticToEntry.get(measurementQuantity.getSemantic().getUid()).toString(), "")));
            }

            else if (measurement instanceof MeasurementNumber) {
                final MeasurementNumber measurementNumber = (MeasurementNumber) measurement;
                final Number measurementValue = measurementNumber.getValue();
                addNumberMeasurement(sensorMeasurements, measurementValue,
                        semanticToEntry.get(measurementNumber.getSemantic().getUid()));
            }

            else if (measurement instanceof MeasurementDate) {
                final MeasurementDate measurementDate = (MeasurementDate) measurement;
                // Dates go through addDateMeasurement so that their validity flag follows the
                // date's content.
                addDateMeasurement(sensorMeasurements, measurementDate.getValue(),
                        semanticToEntry.get(measurementDate.getSemantic().getUid()));
            }

            else if (measurement instanceof MeasurementString) {
                final MeasurementString measurementString = (MeasurementString) measurement;
                final String manufacturerSpecificHexData = measurementString.getValue();

                // A null string adds nothing, not even the status entry.
                if (manufacturerSpecificHexData != null) {
                    // The decoded value must hold at least two bytes for the two reads below.
                    final byte[] msd = new HexString(manufacturerSpecificHexData).getByteArray();
                    // Dust level is the low five bits of byte 0, giving a range of 0 to 31; for
                    // example, byte 0x47 gives 0x07 = 7. The mask also removes the sign Java gives
                    // bytes above 0x7F.
                    addNumberMeasurement(sensorMeasurements, msd[0] & 0b00011111, EI6500DictionaryEntry.DUST_LEVEL);
                    // Battery voltage is 2.25 plus 0.05 for each step of the low four bits of byte
                    // 1, giving a range of 2.25 to 3.00. For example, 0x0A gives 2.25 + 10 × 0.05
                    // = 2.75.
                    addNumberMeasurement(sensorMeasurements, 2.25d + (double) (msd[1] & 0b00001111) * 0.05d,
                            EI6500DictionaryEntry.BATTERY_VOLTAGE);
                    // The original object is kept, with its own semantic, so that determineStatus
                    // can match it on the main device later.
                    sensorMeasurements.add(measurementString); // add status
                }
            }
        }
    }

    /**
     * Wraps a plain number under the entry's label, using toString of the enum constant.
     */
    private static void addNumberMeasurement(final List<AbstractMeasurementData<? extends ISemanticValue>> measurements,
            final Number measurementValue, final EI6500DictionaryEntry entry) {

        final MeasurementNumber<ISemanticValue> number = new MeasurementNumber<>(measurementValue,
                new SemanticStrImpl(entry.toString(), ""));
        measurements.add(number);
    }

    private static void addDateMeasurement(final List<AbstractMeasurementData<? extends ISemanticValue>> measurements,
            final DateTimePoint measurementValue, final EI6500DictionaryEntry entry) {

        final MeasurementDate<ISemanticValue> number = new MeasurementDate<>(measurementValue,
                new SemanticStrImpl(entry.toString(), ""));
        // A date whose fields are all invalid is still added, but it is marked as not holding a
        // valid value.
        number.setValidValue(!measurementValue.isAllInvalid());
        measurements.add(number);
    }

}
