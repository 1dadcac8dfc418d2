package com.evnevan.device.module.common.sharky;

import com.evnevan.device.module.common.types.SelectableDataRecord;
import com.evnevan.device.module.common.types.SelectableDataRecordsList;

import java.util.List;

/**
 * Each constant ties a display item id to its default loop and to the data record shown. Ids in
 * the javadoc are hex, while the constructor takes decimal: "id: 9C" is 156 and "id: 2d" is 45.
 * Declaration order follows neither id nor loop. The loop is the second argument, not the heading
 * above an entry, so LD_ERR sits under the loop 6 heading but has loop 1.
 */
public enum DisplayContentsEnumeration {
	/**
	 * <p>
	 * id: 00, loop: 01
	 * <p>
	 * ststdd definition:<br>
	 *    stst = 00/08 - standard <br>
	 *    stst = 01/09 - add fraction of energy with highest required accuracyo<br>
	 *    stst = 02/0A - add overflowed energy<br>
	 *    stst = 04/0C - decimal digits with the best energy accuracy at EEOF operating point<br>
	 *    ... more combinations possible by adding values
	 * <p>
	 * a: 0 - automatic decimal point / 1 - forced decimal point
	 */
	CURRENT_ENERGY(0, 1, SelectableDataRecordsList.ENERGY),


	// ---- loop 1 ---- 0x01
	/**
	 * id: 01
	 * a: 0 - automatic decimal point / 1 - forced decimal point
	 */
	VOLUME(1, 1, SelectableDataRecordsList.VOLUME),

	/**
	 * <p>
	 * id: 02, loop:
	 * <p>
	 * ststd definition:<br>
	 *    stst = 00/08 - standard <br>
	 *    stst = 01/09 - decimal digits for the maximum accuracy<br>
	 *    stst = 04/0C - Decimal digits for the maximum accuracy at EEOf operation point only<br>
	 *    ... more combinations possible by adding values
	 * <p>
	 * a: 0 - one decimal place / 1 - two decimal places
	 */
	FLOW_RATE(2, 1, SelectableDataRecordsList.FLOWRATE),

	/**
	 * id: 03
	 * a: 0 - automatic decimal point / 1 - forced decimal point
	 */
	POWER(3, 1, SelectableDataRecordsList.POWER),

	/**
	 * id: 04
	 */
	BOTH_TEMPERATURES(4, 1, SharkySelectableDataRecordsList.TEMPERATURE_BOTH),

	/**
	 * id: 05
	 */
	DIFFERENCE_TEMPERATURE(5, 1, SharkySelectableDataRecordsList.TEMPERATURE_DIFFERENCE),

	/**
	 * id: 9C
	 */
	HOT_TEMPERATURE(156, 1, false, SharkySelectableDataRecordsList.TEMPERATURE_HOT),

	/**
	 * id: 9D
	 */
	COLD_TEMPERATURE(157, 1, false, SharkySelectableDataRecordsList.TEMPERATURE_COLD),

	/**
	 * id: 06
	 * a: 0 - hours / 1 - days
	 */
	ON_OPERATING_DAYS(6, 1, SelectableDataRecordsList.ONTIME),

	/**
	 * id: 08
	 */
	ERRORS(8, 1, SelectableDataRecordsList.ERRORS),

	/**
	 * id: 09
	 */
	DISPLAY_TEST(9, 1, SelectableDataRecordsList.DISPLAYTEST),


	// ---- loop 2 ---- 0x02
	/**
	 * id: 0C
	 * a: 0 - the whole Accumulation counter / 1 - last two digits with <br>
	 *    two decimal places <br>
	 *    (e.g. Accumulation counter = 0034567.89m3 - without fraction of energy <br>
	 *    		0034567m3, with fraction of energy to EOF value aaa 0034573,32m3 <br>
	 *    		displayed value 67,89m3)
	 */
	ACC_DATE_1(12, 2, SelectableDataRecordsList.DUEDATE_1_DATE),

	/**
	 * id: 10
	 */
	ACC_DATE_1_PREV(16, 2, SelectableDataRecordsList.DUEDATE_1_PREVIOUS),

	/**
	 * id: 14
	 */
	ACC_DATE_1_NEXT(20, 2, SelectableDataRecordsList.DUEDATE_1_NEXT),

	/**
	 * id: 16
	 */
	ACC_DATE_2(22, 2, SelectableDataRecordsList.DUEDATE_2_DATE),

	/**
	 * id: 1A
	 */
	ACC_DATE_2_PREV(26, 2, SelectableDataRecordsList.DUEDATE_2_PREVIOUS),

	/**
	 * id: 1E
	 */
	ACC_DATE_2_NEXT(30, 2, SelectableDataRecordsList.DUEDATE_2_NEXT),


	// ---- loop 3 ---- 0x03
	/**
	 * a: 0 - sss - last position /
	 */
	CURRENT_DATE(32, 3, SelectableDataRecordsList.DATE_TIME),

	/**
	 * id: 22
	 */
	SECONDARY_ADDRESS(34, 3, SelectableDataRecordsList.ADDRESS_MBUS_SECONDARY),

	/**
	 * id: 24
	 */
	PRIMARY_ADDRESS_1(36, 3, SharkySelectableDataRecordsList.ADDRESS_MBUS_PRIMARY_1),

	/**
	 * id: 26
	 */
	PRIMARY_ADDRESS_2(38, 3, SharkySelectableDataRecordsList.ADDRESS_MBUS_PRIMARY_2),

	/**
	 * id: 28
	 */
	LOCATION(40, 3, SelectableDataRecordsList.LOCATION),

	/**
	 * id: 9E
	 */
	ENERGY_HIGH_RESOLUTION(158, 3, false, SelectableDataRecordsList.ENERGY_HIGHRES),

	/**
	 * id: 9F
	 */
	VOLUME_HIGH_RESOLUTION(159, 3, false, SelectableDataRecordsList.VOLUME_HIGHRES),

	/**
	 *  Maximum flow in month
	 *  id: 29
	 */
	MONTH_MAX_FLOW(41, 3, SelectableDataRecordsList.FLOWRATE_MAX),

	/**
	 * Maximum power in month
	 * id: 2B
	 */
	MONTH_MAX_POWER(43, 3, SelectableDataRecordsList.POWER_MAX),

	/**
	 * id: 2d
	 */
	MONTH_VALUES_INTEGRATION_TIME(45, 3, SelectableDataRecordsList.INTEGRATION_TIME),

	/**
	 * id: 30
	 * ZAW1:
	 * rpz = 000 - no function / 001 - EEOF / 100 - monthly positive edge<br>
	 * <br>
	 * rpz = 000 - no function / 001 - EEOF / 100 - monthly positive edge<br>
	 * ZAW2:<br>
	 * rpz = 000 - no function / 001 - EEOF active / 100 - monthly positive edge
	 */
	OUT1_CONFIGURATION(48, 3, SharkySelectableDataRecordsList.PULSEOUT_1_CONFIGURATION),

	/**
	 * id: 32
	 * ZAW1:
	 * rpz = 000 - no function / 001 - EEOF / 100 - monthly positive edge<br>
	 * <br>
	 * rpz = 000 - no function / 001 - EEOF / 100 - monthly positive edge<br>
	 * ZAW2:<br>
	 * rpz = 000 - no function / 001 - EEOF active / 100 - monthly positive edge
	 */
	OUT2_CONFIGURATION(50, 3, SharkySelectableDataRecordsList.PULSEOUT_2_CONFIGURATION),

	/**
	 * id: A2
	 * ZAW3:
	 * rpz = 000000 - no function / 001 - EEOF / 010 - battery voltage below threshold<br>
	 * 100 - monthly positive edge - (Stunde, monatlich) <br>
	 */
	OUT3_CONFIGURATION(162, 3, false, SharkySelectableDataRecordsList.PULSEOUT_3_CONFIGURATION),

	/**
	 * id: 34
	 * ZAW4:<br>
	 * rpz = 000000 - no function / 001 - EEOF / 010 - battery voltage below threshold
	 */
	OUT4_CONFIGURATION(52, 3, SharkySelectableDataRecordsList.PULSEOUT_4_CONFIGURATION),

	/**
	 * id: 38
	 * dab = 0 - UHF inactive / 1 - UHF active
	 */
	UHF_STATUS(56, 3, SelectableDataRecordsList.RADIO_STATUS),

	/**
	 * id: 39
	 * g = 0 - without glycol / 1 with glycol<br>
	 * Off Mode: OF = 0 - Device off inactive / 1 - Device off active
	 */
	GLYCOL_CODE(57, 3, SharkySelectableDataRecordsList.GLYCOL_CODE),

	/**
	 *  id: 3E
	 */
	MODUL_PORT_1(62, 3, SharkySelectableDataRecordsList.ATTACHED_MODULE_1),

	/**
	 * id: 40
	 */
	MODUL_PORT_2(64, 3, SharkySelectableDataRecordsList.ATTACHED_MODULE_2),

	/**
	 * id: 3C
	 */
	BATTERY_CHANGE_DATE(60, 3, SelectableDataRecordsList.LIFETIME_CHANGEDATE),

	/**
	 * id: 3A
	 */
	IN0_PULSEWEIGHT(58, 3, SharkySelectableDataRecordsList.PULSEIN_0_PULSEWEIGHT),

	/**
	 * id: 36
	 */
	SOFTWARE_VERSION(54, 3, SelectableDataRecordsList.FIRMWARE_VERSION),


	// ---- loop 4 ---- 0x04
	/**
	 * PULSE INPUT 1
	 * id: 46
	 */
	PULSE_COUNTER_1_PPI(70, 4, SharkySelectableDataRecordsList.PULSEIN_1_PPI),

	/**
	 * PULSE INPUT 2
	 * id: 49
	 */
	PULSE_COUNTER_2_PPI(73, 4, SharkySelectableDataRecordsList.PULSEIN_2_PPI),

	/**
	 * PULSE INPUT 1
	 * id: 4C
	 */
	IN_1_ACC_DATE_1(76, 4, SharkySelectableDataRecordsList.DUEDATE_1_PULSEIN_1),

	/**
	 * PULSE INPUT 2
	 * id: 4F
	 */
	IN_2_ACC_DATE_1(79, 4, SharkySelectableDataRecordsList.DUEDATE_1_PULSEIN_2),

	/**
	 * PULSE INPUT 1
	 * id: 52
	 */
	IN_1_ACC_DATE_1_PREV(82, 4, SharkySelectableDataRecordsList.DUEDATE_1_PREVIOUS_PULSEIN_1),

	/**
	 * PULSE INPUT 2
	 * id: 55
	 */
	IN_2_ACC_DATE_1_PREV(85, 4, SharkySelectableDataRecordsList.DUEDATE_1_PREVIOUS_PULSEIN_2),

	/**
	 * PULSE INPUT 1
	 * id: 58
	 */
	IN_1_ACC_DATE_2(88, 4, SharkySelectableDataRecordsList.DUEDATE_2_PULSEIN_1),

	/**
	 * PULSE INPUT 2
	 * id: 5B
	 */
	IN_2_ACC_DATE_2(91, 4, SharkySelectableDataRecordsList.DUEDATE_2_PULSEIN_2),

	/**
	 * PULSE INPUT 1
	 * id: 5E
	 */
	IN_1_ACC_DATE_2_PREV(94, 4, SharkySelectableDataRecordsList.DUEDATE_2_PREVIOUS_PULSEIN_1),

	/**
	 * PULSE INPUT 2
	 * id: 61
	 */
	IN_2_ACC_DATE_2_PREV(97, 4, SharkySelectableDataRecordsList.DUEDATE_2_PREVIOUS_PULSEIN_2),


	// ---- loop 5 ---- 0x05
	/**
	 * ENERGY TARIFF 1 CONFIG
	 * id: 68
	 */
	TARIFF_COUNTER_1_CONFIG(104, 5, SelectableDataRecordsList.TARIFF_1_DEFINITION),

	/**
	 * ENERGY TARIFF 2 CONFIG
	 * id: 6B
	 */
	TARIFF_COUNTER_2_CONFIG(107, 5, SelectableDataRecordsList.TARIFF_2_DEFINITION),

	/**
	 * ENERGY TARIFF 1
	 * id: 74
	 */
	TARIFF_COUNTER_1_ACC_DATE_1(116, 5, SharkySelectableDataRecordsList.DUEDATE_1_ENERGY_TARIFF_1),

	/**
	 * ENERGY TARIFF 2
	 * id: 77
	 */
	TARIFF_COUNTER_2_ACC_DATE_1(119, 5, SharkySelectableDataRecordsList.DUEDATE_1_ENERGY_TARIFF_2),

	/**
	 * ENERGY TARIFF 1
	 * id: 7A
	 */
	TARIFF_COUNTER_1_ACC_DATE_1_PREV(122, 5, SharkySelectableDataRecordsList.DUEDATE_1_PREVIOUS_ENERGY_TARIFF_1),

	/**
	 * ENERGY TARIFF 2
	 * id: 7D
	 */
	TARIFF_COUNTER_2_ACC_DATE_1_PREV(125, 5, SharkySelectableDataRecordsList.DUEDATE_1_PREVIOUS_ENERGY_TARIFF_2),

	/**
	 * ENERGY TARIFF 1
	 * id: 80
	 */
	TARIFF_COUNTER_1_ACC_DATE_2(128, 5, SharkySelectableDataRecordsList.DUEDATE_2_ENERGY_TARIFF_1),

	/**
	 * ENERGY TARIFF 2
	 * id: 83
	 */
	TARIFF_COUNTER_2_ACC_DATE_2(131, 5, SharkySelectableDataRecordsList.DUEDATE_2_ENERGY_TARIFF_2),

	/**
	 * ENERGY TARIFF 1
	 * id: 86
	 */
	TARIFF_COUNTER_1_ACC_DATE_2_PREV(134, 5, SharkySelectableDataRecordsList.DUEDATE_2_PREVIOUS_ENERGY_TARIFF_1),

	/**
	 * ENERGY TARIFF 2
	 * id: 89
	 */
	TARIFF_COUNTER_2_ACC_DATE_2_PREV(137, 5, SharkySelectableDataRecordsList.DUEDATE_2_PREVIOUS_ENERGY_TARIFF_2),


	// ---- loop 6 ---- 0x06
	/**
	 * ENTRY_LAST (CM136)
	 * id: 8C
	 */
	MONTHLOG_ENTRY_LAST(140, 6, SelectableDataRecord.create(SelectableDataRecordsList.HISTORYLOG).add("ENTRY_LAST").create()),

	/**
	 * ENTRY_PREVIOUS (CM156)
	 * id: 9B
	 */
	MONTHLOG_ENTRY_PREVIOUS(155, 6, SelectableDataRecord.create(SelectableDataRecordsList.HISTORYLOG).add("ENTRY_PREVIOUS").create()),

	/**
	 * id: 0A
	 */
	LD_ERR(10, 1, SharkySelectableDataRecordsList.LEAKAGE),

	/**
	 * id: 2E
	 */
	TRA_TRAV(46, 3, SharkySelectableDataRecordsList.TEMPERATURE_COLD_AVERAGE),

	/**
	 * id: 2F
	 */
	TFA_TRAV(47, 3, SharkySelectableDataRecordsList.TEMPERATURE_HOT_AVERAGE),

	/**
	 * PULSE COUNTER 1
	 * id: 42
	 */
	PULSE_COUNTER_1(66, 3, SelectableDataRecordsList.PULSEIN_1),

	/**
	 * PULSE COUNTER 2
	 * id: 44
	 */
	PULSE_COUNTER_2(68, 3, SelectableDataRecordsList.PULSEIN_2),

	/**
	 * ENERGY TARIFF 1 - 0x0C
	 * id: 64
	 * a: 0 - automatic decimal point / 1 - forced decimal point
	 */
	TARIFF_COUNTER_1(100, 5, SelectableDataRecordsList.TARIFF_1),

	/**
	 * id: A0
	 */
	TARIFF_COUNTER_1_HIGH_RESOLUTION(160, 5, false, SelectableDataRecordsList.TARIFF_1_HIGHRES),

	/**
	 * ENERGY TARIFF 2 - 0x0C
	 * id: 65
	 * a: 0 - automatic decimal point / 1 - forced decimal point
	 */
	TARIFF_COUNTER_2(101, 5, SelectableDataRecordsList.TARIFF_2),

	/**
	 * id: A1
	 */
	TARIFF_COUNTER_2_HIGH_RESOLUTION(161, 5, false, SelectableDataRecordsList.TARIFF_2_HIGHRES),

	/**
	 * ENERGY TARIFF 3 - 0x0C
	 * id: 66
	 * a: 0 - automatic decimal point / 1 - forced decimal point
	 */
	TARIFF_COUNTER_3(102, 5, SelectableDataRecordsList.TARIFF_3),

	/**
	 * ENERGY TARIFF 4 - 0x0C
	 * id: 67
	 * a: 0 - automatic decimal point / 1 - forced decimal point
	 */
	TARIFF_COUNTER_4(103, 5, SelectableDataRecordsList.TARIFF_4),

	/**
	 * ENERGY TARIFF 3 CONFIG
	 * id: 6E
	 */
	TARIFF_COUNTER_3_CONFIG(110, 5, SelectableDataRecordsList.TARIFF_3_DEFINITION),

	/**
	 * ENERGY TARIFF 4 CONFIG
	 * id: 71
	 */
	TARIFF_COUNTER_4_CONFIG(113, 5, SelectableDataRecordsList.TARIFF_4_DEFINITION);


	private final SelectableDataRecord dataRecord;
	private final int defaultloop;
	private final int id;
	/**
	 * False only for the entries with ids 156 to 162. Every other entry gets true from the
	 * three-argument constructor.
	 */
	private final boolean sharkyR3;

	/**
	 * Shorthand that sets the third flag to true.
	 */
	DisplayContentsEnumeration(int id, int defaultLoop, SelectableDataRecord pValueDefinition) {
		this(id, defaultLoop, true, pValueDefinition);
	}

	DisplayContentsEnumeration(int id, int defaultloop, boolean sharkyR3, SelectableDataRecord pValueDefinition) {
		this.id = id;
		this.defaultloop = defaultloop;
		this.dataRecord = pValueDefinition;
		this.sharkyR3 = sharkyR3;

		// Each constant registers itself while it is built, before the enum's own static
		// initialisation has finished. The registry therefore has to live in another class. Java
		// does not let an enum constructor read a non-constant static field of its own enum, and
		// such a field would not yet be assigned at this point.
		DisplayContentsEnumerationHelper.INSTANCE.addElement(this);
	}

	/**
	 * Ids must stay unique across constants so that one id maps to one entry. The argument is the
	 * decimal id, so HOT_TEMPERATURE is found with 156, not with the hex text "9C".
	 */
	public static DisplayContentsEnumeration searchByID(int id) {
		return DisplayContentsEnumerationHelper.INSTANCE.findById(id);
	}

	/**
	 * Takes a loop number in the range used by the second constructor argument, 1 to 6. Among the
	 * declared constants, only the two month log entries have default loop 6.
	 */
	public static List<DisplayContentsEnumeration> searchByLoopID(int loopid) {
		return DisplayContentsEnumerationHelper.INSTANCE.findByLoopId(loopid);
	}

	public final SelectableDataRecord getDataRecord() {
		return this.dataRecord;
	}

	/**
	 * The loop an item belongs to by default. Declared values run from 1 to 6.
	 */
	public final int getDefaultLoop() {
		return this.defaultloop;
	}

	/**
	 * Decimal value of the hex id in the javadoc, for example 0x2B gives 43 for MONTH_MAX_POWER.
	 */
	public final int getId() {
		return this.id;
	}

	public final boolean isSharkyR3() {
		return this.sharkyR3;
	}

	/**
	 * Prints the decimal id, the record and the default loop separated by spaces, for example "156
	 * ", then the record, then " 1" for HOT_TEMPERATURE. The middle part is whatever the record's
	 * own toString gives.
	 */
	@Override
	public final String toString() {
		return id + " " + dataRecord + " " + defaultloop;
	}

}
