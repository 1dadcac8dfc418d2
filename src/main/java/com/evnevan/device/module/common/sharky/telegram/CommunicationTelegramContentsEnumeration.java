package com.evnevan.device.module.common.sharky.telegram;

import com.evnevan.device.module.common.IDataInformationBlock;
import com.evnevan.device.module.common.sharky.SharkySelectableDataRecordsList;
import com.evnevan.device.module.common.types.SelectableDataRecord;
import com.evnevan.device.module.common.types.SelectableDataRecordsList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;

/**
 * Contents of the communication telegram.
 *
 * <strong>Note: This enumeration is implemented as class, thus has to be treated as if it would be enum!</strong>
 */
@Getter
public class CommunicationTelegramContentsEnumeration implements IDataInformationBlock {

    /**
     * First log subtable index in R3 telegrams.
     */
    public static final int LOG_SUBTABLE_START_R3 = 38;

    /**
     * First log subtable index in R4 telegrams.
     */
    public static final int LOG_SUBTABLE_START_R4 = 39;

    /**
     * Last log subtable index in R3 telegrams.
     */
    public static final int LOG_SUBTABLE_END_R3 = 52;

    /**
     * Last log subtable index in R4 telegrams.
     */
    public static final int LOG_SUBTABLE_END_R4 = 53;

    /**
     * Subtable time offset in R3 log telegrams.
     */
    public static final int LOG_SUBTABLE_TIME_R3 = LOG_SUBTABLE_START_R3 + 4;

    /**
     * Subtable time offset in R4 log telegrams.
     */
    public static final int LOG_SUBTABLE_TIME_R4 = LOG_SUBTABLE_START_R4 + 4;

    /**
     * Maximum number of definition bytes, short form.
     */
    public static final int MAX_DEFINITION_BYTES_SHORT = 32;

    /**
     * Maximum number of definition bytes, long form.
     */
    public static final int MAX_DEFINITION_BYTES_LONG = 40;

    public static final int TELEGRAM_1 = 1;
    public static final int TELEGRAM_2 = 2;
    public static final int TELEGRAM_3 = 3;
    public static final int TELEGRAM_4 = 4;

    /**
     * Must stay declared above the constants. Every constructor call registers itself here, so the
     * map has to exist before the first constant is built during class initialization.
     */
    private static final Map<SelectableDataRecord, CommunicationTelegramContentsEnumeration> DATARECORD_MAP = new HashMap<>();

    /**
     * Whether the medium is a cooling meter (flow and return temperature records are swapped).
     */
    private static boolean coldmeter = false;

    /**
     * HEADER and END_OF_TEL have neither a data record nor a calculator, and they are not part of
     * VALUES.
     */
    public static final CommunicationTelegramContentsEnumeration HEADER = new CommunicationTelegramContentsEnumeration(0,
            null, true);

    public static final CommunicationTelegramContentsEnumeration END_OF_TEL = new CommunicationTelegramContentsEnumeration(
            1, null, true);

    public static final CommunicationTelegramContentsEnumeration CURRENT_TIME = new CommunicationTelegramContentsEnumeration(
            2, SelectableDataRecordsList.DATE_TIME, 6, true);

    public static final CommunicationTelegramContentsEnumeration ENERGY = new CommunicationTelegramContentsEnumeration(3,
            SelectableDataRecordsList.ENERGY, false, EnergyLengthCalculator.class);

    public static final CommunicationTelegramContentsEnumeration VOLUME = new CommunicationTelegramContentsEnumeration(4,
            SelectableDataRecordsList.VOLUME, true, VolumeLengthCalculator.class);

    public static final CommunicationTelegramContentsEnumeration FLOW_RATE = new CommunicationTelegramContentsEnumeration(
            5, SelectableDataRecordsList.FLOWRATE, true, FlowLengthCalculator.class);

    public static final CommunicationTelegramContentsEnumeration POWER = new CommunicationTelegramContentsEnumeration(6,
            SelectableDataRecordsList.POWER, false, PowerLengthCalculator.class);

    /**
     * Starts with the hot temperature record. For cooling media setMedium swaps it with the record
     * of RETURN_TEMPERATURE.
     */
    public static final CommunicationTelegramContentsEnumeration FLOW_TEMPERATURE = new CommunicationTelegramContentsEnumeration(
            7, SharkySelectableDataRecordsList.TEMPERATURE_HOT, false, TemperatureLengthCalculator.class);

    public static final CommunicationTelegramContentsEnumeration RETURN_TEMPERATURE = new CommunicationTelegramContentsEnumeration(
            8, SharkySelectableDataRecordsList.TEMPERATURE_COLD, true, TemperatureLengthCalculator.class);

    public static final CommunicationTelegramContentsEnumeration DIFFERENCE_TEMPERATURE = new CommunicationTelegramContentsEnumeration(
            9, SharkySelectableDataRecordsList.TEMPERATURE_DIFFERENCE, false,
            TemperatureLengthCalculator.class);

    /**
     * The tariff number, 1 to 4 for these four constants, goes into the tariff field while the sub
     * unit stays 0.
     */
    public static final CommunicationTelegramContentsEnumeration TARIFF_ENERGY_1 = new CommunicationTelegramContentsEnumeration(
            10, 10, SelectableDataRecordsList.TARIFF_1, Integer.MIN_VALUE, false, 0, 0, 1, TariffLengthCalculator.class);

    public static final CommunicationTelegramContentsEnumeration TARIFF_ENERGY_2 = new CommunicationTelegramContentsEnumeration(
            11, 11, SelectableDataRecordsList.TARIFF_2, Integer.MIN_VALUE, false, 0, 0, 2, TariffLengthCalculator.class);

    public static final CommunicationTelegramContentsEnumeration TARIFF_ENERGY_3 = new CommunicationTelegramContentsEnumeration(
            12, 12, SelectableDataRecordsList.TARIFF_3, Integer.MIN_VALUE, false, 0, 0, 3, TariffLengthCalculator.class);

    public static final CommunicationTelegramContentsEnumeration TARIFF_ENERGY_4 = new CommunicationTelegramContentsEnumeration(
            13, 13, SelectableDataRecordsList.TARIFF_4, Integer.MIN_VALUE, false, 0, 0, 4, TariffLengthCalculator.class);

    public static final CommunicationTelegramContentsEnumeration OPERATING_DAYS = new CommunicationTelegramContentsEnumeration(
            14, SelectableDataRecordsList.ONTIME, true, TimeCalculator.class);

    public static final CommunicationTelegramContentsEnumeration ERROR_HOUR = new CommunicationTelegramContentsEnumeration(
            17, SelectableDataRecordsList.ERRORTIME, true, TimeCalculator.class);

    /**
     * Both impulse-input-1 variants carry sub unit 1 but use separate subtables, 18 and 19. The
     * input-2 pair uses sub unit 2 at subtables 20 and 21.
     */
    public static final CommunicationTelegramContentsEnumeration IMPULSE_INPUT_1_OR_LEAK_MODUL = new CommunicationTelegramContentsEnumeration(
            18, 18, SharkySelectableDataRecordsList.PULSEIN_1_OR_LEAK_MODUL, Integer.MIN_VALUE, false, 0, 1, 0,
            PulseInputLengthCalculator.class);

    public static final CommunicationTelegramContentsEnumeration IMPULSE_INPUT_1 = new CommunicationTelegramContentsEnumeration(
            19, 19, SelectableDataRecordsList.PULSEIN_1, Integer.MIN_VALUE, false, 0, 1, 0,
            PulseInputLengthCalculator.class);

    public static final CommunicationTelegramContentsEnumeration IMPULSE_INPUT_2_OR_LEAK_MODUL = new CommunicationTelegramContentsEnumeration(
            20, 20, SharkySelectableDataRecordsList.PULSEIN_2_OR_LEAK_MODUL, Integer.MIN_VALUE, false, 0, 2, 0,
            PulseInputLengthCalculator.class);

    public static final CommunicationTelegramContentsEnumeration IMPULSE_INPUT_2 = new CommunicationTelegramContentsEnumeration(
            21, 21, SelectableDataRecordsList.PULSEIN_2, Integer.MIN_VALUE, false, 0, 2, 0,
            PulseInputLengthCalculator.class);

    public static final CommunicationTelegramContentsEnumeration TARIFF_DEFINITION_1 = new CommunicationTelegramContentsEnumeration(
            22, SelectableDataRecordsList.TARIFF_1_DEFINITION, 5, false);

    public static final CommunicationTelegramContentsEnumeration TARIFF_DEFINITION_2 = new CommunicationTelegramContentsEnumeration(
            23, SelectableDataRecordsList.TARIFF_2_DEFINITION, 5, false);

    public static final CommunicationTelegramContentsEnumeration TARIFF_DEFINITION_3 = new CommunicationTelegramContentsEnumeration(
            24, SelectableDataRecordsList.TARIFF_3_DEFINITION, 5, false);

    public static final CommunicationTelegramContentsEnumeration TARIFF_DEFINITION_4 = new CommunicationTelegramContentsEnumeration(
            25, SelectableDataRecordsList.TARIFF_4_DEFINITION, 6, false);

    public static final CommunicationTelegramContentsEnumeration TARIFF_ENABLE_1 = new CommunicationTelegramContentsEnumeration(
            26, SharkySelectableDataRecordsList.ENERGY_TARIFF_1_ENABLED, 5, false);

    public static final CommunicationTelegramContentsEnumeration TARIFF_ENABLE_2 = new CommunicationTelegramContentsEnumeration(
            27, SharkySelectableDataRecordsList.ENERGY_TARIFF_2_ENABLED, 5, false);

    public static final CommunicationTelegramContentsEnumeration TARIFF_ENABLE_3 = new CommunicationTelegramContentsEnumeration(
            28, SharkySelectableDataRecordsList.ENERGY_TARIFF_3_ENABLED, 5, false);

    public static final CommunicationTelegramContentsEnumeration TARIFF_ENABLE_4 = new CommunicationTelegramContentsEnumeration(
            29, SharkySelectableDataRecordsList.ENERGY_TARIFF_4_ENABLED, 6, false);

    public static final CommunicationTelegramContentsEnumeration ERROR_BITS = new CommunicationTelegramContentsEnumeration(
            30, SelectableDataRecordsList.ERRORS, 5, true);

    public static final CommunicationTelegramContentsEnumeration LEAK_FLOW_RATE_LEAK = new CommunicationTelegramContentsEnumeration(
            31, SharkySelectableDataRecordsList.LEAK_FLOWRATE_AT_LEAK, 6, false);

    public static final CommunicationTelegramContentsEnumeration LEAK_FLOW_RATE = new CommunicationTelegramContentsEnumeration(
            32, SharkySelectableDataRecordsList.LEAKAGE_FLOWRATE, 6, false);

    public static final CommunicationTelegramContentsEnumeration FIRMWARE_VERSION = new CommunicationTelegramContentsEnumeration(
            33, SelectableDataRecordsList.FIRMWARE_VERSION, 12, true);

    public static final CommunicationTelegramContentsEnumeration BATTERY_EMPTY_DATE = new CommunicationTelegramContentsEnumeration(
            34, SelectableDataRecordsList.LIFETIME_CHANGEDATE, 5, true);

    public static final CommunicationTelegramContentsEnumeration MANUFACTURER_SERIAL_NUMBER = new CommunicationTelegramContentsEnumeration(
            35, SelectableDataRecordsList.ADDRESS_FABRICATION, 6, true);

    public static final CommunicationTelegramContentsEnumeration NEXT_DUE_DATE_1 = new CommunicationTelegramContentsEnumeration(
            36, SelectableDataRecordsList.DUEDATE_1_NEXT, 5, true);

    public static final CommunicationTelegramContentsEnumeration NEXT_DUE_DATE_2 = new CommunicationTelegramContentsEnumeration(
            37, SelectableDataRecordsList.DUEDATE_2_NEXT, 6, true);

    /**
     * The R3 subtable is Integer.MIN_VALUE, which getSubtable masks to 0. The storage ID becomes 0
     * after the 0xFF mask. In R4 it takes subtable 38, the slot left free because R4 log tables
     * start one higher, at 39.
     */
    public static final CommunicationTelegramContentsEnumeration OWNERSHIP_NUMBER = new CommunicationTelegramContentsEnumeration(
            Integer.MIN_VALUE, LOG_SUBTABLE_START_R3,
            SelectableDataRecordsList.ADDRESS_OWNERSHIPNUMBER, Integer.MIN_VALUE, true, Integer.MIN_VALUE, 0, 0,
            OsnLengthCalculator.class);

    /**
     * Must come after every constant it lists, since Java rejects forward references to them in an
     * initializer. HEADER and END_OF_TEL are left out, so VALUES never contains them.
     */
    private static final CommunicationTelegramContentsEnumeration[] NON_INDEX_VALUES = { CURRENT_TIME, ENERGY, VOLUME,
        FLOW_RATE, POWER, FLOW_TEMPERATURE, RETURN_TEMPERATURE, DIFFERENCE_TEMPERATURE, TARIFF_ENERGY_1, TARIFF_ENERGY_2,
        TARIFF_ENERGY_3, TARIFF_ENERGY_4, OPERATING_DAYS, ERROR_HOUR, IMPULSE_INPUT_1_OR_LEAK_MODUL, IMPULSE_INPUT_1,
        IMPULSE_INPUT_2_OR_LEAK_MODUL, IMPULSE_INPUT_2, TARIFF_DEFINITION_1, TARIFF_DEFINITION_2, TARIFF_DEFINITION_3,
        TARIFF_DEFINITION_4, TARIFF_ENABLE_1, TARIFF_ENABLE_2, TARIFF_ENABLE_3, TARIFF_ENABLE_4, ERROR_BITS,
        LEAK_FLOW_RATE_LEAK, LEAK_FLOW_RATE, FIRMWARE_VERSION, BATTERY_EMPTY_DATE, MANUFACTURER_SERIAL_NUMBER,
        NEXT_DUE_DATE_1, NEXT_DUE_DATE_2, OWNERSHIP_NUMBER };

    public static final List<CommunicationTelegramContentsEnumeration> VALUES;
    static {
        ArrayList<CommunicationTelegramContentsEnumeration> list = new ArrayList<>();

        Collections.addAll(list, NON_INDEX_VALUES);

        // Storage IDs run from 1 to 0x1C (28). IDs 1 to 4 are due-date tables with 7 records each,
        // and IDs 5 to 28 are periodical tables with 15 records each. The loop therefore adds 4*7
        // + 24*15 = 388 entries after the 35 non-indexed ones, 423 in all.
        for (int i = 1; i < 0x1D; i++) { // i is the storage ID of the log table
            // In every log table each record's R4 subtable is its R3 subtable plus one. Offsets 0
            // to 6 exist in all tables, offsets 7 to 14 only in periodical ones.
            SelectableDataRecord logTable = null;

            // select correct log table as first data record
            switch (i) {
            case 1:
                logTable = SelectableDataRecordsList.DUEDATE_1;
                break;

            case 2:
                logTable = SelectableDataRecordsList.DUEDATE_2;
                break;

            case 3:
                logTable = SelectableDataRecordsList.DUEDATE_1_PREVIOUS;
                break;

            case 4:
                logTable = SelectableDataRecordsList.DUEDATE_2_PREVIOUS;
                break;

            default:
                // The periodical log number is the storage ID minus 4: ID 5 is log 1, ID 28 is log
                // 24.
                logTable = SelectableDataRecord.create(SelectableDataRecordsList.PERIODICAL_LOG).add(i - 4).create();
                break;
            }

            // add data records
            list.add(new CommunicationTelegramContentsEnumeration(LOG_SUBTABLE_START_R3, LOG_SUBTABLE_START_R4, SelectableDataRecord
                    .create(logTable).add(SelectableDataRecordsList.ENERGY).create(), Integer.MIN_VALUE, false, i, 0, 0,
                    EnergyLengthCalculator.class));
            list.add(new CommunicationTelegramContentsEnumeration(LOG_SUBTABLE_START_R3 + 1, LOG_SUBTABLE_START_R4 + 1, SelectableDataRecord
                    .create(logTable).add(SelectableDataRecordsList.VOLUME).create(), Integer.MIN_VALUE, true, i, 0, 0,
                    VolumeLengthCalculator.class));
            list.add(new CommunicationTelegramContentsEnumeration(LOG_SUBTABLE_START_R3 + 2, LOG_SUBTABLE_START_R4 + 2, SelectableDataRecord
                    .create(logTable).add(SelectableDataRecordsList.TARIFF_1).create(), Integer.MIN_VALUE, false, i, 0, 1,
                    TariffLengthCalculator.class));
            list.add(new CommunicationTelegramContentsEnumeration(LOG_SUBTABLE_START_R3 + 3, LOG_SUBTABLE_START_R4 + 3, SelectableDataRecord
                    .create(logTable).add(SelectableDataRecordsList.TARIFF_2).create(), Integer.MIN_VALUE, false, i, 0, 2,
                    TariffLengthCalculator.class));

            // date length depends on the log table
            int length = (i < 2) ? 4 : 5;
            // Only storage ID 1 gets a 4-byte date; all other tables use 5 bytes. Offset 4 is
            // LOG_SUBTABLE_TIME_R3/R4, i.e. subtable 42 in R3 and 43 in R4.
            list.add(new CommunicationTelegramContentsEnumeration(LOG_SUBTABLE_START_R3 + 4, LOG_SUBTABLE_START_R4 + 4, SelectableDataRecord
                    .create(logTable).add(SelectableDataRecordsList.DATE).create(), length, true, i));

            list.add(new CommunicationTelegramContentsEnumeration(LOG_SUBTABLE_START_R3 + 5, LOG_SUBTABLE_START_R4 + 5, SelectableDataRecord
                    .create(logTable).add(SelectableDataRecordsList.PULSEIN_1).create(), Integer.MIN_VALUE, false, i, 1, 0,
                    PulseInputLengthCalculator.class));
            list.add(new CommunicationTelegramContentsEnumeration(LOG_SUBTABLE_START_R3 + 6, LOG_SUBTABLE_START_R4 + 6, SelectableDataRecord
                    .create(logTable).add(SelectableDataRecordsList.PULSEIN_2).create(), Integer.MIN_VALUE, false, i, 2, 0,
                    PulseInputLengthCalculator.class));

            // Due-date tables stop after offset 6 (subtable 44 in R3, 45 in R4). Periodical tables
            // continue to offset 14, which equals LOG_SUBTABLE_END_R3 = 52 and LOG_SUBTABLE_END_R4
            // = 53.
            if (i > 4) { // only periodical log tables
                list.add(new CommunicationTelegramContentsEnumeration(LOG_SUBTABLE_START_R3 + 7, LOG_SUBTABLE_START_R4 + 7,
                        SelectableDataRecord.create(logTable).add(SelectableDataRecordsList.TARIFF_1_DEFINITION).create(), 5, false, i));
                list.add(new CommunicationTelegramContentsEnumeration(LOG_SUBTABLE_START_R3 + 8, LOG_SUBTABLE_START_R4 + 8,
                        SelectableDataRecord.create(logTable).add(SelectableDataRecordsList.TARIFF_2_DEFINITION).create(), 5, false, i));
                list.add(new CommunicationTelegramContentsEnumeration(LOG_SUBTABLE_START_R3 + 9, LOG_SUBTABLE_START_R4 + 9, SelectableDataRecord
                        .create(logTable).add(SelectableDataRecordsList.FLOWRATE_MAX).create(), Integer.MIN_VALUE, true, i, 0, 0,
                        FlowLengthCalculator.class));
                list.add(new CommunicationTelegramContentsEnumeration(LOG_SUBTABLE_START_R3 + 10, LOG_SUBTABLE_START_R4 + 10,
                        SelectableDataRecord.create(logTable).add(SelectableDataRecordsList.POWER_MAX).create(), Integer.MIN_VALUE,
                        false, i, 0, 0, PowerLengthCalculator.class));

                list.add(new CommunicationTelegramContentsEnumeration(LOG_SUBTABLE_START_R3 + 11, LOG_SUBTABLE_START_R4 + 11,
                        SelectableDataRecord.create(logTable).add(SelectableDataRecordsList.ERRORTIME).create(), Integer.MIN_VALUE,
                        true, i, 0, 0, TimeCalculator.class));
                list.add(new CommunicationTelegramContentsEnumeration(LOG_SUBTABLE_START_R3 + 12, LOG_SUBTABLE_START_R4 + 12,
                        SelectableDataRecord.create(logTable).add(SelectableDataRecordsList.ONTIME).create(), Integer.MIN_VALUE,
                        true, i, 0, 0, TimeCalculator.class));
                list.add(new CommunicationTelegramContentsEnumeration(LOG_SUBTABLE_START_R3 + 13, LOG_SUBTABLE_START_R4 + 13,
                        SelectableDataRecord.create(logTable).add(SharkySelectableDataRecordsList.TEMPERATURE_COLD).create(),
                        Integer.MIN_VALUE, false, i, 0, 0, TemperatureLengthCalculator.class));
                list.add(new CommunicationTelegramContentsEnumeration(LOG_SUBTABLE_START_R3 + 14, LOG_SUBTABLE_START_R4 + 14,
                        SelectableDataRecord.create(logTable).add(SharkySelectableDataRecordsList.TEMPERATURE_HOT).create(),
                        Integer.MIN_VALUE, false, i, 0, 0, TemperatureLengthCalculator.class));
            }
        }

        // Callers cannot change the list, but the FLOW_TEMPERATURE and RETURN_TEMPERATURE
        // instances in it still change through setMedium. Order is the non-indexed entries first,
        // then log tables by rising storage ID, each by rising subtable.
        VALUES = Collections.unmodifiableList(list);
    }

    private final int subtableR3; // subtable in R3 telegrams
    private final int subtableR4; // subtable in R4 telegrams

    private SelectableDataRecord dataRecord;

    private final int length;

    private final boolean vmt;

    private final int storageId;

    private final int subUnit;

    private final int tariff;

    private final Class<? extends AbstractLengthCalculator> lengthCalculatorClass;

    /**
     * Creates CommunicationTelegramContentsEnumeration without storage ID (ID = 0, subunit = 0, and tariff = 0) out of the given
     * data record with the same subtable in R3 and R4 and without fixed length.
     *
     * <p>Note:<br>
     * {@link Integer#MIN_VALUE} is used as length.
     *
     * @param subtable
     *                     Subtable of the data record in telegram
     * @param dataRecord
     *                     Set data record
     * @param vmt
     *                     Issuable also via VMTs
     */
    public CommunicationTelegramContentsEnumeration(int subtable, SelectableDataRecord dataRecord, boolean vmt) {
        // These entries get no calculator and Integer.MIN_VALUE as length, yet isLengthFixed
        // reports them as fixed; HEADER and END_OF_TEL are built this way.
        this(subtable, dataRecord, Integer.MIN_VALUE, vmt);
    }

    /**
     * Creates CommunicationTelegramContentsEnumeration without storage ID (ID = 0, subunit = 0, and tariff = 0)
     * out of the given data record with the same subtable in R3 and R4.
     *
     * @param subtable
     *                     Subtable of the data record in telegram
     * @param dataRecord
     *                     Set data record
     * @param vmt
     *                     Issuable also via VMTs
     * @param lengthCalculator
     *                     Class reference to {@link AbstractLengthCalculator} for calculation of data length
     */
    public CommunicationTelegramContentsEnumeration(int subtable, SelectableDataRecord dataRecord, boolean vmt,
            Class<? extends AbstractLengthCalculator> lengthCalculator) {
        // Calculator-based entries get Integer.MIN_VALUE as length, and storage ID, sub unit and
        // tariff 0.
        this(subtable, subtable, dataRecord, Integer.MIN_VALUE, vmt, 0, 0, 0, lengthCalculator);
    }

    /**
     * Creates CommunicationTelegramContentsEnumeration without storage ID (ID = 0, subunit = 0, and tariff = 0)
     * out of the given data record with the same subtable in R3 and R4.
     *
     * @param subtable
     *                     Subtable of the data record in telegram
     * @param dataRecord
     *                     Set data record
     * @param length
     *                     Length of the data record in the telegram
     * @param vmt
     *                     Issuable also via VMTs
     */
    public CommunicationTelegramContentsEnumeration(int subtable, SelectableDataRecord dataRecord, int length, boolean vmt) {
        // Passing no calculator makes the entry fixed length in the sense of isLengthFixed.
        this(subtable, subtable, dataRecord, length, vmt, 0, 0, 0, null);
    }

    /**
     * Creates CommunicationTelegramContentsEnumeration without storage ID (ID = 0, subunit = 0, and tariff = 0)
     * out of the given data record for subtables in R3 and R4.
     *
     * @param subTableR3
     *                     Subtable of the data record in R3 telegrams
     * @param subTableR4
     *                     Subtable of the data record in R4 telegrams
     * @param dataRecord
     *                     Set data record
     * @param length
     *                     Length of the data record in the telegram
     * @param vmt
     *                     Issuable also via VMTs
     */
    public CommunicationTelegramContentsEnumeration(int subTableR3, int subTableR4, SelectableDataRecord dataRecord, int length,
            boolean vmt) {
        this(subTableR3, subTableR4, dataRecord, length, vmt, 0, 0, 0, null);
    }

    /**
     * Creates CommunicationTelegramContentsEnumeration with storage ID (subunit = 0, and tariff = 0)
     * out of the given data record with the same subtable in R3 and R4.
     *
     * @param subtable
     *                     Subtable of the data record in telegram
     * @param dataRecord
     *                     Set data record
     * @param length
     *                     Length of the data record in the telegram
     * @param vmt
     *                     Issuable also via VMTs
     * @param localStorageId
     *                     Storage ID
     */
    public CommunicationTelegramContentsEnumeration(int subtable, SelectableDataRecord dataRecord, int length, boolean vmt,
            int localStorageId) {
        this(subtable, subtable, dataRecord, length, vmt, localStorageId, 0, 0, null);
    }

    /**
     * Creates CommunicationTelegramContentsEnumeration with storage ID (subunit = 0, and tariff = 0)
     * out of the given data record for subtables R3 and R4.
     *
     * @param subTableR3
     *                     Subtable of the data record in R3 telegrams
     * @param subTableR4
     *                     Subtable of the data record in R4 telegrams
     * @param dataRecord
     *                     Set data record
     * @param length
     *                     Length of the data record in the telegram
     * @param vmt
     *                     Issuable also via VMTs
     * @param localStorageId
     *                     Storage ID
     */
    public CommunicationTelegramContentsEnumeration(int subTableR3, int subTableR4, SelectableDataRecord dataRecord, int length,
            boolean vmt, int localStorageId) {
        this(subTableR3, subTableR4, dataRecord, length, vmt, localStorageId, 0, 0, null);
    }

    /**
     * Creates CommunicationTelegramContentsEnumeration with storage ID, subunit, and tariff,
     * out of the given data record for subtables R3 and R4.
     *
     * @param subTableR3
     *                             Subtable of the data record in R3 telegrams
     * @param subTableR4
     *                             Subtable of the data record in R4 telegrams
     * @param dataRecord
     *                             Set data record
     * @param length
     *                             Length of the data record in the telegram
     * @param vmt
     *                             Issuable also via VMTs
     * @param localStorageId
     *                             Storage ID
     * @param subUnitNumber
     *                             Sub unit number
     * @param tariffNumber
     *                             Tariff number
     * @param lengthCalculator
     *                             Class reference to {@link AbstractLengthCalculator} for calculation of data length
     */
    public CommunicationTelegramContentsEnumeration(int subTableR3, int subTableR4, SelectableDataRecord dataRecord, int length,
            boolean vmt, int localStorageId, int subUnitNumber, int tariffNumber,
            Class<? extends AbstractLengthCalculator> lengthCalculator) {

        this.subtableR3 = subTableR3;
        this.subtableR4 = subTableR4;

        this.dataRecord = dataRecord;

        this.length = length;

        this.vmt = vmt;

        // Only the low byte is kept. Storage IDs 1 to 28 from the log loop pass unchanged, while
        // Integer.MIN_VALUE becomes 0. Sub unit and tariff are masked the same way.
        this.storageId = localStorageId & 0xFF;

        this.subUnit = subUnitNumber & 0xFF;
        this.tariff = tariffNumber & 0xFF;

        lengthCalculatorClass = lengthCalculator;

        // The map is keyed by the data record, so a later instance with an equal record replaces
        // the earlier entry. The constructors are public, so an instance built anywhere else also
        // replaces it. HEADER and END_OF_TEL both register null, which leaves null mapped to
        // END_OF_TEL.
        DATARECORD_MAP.put(dataRecord, this);
    }

    public static CommunicationTelegramContentsEnumeration queryDataRecordMap(SelectableDataRecord dr) {
        return DATARECORD_MAP.get(dr);
    }

    /**
     * Sets the medium of the meter; for the cooling media 10 and 11 the flow and return temperature records are swapped.
     *
     * @param medium
     *        medium code
     */
    public static void setMedium(byte medium) {
        // Media 10 and 11 count as cooling. The swap runs only when the cooling state flips, so
        // repeated calls with the same kind of medium change nothing. A later non-cooling medium
        // swaps the records back.
        boolean cold = (medium == 10 || medium == 11);
        if (coldmeter != cold) {
            coldmeter = cold;
            // switch
            SelectableDataRecord tmp = FLOW_TEMPERATURE.dataRecord;
            FLOW_TEMPERATURE.dataRecord = RETURN_TEMPERATURE.dataRecord;
            RETURN_TEMPERATURE.dataRecord = tmp;
            DATARECORD_MAP.put(FLOW_TEMPERATURE.dataRecord, FLOW_TEMPERATURE);
            DATARECORD_MAP.put(RETURN_TEMPERATURE.dataRecord, RETURN_TEMPERATURE);
        }
    }

    /**
     * Gets the subtable according to the version in mode r4.
     *
     * @param modeR4
     *        <code>true</code> if R4 is requested
     * @return the R4 or R3 subtable, limited to its lower 6 bits
     */
    public int getSubtable(boolean modeR4) {
        // Only the lower 6 bits survive, so subtables must stay in 0..63; the highest used is 53.
        // Example: Integer.MIN_VALUE & 0x3F gives 0.
        return (modeR4 ? subtableR4 : subtableR3) & 0x3F;
    }

    /**
     * Fixed means no calculator is set; length then holds the byte count. Calculator-based entries
     * carry Integer.MIN_VALUE as length, so that value must not be used as a size.
     */
    public boolean isLengthFixed() {
        return getLengthCalculatorClass() == null;
    }

    /**
     * Because this class stands in for an enum, name() returns the full toString text, not the
     * constant's field name. Two instances with the same record key and the same numbers give the
     * same name.
     */
    @Override
    public String name() {
        return toString();
    }

    @Override
    public String toString() {
        // The record key comes first. The length is shown only for fixed-length entries, otherwise
        // the calculator's simple name. Sub unit and tariff appear only when non-zero.
        StringBuilder sb = new StringBuilder(100);

        sb.append(dataRecord == null ? null : dataRecord.getKey());

        sb.append(" (Subtable R3: ");
        sb.append(subtableR3);

        sb.append(", Subtable R4: ");
        sb.append(subtableR4);

        sb.append(", Storage ID: ");
        sb.append(storageId);

        sb.append(", VMT: ");
        sb.append(vmt);

        if (lengthCalculatorClass == null) {
            sb.append(", Length: ");
            sb.append(length);

        }
        else {
            sb.append(", Calculator: ");
            sb.append(lengthCalculatorClass.getSimpleName());
        }

        if (subUnit > 0) {
            sb.append(", SubUnit: ");
            sb.append(subUnit);
        }

        if (tariff > 0) {
            sb.append(", Tariff: ");
            sb.append(tariff);
        }

        sb.append(')');
        return sb.toString();
    }
}
