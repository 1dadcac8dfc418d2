/*
 * Declares typed read and write access to a device's RAM variables, each exposed as a raw
 * HexString. Every accessor is tied to one EnumRamVariables constant through its @RamGetter or
 * @RamSetter annotation. The shared constant, not the method name, is what links a getter to its
 * setter. The interface converts, validates and combines nothing, so callers encode and decode
 * each value themselves. The generic contract it extends is bound to EnumRamVariables, so the same
 * enum is the key everywhere in this interface.
 */
package com.evnevan.device.module.izar.rc.pulse.g4;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.evnevan.device.module.izar.rc.pulse.g4.Annotations.RamGetter;
import com.evnevan.device.module.izar.rc.pulse.g4.Annotations.RamSetter;

/**
 * Binding IGenericRamData to EnumRamVariables limits the inherited generic methods to this
 * device's variable set. The 77 getters and 77 setters below are named shortcuts over that set,
 * one getter and one setter per constant.
 */
public interface IRamData extends IGenericRamData<EnumRamVariables>
{
	/**
	 * Each getter reads the variable named by its annotation constant and hands back its bytes as
	 * a HexString. A getter and a setter must carry the same constant to address the same
	 * variable: a getter annotated with one constant and a setter with another would read one
	 * variable and write a different one.
	 */
	@RamGetter(EnumRamVariables.ALARM_DURATION_DAYS)
	HexString getAlarmDurationDays();

	@RamGetter(EnumRamVariables.BACKFLOW_DURATION_PULSES)
	HexString getBackflowDurationPulses();

	@RamGetter(EnumRamVariables.CALCULATED_NUMBER_OF_DAYS)
	HexString getCalculatedNumberOfDays();

	@RamGetter(EnumRamVariables.COUNTER_INDEX)
	HexString getCounterIndex();

	@RamGetter(EnumRamVariables.CUMULATED_LEAKAGE_VOLUME)
	HexString getCumulatedLeakageVolume();

	@RamGetter(EnumRamVariables.DIF)
	HexString getDIF();

	/**
	 * Getters are ordered by case-sensitive method name, which puts the getDM methods before
	 * getDataloggingPeriod because 'M' sorts before 'a'. Sorting by constant name would give a
	 * different order, since DATALOGGING comes before DM_BID. Look a method up by its name, not by
	 * its constant.
	 */
	@RamGetter(EnumRamVariables.DM_BID_ENERGY_PROFILE_INCREMENT)
	HexString getDMBIDEnergyProfileIncrement();

	@RamGetter(EnumRamVariables.DM_BID_LEAK_DETECTION)
	HexString getDMBIDLeakDetection();

	@RamGetter(EnumRamVariables.DM_FB_HEADER)
	HexString getDMFBHeader();

	@RamGetter(EnumRamVariables.DATALOGGING_PERIOD)
	HexString getDataloggingPeriod();

	/**
	 * DATE, HOURS, MINUTES and SECONDS are four separate constants with their own getters. Nothing
	 * here reads or writes them together, so a full timestamp comes back as four independent
	 * HexStrings.
	 */
	@RamGetter(EnumRamVariables.DATE)
	HexString getDate();

	@RamGetter(EnumRamVariables.DATE_TIME_LAST_INCREMENT_ENDS)
	HexString getDateTimeLastIncrementEnds();

	@RamGetter(EnumRamVariables.DENOMINATOR)
	HexString getDenominator();

	/**
	 * The due-date variables are split into separate constants: the date itself, its time, and its
	 * EC and SC sub-fields. Each has its own accessor pair, and nothing in this interface keeps
	 * the sub-fields consistent with each other.
	 */
	@RamGetter(EnumRamVariables.DUE_DATE)
	HexString getDueDate();

	@RamGetter(EnumRamVariables.DUE_DATE_EC)
	HexString getDueDateEC();

	@RamGetter(EnumRamVariables.DUE_DATE_EC_MULTIPLIER)
	HexString getDueDateECMultiplier();

	@RamGetter(EnumRamVariables.DUE_DATE_EC_NUMBER)
	HexString getDueDateECNumber();

	@RamGetter(EnumRamVariables.DUE_DATE_EC_SIZE)
	HexString getDueDateECSize();

	@RamGetter(EnumRamVariables.DUE_DATE_SC)
	HexString getDueDateSC();

	@RamGetter(EnumRamVariables.DUE_DATE_SC_UNIT)
	HexString getDueDateSCUnit();

	@RamGetter(EnumRamVariables.DUE_DATE_SC_VALUE)
	HexString getDueDateSCValue();

	@RamGetter(EnumRamVariables.DUE_DATE_TIME)
	HexString getDueDateTime();

	/**
	 * EC_MULTIPLIER, EC_NUMBER and EC_SIZE are distinct from the DUE_DATE_EC_ constants above. For
	 * example, getECNumber and getDueDateECNumber read two different variables even though their
	 * names differ only by the prefix.
	 */
	@RamGetter(EnumRamVariables.EC_MULTIPLIER)
	HexString getECMultiplier();

	@RamGetter(EnumRamVariables.EC_NUMBER)
	HexString getECNumber();

	@RamGetter(EnumRamVariables.EC_SIZE)
	HexString getECSize();

	@RamGetter(EnumRamVariables.EVENT_LEAKAGE_VOLUME)
	HexString getEventLeakageVolume();

	@RamGetter(EnumRamVariables.EVENT_NUMBER_OF_DAYS)
	HexString getEventNumberOfDays();

	@RamGetter(EnumRamVariables.HOURS)
	HexString getHours();

	/**
	 * The ICP due-date constants form a family of their own, parallel to the plain due-date
	 * constants. Their values are returned unrelated to each other; the profile-value count,
	 * element size and spacing unit are not checked against one another here.
	 */
	@RamGetter(EnumRamVariables.ICP_DUE_DATE)
	HexString getICPDueDate();

	@RamGetter(EnumRamVariables.ICP_DUE_DATE_NUMBER_OF_PROFILE_VALUES)
	HexString getICPDueDateNumberOfProfileValues();

	@RamGetter(EnumRamVariables.ICP_DUE_DATE_SC)
	HexString getICPDueDateSC();

	@RamGetter(EnumRamVariables.ICP_DUE_DATE_SC_ELEMENT_SIZE)
	HexString getICPDueDateSCElementSize();

	@RamGetter(EnumRamVariables.ICP_DUE_DATE_SC_INCREMENT_MODE)
	HexString getICPDueDateSCIncrementMode();

	@RamGetter(EnumRamVariables.ICP_DUE_DATE_SC_SPACING_UNIT)
	HexString getICPDueDateSCSpacingUnit();

	@RamGetter(EnumRamVariables.ICP_DUE_DATE_SV)
	HexString getICPDueDateSV();

	@RamGetter(EnumRamVariables.ICP_DUE_DATE_TIME)
	HexString getICPDueDateTime();

	@RamGetter(EnumRamVariables.LATEST_PROFILE_INCREMENT_VALUE)
	HexString getLatestProfileIncrementValue();

	@RamGetter(EnumRamVariables.LEAKAGE_ANALYSIS_DURATION_DAYS)
	HexString getLeakageAnalysisDurationDays();

	@RamGetter(EnumRamVariables.LEAKAGE_THRESHOLD_MINUTES)
	HexString getLeakageThresholdMinutes();

	@RamGetter(EnumRamVariables.LIFETIME)
	HexString getLifetime();

	@RamGetter(EnumRamVariables.MANUFACTURER_SPECIFIC_CONTAINER)
	HexString getManufacturerSpecificContainer();

	@RamGetter(EnumRamVariables.METER_MEDIUM)
	HexString getMeterMedium();

	@RamGetter(EnumRamVariables.MINUTES)
	HexString getMinutes();

	@RamGetter(EnumRamVariables.NEW_FULL_ERROR_STATE)
	HexString getNewFullErrorState();

	@RamGetter(EnumRamVariables.NUMBER_OF_EVENT)
	HexString getNumberOfEvent();

	/**
	 * NUMERATOR and DENOMINATOR are read separately as raw HexStrings. The interface combines no
	 * values, so forming any ratio, and handling a zero denominator, is left to the caller.
	 */
	@RamGetter(EnumRamVariables.NUMERATOR)
	HexString getNumerator();

	@RamGetter(EnumRamVariables.OVERFLOWRATE)
	HexString getOverflowrate();

	@RamGetter(EnumRamVariables.OVERFLOWRATE_DURATION_MINUTES)
	HexString getOverflowrateDurationMinutes();

	/**
	 * The ownership number comes with its own DIF, VIF, VIFE and length constants, each with a
	 * separate accessor. Reading the number does not read its length, so a caller that needs both
	 * makes two calls.
	 */
	@RamGetter(EnumRamVariables.OWNERSHIP_NUMBER)
	HexString getOwnershipNumber();

	@RamGetter(EnumRamVariables.OWNERSHIP_NUMBER_DIF)
	HexString getOwnershipNumberDIF();

	@RamGetter(EnumRamVariables.OWNERSHIP_NUMBER_LENGTH)
	HexString getOwnershipNumberLength();

	@RamGetter(EnumRamVariables.OWNERSHIP_NUMBER_VIF)
	HexString getOwnershipNumberVIF();

	@RamGetter(EnumRamVariables.OWNERSHIP_NUMBER_VIFE)
	HexString getOwnershipNumberVIFE();

	/**
	 * The method name keeps the constant's letters but drops the underscore, so PERIOD_MOBILE
	 * becomes getPERIODMOBILE. Keep this spelling when calling it, because the name is not derived
	 * from the constant by any rule shown here.
	 */
	@RamGetter(EnumRamVariables.PERIOD_MOBILE)
	HexString getPERIODMOBILE();

	/**
	 * PROFILE_INCREMENT_VALUE_1, PROFILE_INCREMENT_VALUE_2 and LATEST_PROFILE_INCREMENT_VALUE are
	 * three distinct constants. Each getter reads only its own variable.
	 */
	@RamGetter(EnumRamVariables.PROFILE_INCREMENT_VALUE_1)
	HexString getProfileIncrementValue1();

	@RamGetter(EnumRamVariables.PROFILE_INCREMENT_VALUE_2)
	HexString getProfileIncrementValue2();

	@RamGetter(EnumRamVariables.PULSE_WEIGHT_VIF)
	HexString getPulseWeightVIF();

	@RamGetter(EnumRamVariables.R3_PERIOD_FIXED)
	HexString getR3PERIODFIXED();

	@RamGetter(EnumRamVariables.R4_PERIOD_FIXED)
	HexString getR4PERIODFIXED();

	/**
	 * The two R4SLOT_CFG constants are exposed separately from R4_PERIOD_FIXED. Changing one
	 * through its setter leaves the others as they were.
	 */
	@RamGetter(EnumRamVariables.R4SLOT_CFG_FRAMES_PER_BURST)
	HexString getR4SLOTCFGFramesPerBurst();

	@RamGetter(EnumRamVariables.R4SLOT_CFG_SLOT_DISTANCE)
	HexString getR4SLOTCFGSlotDistance();

	/**
	 * The RF_ constants are grouped by the RF prefix in their method names. Each one is still its
	 * own variable with its own getter and setter.
	 */
	@RamGetter(EnumRamVariables.RF_CONTROL)
	HexString getRFControl();

	@RamGetter(EnumRamVariables.RF_INSTALLATION_TIMEOUT)
	HexString getRFInstallationTimeout();

	@RamGetter(EnumRamVariables.RF_MOBILE_FRAME_CONFIGURATION_FRAME_GAP)
	HexString getRFMobileFrameConfigurationFrameGap();

	@RamGetter(EnumRamVariables.RF_MOBILE_FRAME_CONFIGURATION_FRAME_TYPE)
	HexString getRFMobileFrameConfigurationFrameType();

	@RamGetter(EnumRamVariables.RF_SENDING_SERVICES)
	HexString getRFSendingServices();

	@RamGetter(EnumRamVariables.RF_SYNCHRONOUS_LONG_PERIOD)
	HexString getRFSynchronousLongPeriod();

	@RamGetter(EnumRamVariables.SC_UNIT)
	HexString getSCUnit();

	@RamGetter(EnumRamVariables.SC_VALUE)
	HexString getSCValue();

	@RamGetter(EnumRamVariables.SECONDS)
	HexString getSeconds();

	@RamGetter(EnumRamVariables.STOPPED_METER_THRESHOLD_DAYS)
	HexString getStoppedMeterThresholdDays();

	@RamGetter(EnumRamVariables.TIMESTAMP_START)
	HexString getTimestampStart();

	@RamGetter(EnumRamVariables.UNDERFLOWRATE)
	HexString getUnderflowrate();

	@RamGetter(EnumRamVariables.UNDERFLOWRATE_DURATION)
	HexString getUnderflowrateDuration();

	/**
	 * The user password is read through the same annotated pattern as every other variable and
	 * comes back as a HexString.
	 */
	@RamGetter(EnumRamVariables.USERPASSWORD)
	HexString getUserPassword();

	@RamGetter(EnumRamVariables.VIF)
	HexString getVIF();

	@RamGetter(EnumRamVariables.VOLUME)
	HexString getVolume();

	/**
	 * Each setter stores its argument into the variable named by its annotation constant. The
	 * setters follow the same case-sensitive order and the same constants as the getters above, so
	 * the accessor pair for any constant can be found at the same position in each half of the
	 * file.
	 */
	@RamSetter(EnumRamVariables.ALARM_DURATION_DAYS)
	void setAlarmDurationDays(HexString value);

	@RamSetter(EnumRamVariables.BACKFLOW_DURATION_PULSES)
	void setBackflowDurationPulses(HexString value);

	@RamSetter(EnumRamVariables.CALCULATED_NUMBER_OF_DAYS)
	void setCalculatedNumberOfDays(HexString value);

	@RamSetter(EnumRamVariables.COUNTER_INDEX)
	void setCounterIndex(HexString value);

	@RamSetter(EnumRamVariables.CUMULATED_LEAKAGE_VOLUME)
	void setCumulatedLeakageVolume(HexString value);

	@RamSetter(EnumRamVariables.DIF)
	void setDIF(HexString value);

	@RamSetter(EnumRamVariables.DM_BID_ENERGY_PROFILE_INCREMENT)
	void setDMBIDEnergyProfileIncrement(HexString value);

	@RamSetter(EnumRamVariables.DM_BID_LEAK_DETECTION)
	void setDMBIDLeakDetection(HexString value);

	@RamSetter(EnumRamVariables.DM_FB_HEADER)
	void setDMFBHeader(HexString value);

	@RamSetter(EnumRamVariables.DATALOGGING_PERIOD)
	void setDataloggingPeriod(HexString value);

	@RamSetter(EnumRamVariables.DATE)
	void setDate(HexString value);

	@RamSetter(EnumRamVariables.DATE_TIME_LAST_INCREMENT_ENDS)
	void setDateTimeLastIncrementEnds(HexString value);

	@RamSetter(EnumRamVariables.DENOMINATOR)
	void setDenominator(HexString value);

	@RamSetter(EnumRamVariables.DUE_DATE)
	void setDueDate(HexString value);

	/**
	 * The DUE_DATE_EC_ setters write each sub-field on its own. Changing the EC number does not
	 * update the multiplier or the size.
	 */
	@RamSetter(EnumRamVariables.DUE_DATE_EC)
	void setDueDateEC(HexString value);

	@RamSetter(EnumRamVariables.DUE_DATE_EC_MULTIPLIER)
	void setDueDateECMultiplier(HexString value);

	@RamSetter(EnumRamVariables.DUE_DATE_EC_NUMBER)
	void setDueDateECNumber(HexString value);

	@RamSetter(EnumRamVariables.DUE_DATE_EC_SIZE)
	void setDueDateECSize(HexString value);

	@RamSetter(EnumRamVariables.DUE_DATE_SC)
	void setDueDateSC(HexString value);

	@RamSetter(EnumRamVariables.DUE_DATE_SC_UNIT)
	void setDueDateSCUnit(HexString value);

	@RamSetter(EnumRamVariables.DUE_DATE_SC_VALUE)
	void setDueDateSCValue(HexString value);

	@RamSetter(EnumRamVariables.DUE_DATE_TIME)
	void setDueDateTime(HexString value);

	@RamSetter(EnumRamVariables.EC_MULTIPLIER)
	void setECMultiplier(HexString value);

	@RamSetter(EnumRamVariables.EC_NUMBER)
	void setECNumber(HexString value);

	@RamSetter(EnumRamVariables.EC_SIZE)
	void setECSize(HexString value);

	@RamSetter(EnumRamVariables.EVENT_LEAKAGE_VOLUME)
	void setEventLeakageVolume(HexString value);

	@RamSetter(EnumRamVariables.EVENT_NUMBER_OF_DAYS)
	void setEventNumberOfDays(HexString value);

	@RamSetter(EnumRamVariables.HOURS)
	void setHours(HexString value);

	@RamSetter(EnumRamVariables.ICP_DUE_DATE)
	void setICPDueDate(HexString value);

	@RamSetter(EnumRamVariables.ICP_DUE_DATE_NUMBER_OF_PROFILE_VALUES)
	void setICPDueDateNumberOfProfileValues(HexString value);

	@RamSetter(EnumRamVariables.ICP_DUE_DATE_SC)
	void setICPDueDateSC(HexString value);

	@RamSetter(EnumRamVariables.ICP_DUE_DATE_SC_ELEMENT_SIZE)
	void setICPDueDateSCElementSize(HexString value);

	@RamSetter(EnumRamVariables.ICP_DUE_DATE_SC_INCREMENT_MODE)
	void setICPDueDateSCIncrementMode(HexString value);

	@RamSetter(EnumRamVariables.ICP_DUE_DATE_SC_SPACING_UNIT)
	void setICPDueDateSCSpacingUnit(HexString value);

	@RamSetter(EnumRamVariables.ICP_DUE_DATE_SV)
	void setICPDueDateSV(HexString value);

	@RamSetter(EnumRamVariables.ICP_DUE_DATE_TIME)
	void setICPDueDateTime(HexString value);

	@RamSetter(EnumRamVariables.LATEST_PROFILE_INCREMENT_VALUE)
	void setLatestProfileIncrementValue(HexString value);

	@RamSetter(EnumRamVariables.LEAKAGE_ANALYSIS_DURATION_DAYS)
	void setLeakageAnalysisDurationDays(HexString value);

	@RamSetter(EnumRamVariables.LEAKAGE_THRESHOLD_MINUTES)
	void setLeakageThresholdMinutes(HexString value);

	@RamSetter(EnumRamVariables.LIFETIME)
	void setLifetime(HexString value);

	@RamSetter(EnumRamVariables.MANUFACTURER_SPECIFIC_CONTAINER)
	void setManufacturerSpecificContainer(HexString value);

	@RamSetter(EnumRamVariables.METER_MEDIUM)
	void setMeterMedium(HexString value);

	@RamSetter(EnumRamVariables.MINUTES)
	void setMinutes(HexString value);

	@RamSetter(EnumRamVariables.NEW_FULL_ERROR_STATE)
	void setNewFullErrorState(HexString value);

	@RamSetter(EnumRamVariables.NUMBER_OF_EVENT)
	void setNumberOfEvent(HexString value);

	@RamSetter(EnumRamVariables.NUMERATOR)
	void setNumerator(HexString value);

	@RamSetter(EnumRamVariables.OVERFLOWRATE)
	void setOverflowrate(HexString value);

	@RamSetter(EnumRamVariables.OVERFLOWRATE_DURATION_MINUTES)
	void setOverflowrateDurationMinutes(HexString value);

	@RamSetter(EnumRamVariables.OWNERSHIP_NUMBER)
	void setOwnershipNumber(HexString value);

	@RamSetter(EnumRamVariables.OWNERSHIP_NUMBER_DIF)
	void setOwnershipNumberDIF(HexString value);

	@RamSetter(EnumRamVariables.OWNERSHIP_NUMBER_LENGTH)
	void setOwnershipNumberLength(HexString value);

	@RamSetter(EnumRamVariables.OWNERSHIP_NUMBER_VIF)
	void setOwnershipNumberVIF(HexString value);

	@RamSetter(EnumRamVariables.OWNERSHIP_NUMBER_VIFE)
	void setOwnershipNumberVIFE(HexString value);

	/**
	 * This setter is spelled the same way as getPERIODMOBILE and is annotated with the same
	 * PERIOD_MOBILE constant.
	 */
	@RamSetter(EnumRamVariables.PERIOD_MOBILE)
	void setPERIODMOBILE(HexString value);

	@RamSetter(EnumRamVariables.PROFILE_INCREMENT_VALUE_1)
	void setProfileIncrementValue1(HexString value);

	@RamSetter(EnumRamVariables.PROFILE_INCREMENT_VALUE_2)
	void setProfileIncrementValue2(HexString value);

	@RamSetter(EnumRamVariables.PULSE_WEIGHT_VIF)
	void setPulseWeightVIF(HexString value);

	@RamSetter(EnumRamVariables.R3_PERIOD_FIXED)
	void setR3PERIODFIXED(HexString value);

	@RamSetter(EnumRamVariables.R4_PERIOD_FIXED)
	void setR4PERIODFIXED(HexString value);

	@RamSetter(EnumRamVariables.R4SLOT_CFG_FRAMES_PER_BURST)
	void setR4SLOTCFGFramesPerBurst(HexString value);

	@RamSetter(EnumRamVariables.R4SLOT_CFG_SLOT_DISTANCE)
	void setR4SLOTCFGSlotDistance(HexString value);

	@RamSetter(EnumRamVariables.RF_CONTROL)
	void setRFControl(HexString value);

	@RamSetter(EnumRamVariables.RF_INSTALLATION_TIMEOUT)
	void setRFInstallationTimeout(HexString value);

	@RamSetter(EnumRamVariables.RF_MOBILE_FRAME_CONFIGURATION_FRAME_GAP)
	void setRFMobileFrameConfigurationFrameGap(HexString value);

	@RamSetter(EnumRamVariables.RF_MOBILE_FRAME_CONFIGURATION_FRAME_TYPE)
	void setRFMobileFrameConfigurationFrameType(HexString value);

	@RamSetter(EnumRamVariables.RF_SENDING_SERVICES)
	void setRFSendingServices(HexString value);

	@RamSetter(EnumRamVariables.RF_SYNCHRONOUS_LONG_PERIOD)
	void setRFSynchronousLongPeriod(HexString value);

	@RamSetter(EnumRamVariables.SC_UNIT)
	void setSCUnit(HexString value);

	@RamSetter(EnumRamVariables.SC_VALUE)
	void setSCValue(HexString value);

	@RamSetter(EnumRamVariables.SECONDS)
	void setSeconds(HexString value);

	@RamSetter(EnumRamVariables.STOPPED_METER_THRESHOLD_DAYS)
	void setStoppedMeterThresholdDays(HexString value);

	@RamSetter(EnumRamVariables.TIMESTAMP_START)
	void setTimestampStart(HexString value);

	@RamSetter(EnumRamVariables.UNDERFLOWRATE)
	void setUnderflowrate(HexString value);

	@RamSetter(EnumRamVariables.UNDERFLOWRATE_DURATION)
	void setUnderflowrateDuration(HexString value);

	/**
	 * The password is written as a HexString through the same path as any other variable. No
	 * separate check or encoding step is declared here.
	 */
	@RamSetter(EnumRamVariables.USERPASSWORD)
	void setUserPassword(HexString value);

	@RamSetter(EnumRamVariables.VIF)
	void setVIF(HexString value);

	@RamSetter(EnumRamVariables.VOLUME)
	void setVolume(HexString value);
}
