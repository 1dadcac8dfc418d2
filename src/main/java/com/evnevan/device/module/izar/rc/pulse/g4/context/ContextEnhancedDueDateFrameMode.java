package com.evnevan.device.module.izar.rc.pulse.g4.context;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.ISingleSelectionParameterValue;
import com.evnevan.device.module.common.g4.IRciG4Variant;
import com.evnevan.device.module.common.types.EnumDueDateReadingInterval;
import com.evnevan.device.module.common.types.SelectableTimeInterval;
import com.evnevan.device.module.izar.rc.pulse.g4.Annotations;
import com.evnevan.device.module.izar.rc.pulse.g4.EnumParameters;
import com.evnevan.device.module.izar.rc.pulse.g4.IRamData;
import com.evnevan.device.module.izar.rc.pulse.g4.SimpleRawValues;
import com.evnevan.device.module.izar.rc.pulse.g4.util.DueDateCalculationHelper;
import com.evnevan.device.module.izar.rc.pulse.g4.util.LifetimeUtil;

import java.util.Arrays;
import java.util.List;

import tec.uom.se.unit.Units;

/**
 * Controls the field, labeled "Enhanced Due Date Frame Mode".
 * It is a Dropdown Menu, which sets different RAM Values depending on selection.
 * Possible values are:
 *  - DAYS_31
 *  - HOURS_29
 *  - OFF
 */
public final class ContextEnhancedDueDateFrameMode {

	// RAM Data declarations
	@Annotations.DeviceInject
	private IRciG4Variant variant;
	@Annotations.DeviceInject
	private IRamData ramData;
	@Annotations.DeviceInject
	private SimpleRawValues simpleRawValues;
	@Annotations.DeviceInject
	private DueDateCalculationHelper dueDateHelper;
	@Annotations.DeviceInject
	private LifetimeUtil lifetimeUtil;

	private DateTimePoint initialDateTime;

	public static final SelectableTimeInterval<Integer> DAYS_31 = new SelectableTimeInterval<>(31, Units.DAY);
	public static final SelectableTimeInterval<Integer> HOURS_29 = new SelectableTimeInterval<>(29, Units.HOUR);
	public static final SelectableTimeInterval<Integer> OFF = new SelectableTimeInterval<>(-1,"OFF");
	// Constant to be used if values from RAM don't match known values
	public static final SelectableTimeInterval<Integer> ERROR = new SelectableTimeInterval<>(-2,"ERROR");

	// List of possible values, which will appear in the frontend
	private final static List<SelectableTimeInterval<Integer>> POSSIBLE_VALUES = Arrays.asList(OFF,DAYS_31,HOURS_29);


	@Annotations.RawGetter(EnumParameters.ENHANCED_DUE_DATE_FRAME_MODE)
	private SelectableTimeInterval<Integer> getRawValue() {
		// The mode counts as on only when both low bits of the frame type are set. The setter
		// writes 3 for on and 2 for off, so an OFF write reads back as OFF here.
		if ((ramData.getRFMobileFrameConfigurationFrameType().getTypeC().intValue() & 3) == 3) { // both enhanced frame type bits set
			final SelectableTimeInterval<Integer> result = getResult();

			// The due date is worked out only on the first read while the mode is on. Later reads
			// keep that value, even if the RAM selection has changed since.
			if(this.initialDateTime == null) { // Only proceed if Date/Time not set yet

				// Concatenate time and date
				DateTimePoint oldestDue = HexString.concatenate(ramData.getICPDueDateTime(),ramData.getICPDueDate()).getTypeF(false);

				// Set period to allow usage of dueDateCalculation Helper
				final DateTimePoint currentDate = new DateTimePoint(simpleRawValues.getCurrentDate(), simpleRawValues.getCurrentTime());
				// The period stays null when the result is ERROR. Only DAYS_31 and HOURS_29 map to
				// a reading interval.
				EnumDueDateReadingInterval period = null;
				if(result == DAYS_31) period = EnumDueDateReadingInterval.DAY;
				else if (result == HOURS_29) period = EnumDueDateReadingInterval.HOUR;

				// Roll Date till now if necessary (Initial jump)
				DateTimePoint nextDue = dueDateHelper.rollOldDueDateToNext(oldestDue, currentDate, period);
				// If the helper returns null, the stored due date is kept as it is.
				this.initialDateTime =  nextDue != null ? nextDue : oldestDue;
			}
			return result;
		} else {
			return OFF;
		}
	}

	/**
	 *
	 * @return	Selected option, depending on the ICP Spacing Unit and the ICP Number of Values
	 * 			If no matching profile found, return ERROR
	 */
	private SelectableTimeInterval<Integer> getResult() {
		// Only two combinations are recognised: unit 3 with 31 values gives DAYS_31, and unit 2
		// with 29 values gives HOURS_29. Any other pair, for example unit 3 with 29 values, gives
		// ERROR.
		final int ICPSpacingUnit 			= ramData.getICPDueDateSCSpacingUnit().getTypeC().intValue();
		final int ICPNumberOfValues 	= ramData.getICPDueDateNumberOfProfileValues().getTypeC().intValue();

		if ((ICPSpacingUnit == 3) && (ICPNumberOfValues == 31)) return DAYS_31;
		else if (ICPSpacingUnit == 2 && ICPNumberOfValues == 29) return HOURS_29;
		return ERROR;
	}

	/**
	 * Data getter function used to send data to frontend when refreshing
	 * @param aParameterValue
	 * 			ParameterValue object, used for setting the dropdown menu options dynamically
	 * @return
	 * 			ParameterValue object
	 */
	@Annotations.ParameterGetter(EnumParameters.ENHANCED_DUE_DATE_FRAME_MODE)
	public ISingleSelectionParameterValue<SelectableTimeInterval<Integer>> getValue(final ISingleSelectionParameterValue<SelectableTimeInterval<Integer>> aParameterValue) {
		// Without the inverse compact profile, the RAM is not read at all. The field is hidden,
		// and OFF is the only value offered.
		if(variant.isInverseCompactProfileAvailable()) { // only needed if device supports the inverse compact profile
			aParameterValue.setVisible(true);
			aParameterValue.setActive(true);
			aParameterValue.getPossibleValues().addAll(POSSIBLE_VALUES);
			aParameterValue.setSelection(getRawValue());
		} else {
			aParameterValue.setVisible(false);
			aParameterValue.setActive(false);
			aParameterValue .getPossibleValues().clear();
			aParameterValue .getPossibleValues().add(OFF);
		}
		return aParameterValue;
	}


	/**
	 * Data setter function that gets called when parameter field changes
	 * 		Sets RAM values depending on the parameter value
	 * @param value		The new parameter value, used for getting the dropdown selection
	 */
	@Annotations.RawSetter(EnumParameters.ENHANCED_DUE_DATE_FRAME_MODE)
	public void setRawValue(SelectableTimeInterval<Integer> value) {
		// ERROR is compared by identity. Writing back a selection that was read as ERROR leaves
		// the RAM unchanged.
		if(value != ERROR) { // The setter should not do anything if the error value is returned by the getter

			// Load Device Data
			HexString currentPeriodmobile  = ramData.getPERIODMOBILE();
			HexString currentFrameType = ramData.getRFMobileFrameConfigurationFrameType();
			HexString currentFrameGap = ramData.getRFMobileFrameConfigurationFrameGap();

			// Turning the feature off is an exception
			if(value == OFF) {
				// Set Frame Type and Frame Gap to default values for OFF
				currentFrameType.setTypeC(2L);
				// OFF writes frame type 2, gap 5 and period 12.
				currentFrameGap.setTypeC(5L);

				// Set mobile Period to default value for OFF
				currentPeriodmobile.setTypeC(12L);
			} else {
				// Set Frame Type and Frame Gap
				currentFrameType.setTypeC(3L);
				// Frame type 3 sets both bits that getRawValue tests. Gap 0 and period 30 go with
				// it.
				currentFrameGap.setTypeC(0L);

				// Set mobile Period to default value for ON
				currentPeriodmobile.setTypeC(30L);

				// Hardcoded values for profile setup
				HexString currentICPDueDateNumberOfProfileValues = ramData.getICPDueDateNumberOfProfileValues();
				HexString currentICPDueDateSVSC = ramData.getICPDueDateSC();

				// Set ICP Spacing Unit and Number of values
				if (value == HOURS_29) {
					// These SC bytes must stay consistent with the spacing-unit codes checked in
					// getResult: 2 for hours, 3 for days.
					currentICPDueDateSVSC.setTypeC(0xE2L); // Hex string representing (ICP Spacing Unit: Hour)
					currentICPDueDateNumberOfProfileValues.setTypeC(29L); // (ICP Number of Values: 29)
				} else if (value == DAYS_31) {
					currentICPDueDateSVSC.setTypeC(0xF2L); // Hex string representing (ICP Spacing Unit: Day)
					currentICPDueDateNumberOfProfileValues.setTypeC(31L); // (ICP Number of Values: 31)
				}
				// Set SC and SV
				ramData.setICPDueDateSC(currentICPDueDateSVSC);
				// SV is written as the single byte 01 in both on modes.
				ramData.setICPDueDateSV(new HexString(new int[]{01}));
				// Set Number of Values
				ramData.setICPDueDateNumberOfProfileValues(currentICPDueDateNumberOfProfileValues);
			}

			// Finally set PERIODMOBILE, RFMobileFrameConfigurationFrameGap and RFMobileFrameConfigurationFrameType
			ramData.setPERIODMOBILE(currentPeriodmobile);
			ramData.setRFMobileFrameConfigurationFrameGap(currentFrameGap);
			// Frame type and frame gap are the RAM variables watched by
			// ContextLifetime.onChangeParameter, so these writes lead to the lifetime being
			// rescaled.
			ramData.setRFMobileFrameConfigurationFrameType(currentFrameType);
		}
	}
}
