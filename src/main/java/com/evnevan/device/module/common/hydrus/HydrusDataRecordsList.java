package com.evnevan.device.module.common.hydrus;

import com.google.android.gms.internal.mlkit_vision_barcode.W0_2;
import com.evnevan.device.module.common.types.SelectableDataRecord;
import com.evnevan.device.module.common.types.SelectableDataRecordsList;

/**
 * Inherits the SelectableDataRecordsList constants (HISTORYLOG, RADIO, ADDRESS, DUEDATE,
 * TEMPERATURE, VOLUME and its variants) so they can be used unqualified as bases. Static fields
 * initialize top to bottom, so a record built from another record of this class must be declared
 * after it.
 */
public class HydrusDataRecordsList extends SelectableDataRecordsList {

    /**
     * The three history log records differ only in the index 0 to 2, and all are finished with
     * create(false).
     */
    public static final SelectableDataRecord HISTORYLOG_0 = SelectableDataRecord.create(HISTORYLOG).add(0)
                                                                                .create(false);
    public static final SelectableDataRecord HISTORYLOG_1 = SelectableDataRecord.create(HISTORYLOG).add(1)
                                                                                .create(false);
    public static final SelectableDataRecord HISTORYLOG_2 = SelectableDataRecord.create(HISTORYLOG).add(2)
                                                                                .create(false);

    public static final SelectableDataRecord RADIO_TELEGRAMCOUNTER = W0_2.f(RADIO, "TELEGRAMCOUNTER");

    public static final SelectableDataRecord ADDRESS_OWNER = W0_2.f(ADDRESS, "OWNER");
    public final static SelectableDataRecord DUEDATE_NEXT = W0_2.f(DUEDATE, "NEXT");
    public final static SelectableDataRecord DUEDATE_PREVIOUS = W0_2.f(DUEDATE, "PREVIOUS");
    public final static SelectableDataRecord TEMPERATURE_ENVIRONMENT = W0_2.f(TEMPERATURE, "ENVIRONMENT");
    public final static SelectableDataRecord PRIOS_DATA = SelectableDataRecord.create("PRIOS_DATA");

    /**
     * Backs DisplayContentsEnumeration.TEMPERATURE_FAHRENHEIT and TEMPERATURE_CELCIUS.
     */
    public final static SelectableDataRecord TEMPERATURE_FAHRENHEIT = W0_2.f(TEMPERATURE, "FAHRENHEIT");
    public final static SelectableDataRecord TEMPERATURE_CELSIUS = W0_2.f(TEMPERATURE, "CELSIUS");
    public final static SelectableDataRecord DIRECTION = SelectableDataRecord.create("DIRECTION");
    public final static SelectableDataRecord VOLUME_DIRECTION = W0_2.f(VOLUME, "DIRECTION");

    public final static SelectableDataRecord PRODUCTION_NUMBER = SelectableDataRecord.create("PRODUCTION_NUMBER");
    public final static SelectableDataRecord ADE_CONFIG_BYTE = SelectableDataRecord.create("ADE_CONFIG_BYTE");
    public final static SelectableDataRecord MORE_DATA = SelectableDataRecord.create("MORE_DATA");

    public final static SelectableDataRecord COMMAND_REPLY_BUFFER = SelectableDataRecord.create("COMMAND_REPLY_BUFFER");
    public final static SelectableDataRecord CURRENT_APP_RESET = SelectableDataRecord.create("CURRENT_APP_RESET");
    public final static SelectableDataRecord MANU_RESOURCES = SelectableDataRecord.create("MANU_RESOURCES");
    /**
     * Same HISTORYLOG and 1 path as HISTORYLOG_1, extended by "INTERVAL". It is finished with
     * create() rather than create(false), so the two also differ in that argument.
     */
    public final static SelectableDataRecord LOGGING_INTERVAL = SelectableDataRecord.create(HISTORYLOG).add(1)
                                                                                    .add("INTERVAL").create();

    public final static SelectableDataRecord VOLUME_FORWARD_BURST = W0_2.f(VOLUME_FORWARD, "BURST");
    public final static SelectableDataRecord VOLUME_REVERSE_BURST = W0_2.f(VOLUME_REVERSE, "BURST");
    public final static SelectableDataRecord VOLUME_BURST = W0_2.f(VOLUME, "BURST");
    /**
     * Built from VOLUME_DIRECTION of this class, which must stay declared above. Declared below,
     * it would still be null when this line runs.
     */
    public final static SelectableDataRecord VOLUME_DIRECTION_BURST = W0_2.f(VOLUME_DIRECTION, "BURST");

    public final static SelectableDataRecord VOLUME_FORWARD_TIMECORRECT = W0_2.f(VOLUME_FORWARD, "TIMECORRECT");
    public final static SelectableDataRecord VOLUME_REVERSE_TIMECORRECT = W0_2.f(VOLUME_REVERSE, "TIMECORRECT");
    public final static SelectableDataRecord VOLUME_TIMECORRECT_BOTH_INCREMENTS_WITH_SIGN = W0_2.f(VOLUME,
                                                                                               "TIMECORRECT_BOTH_INCREMENTS_WITH_SIGN");

    public final static SelectableDataRecord VOLUME_TIMECORRECT_SIGN = W0_2.f(VOLUME, "TIMECORRECT_SIGN");
    public final static SelectableDataRecord VOLUME_TIMECORRECT_POSITIVE_NETTO = W0_2.f(VOLUME,
                                                                                    "TIMECORRECT_POSITIVE_NETTO");

    public final static SelectableDataRecord VOLUME_TIMECORRECT_NEGATIVE_NETTO = W0_2.f(VOLUME,
                                                                                    "TIMECORRECT_NEGATIVE_NETTO");
    public final static SelectableDataRecord VOLUME_TIMECORRECT = W0_2.f(VOLUME, "TIMECORRECT");

    /**
     * These two are the main and alternative record of DisplayContentsEnumeration.VOLUME_TOTAL.
     */
    public final static SelectableDataRecord VOLUME_METROLOGICAL = W0_2.f(VOLUME, "METROLOGICAL");
    public final static SelectableDataRecord VOLUME_FORWARD_METROLOGICAL = W0_2.f(VOLUME_FORWARD, "METROLOGICAL");
    public final static SelectableDataRecord VOLUME_REVERSE_METROLOGICAL = W0_2.f(VOLUME_REVERSE, "METROLOGICAL");

    /**
     * DisplayContentsEnumeration builds its own due-date and volume records with
     * SelectableDataRecord.create instead of using these constants.
     */
    public final static SelectableDataRecord DUE_DATE_VOLUME = W0_2.e(DUEDATE,
                                                                 VOLUME);
    public final static SelectableDataRecord DUE_DATE_VOLUME_FORWARD = W0_2.e(DUEDATE,
                                                                         VOLUME_FORWARD);
    public final static SelectableDataRecord DUE_DATE_VOLUME_REVERSE = W0_2.e(DUEDATE,
                                                                         VOLUME_REVERSE);
    public final static SelectableDataRecord DUMMY = SelectableDataRecord.create("DUMMY");
    public final static SelectableDataRecord MANUFACTURER_SPECIFIC_DIF = SelectableDataRecord.create("MANUFACTURER_SPECIFIC_DIF");

    public final static SelectableDataRecord COMPACT_PROFILE = SelectableDataRecord.create("COMPACT_PROFILE");
    /**
     * Depends on COMPACT_PROFILE just above being initialized first.
     */
    public final static SelectableDataRecord COMPACT_PROFILE_VOLUME = W0_2.e(COMPACT_PROFILE,
                                                                        VOLUME);
    public final static SelectableDataRecord COMPACT_PROFILE_VOLUME_FORWARD = W0_2.e(COMPACT_PROFILE,
                                                                                VOLUME_FORWARD);
    public final static SelectableDataRecord COMPACT_PROFILE_VOLUME_REVERSE = W0_2.e(COMPACT_PROFILE,
                                                                                VOLUME_REVERSE);
    public final static SelectableDataRecord BIDI_CREDIT_COUNTER = SelectableDataRecord.create("BIDI_CREDIT_COUNTER");

    /**
     * Created with the false argument, like the history logs. SEPARATOR_LAB and SEPARATOR_UTL
     * derive from it and rely on this declaration coming first.
     */
    public final static SelectableDataRecord SEPARATOR = SelectableDataRecord.create("SEPARATOR", false);
    public final static SelectableDataRecord SEPARATOR_LAB = W0_2.f(SEPARATOR, "LAB");
    public final static SelectableDataRecord SEPARATOR_UTL = W0_2.f(SEPARATOR, "UTL");

}
