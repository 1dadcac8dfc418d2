/*
 * Extends the shared record list with additional data records, each built from inherited parent
 * records through the SelectableDataRecord builder. Most constants start from a parent record or a
 * name, append one or more segments (a number, a string or another record), and then finish the
 * chain with create. A few take a plain name and are created in a single call. Static fields
 * initialize in the order they are written, and simple-name forward references are rejected by the
 * compiler, so any record used as a parent must be declared above the records that build on it.
 */
package com.evnevan.device.module.common.hydrus;

import com.evnevan.device.module.common.types.SelectableDataRecord;
import com.evnevan.device.module.common.types.SelectableDataRecordsList;

public class HydrusDataRecordsList extends SelectableDataRecordsList {

    /**
     * The three history-log records differ only in their numeric segment 0, 1 and 2, and each ends
     * with create(false) instead of the no-argument create used by most records below.
     */
    public static final SelectableDataRecord HISTORYLOG_0 = SelectableDataRecord.create(HISTORYLOG).add(0)
                                                                                .create(false);
    public static final SelectableDataRecord HISTORYLOG_1 = SelectableDataRecord.create(HISTORYLOG).add(1)
                                                                                .create(false);
    public static final SelectableDataRecord HISTORYLOG_2 = SelectableDataRecord.create(HISTORYLOG).add(2)
                                                                                .create(false);

    /**
     * RADIO, ADDRESS, DUEDATE, TEMPERATURE, VOLUME and the other unqualified parents are inherited
     * from SelectableDataRecordsList, which is why they need no class prefix here.
     */
    public static final SelectableDataRecord RADIO_TELEGRAMCOUNTER = SelectableDataRecord.create(RADIO).add("TELEGRAMCOUNTER").create();

    public static final SelectableDataRecord ADDRESS_OWNER = SelectableDataRecord.create(ADDRESS).add("OWNER").create();
    public final static SelectableDataRecord DUEDATE_NEXT = SelectableDataRecord.create(DUEDATE).add("NEXT").create();
    public final static SelectableDataRecord DUEDATE_PREVIOUS = SelectableDataRecord.create(DUEDATE).add("PREVIOUS").create();
    public final static SelectableDataRecord TEMPERATURE_ENVIRONMENT = SelectableDataRecord.create(TEMPERATURE).add("ENVIRONMENT").create();
    /**
     * Single-segment records like this one are built straight from a name, with no parent and no
     * builder chain.
     */
    public final static SelectableDataRecord PRIOS_DATA = SelectableDataRecord.create("PRIOS_DATA");

    public final static SelectableDataRecord TEMPERATURE_FAHRENHEIT = SelectableDataRecord.create(TEMPERATURE).add("FAHRENHEIT").create();
    public final static SelectableDataRecord TEMPERATURE_CELSIUS = SelectableDataRecord.create(TEMPERATURE).add("CELSIUS").create();
    public final static SelectableDataRecord DIRECTION = SelectableDataRecord.create("DIRECTION");
    /**
     * VOLUME_DIRECTION is declared here so that VOLUME_DIRECTION_BURST further down can use it as
     * a parent.
     */
    public final static SelectableDataRecord VOLUME_DIRECTION = SelectableDataRecord.create(VOLUME).add("DIRECTION").create();

    public final static SelectableDataRecord PRODUCTION_NUMBER = SelectableDataRecord.create("PRODUCTION_NUMBER");
    public final static SelectableDataRecord ADE_CONFIG_BYTE = SelectableDataRecord.create("ADE_CONFIG_BYTE");
    public final static SelectableDataRecord MORE_DATA = SelectableDataRecord.create("MORE_DATA");

    public final static SelectableDataRecord COMMAND_REPLY_BUFFER = SelectableDataRecord.create("COMMAND_REPLY_BUFFER");
    public final static SelectableDataRecord CURRENT_APP_RESET = SelectableDataRecord.create("CURRENT_APP_RESET");
    public final static SelectableDataRecord MANU_RESOURCES = SelectableDataRecord.create("MANU_RESOURCES");
    /**
     * Builds on the same HISTORYLOG parent and index 1 as HISTORYLOG_1 and then appends a further
     * "INTERVAL" segment; it ends with the default create rather than create(false).
     */
    public final static SelectableDataRecord LOGGING_INTERVAL = SelectableDataRecord.create(HISTORYLOG).add(1)
                                                                                    .add("INTERVAL").create();

    /**
     * Each burst record appends "BURST" to a different volume parent: forward, reverse, plain and
     * direction.
     */
    public final static SelectableDataRecord VOLUME_FORWARD_BURST = SelectableDataRecord.create(VOLUME_FORWARD).add("BURST").create();
    public final static SelectableDataRecord VOLUME_REVERSE_BURST = SelectableDataRecord.create(VOLUME_REVERSE).add("BURST").create();
    public final static SelectableDataRecord VOLUME_BURST = SelectableDataRecord.create(VOLUME).add("BURST").create();
    public final static SelectableDataRecord VOLUME_DIRECTION_BURST = SelectableDataRecord.create(VOLUME_DIRECTION).add("BURST").create();

    public final static SelectableDataRecord VOLUME_FORWARD_TIMECORRECT = SelectableDataRecord.create(VOLUME_FORWARD).add("TIMECORRECT").create();
    public final static SelectableDataRecord VOLUME_REVERSE_TIMECORRECT = SelectableDataRecord.create(VOLUME_REVERSE).add("TIMECORRECT").create();
    /**
     * The TIMECORRECT variants all sit under a volume parent and differ only in the string segment
     * they append.
     */
    public final static SelectableDataRecord VOLUME_TIMECORRECT_BOTH_INCREMENTS_WITH_SIGN = SelectableDataRecord.create(VOLUME).add("TIMECORRECT_BOTH_INCREMENTS_WITH_SIGN").create();

    public final static SelectableDataRecord VOLUME_TIMECORRECT_SIGN = SelectableDataRecord.create(VOLUME).add("TIMECORRECT_SIGN").create();
    public final static SelectableDataRecord VOLUME_TIMECORRECT_POSITIVE_NETTO = SelectableDataRecord.create(VOLUME).add("TIMECORRECT_POSITIVE_NETTO").create();

    public final static SelectableDataRecord VOLUME_TIMECORRECT_NEGATIVE_NETTO = SelectableDataRecord.create(VOLUME).add("TIMECORRECT_NEGATIVE_NETTO").create();
    public final static SelectableDataRecord VOLUME_TIMECORRECT = SelectableDataRecord.create(VOLUME).add("TIMECORRECT").create();

    /**
     * VOLUME_METROLOGICAL and VOLUME_FORWARD_METROLOGICAL are the primary and alternative records
     * of VOLUME_TOTAL in DisplayContentsEnumeration.
     */
    public final static SelectableDataRecord VOLUME_METROLOGICAL = SelectableDataRecord.create(VOLUME).add("METROLOGICAL").create();
    public final static SelectableDataRecord VOLUME_FORWARD_METROLOGICAL = SelectableDataRecord.create(VOLUME_FORWARD).add("METROLOGICAL").create();
    public final static SelectableDataRecord VOLUME_REVERSE_METROLOGICAL = SelectableDataRecord.create(VOLUME_REVERSE).add("METROLOGICAL").create();

    /**
     * Here the appended segment is another record rather than a string, so the result nests
     * VOLUME, VOLUME_FORWARD or VOLUME_REVERSE under DUEDATE.
     */
    public final static SelectableDataRecord DUE_DATE_VOLUME = SelectableDataRecord.create(DUEDATE).add(VOLUME).create();
    public final static SelectableDataRecord DUE_DATE_VOLUME_FORWARD = SelectableDataRecord.create(DUEDATE).add(VOLUME_FORWARD).create();
    public final static SelectableDataRecord DUE_DATE_VOLUME_REVERSE = SelectableDataRecord.create(DUEDATE).add(VOLUME_REVERSE).create();
    public final static SelectableDataRecord DUMMY = SelectableDataRecord.create("DUMMY");
    public final static SelectableDataRecord MANUFACTURER_SPECIFIC_DIF = SelectableDataRecord.create("MANUFACTURER_SPECIFIC_DIF");

    public final static SelectableDataRecord COMPACT_PROFILE = SelectableDataRecord.create("COMPACT_PROFILE");
    /**
     * COMPACT_PROFILE is declared just above these three records because each of them uses it as
     * its parent.
     */
    public final static SelectableDataRecord COMPACT_PROFILE_VOLUME = SelectableDataRecord.create(COMPACT_PROFILE).add(VOLUME).create();
    public final static SelectableDataRecord COMPACT_PROFILE_VOLUME_FORWARD = SelectableDataRecord.create(COMPACT_PROFILE).add(VOLUME_FORWARD).create();
    public final static SelectableDataRecord COMPACT_PROFILE_VOLUME_REVERSE = SelectableDataRecord.create(COMPACT_PROFILE).add(VOLUME_REVERSE).create();
    public final static SelectableDataRecord BIDI_CREDIT_COUNTER = SelectableDataRecord.create("BIDI_CREDIT_COUNTER");

    /**
     * SEPARATOR is the only name-only record created with a false flag, while its LAB and UTL
     * children end with the default create.
     */
    public final static SelectableDataRecord SEPARATOR = SelectableDataRecord.create("SEPARATOR", false);
    public final static SelectableDataRecord SEPARATOR_LAB = SelectableDataRecord.create(SEPARATOR).add("LAB").create();
    public final static SelectableDataRecord SEPARATOR_UTL = SelectableDataRecord.create(SEPARATOR).add("UTL").create();

}
