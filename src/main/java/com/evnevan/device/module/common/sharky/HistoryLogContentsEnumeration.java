/*
 * Maps each entry a history log can hold to its numeric code in R3 and in R4 logs, its size,
 * whether it is a time-of-day entry, and the selectable data record it stands for. Lookups go from
 * a code to a constant (findByValue, searchByValue) or to a size (getSizeFromValue), and from a
 * record back to a constant through a map filled once when the enum class initialises. The list
 * builders all start from getAllValues, which filters constants by the variant's R3/R4 and
 * facelift checks. The two derived lists copy that result, strip further records and return it
 * wrapped unmodifiable.
 */
package com.evnevan.device.module.common.sharky;

import com.evnevan.device.module.common.types.SelectableDataRecord;
import com.evnevan.device.module.common.types.SelectableDataRecordsList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;

/**
 * Lombok generates a getter for each instance field: isTime() for the boolean time field and
 * getX() for the others, as used below.
 */
@Getter
public enum HistoryLogContentsEnumeration {

    /**
     * Arguments are code, size, record and, where given, the time flag; with a single code, both
     * the R3 and R4 code get that number, and size also fills sizeFacelift2.
     */
    TIME(1, 2, SelectableDataRecordsList.TIME, true),
    DATE(2, 2, SelectableDataRecordsList.DATE),
    ENERGY(3, 4, SelectableDataRecordsList.ENERGY),
    TARIFF1(4, 4, SelectableDataRecordsList.TARIFF_1),
    TARIFF2(5, 4, SelectableDataRecordsList.TARIFF_2),
    TARIFF3(6, 4, SelectableDataRecordsList.TARIFF_3),
    TARIFF4(7, 4, SelectableDataRecordsList.TARIFF_4),
    TARIFFDEFINITION1(8, 2, SelectableDataRecordsList.TARIFF_1_DEFINITION),
    TARIFFDEFINITION2(9, 2, SelectableDataRecordsList.TARIFF_2_DEFINITION),
    TARIFFDEFINITION3(10, 2, SelectableDataRecordsList.TARIFF_3_DEFINITION),
    TARIFFDEFINITION4(11, 2, SelectableDataRecordsList.TARIFF_4_DEFINITION),
    VOLUME(12, 4, SelectableDataRecordsList.VOLUME),
    ZVERRBI(13, 2, SelectableDataRecordsList.ERRORS),
    /**
     * The only constant with two distinct sizes (size 2, sizeFacelift2 3) and equal codes 14;
     * getSizeFromValue chooses between the two sizes.
     */
    ONTIME(14, 14, 2, 3, SelectableDataRecordsList.ONTIME),
    ERRORTIME(15, 2, SelectableDataRecordsList.ERRORTIME),

    PULSIN1(16, 4, SelectableDataRecordsList.PULSEIN_1),
    PULSIN2(17, 4, SelectableDataRecordsList.PULSEIN_2),
    /**
     * Both pulse definitions have size 1 in every log version, while tariff definitions one to
     * four have size 2.
     */
    PULSINDEFINITION1(18, 1, SharkySelectableDataRecordsList.PULSEIN_1_PPI),
    /**
     * This holds PULSEIN_2_PPI, the definition record of the second pulse input.
     */
    PULSINDEFINITION2(19, 1, SharkySelectableDataRecordsList.PULSEIN_2_PPI),

    TEMPERATURE_FLOW(20, 2, SharkySelectableDataRecordsList.TEMPERATURE_HOT),
    TEMPERATURE_RETURN(21, 2, SharkySelectableDataRecordsList.TEMPERATURE_COLD),
    TEMPERATURE_DIFFERENCE(22, 2, SharkySelectableDataRecordsList.TEMPERATURE_DIFFERENCE),
    OVERLOADTIME_TEMPERATURE(23, 2, SharkySelectableDataRecordsList.TEMPERATURE_OVERLOADTIME),
    OVERLOADTIME_FLOW_RATE(24, 2, SharkySelectableDataRecordsList.FLOWRATE_OVERLOADTIME),
    TEMPERATURE_FORWARD_LAST_AV(25, 2, SharkySelectableDataRecordsList.TEMPERATURE_HOT_AVERAGE),
    TEMPERATURE_RETURN_LAST_AV(26, 2, SharkySelectableDataRecordsList.TEMPERATURE_COLD_AVERAGE),
    TEMPERATURE_DIFFERENCE_LAST_AV(27, 2, SharkySelectableDataRecordsList.TEMPERATURE_DIFFERENCE_AVERAGE),

    FLOW_RATE_MAX(28, 3, SelectableDataRecordsList.FLOWRATE_MAX),
    FLOW_RATE_MAX_TIME(29, 2, SharkySelectableDataRecordsList.FLOWRATE_MAX_TIME, true),
    FLOW_RATE_MAX_DATE(30, 2, SharkySelectableDataRecordsList.FLOWRATE_MAX_DATE),
    POWER_MAX(31, 4, SelectableDataRecordsList.POWER_MAX),
    POWER_MAX_TIME(32, 2, SharkySelectableDataRecordsList.POWER_MAX_TIME, true),
    POWER_MAX_DATE(33, 2, SharkySelectableDataRecordsList.POWER_MAX_DATE),

    // R4 only elements
    FLOW_RATE_MAX_LOG_12(Integer.MIN_VALUE, 34, 3, SharkySelectableDataRecordsList.FLOWRATE_MAX_LOG_1_2),
    /**
     * Integer.MIN_VALUE as the R3 code keeps these constants out of R3 lists, since getAllValues
     * requires a code above zero; their R4 codes 34 to 39 overlap the R3 codes of the temperature
     * maxima below.
     */
    FLOW_RATE_MAX_TIME_LOG_12(Integer.MIN_VALUE, 35, 2, SharkySelectableDataRecordsList.FLOWRATE_MAX_LOG_1_2_TIME, true),
    FLOW_RATE_MAX_DATE_LOG_12(Integer.MIN_VALUE, 36, 2, SharkySelectableDataRecordsList.FLOWRATE_MAX_LOG_1_2_DATE),
    POWER_MAX_LOG_12(Integer.MIN_VALUE, 37, 4, SharkySelectableDataRecordsList.POWER_MAX_LOG_1_2),
    POWER_MAX_TIME_LOG_12(Integer.MIN_VALUE, 38, 2, SharkySelectableDataRecordsList.POWER_MAX_LOG_1_2_TIME, true),
    POWER_MAX_DATE_LOG_12(Integer.MIN_VALUE, 39, 2, SharkySelectableDataRecordsList.POWER_MAX_LOG_1_2_DATE),

    /**
     * From here R3 and R4 codes differ: R3 continues at 34 while R4 is six higher, after the
     * LOG_12 entries, so code 34 names TEMPERATURE_FLOW_MAX in an R3 log but FLOW_RATE_MAX_LOG_12
     * in an R4 log.
     */
    TEMPERATURE_FLOW_MAX(34, 40, 2, SharkySelectableDataRecordsList.TEMPERATURE_HOT_MAX),
    TEMPERATURE_FLOW_MAX_TIME(35, 41, 2, SharkySelectableDataRecordsList.TEMPERATURE_HOT_MAX_TIME, true),
    TEMPERATURE_FLOW_MAX_DATE(36, 42, 2, SharkySelectableDataRecordsList.TEMPERATURE_HOT_MAX_DATE),

    TEMPERATURE_RETURN_MAX(37, 43, 2, SharkySelectableDataRecordsList.TEMPERATURE_COLD_MAX),
    TEMPERATURE_RETURN_MAX_TIME(38, 44, 2, SharkySelectableDataRecordsList.TEMPERATURE_COLD_MAX_TIME, true),
    TEMPERATURE_RETURN_MAX_DATE(39, 45, 2, SharkySelectableDataRecordsList.TEMPERATURE_COLD_MAX_DATE),

    TEMPERATURE_DIFFERENCE_MAX(40, 46, 2, SharkySelectableDataRecordsList.TEMPERATURE_DIFFERENCE_MAX),
    TEMPERATURE_DIFFERENCE_MAX_TIME(41, 47, 2, SharkySelectableDataRecordsList.TEMPERATURE_DIFFERENCE_MAX_TIME, true),
    TEMPERATURE_DIFFERENCE_MAX_DATE(42, 48, 2, SharkySelectableDataRecordsList.TEMPERATURE_DIFFERENCE_MAX_DATE),

    /**
     * R4-only entries again; getAllValues also drops the current flow and power records below
     * Facelift 2 and always drops both legal log entries.
     */
    CURRENT_FLOW(Integer.MIN_VALUE, 49, 3, SelectableDataRecordsList.CURRENT_FLOW),
    CURRENT_POWER(Integer.MIN_VALUE, 50, 4, SelectableDataRecordsList.CURRENT_POWER),
    LEGAL_LOG_ENTRY_INSTALLATION(Integer.MIN_VALUE, 51, 2, SelectableDataRecordsList.LEGAL_LOG_ENTRY_INSTALLATION),
    LEGAL_LOG_ENTRY_DATE_TIME(Integer.MIN_VALUE, 52, 4, SelectableDataRecordsList.LEGAL_LOG_ENTRY_DATE_TIME),

    // Facelift 3 only
    TARIFF5(Integer.MIN_VALUE, 53, 4, SelectableDataRecordsList.TARIFF_5),
    /**
     * TARIFF5 and this definition are R4-only by code and further limited to Facelift 3 or later
     * in getAllValues; this definition has size 1, unlike the size 2 of definitions one to four.
     */
    TARIFFDEFINITION5(Integer.MIN_VALUE, 54, 1, SelectableDataRecordsList.TARIFF_5_DEFINITION);

    final private SelectableDataRecord datarecord;
    final private int size;
    /**
     * Equals size for every constant except ONTIME; getSizeFromValue returns it only when that
     * method's R3/R4 test fails for the same constant.
     */
    final private int sizeFacelift2;
    /**
     * Codes in an R3 or R4 history log, with Integer.MIN_VALUE marking an entry absent from R3
     * logs; several numbers are reused across the two columns, so a code only has meaning together
     * with the log version.
     */
    final private int valueR3;
    final private int valueR4;
    /**
     * True for TIME and for the time entry that accompanies each maximum; no method in this enum
     * reads it.
     */
    final private boolean time;

    /**
     * When two constants share a record, the later one overwrites the earlier. PULSEIN_1_PPI
     * maps to PULSINDEFINITION1 and PULSEIN_2_PPI to PULSINDEFINITION2.
     */
    private static Map<SelectableDataRecord, HistoryLogContentsEnumeration> DATARECORD_MAP = new HashMap<>();

    static {
        // Enum static initialisers run after all constants exist, so values() is complete here and
        // the map is filled in declaration order.
        for (HistoryLogContentsEnumeration enumeration : HistoryLogContentsEnumeration.values()) {
            DATARECORD_MAP.put(enumeration.getDatarecord(), enumeration);
        }
    }

    /**
     * Shorthand for an entry with one code and one size in every log version and no time flag.
     */
    HistoryLogContentsEnumeration(final int value, final int size, final SelectableDataRecord datarecord) {
        this(value, value, size, size, datarecord, false);
    }

    HistoryLogContentsEnumeration(final int value, final int size, final SelectableDataRecord datarecord, boolean isTime) {
        this(value, value, size, size, datarecord, isTime);
    }

    HistoryLogContentsEnumeration(final int valueR3, final int valueR4, final int size,
            final SelectableDataRecord datarecord) {
        this(valueR3, valueR4, size, size, datarecord, false);
    }

    HistoryLogContentsEnumeration(final int valueR3, final int valueR4, final int size,
            final SelectableDataRecord datarecord, boolean isTime) {
        this(valueR3, valueR4, size, size, datarecord, isTime);
    }

    /**
     * Used by ONTIME alone, to give Facelift 2 its own size.
     */
    HistoryLogContentsEnumeration(final int valueR3, final int valueR4, final int size,
            final int sizeFacelift2, final SelectableDataRecord datarecord) {
        this(valueR3, valueR4, size, sizeFacelift2, datarecord, false);
    }

    /**
     * Every shorter constructor delegates here; all fields are final and set once.
     */
    HistoryLogContentsEnumeration(final int valueR3, final int valueR4, final int size,
            final int sizeFacelift2, final SelectableDataRecord datarecord, boolean isTime) {
        this.valueR3 = valueR3;
        this.valueR4 = valueR4;
        this.size = size;
        this.sizeFacelift2 = sizeFacelift2;
        this.datarecord = datarecord;
        this.time = isTime;
    }

    /**
     * This iterates over all elements to find the matching one - if there is one.
     *
     * @param isR4
     *            Version is R4 or R3 history log?
     * @param value
     *            the number to map
     * @return the enum with the given value or null
     */
    public static HistoryLogContentsEnumeration findByValue(final boolean isR4, final int value) {
        // Stops at the first constant, in declaration order, whose code in the chosen column
        // matches: findByValue(true, 34) gives FLOW_RATE_MAX_LOG_12, while findByValue(false, 34)
        // skips it (R3 code Integer.MIN_VALUE) and gives TEMPERATURE_FLOW_MAX.
        for (HistoryLogContentsEnumeration val : values()) {
            if (value == (isR4 ? val.getValueR4() : val.getValueR3())) {
                return val;
            }
        }
        return null;
    }

    /**
     * Get a list of all possible values without definitions and temperature max elements.
     *
     * @return List<SelectableDataRecord>
     */
    public static List<SelectableDataRecord> getAllElementsWithoutDefinitionsAndMaxValuesTemperature(
            ISharkyVariant sharkyVariant) {
        // One slot per constant bounds the list, since getAllValues adds at most one record per
        // constant.
        List<SelectableDataRecord> datarecordList = new ArrayList<>(HistoryLogContentsEnumeration.values().length);

        // Copying the result of getAllValues means the variant filters (R3/R4 codes, Facelift 2
        // and 3, legal entries) are already applied before the removals below.
        datarecordList.addAll(getAllValues(sharkyVariant));
        // List.remove(Object) drops only the first occurrence and does nothing if the record is
        // absent. Every constant needs its own call, including each of the two pulse-definition
        // records.
        datarecordList.remove(HistoryLogContentsEnumeration.TARIFFDEFINITION1.getDatarecord());
        datarecordList.remove(HistoryLogContentsEnumeration.TARIFFDEFINITION2.getDatarecord());
        datarecordList.remove(HistoryLogContentsEnumeration.TARIFFDEFINITION3.getDatarecord());
        datarecordList.remove(HistoryLogContentsEnumeration.TARIFFDEFINITION4.getDatarecord());
        datarecordList.remove(HistoryLogContentsEnumeration.TARIFFDEFINITION5.getDatarecord());
        datarecordList.remove(HistoryLogContentsEnumeration.PULSINDEFINITION1.getDatarecord());
        datarecordList.remove(HistoryLogContentsEnumeration.PULSINDEFINITION2.getDatarecord());

        // The maximum temperatures with their time and date companions, nine records in all, are
        // dropped here but kept by getAllValuesWithoutDefinition.
        datarecordList.remove(HistoryLogContentsEnumeration.TEMPERATURE_FLOW_MAX.getDatarecord());
        datarecordList.remove(HistoryLogContentsEnumeration.TEMPERATURE_FLOW_MAX_TIME.getDatarecord());
        datarecordList.remove(HistoryLogContentsEnumeration.TEMPERATURE_FLOW_MAX_DATE.getDatarecord());
        datarecordList.remove(HistoryLogContentsEnumeration.TEMPERATURE_RETURN_MAX.getDatarecord());
        datarecordList.remove(HistoryLogContentsEnumeration.TEMPERATURE_RETURN_MAX_TIME.getDatarecord());
        datarecordList.remove(HistoryLogContentsEnumeration.TEMPERATURE_RETURN_MAX_DATE.getDatarecord());
        datarecordList.remove(HistoryLogContentsEnumeration.TEMPERATURE_DIFFERENCE_MAX.getDatarecord());
        datarecordList.remove(HistoryLogContentsEnumeration.TEMPERATURE_DIFFERENCE_MAX_TIME.getDatarecord());
        datarecordList.remove(HistoryLogContentsEnumeration.TEMPERATURE_DIFFERENCE_MAX_DATE.getDatarecord());

        // Only the forward average goes; the return and difference averages stay in the list.
        datarecordList.remove(HistoryLogContentsEnumeration.TEMPERATURE_FORWARD_LAST_AV.getDatarecord());

        // When isSharky774 is true, the two pulse input counters are dropped as well, as in
        // getAllValuesWithoutDefinition.
        if (sharkyVariant.isSharky774()) {
            datarecordList.remove(HistoryLogContentsEnumeration.PULSIN1.getDatarecord());
            datarecordList.remove(HistoryLogContentsEnumeration.PULSIN2.getDatarecord());
        }

        // Callers get a read-only view; add or remove on it throws UnsupportedOperationException.
        return Collections.unmodifiableList(datarecordList);
    }

    /**
     * Get a list of all possible values.
     *
     * @return List<SelectableDataRecord>
     */
    public static List<SelectableDataRecord> getAllValues(ISharkyVariant sharkyVariant) {
        // Unlike the two derived lists, this one is returned as a plain mutable ArrayList, and
        // each call builds a new one.
        List<SelectableDataRecord> datarecordList = new ArrayList<>(HistoryLogContentsEnumeration.values().length);

        for (HistoryLogContentsEnumeration logContentsEnumeration : HistoryLogContentsEnumeration.values()) {
            // A constant qualifies when its code in the variant's column is above zero, which
            // excludes the Integer.MIN_VALUE R3 codes; for an R3 variant FLOW_RATE_MAX_LOG_12 is
            // skipped, for an R4 one it is added. A variant for which neither isR4OrMore nor isR3
            // holds gets an empty list.
            if ((sharkyVariant.isR4OrMore() && logContentsEnumeration.getValueR4() > 0)
                    || (sharkyVariant.isR3() && logContentsEnumeration.getValueR3() > 0)) {
                datarecordList.add(logContentsEnumeration.getDatarecord());
            }
        }

        // The facelift gates act on the already filtered list, so for R3 variants this removal and
        // the one below find nothing, since all four records carry R3 code Integer.MIN_VALUE.
        if (!sharkyVariant.isFacelift3OrMore()) {
            datarecordList.remove(HistoryLogContentsEnumeration.TARIFF5.getDatarecord());
            datarecordList.remove(HistoryLogContentsEnumeration.TARIFFDEFINITION5.getDatarecord());
        }

        if (!sharkyVariant.isFacelift2OrMore()) {
            datarecordList.remove(HistoryLogContentsEnumeration.CURRENT_FLOW.getDatarecord());
            datarecordList.remove(HistoryLogContentsEnumeration.CURRENT_POWER.getDatarecord());
        }

        // legal log entries are always left out
        datarecordList.remove(HistoryLogContentsEnumeration.LEGAL_LOG_ENTRY_INSTALLATION.getDatarecord());
        datarecordList.remove(HistoryLogContentsEnumeration.LEGAL_LOG_ENTRY_DATE_TIME.getDatarecord());

        return datarecordList;
    }

    /**
     * Get a list of all possible values without definition elements.
     *
     * @return List<SelectableDataRecord>
     */
    public static List<SelectableDataRecord> getAllValuesWithoutDefinition(ISharkyVariant sharkyVariant) {
        // Same pipeline as getAllElementsWithoutDefinitionsAndMaxValuesTemperature without its
        // temperature-maximum and forward-average removals, so every maximum temperature record
        // stays in this list.
        List<SelectableDataRecord> datarecordList = new ArrayList<>(HistoryLogContentsEnumeration.values().length);

        datarecordList.addAll(getAllValues(sharkyVariant));
        datarecordList.remove(HistoryLogContentsEnumeration.TARIFFDEFINITION1.getDatarecord());
        datarecordList.remove(HistoryLogContentsEnumeration.TARIFFDEFINITION2.getDatarecord());
        datarecordList.remove(HistoryLogContentsEnumeration.TARIFFDEFINITION3.getDatarecord());
        datarecordList.remove(HistoryLogContentsEnumeration.TARIFFDEFINITION4.getDatarecord());
        datarecordList.remove(HistoryLogContentsEnumeration.TARIFFDEFINITION5.getDatarecord());
        datarecordList.remove(HistoryLogContentsEnumeration.PULSINDEFINITION1.getDatarecord());
        datarecordList.remove(HistoryLogContentsEnumeration.PULSINDEFINITION2.getDatarecord());

        if (sharkyVariant.isSharky774()) {
            datarecordList.remove(HistoryLogContentsEnumeration.PULSIN1.getDatarecord());
            datarecordList.remove(HistoryLogContentsEnumeration.PULSIN2.getDatarecord());
        }

        return Collections.unmodifiableList(datarecordList);
    }

    /**
     * Get the size of a enum by its value within history log
     *
     * @param sharkyVariant
     *            the device variant
     * @param value
     *            the value within history log
     * @return the size or -1
     */
    public static int getSizeFromValue(ISharkyVariant sharkyVariant, final int value) {
        // Both tests run for each constant before the loop moves on, so the first constant in
        // declaration order that passes either test decides the result.
        for (HistoryLogContentsEnumeration val : values()) {
            // For an R3 variant code 34 yields 2 (TEMPERATURE_FLOW_MAX); for an R4 variant it
            // yields 3 (FLOW_RATE_MAX_LOG_12). A match here returns size whatever the facelift
            // checks say, so ONTIME's code 14 on an R4 variant returns 2.
            if ((sharkyVariant.isR3() && val.getValueR3() == value) || (sharkyVariant.isR4() && val.getValueR4() == value)) {
                return val.getSize();
            }

            // Reached only when the test above failed for this constant, and it compares the R4
            // code alone: for a variant where isR3 and isR4 are both false but isFacelift2OrMore
            // holds, code 14 gives ONTIME's sizeFacelift2 of 3.
            if (sharkyVariant.isFacelift2OrMore() && val.getValueR4() == value) {
                return val.getSizeFacelift2();
            }
        }

        // -1 signals a code that matches no constant for this variant.
        return -1;
    }

    /**
     * This searches the enum mapped for a given datarecord
     *
     * @param datarecord
     *            the data record to map
     * @return the corresponding enum or null
     */
    public static HistoryLogContentsEnumeration searchByDataRecord(final SelectableDataRecord datarecord) {
        // HashMap.get returns null for a record no constant carries; the map is filled once and no
        // method here changes it.
        return DATARECORD_MAP.get(datarecord);
    }

    /**
     * This iterates over all elements to find the matching one.
     *
     * @param sharkyVariant
     *            the device variant
     * @param value
     *            the script byte
     * @return the corresponding enum or null
     */
    public static HistoryLogContentsEnumeration searchByValue(ISharkyVariant sharkyVariant, final int value) {
        // The isR4OrMore test is tried first for each constant, and an R3 variant compares R3
        // codes, so code 34 gives TEMPERATURE_FLOW_MAX there; unlike getSizeFromValue, this uses
        // isR4OrMore rather than isR4.
        for (HistoryLogContentsEnumeration val : values()) {
            if ((sharkyVariant.isR4OrMore() && value == val.getValueR4())
                    || (sharkyVariant.isR3() && value == val.getValueR3())) {
                return val;
            }
        }
        // Returned when the variant passes neither version test or no code matches.
        return null;
    }
}
