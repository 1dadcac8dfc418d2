/*
 * Declares the catalogue of data-record keys as public constants. A handful of base records are
 * created from plain names. The rest are derived by chaining from an earlier constant through
 * DerivedDataRecord: the derived record keeps the root's name and appends arguments. Static fields
 * initialise in textual order, so every derived constant must be declared after the constant it
 * chains from. Chaining from one declared later would hand the builder a null parent, and create()
 * would fail during class initialisation. A derived record is standalone unless create(false) is
 * called, whatever its base's flag is.
 */
package com.evnevan.device.module.common.types;


public class SelectableDataRecordsList {

	/**
	 * Shared argument tokens reused by several derived keys below.
	 */
	private static final String STRING_MBUS = "MBUS";
	private static final String STRING_DEFINITION = "DEFINITION";
	private static final String STRING_HIGHRES = "HIGHRES";

	/**
	 * Non-standalone base: the four ADDRESS_ keys derived from it use create() and so are
	 * standalone.
	 */
	public static final SelectableDataRecord ADDRESS = SelectableDataRecord.create("ADDRESS", false);
	public static final SelectableDataRecord DUEDATE = SelectableDataRecord.create("DUEDATE", false);
	public static final SelectableDataRecord DATE = SelectableDataRecord.create("DATE");
	public static final SelectableDataRecord TIME = SelectableDataRecord.create("TIME");

	public static final SelectableDataRecord VOLUME = SelectableDataRecord.create("VOLUME");
	/**
	 * Gives name VOLUME with args [INCREMENT].
	 */
	public static final SelectableDataRecord VOLUME_INCREMENT = SelectableDataRecord.create(SelectableDataRecordsList.VOLUME).add("INCREMENT").create();

	public static final SelectableDataRecord POWER = SelectableDataRecord.create("POWER");
	/**
	 * Gives name POWER with args [CURRENT], which differs from POWER_MAX only in its argument.
	 */
	public static final SelectableDataRecord CURRENT_POWER = SelectableDataRecord.create(SelectableDataRecordsList.POWER).add("CURRENT").create();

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
	 * Passing true explicitly gives the same result as the one-argument create.
	 */
	public static final SelectableDataRecord TEMPERATURE = SelectableDataRecord.create("TEMPERATURE", true);

	/**
	 * Gives name TEMPERATURE with args [AVERAGE].
	 */
	public static final SelectableDataRecord TEMPERATURE_AVERAGE = SelectableDataRecord.create(SelectableDataRecordsList.TEMPERATURE).add("AVERAGE").create();
	public static final SelectableDataRecord LOCATION = SelectableDataRecord.create("LOCATION");
	public static final SelectableDataRecord INTEGRATION_TIME = SelectableDataRecord.create("INTEGRATION_TIME");

	/**
	 * Two add calls give name ADDRESS with args [MBUS, PRIMARY]; the SECONDARY variant differs
	 * only in the last argument.
	 */
	public static final SelectableDataRecord ADDRESS_MBUS_PRIMARY = SelectableDataRecord.create(ADDRESS).add(STRING_MBUS).add("PRIMARY").create();
	public static final SelectableDataRecord ADDRESS_MBUS_SECONDARY = SelectableDataRecord.create(ADDRESS).add(STRING_MBUS).add("SECONDARY").create();
	public static final SelectableDataRecord ADDRESS_OWNERSHIPNUMBER = SelectableDataRecord.create(SelectableDataRecordsList.ADDRESS).add("OWNERSHIPNUMBER").create();
	public static final SelectableDataRecord ADDRESS_FABRICATION = SelectableDataRecord.create(SelectableDataRecordsList.ADDRESS).add("FABRICATION").create();

	/**
	 * Adding a record appends its name and then its arguments: DATE has none, so this is name DATE
	 * with args [TIME].
	 */
	public static final SelectableDataRecord DATE_TIME = SelectableDataRecord.create(SelectableDataRecordsList.DATE).add(SelectableDataRecordsList.TIME).create();
	/**
	 * Gives name ENERGY with args [HIGHRES].
	 */
	public static final SelectableDataRecord ENERGY_HIGHRES = SelectableDataRecord.create(SelectableDataRecordsList.ENERGY).add(STRING_HIGHRES).create();
	/**
	 * The integer is stored as text, so this is name TARIFF with args [1].
	 */
	public static final SelectableDataRecord TARIFF_1 = SelectableDataRecord.create(TARIFF).add(1).create();
	public static final SelectableDataRecord TARIFF_2 = SelectableDataRecord.create(TARIFF).add(2).create();
	public static final SelectableDataRecord TARIFF_3 = SelectableDataRecord.create(TARIFF).add(3).create();
	public static final SelectableDataRecord TARIFF_4 = SelectableDataRecord.create(TARIFF).add(4).create();
	/**
	 * Built from ENERGY rather than TARIFF, so its name is ENERGY with args [ER].
	 */
	public static final SelectableDataRecord TARIFF_5 = SelectableDataRecord.create(SelectableDataRecordsList.ENERGY).add("ER").create();
	/**
	 * Chaining from TARIFF_1 inherits its argument, giving name TARIFF with args [1, HIGHRES].
	 */
	public static final SelectableDataRecord TARIFF_1_HIGHRES = SelectableDataRecord.create(SelectableDataRecordsList.TARIFF_1).add(STRING_HIGHRES).create();
	public static final SelectableDataRecord TARIFF_2_HIGHRES = SelectableDataRecord.create(SelectableDataRecordsList.TARIFF_2).add(STRING_HIGHRES).create();
	public static final SelectableDataRecord TARIFF_3_HIGHRES = SelectableDataRecord.create(SelectableDataRecordsList.TARIFF_3).add(STRING_HIGHRES).create();
	public static final SelectableDataRecord TARIFF_4_HIGHRES = SelectableDataRecord.create(SelectableDataRecordsList.TARIFF_4).add(STRING_HIGHRES).create();
	/**
	 * Gives name TARIFF with args [1, DEFINITION].
	 */
	public static final SelectableDataRecord TARIFF_1_DEFINITION = SelectableDataRecord.create(SelectableDataRecordsList.TARIFF_1).add(STRING_DEFINITION).create();
	public static final SelectableDataRecord TARIFF_2_DEFINITION = SelectableDataRecord.create(SelectableDataRecordsList.TARIFF_2).add(STRING_DEFINITION).create();
	public static final SelectableDataRecord TARIFF_3_DEFINITION = SelectableDataRecord.create(SelectableDataRecordsList.TARIFF_3).add(STRING_DEFINITION).create();
	public static final SelectableDataRecord TARIFF_4_DEFINITION = SelectableDataRecord.create(SelectableDataRecordsList.TARIFF_4).add(STRING_DEFINITION).create();
	/**
	 * Inherits TARIFF_5's base, giving name ENERGY with args [ER, DEFINITION].
	 */
	public static final SelectableDataRecord TARIFF_5_DEFINITION = SelectableDataRecord.create(SelectableDataRecordsList.TARIFF_5).add(STRING_DEFINITION).create();
	public static final SelectableDataRecord FLOWRATE_MAX = SelectableDataRecord.create(SelectableDataRecordsList.FLOWRATE).add("MAX").create();
	public static final SelectableDataRecord FLOWRATE_MIN = SelectableDataRecord.create(SelectableDataRecordsList.FLOWRATE).add("MIN").create();
	/**
	 * Gives name FLOWRATE with args [CURRENT].
	 */
	public static final SelectableDataRecord CURRENT_FLOW = SelectableDataRecord.create(SelectableDataRecordsList.FLOWRATE).add("CURRENT").create();
	/**
	 * The added record's name becomes an argument: name HISTORYLOG with args [DATE].
	 */
	public static final SelectableDataRecord HISTORYLOG_DATE = SelectableDataRecord.create(SelectableDataRecordsList.HISTORYLOG).add(SelectableDataRecordsList.DATE).create();
	public static final SelectableDataRecord HISTORYLOG_ENERGY = SelectableDataRecord.create(SelectableDataRecordsList.HISTORYLOG).add(SelectableDataRecordsList.ENERGY).create();
	public static final SelectableDataRecord HISTORYLOG_VOLUME = SelectableDataRecord.create(SelectableDataRecordsList.HISTORYLOG).add(SelectableDataRecordsList.VOLUME).create();
	public static final SelectableDataRecord LIFETIME_REMAINING = SelectableDataRecord.create(SelectableDataRecordsList.LIFETIME).add("REMAINING").create();
	public static final SelectableDataRecord LIFETIME_CHANGEDATE = SelectableDataRecord.create(SelectableDataRecordsList.LIFETIME).add("CHANGEDATE").create();
	public static final SelectableDataRecord VOLUME_FORWARD = SelectableDataRecord.create(SelectableDataRecordsList.VOLUME).add("FORWARD").create();
	/**
	 * Two levels of chaining give name VOLUME with args [FORWARD, HIGHRES].
	 */
	public static final SelectableDataRecord VOLUME_FORWARD_HIGHRES = SelectableDataRecord.create(SelectableDataRecordsList.VOLUME_FORWARD).add(STRING_HIGHRES).create();
	public static final SelectableDataRecord VOLUME_HIGHRES = SelectableDataRecord.create(SelectableDataRecordsList.VOLUME).add(STRING_HIGHRES).create();
	public static final SelectableDataRecord VOLUME_REVERSE = SelectableDataRecord.create(SelectableDataRecordsList.VOLUME).add("REVERSE").create();
	public static final SelectableDataRecord RADIO_STATUS = SelectableDataRecord.create(SelectableDataRecordsList.RADIO).add("STATUS").create();
	public static final SelectableDataRecord RADIO_INTERVAL = SelectableDataRecord.create(SelectableDataRecordsList.RADIO).add("INTERVAL").create();
	public static final SelectableDataRecord FIRMWARE_VERSION_METROLOGICAL = SelectableDataRecord.create(SelectableDataRecordsList.FIRMWARE_VERSION).add("METROLOGICAL").create();
	public static final SelectableDataRecord FIRMWARE_VERSION_OTHER = SelectableDataRecord.create(SelectableDataRecordsList.FIRMWARE_VERSION).add("OTHER").create();
	public static final SelectableDataRecord ERRORS_AT_ERROR = SelectableDataRecord.create(SelectableDataRecordsList.ERRORS).add("AT_ERROR").create();
	public static final SelectableDataRecord POWER_MAX = SelectableDataRecord.create(SelectableDataRecordsList.POWER).add("MAX").create();
	/**
	 * PULSEOUT is not standalone, but this derived key is.
	 */
	public static final SelectableDataRecord PULSEOUT_1 = SelectableDataRecord.create(PULSEOUT).add(1).create();
	public static final SelectableDataRecord PULSEOUT_2 = SelectableDataRecord.create(PULSEOUT).add(2).create();
	public static final SelectableDataRecord PULSEIN_1 = SelectableDataRecord.create(PULSEIN).add(1).create();
	public static final SelectableDataRecord PULSEIN_2 = SelectableDataRecord.create(PULSEIN).add(2).create();
	public static final SelectableDataRecord OFF = SelectableDataRecord.create("OFF");
	/**
	 * Unlike most derived keys, create(false) keeps this one non-standalone like DUEDATE. The
	 * result is name DUEDATE with args [1].
	 */
	public static final SelectableDataRecord DUEDATE_1 = SelectableDataRecord.create(DUEDATE).add(1).create(false);
	public static final SelectableDataRecord DUEDATE_2 = SelectableDataRecord.create(DUEDATE).add(2).create(false);
	/**
	 * Uses create(), so it is standalone even though DUEDATE_1 is not. It gives name DUEDATE with
	 * args [1, NEXT].
	 */
	public static final SelectableDataRecord DUEDATE_1_NEXT = SelectableDataRecord.create(SelectableDataRecordsList.DUEDATE_1).add("NEXT").create();
	public static final SelectableDataRecord DUEDATE_2_NEXT = SelectableDataRecord.create(SelectableDataRecordsList.DUEDATE_2).add("NEXT").create();
	public static final SelectableDataRecord DUEDATE_1_DATE = SelectableDataRecord.create(SelectableDataRecordsList.DUEDATE_1).add("DATE").create();
	public static final SelectableDataRecord DUEDATE_2_DATE = SelectableDataRecord.create(SelectableDataRecordsList.DUEDATE_2).add("DATE").create();
	public static final SelectableDataRecord DUEDATE_1_PREVIOUS = SelectableDataRecord.create(SelectableDataRecordsList.DUEDATE_1).add("PREVIOUS").create();
	public static final SelectableDataRecord DUEDATE_2_PREVIOUS = SelectableDataRecord.create(SelectableDataRecordsList.DUEDATE_2).add("PREVIOUS").create();
	/**
	 * Non-standalone base for the LEGAL_LOG_ENTRY and LETAL_LOG_ENTRY keys that follow.
	 */
	public static final SelectableDataRecord LEGAL_LOG_ENTRY = SelectableDataRecord.create("LEGAL_LOG_ENTRY", false);
	public static final SelectableDataRecord LEGAL_LOG_ENTRY_INSTALLATION = SelectableDataRecord.create(SelectableDataRecordsList.LEGAL_LOG_ENTRY).add("INSTALLATION").create();
	/**
	 * DATE_TIME is itself name DATE with args [TIME], so flattening it gives name LEGAL_LOG_ENTRY
	 * with args [DATE, TIME].
	 */
	public static final SelectableDataRecord LEGAL_LOG_ENTRY_DATE_TIME = SelectableDataRecord.create(SelectableDataRecordsList.LEGAL_LOG_ENTRY).add(SelectableDataRecordsList.DATE_TIME).create();
	public static final SelectableDataRecord LEGAL_LOG_ENTRY_ACTIVITY = SelectableDataRecord.create(SelectableDataRecordsList.LEGAL_LOG_ENTRY).add("ACTIVITY").create();
	public static final SelectableDataRecord LEGAL_LOG_ENTRY_USER_ROLE = SelectableDataRecord.create(SelectableDataRecordsList.LEGAL_LOG_ENTRY).add("USER_ROLE").create();
	/**
	 * Derived from LEGAL_LOG_ENTRY despite the field's spelling: name LEGAL_LOG_ENTRY with args
	 * [OLD_VALUE].
	 */
	public static final SelectableDataRecord LETAL_LOG_ENTRY_OLD_VALUE = SelectableDataRecord.create(SelectableDataRecordsList.LEGAL_LOG_ENTRY).add("OLD_VALUE").create();
	public static final SelectableDataRecord LETAL_LOG_ENTRY_NEW_VALUE = SelectableDataRecord.create(SelectableDataRecordsList.LEGAL_LOG_ENTRY).add("NEW_VALUE").create();

}
