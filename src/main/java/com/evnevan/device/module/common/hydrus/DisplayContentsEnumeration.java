/*
 * Defines a fixed set of display-content entries, each pairing a numeric id and a default loop
 * value with one data record and an optional alternative record. There is no public constructor,
 * so the set is closed. Each constant registers itself in three static lookup maps as the class
 * initializes: by primary record, by alternative record (or the primary one when there is no
 * alternative), and by id. After class initialization, callers read the set through findById and
 * the two read-only map getters, so a record taken from a data source can be turned back into its
 * display entry.
 */
package com.evnevan.device.module.common.hydrus;

import com.evnevan.device.module.common.types.SelectableDataRecord;
import com.evnevan.device.module.common.types.SelectableDataRecordsList;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * Lombok generates getters for the four instance fields and generates equals and hashCode over
 * those same fields; the static maps and constants are not part of either.
 */
@Getter
@EqualsAndHashCode
public final class DisplayContentsEnumeration {

    public static final String UNKNOWN_NAME = "unknown";

    /**
     * The maps must be declared above the constants because static fields initialize in textual
     * order and every constructor call writes into these maps; moved below, they would still be
     * null when the first constant is built.
     */
    private final static Map<SelectableDataRecord, DisplayContentsEnumeration> DATARECORD_MAP = new HashMap<>();
    /**
     * Holds every entry: an entry with no alternative record is keyed here by its primary record.
     */
    private final static Map<SelectableDataRecord, DisplayContentsEnumeration> ALTERNATE_DATARECORD_MAP =
            new HashMap<>();
    private final static Map<Integer, DisplayContentsEnumeration> ID_MAP = new HashMap<>();

    /**
     * Every constant here passes a default loop of 1, and each uses its own distinct id, so no
     * constant overwrites another in the id map.
     */
    public final static DisplayContentsEnumeration BATTERY_CHANGE_DATE = new DisplayContentsEnumeration(23, 1,
                                                                                                       SelectableDataRecordsList.LIFETIME_CHANGEDATE);
    public final static DisplayContentsEnumeration CURRENT_DATE = new DisplayContentsEnumeration(13, 1,
                                                                                                 SelectableDataRecordsList.DATE);
    public final static DisplayContentsEnumeration DISPLAY_TEST = new DisplayContentsEnumeration(11, 1,
                                                                                                 SelectableDataRecordsList.DISPLAYTEST);

    public final static DisplayContentsEnumeration ERRORS = new DisplayContentsEnumeration(8, 1,
                                                                                          SelectableDataRecordsList.ERRORS);

    public final static DisplayContentsEnumeration ERRORTIME = new DisplayContentsEnumeration(33, 1,
                                                                                             SelectableDataRecordsList.ERRORTIME);


    public final static DisplayContentsEnumeration FLOW_RATE = new DisplayContentsEnumeration(4, 1,
                                                                                             SelectableDataRecordsList.FLOWRATE);

    public final static DisplayContentsEnumeration ONTIME = new DisplayContentsEnumeration(7, 1,
                                                                                          SelectableDataRecordsList.ONTIME);
    public final static DisplayContentsEnumeration PRIMARY_ADDRESS = new DisplayContentsEnumeration(16, 1,
                                                                                                   SelectableDataRecordsList.ADDRESS_MBUS_PRIMARY);
    public final static DisplayContentsEnumeration SECONDARY_ADDRESS = new DisplayContentsEnumeration(14, 1,
                                                                                                     SelectableDataRecordsList.ADDRESS_MBUS_SECONDARY);
    public final static DisplayContentsEnumeration SOFTWARE_VERSION = new DisplayContentsEnumeration(18, 1,
                                                                                                    SelectableDataRecordsList.FIRMWARE_VERSION);
    public static final DisplayContentsEnumeration ACCD_DATE_VOLUME_REVERSE =
            new DisplayContentsEnumeration(27, 1,
                                           SelectableDataRecord.create(SelectableDataRecordsList.DUEDATE)
                                                               .add(SelectableDataRecordsList.VOLUME_REVERSE)
                                                               .create());
    /**
     * Combines two segments into one record: DUEDATE plus VOLUME is the primary key, and DUEDATE
     * plus VOLUME_FORWARD is the alternative key, so either record resolves to id 25.
     */
    public final static DisplayContentsEnumeration ACCD_DATE_VOLUME_TOTAL = new DisplayContentsEnumeration(25, 1,
                                                                                                          SelectableDataRecord.create(
                                                                                                                                  SelectableDataRecordsList.DUEDATE)
                                                                                                                              .add(SelectableDataRecordsList.VOLUME)
                                                                                                                              .create(),
                                                                                                          SelectableDataRecord.create(
                                                                                                                                  SelectableDataRecordsList.DUEDATE)
                                                                                                                              .add(SelectableDataRecordsList.VOLUME_FORWARD)
                                                                                                                              .create());

    public final static DisplayContentsEnumeration ERRORS_AT_ERROR =
            new DisplayContentsEnumeration(9, 1,
                                           SelectableDataRecordsList.ERRORS_AT_ERROR);

    public static final DisplayContentsEnumeration OUT1 = new DisplayContentsEnumeration(36, 1,
                                                                                        SelectableDataRecordsList.PULSEOUT_1);
    public static final DisplayContentsEnumeration OUT2 = new DisplayContentsEnumeration(38, 1,
                                                                                        SelectableDataRecordsList.PULSEOUT_2);


    /**
     * These records come from the subclass HydrusDataRecordsList, so initializing this class also
     * initializes that one.
     */
    public final static DisplayContentsEnumeration TEMPERATURE_CELCIUS = new DisplayContentsEnumeration(5, 1,
                                                                                                       HydrusDataRecordsList.TEMPERATURE_CELSIUS);
    public final static DisplayContentsEnumeration TEMPERATURE_FAHRENHEIT = new DisplayContentsEnumeration(6, 1,

                                                                                                          HydrusDataRecordsList.TEMPERATURE_FAHRENHEIT);

    public final static DisplayContentsEnumeration UHF_STATUS = new DisplayContentsEnumeration(22, 1,
                                                                                              SelectableDataRecordsList.RADIO_STATUS);
    /**
     * The primary record is VOLUME_FORWARD and the alternative is VOLUME, so id 3 is found in the
     * alternate map under VOLUME.
     */
    public static final DisplayContentsEnumeration VOLUME_FORWARD = new DisplayContentsEnumeration(3, 1,
                                                                                                  SelectableDataRecordsList.VOLUME_FORWARD,
                                                                                                  SelectableDataRecordsList.VOLUME);

    public static final DisplayContentsEnumeration VOLUME_REVERSE = new DisplayContentsEnumeration(2, 1,
                                                                                                  SelectableDataRecordsList.VOLUME_REVERSE);

    /**
     * Id 0 uses the metrological volume records, not the plain VOLUME record that id 3 uses as its
     * alternative.
     */
    public static final DisplayContentsEnumeration VOLUME_TOTAL = new DisplayContentsEnumeration(0, 1,
                                                                                                HydrusDataRecordsList.VOLUME_METROLOGICAL,
                                                                                                HydrusDataRecordsList.VOLUME_FORWARD_METROLOGICAL);
    public static final DisplayContentsEnumeration VOLUME_TOTAL_HIGHRES = new DisplayContentsEnumeration(32, 1,
                                                                                                         SelectableDataRecordsList.VOLUME_HIGHRES,
                                                                                                         SelectableDataRecordsList.VOLUME_FORWARD_HIGHRES);


    /**
     * Lookup key for findById; ids shown run from 0 to 38 with gaps.
     */
    private final int id;
    private final int defaultLoop;
    private final SelectableDataRecord dataRecord;
    /**
     * Stays null for constants built with the three-argument constructor.
     */
    private final SelectableDataRecord alternativeDataRecord;

    /**
     * Delegates with a null alternative, which sends the primary record into the alternate map as
     * well.
     */
    private DisplayContentsEnumeration(final int id, final int defaultLoop, final SelectableDataRecord dataRecord) {
        this(id, defaultLoop, dataRecord, null);
    }

    private DisplayContentsEnumeration(final int id, final int defaultLoop, final SelectableDataRecord dataRecord,
            final SelectableDataRecord alternativeDataRecord) {
        this.id = id;
        this.defaultLoop = defaultLoop;
        this.dataRecord = dataRecord;
        this.alternativeDataRecord = alternativeDataRecord;
        // Register in the lookup maps; the alternate map falls back to the main data record
        DATARECORD_MAP.put(dataRecord, this);
        // HashMap.put replaces an existing mapping, so if two constants carry equal records, the
        // one declared later wins in that map.
        ALTERNATE_DATARECORD_MAP.put(alternativeDataRecord != null ? alternativeDataRecord : dataRecord, this);
        // Ids are primitive ints boxed here, so the id map never holds a null key.
        ID_MAP.put(id, this);
    }

    /**
     * Returns the entry with the given id, or null if there is none.
     */
    public static DisplayContentsEnumeration findById(Integer id) {
        // A null argument finds nothing, because no null key is ever stored, so it returns null
        // just like an unknown id.
        return ID_MAP.get(id);
    }

    public static Map<SelectableDataRecord, DisplayContentsEnumeration> getDatarecordAlternateMap() {
        // Returns a read-only view backed by the live map: writes throw
        // UnsupportedOperationException, and all entries are already present once class
        // initialization finishes.
        return Collections.unmodifiableMap(ALTERNATE_DATARECORD_MAP);
    }

    public static Map<SelectableDataRecord, DisplayContentsEnumeration> getDatarecordMap() {
        return Collections.unmodifiableMap(DATARECORD_MAP);
    }

    @Override
    public String toString() {
        // Joins the id, the loop value and the primary record's key with single spaces; for
        // VOLUME_FORWARD this gives "3 1 " followed by that record's key.
        return id + " " + defaultLoop + " " + dataRecord.getKey();
    }

}
