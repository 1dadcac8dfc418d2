package com.evnevan.device.module.common.hydrus2;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.Pair;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.evnevan.device.module.common.hydrus.HydrusDataRecordsList;
import com.evnevan.device.module.common.types.SelectableDataRecord;
import com.evnevan.device.module.common.types.SelectableDataRecordsList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Providing utility functions for conversion from/to hex of Logger.
 *
 * @param <R> The generic type enumeration for log 0 and log 1
 */
public class HistoryLogContentHelper<R extends IEnumParameters> {

    /**
     * Log/PrintOut configuration of Data Logger 0
     */
    private final R log0DataSelector;

    /**
     * Log/PrintOut configuration of Data Logger 1
     */
    private final R log1DataSelector;

    /**
     * Parameter containing the selection of the metrological definition.
     */
    private final R volumeDefinitionsMetrologicalAccuSelection;

    /**
     * All available data records.
     */
    private final List<SelectableDataRecord> possibleDataRecordsList;

    /**
     * All available data records with their bit in the selector value.
     */
    private final Map<SelectableDataRecord, Integer> possibleDataRecordsMap;

    /**
     * @param data0                                The parameter data Logger0.
     * @param data1                                The parameter data Logger1.
     * @param volumeMetrologicalAccuracySelection The metrological accuracy selector.
     */
    public HistoryLogContentHelper(
            final R data0, final R data1, final R volumeMetrologicalAccuracySelection) {
        log0DataSelector = data0;
        log1DataSelector = data1;
        volumeDefinitionsMetrologicalAccuSelection = volumeMetrologicalAccuracySelection;

        // This order matches the bit order of the map below. Keep both in step, because the
        // replacement keeps a record's position.
        final List<SelectableDataRecord> l = new ArrayList<SelectableDataRecord>();
        l.add(SelectableDataRecordsList.DATE);
        l.add(SelectableDataRecordsList.DATE_TIME);
        l.add(SelectableDataRecordsList.VOLUME);
        l.add(SelectableDataRecordsList.VOLUME_FORWARD);
        l.add(SelectableDataRecordsList.VOLUME_REVERSE);
        l.add(SelectableDataRecordsList.FLOWRATE);
        l.add(SelectableDataRecordsList.FLOWRATE_MAX);
        l.add(SelectableDataRecordsList.FLOWRATE_MIN);
        l.add(SelectableDataRecordsList.TEMPERATURE);
        l.add(HydrusDataRecordsList.TEMPERATURE_ENVIRONMENT);
        l.add(SelectableDataRecordsList.ONTIME);
        l.add(SelectableDataRecordsList.ERRORTIME);
        l.add(SelectableDataRecordsList.ERRORS);
        this.possibleDataRecordsList = Collections.unmodifiableList(l);

        // LinkedHashMap keeps insertion order, so parsed records come out in bit order. There is
        // one bit per record, and 13 bits up to 4096 fit in 16 bits.
        possibleDataRecordsMap = new LinkedHashMap<SelectableDataRecord, Integer>();
        possibleDataRecordsMap.put(SelectableDataRecordsList.DATE, 1);
        possibleDataRecordsMap.put(SelectableDataRecordsList.DATE_TIME, 2);
        possibleDataRecordsMap.put(SelectableDataRecordsList.VOLUME, 4);
        possibleDataRecordsMap.put(SelectableDataRecordsList.VOLUME_FORWARD, 8);
        possibleDataRecordsMap.put(SelectableDataRecordsList.VOLUME_REVERSE, 16);
        possibleDataRecordsMap.put(SelectableDataRecordsList.FLOWRATE, 32);
        possibleDataRecordsMap.put(SelectableDataRecordsList.FLOWRATE_MAX, 64);
        possibleDataRecordsMap.put(SelectableDataRecordsList.FLOWRATE_MIN, 128);
        possibleDataRecordsMap.put(SelectableDataRecordsList.TEMPERATURE, 256);
        possibleDataRecordsMap.put(HydrusDataRecordsList.TEMPERATURE_ENVIRONMENT, 512);
        possibleDataRecordsMap.put(SelectableDataRecordsList.ONTIME, 1024);
        possibleDataRecordsMap.put(SelectableDataRecordsList.ERRORTIME, 2048);
        possibleDataRecordsMap.put(SelectableDataRecordsList.ERRORS, 4096);

    }

    /**
     * Depending on the selected metrological volume definition one volume
     * data record is replaced by its metrological counterpart. This function
     * returns the replaced record and its replacement.
     *
     * @param data The data access
     * @return The pair of replaced record and replacement, both {@code null}
     * for an unknown selection
     */
    private Pair<SelectableDataRecord, SelectableDataRecord> getReplacements(
            final IGenericRamData<R> data) {

        // Only values 0, 1 and 2 swap a volume record.
        final int d =
                data.getRamVariableValue(volumeDefinitionsMetrologicalAccuSelection).getTypeC(false).intValue();
        Pair<SelectableDataRecord, SelectableDataRecord> replacement;
        switch (d) {
            case 0:
                replacement = new Pair<>(SelectableDataRecordsList.VOLUME, HydrusDataRecordsList.VOLUME_METROLOGICAL);
                break;
            case 1:
                replacement = new Pair<>(SelectableDataRecordsList.VOLUME_FORWARD, HydrusDataRecordsList.VOLUME_FORWARD_METROLOGICAL);
                break;

            case 2:
                replacement = new Pair<>(SelectableDataRecordsList.VOLUME_REVERSE, HydrusDataRecordsList.VOLUME_REVERSE_METROLOGICAL);
                break;
            default:
                // Both are null, so nothing is replaced in conversion or parsing.
                replacement = new Pair<>(null, null);
                break;
        }

        return replacement;
    }

    /**
     * @param selected All selected
     * @param data     The data access
     * @return The data records to hex
     */
    public HexString convertDataRecordsToHex(
            final Iterable<SelectableDataRecord> selected,
            final IGenericRamData<R> data) {

        final Pair<SelectableDataRecord, SelectableDataRecord> replacements = getReplacements(data);
        int the16BitValue = 0;

        for (SelectableDataRecord elt : selected) {

            // The comparison is by identity. A metrological record is encoded with the bit of the
            // plain record it stands in for.
            if (elt == replacements.getElt2()) {
                elt = replacements.getElt1();
            }
            // Every selected record must be a map key after replacement. Otherwise get returns
            // null and unboxing throws NullPointerException.
            the16BitValue |= possibleDataRecordsMap.get(elt);
        }
        // The byte named low holds bits 8 to 15 and goes first. For example, VOLUME and FLOWRATE
        // give 4 | 32 = 0x0024, which becomes bytes 0x00, 0x24.
        byte low = (byte) (the16BitValue >> 8);
        byte high = (byte) the16BitValue;

        return new HexString(new int[]{low & 0xFF, high & 0xFF});
    }

    /**
     * @param data The data access
     * @return a list of possible value to select depending on the metrological
     * selection
     */
    public List<SelectableDataRecord> getPossibleDataRecordsList(final IGenericRamData<R> data) {

        // The metrological record takes the plain record's position. For example, selection 1 puts
        // VOLUME_FORWARD_METROLOGICAL at index 3.
        final Pair<SelectableDataRecord, SelectableDataRecord> d = getReplacements(data);
        if (d.getElt1() != null) {
            final int current = possibleDataRecordsList.indexOf(d.getElt1());
            if (current >= 0) {
                final List<SelectableDataRecord> replacedRecords = new ArrayList<SelectableDataRecord>();
                replacedRecords.addAll(possibleDataRecordsList.subList(0, current));
                replacedRecords.add(d.getElt2());
                // The tail is appended only when the replaced record is not the last one.
                if (possibleDataRecordsList.size() - 1 > current) {
                    replacedRecords.addAll(possibleDataRecordsList.subList(current + 1, possibleDataRecordsList.size()));
                }
                return Collections.unmodifiableList(replacedRecords);
            }
        }
        return Collections.unmodifiableList(possibleDataRecordsList);
    }

    /**
     * @param data The data access
     * @param log  index
     * @return The ordered list based on region configuration of what/how to
     * print on the data logger.
     */
    public List<SelectableDataRecord> parseHexDataRecords(final IGenericRamData<R> data, final int log) {

        final R p;
        // Log 2 reads logger 1. Log 1 and any other value read logger 0.
        switch (log) {
            case 2:
                p = log1DataSelector;
                break;
            default:
            case 1:
                p = log0DataSelector;
                break;
        }

        final int the16BitValue = data.getRamVariableValue(p).getTypeC(false).intValue();
        final Pair<SelectableDataRecord, SelectableDataRecord> d = getReplacements(data);
        List<SelectableDataRecord> selectedRecords = new ArrayList<SelectableDataRecord>(possibleDataRecordsList.size());

        for (Map.Entry<SelectableDataRecord, Integer> elt : possibleDataRecordsMap.entrySet()) {
            final int e = elt.getValue();
            // Each bit is tested on its own, and bits above 4096 are ignored. For example, 0x0005
            // gives DATE and VOLUME, or VOLUME_METROLOGICAL when the selection is 0.
            if ((the16BitValue & e) == e) {
                if (d.getElt1() != null && (elt.getKey() == d.getElt1())) {
                    selectedRecords.add(d.getElt2());
                } else {
                    selectedRecords.add(elt.getKey());
                }
            }
        }

        return selectedRecords;
    }

}
