package com.bridetra.metering.izar.module.common.api.v1r0.spde;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * Table for Sappel Prios meter number formats, selected by a table index 0 .. 15.
 * Each entry describes how the letters and digits of the meter number are arranged and which fields they encode,
 * see {@link MeterNumberEncodingFormat}.
 * It also holds the manufacturers using SPDE address encoding.
 */
public final class MeterNumberEncodingFormatTable {

    /**
     * Sixteen entries because the table index is a 4 bit nibble in the address.
     */
    private static final int TABLE_SIZE = 16;

    /**
     * Created during class initialisation, ahead of mode and SPDE_MANU. The constructor touches
     * only the instance array, so it does not depend on them.
     */
    private static final MeterNumberEncodingFormatTable GLOBAL_TABLE = new MeterNumberEncodingFormatTable();

    /**
     * Returns the globally used singleton of the table.
     *
     * @return the global table used when executing the code
     */
    public static MeterNumberEncodingFormatTable get() {
        return GLOBAL_TABLE;
    }

    private final MeterNumberEncodingFormat[] table = new MeterNumberEncodingFormat[TABLE_SIZE];

    /**
     * Constructor creating the table and filling the values with default.
     */
    public MeterNumberEncodingFormatTable() {
        reset();
    }

    /**
     * Returns the format description entry for the table index.
     *
     * @param table
     *            index of the entry 0 .. 15
     * @return related format entry
     */
    public final MeterNumberEncodingFormat get(final int table) {
        // Throws ArrayIndexOutOfBoundsException outside 0 .. 15; use checkIndex when the index is
        // not known to be in range.
        return this.table[table];
    }

    /**
     * Stores the format description entry at the table index.
     *
     * @param table
     *            index of the entry 0 .. 15
     * @param format
     *            format entry using only digits and letters for the number
     */
    public final void set(final int table, final String format) {
        this.table[table] = new MeterNumberEncodingFormat(format);
    }

    /**
     * Stores the format description entry at the table index.
     *
     * @param table
     *            index of the entry 0 .. 15
     * @param format
     *            format entry using digit and letter specifiers for the number
     * @param fields
     *            fields used for the letter or digit characters
     */
    public final void set(final int table, final String format, final String fields) {
        this.table[table] = new MeterNumberEncodingFormat(format, fields);
    }

    /**
     * Tests if the array entry can be used, which means the index is within the table and the entry contains a valid content.
     *
     * @param table
     *            index of the table entry
     * @return <code>true</code> if the index is within the table and the entry is valid, <code>false</code> otherwise
     */
    public final boolean checkIndex(final int table) {
        // The range is tested first so the array access stays within bounds.
        return table >= 0 && table < TABLE_SIZE && this.table[table].isValid();
    }

    /**
     * Reset the table to the default initialisation. Takes the default format <code>LDDLLDDDDDDd</code> with the fields
     * <code>MYYTDSSSSSSS</code> for all entries.
     */
    public final void reset() {
        MeterNumberEncodingFormat entry = new MeterNumberEncodingFormat("LDDLLDDDDDDd", "MYYTDSSSSSSS");
        // All slots share one entry instance; set replaces a slot rather than changing that shared
        // entry.
        Arrays.fill(table, entry);
    }

    /**
     * Static, so the mode applies to every table instance, not only the global one.
     */
    private static EnumAddressEncodingMode mode = EnumAddressEncodingMode.AUTO;

    private static final Set<String> SPDE_MANU = new HashSet<>();

    /**
     * Sets the functional mode of checking for SPDE encoding on the manufacturer.
     *
     * @param aMode
     *            one of the modes defined.
     */
    public static void set(EnumAddressEncodingMode aMode) {
        mode = aMode;
    }

    /**
     * Checks whether SPDE encoding is to be used for the manufacturer.
     *
     * @param manufacturer
     *            the manufacturer ID
     * @return true if SPDE is to be used
     */
    public static boolean checkManufacturer(String manufacturer) {
        switch (mode) {
        case ALWAYS_MBUS: {
            return false;
        }
        case ALWAYS_MNE: {
            return true;
        }
        case AUTO:
        default: {
            // Compared in trimmed upper-case form. A null ID becomes empty and never matches,
            // since empty IDs are not stored.
            String normalizedManufacturerIdentifer = StringUtils.trimToEmpty(manufacturer).toUpperCase(Locale.ENGLISH);
            return SPDE_MANU.contains(normalizedManufacturerIdentifer);
        }
        }
    }

    /**
     * Returns the manufacturers with SPDE address encoding.
     *
     * @return unmodifiable set of manufacturer IDs
     */
    public static Set<String> getSpdeManufacturers() {
        return Collections.unmodifiableSet(SPDE_MANU);
    }

    static {
        // Static initialisers run in textual order, so this runs after SPDE_MANU has been
        // assigned.
        initializeSpdeManufacturers();
    }

    private static void initializeSpdeManufacturers() {
        SPDE_MANU.add("SAP");
    }

    /**
     * Registers a manufacturer identification as one using SPDE address encoding.
     *
     * @param manufacturer
     *            manufacturer ID to register
     */
    public static void registerManufacturer(String manufacturer) {
        String normalizedManufacturerIdentifer = StringUtils.trimToEmpty(manufacturer).toUpperCase(Locale.ENGLISH);
        if (StringUtils.isNoneEmpty(normalizedManufacturerIdentifer)) {
            // Stored in the trimmed upper-case form that checkManufacturer compares.
            SPDE_MANU.add(normalizedManufacturerIdentifer);
        }
    }

    /**
     * Resets the manufacturers set to use SPDE encoding.
     */
    public static void resetManufacturers() {
        SPDE_MANU.clear();
        // Clearing also drops the default "SAP" entry, so it is added back.
        initializeSpdeManufacturers();
    }
}
