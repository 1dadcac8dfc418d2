package com.evnevan.device.module.common.types;

import com.google.android.gms.internal.mlkit_vision_barcode.W0_2;

public class SelectableDataRecordsList {

	/**
	 * Shared spellings keep every derived key that uses these parts identical.
	 */
	private static final String STRING_MBUS = "MBUS";
	private static final String STRING_DEFINITION = "DEFINITION";
	private static final String STRING_HIGHRES = "HIGHRES";

	/**
	 * Passing false marks a record as not standalone; create(String) without a flag gives true.
	 */
	public static final SelectableDataRecord ADDRESS = SelectableDataRecord.create("ADDRESS", false);
	public static final SelectableDataRecord DUEDATE = SelectableDataRecord.create("DUEDATE", false);
	public static final SelectableDataRecord DATE = SelectableDataRecord.create("DATE");
	public static final SelectableDataRecord TIME = SelectableDataRecord.create("TIME");

	public static final SelectableDataRecord VOLUME = SelectableDataRecord.create("VOLUME");
	/**
	 * Derived constants must stay below the constants they build on. Static fields initialise in
	 * textual order, and a qualified reference such as SelectableDataRecordsList.VOLUME compiles
	 * even above its declaration but then reads null.
	 */
	public static final SelectableDataRecord VOLUME_INCREMENT = W0_2.f(SelectableDataRecordsList.VOLUME, "INCREMENT");

	public static final SelectableDataRecord POWER = SelectableDataRecord.create("POWER");
	public static final SelectableDataRecord CURRENT_POWER = W0_2.f(SelectableDataRecordsList.POWER, "CURRENT");

	public static final SelectableDataRecord DISPLAYTEST = SelectableDataRecord.create("DISPLAYTEST");
	public static final SelectableDataRecord ENERGY = SelectableDataRecord.create("ENERGY");
	public static final SelectableDataRecord ERRORS = SelectableDataRecord.create("ERRORS");
	public static final SelectableDataRecord ERRORTIME = SelectableDataRecord.create("ERRORTIME");
	public static final SelectableDataRecord FIRMWARE_VERSION = SelectableDataRecord.create("FIRMWARE_VERSION");
	public static final SelectableDataRecord FLOWRATE = SelectableDataRecord.create("FLOWRATE");
	public static final SelectableDataRecord HISTORYLOG = SelectableDataRecord.create("HISTORYLOG");
	public static final SelectableDataRecord PERIODICAL_LOG = SelectableDataRecord.create("PERIODICAL_LOG");
	public static final SelectableDataRecord ONTIME = SelectableDataRecord.create("ONTIME");
	public static final SelectableDataRecord PULSEOUT = SelectableDataRecord.create("PULSEOUT", false);
	public static final SelectableDataRecord PULSEIN = SelectableDataRecord.create("PULSEIN", false);
	public static final SelectableDataRecord RADIO = SelectableDataRecord.create("RADIO");
	public static final SelectableDataRecord LIFETIME = SelectableDataRecord.create("LIFETIME", false);
	public static final SelectableDataRecord TARIFF = SelectableDataRecord.create("TARIFF", false);
	/**
	 * The explicit true matches the default of create(String).
	 */
	public static final SelectableDataRecord TEMPERATURE = SelectableDataRecord.create("TEMPERATURE", true);

	public static final SelectableDataRecord TEMPERATURE_AVERAGE = W0_2.f(SelectableDataRecordsList.TEMPERATURE, "AVERAGE");
	public static final SelectableDataRecord LOCATION = SelectableDataRecord.create("LOCATION");
	public static final SelectableDataRecord INTEGRATION_TIME = SelectableDataRecord.create("INTEGRATION_TIME");

	/**
	 * Yields name ADDRESS with args [MBUS, PRIMARY]; create() sets standalone to true even though
	 * ADDRESS is false.
	 */
	public static final SelectableDataRecord ADDRESS_MBUS_PRIMARY = SelectableDataRecord.create(ADDRESS).add(STRING_MBUS).add("PRIMARY").create();
	public static final SelectableDataRecord ADDRESS_MBUS_SECONDARY = SelectableDataRecord.create(ADDRESS).add(STRING_MBUS).add("SECONDARY").create();
	public static final SelectableDataRecord ADDRESS_OWNERSHIPNUMBER = W0_2.f(SelectableDataRecordsList.ADDRESS, "OWNERSHIPNUMBER");
	public static final SelectableDataRecord ADDRESS_FABRICATION = W0_2.f(SelectableDataRecordsList.ADDRESS, "FABRICATION");

	/**
	 * Built from two records, so DATE and TIME must both be declared above.
	 */
	public static final SelectableDataRecord DATE_TIME = W0_2.e(SelectableDataRecordsList.DATE, SelectableDataRecordsList.TIME);
	public static final SelectableDataRecord ENERGY_HIGHRES = W0_2.f(SelectableDataRecordsList.ENERGY, STRING_HIGHRES);
	/**
	 * Yields name TARIFF with args ["1"]; create() makes it standalone although TARIFF is not.
	 */
	public static final SelectableDataRecord TARIFF_1 = SelectableDataRecord.create(TARIFF).add(1).create();
	public static final SelectableDataRecord TARIFF_2 = SelectableDataRecord.create(TARIFF).add(2).create();
	public static final SelectableDataRecord TARIFF_3 = SelectableDataRecord.create(TARIFF).add(3).create();
	public static final SelectableDataRecord TARIFF_4 = SelectableDataRecord.create(TARIFF).add(4).create();
	public static final SelectableDataRecord TARIFF_5 = W0_2.f(SelectableDataRecordsList.ENERGY, "ER");
	/**
	 * Each HIGHRES and DEFINITION variant reads the matching TARIFF_n, which must stay above it.
	 */
	public static final SelectableDataRecord TARIFF_1_HIGHRES = W0_2.f(SelectableDataRecordsList.TARIFF_1, STRING_HIGHRES);
	public static final SelectableDataRecord TARIFF_2_HIGHRES = W0_2.f(SelectableDataRecordsList.TARIFF_2, STRING_HIGHRES);
	public static final SelectableDataRecord TARIFF_3_HIGHRES = W0_2.f(SelectableDataRecordsList.TARIFF_3, STRING_HIGHRES);
	public static final SelectableDataRecord TARIFF_4_HIGHRES = W0_2.f(SelectableDataRecordsList.TARIFF_4, STRING_HIGHRES);
	public static final SelectableDataRecord TARIFF_1_DEFINITION = W0_2.f(SelectableDataRecordsList.TARIFF_1, STRING_DEFINITION);
	public static final SelectableDataRecord TARIFF_2_DEFINITION = W0_2.f(SelectableDataRecordsList.TARIFF_2, STRING_DEFINITION);
	public static final SelectableDataRecord TARIFF_3_DEFINITION = W0_2.f(SelectableDataRecordsList.TARIFF_3, STRING_DEFINITION);
	public static final SelectableDataRecord TARIFF_4_DEFINITION = W0_2.f(SelectableDataRecordsList.TARIFF_4, STRING_DEFINITION);
	public static final SelectableDataRecord TARIFF_5_DEFINITION = W0_2.f(SelectableDataRecordsList.TARIFF_5, STRING_DEFINITION);
	public static final SelectableDataRecord FLOWRATE_MAX = W0_2.f(SelectableDataRecordsList.FLOWRATE, "MAX");
	public static final SelectableDataRecord FLOWRATE_MIN = W0_2.f(SelectableDataRecordsList.FLOWRATE, "MIN");
	public static final SelectableDataRecord CURRENT_FLOW = W0_2.f(SelectableDataRecordsList.FLOWRATE, "CURRENT");
	/**
	 * Each HISTORYLOG record combines two base records declared above.
	 */
	public static final SelectableDataRecord HISTORYLOG_DATE = W0_2.e(SelectableDataRecordsList.HISTORYLOG, SelectableDataRecordsList.DATE);
	public static final SelectableDataRecord HISTORYLOG_ENERGY = W0_2.e(SelectableDataRecordsList.HISTORYLOG, SelectableDataRecordsList.ENERGY);
	public static final SelectableDataRecord HISTORYLOG_VOLUME = W0_2.e(SelectableDataRecordsList.HISTORYLOG, SelectableDataRecordsList.VOLUME);
	public static final SelectableDataRecord LIFETIME_REMAINING = W0_2.f(SelectableDataRecordsList.LIFETIME, "REMAINING");
	public static final SelectableDataRecord LIFETIME_CHANGEDATE = W0_2.f(SelectableDataRecordsList.LIFETIME, "CHANGEDATE");
	public static final SelectableDataRecord VOLUME_FORWARD = W0_2.f(SelectableDataRecordsList.VOLUME, "FORWARD");
	/**
	 * Chained from VOLUME_FORWARD, so that constant must stay above this one.
	 */
	public static final SelectableDataRecord VOLUME_FORWARD_HIGHRES = W0_2.f(SelectableDataRecordsList.VOLUME_FORWARD, STRING_HIGHRES);
	public static final SelectableDataRecord VOLUME_HIGHRES = W0_2.f(SelectableDataRecordsList.VOLUME, STRING_HIGHRES);
	public static final SelectableDataRecord VOLUME_REVERSE = W0_2.f(SelectableDataRecordsList.VOLUME, "REVERSE");
	public static final SelectableDataRecord RADIO_STATUS = W0_2.f(SelectableDataRecordsList.RADIO, "STATUS");
	public static final SelectableDataRecord RADIO_INTERVAL = W0_2.f(SelectableDataRecordsList.RADIO, "INTERVAL");
	public static final SelectableDataRecord FIRMWARE_VERSION_METROLOGICAL = W0_2.f(SelectableDataRecordsList.FIRMWARE_VERSION,
			"METROLOGICAL");
	public static final SelectableDataRecord FIRMWARE_VERSION_OTHER = W0_2.f(SelectableDataRecordsList.FIRMWARE_VERSION, "OTHER");
	public static final SelectableDataRecord ERRORS_AT_ERROR = W0_2.f(SelectableDataRecordsList.ERRORS, "AT_ERROR");
	public static final SelectableDataRecord POWER_MAX = W0_2.f(SelectableDataRecordsList.POWER, "MAX");
	/**
	 * create() without a flag makes these standalone although PULSEOUT and PULSEIN are not.
	 */
	public static final SelectableDataRecord PULSEOUT_1 = SelectableDataRecord.create(PULSEOUT).add(1).create();
	public static final SelectableDataRecord PULSEOUT_2 = SelectableDataRecord.create(PULSEOUT).add(2).create();
	public static final SelectableDataRecord PULSEIN_1 = SelectableDataRecord.create(PULSEIN).add(1).create();
	public static final SelectableDataRecord PULSEIN_2 = SelectableDataRecord.create(PULSEIN).add(2).create();
	public static final SelectableDataRecord OFF = SelectableDataRecord.create("OFF");
	/**
	 * create(false) keeps the due date records non-standalone, unlike the tariff and pulse
	 * records.
	 */
	public static final SelectableDataRecord DUEDATE_1 = SelectableDataRecord.create(DUEDATE).add(1).create(false);
	public static final SelectableDataRecord DUEDATE_2 = SelectableDataRecord.create(DUEDATE).add(2).create(false);
	/**
	 * Reads DUEDATE_1 and DUEDATE_2, which must stay above.
	 */
	public static final SelectableDataRecord DUEDATE_1_NEXT = W0_2.f(SelectableDataRecordsList.DUEDATE_1, "NEXT");
	public static final SelectableDataRecord DUEDATE_2_NEXT = W0_2.f(SelectableDataRecordsList.DUEDATE_2, "NEXT");
	public static final SelectableDataRecord DUEDATE_1_DATE = W0_2.f(SelectableDataRecordsList.DUEDATE_1, "DATE");
	public static final SelectableDataRecord DUEDATE_2_DATE = W0_2.f(SelectableDataRecordsList.DUEDATE_2, "DATE");
	public static final SelectableDataRecord DUEDATE_1_PREVIOUS = W0_2.f(SelectableDataRecordsList.DUEDATE_1, "PREVIOUS");
	public static final SelectableDataRecord DUEDATE_2_PREVIOUS = W0_2.f(SelectableDataRecordsList.DUEDATE_2, "PREVIOUS");
	public static final SelectableDataRecord LEGAL_LOG_ENTRY = SelectableDataRecord.create("LEGAL_LOG_ENTRY", false);
	public static final SelectableDataRecord LEGAL_LOG_ENTRY_INSTALLATION = W0_2.f(SelectableDataRecordsList.LEGAL_LOG_ENTRY,
			"INSTALLATION");
	/**
	 * DATE_TIME is itself derived, so it and LEGAL_LOG_ENTRY must both be initialised before this
	 * line.
	 */
	public static final SelectableDataRecord LEGAL_LOG_ENTRY_DATE_TIME = W0_2.e(SelectableDataRecordsList.LEGAL_LOG_ENTRY,
			SelectableDataRecordsList.DATE_TIME);
	public static final SelectableDataRecord LEGAL_LOG_ENTRY_ACTIVITY = W0_2.f(SelectableDataRecordsList.LEGAL_LOG_ENTRY,
			"ACTIVITY");
	public static final SelectableDataRecord LEGAL_LOG_ENTRY_USER_ROLE = W0_2.f(SelectableDataRecordsList.LEGAL_LOG_ENTRY,
			"USER_ROLE");
	public static final SelectableDataRecord LETAL_LOG_ENTRY_OLD_VALUE = W0_2.f(SelectableDataRecordsList.LEGAL_LOG_ENTRY,
			"OLD_VALUE");
	public static final SelectableDataRecord LETAL_LOG_ENTRY_NEW_VALUE = W0_2.f(SelectableDataRecordsList.LEGAL_LOG_ENTRY,
			"NEW_VALUE");

}
