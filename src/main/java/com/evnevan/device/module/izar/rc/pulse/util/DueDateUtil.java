package com.evnevan.device.module.izar.rc.pulse.util;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.IApplicationPrios;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DatePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.EnumDeviceMessage;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.bridetra.metering.izar.module.config.dminternal.api.v1r0.service.Availability;
import com.bridetra.metering.izar.module.internal.iface.device.common.IReadonlyRamData;
import com.bridetra.metering.izar.module.internal.iface.device.identification.IDeviceRuntimeData;
import com.bridetra.metering.izar.module.internal.utils.message.DeviceMessageHolder;
import com.evnevan.device.module.izar.rc.pulse.EnumRamVariables;
import com.evnevan.device.module.izar.rc.pulse.IRamData;
import com.evnevan.device.module.izar.rc.pulse.SimpleRawValues;

import java.io.IOException;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Stateless singleton for due-date checks and due-date or log resets.
 */
public final class DueDateUtil {

	public static final DueDateUtil INSTANCE = new DueDateUtil();

	private static final int END_OF_MONTH = 28;

	/** Allowed time difference in minutes. */
	private static final int DEFAULT_LOG_RESET_TIME_WINDOW = 45;

	private DueDateUtil() {
	}

	/**
	 * Asks the user for confirmation of the due-date and/or log reset.
	 *
	 * @param prios The optohead application priorities
	 * @param avail The confirmation source, may be null
	 * @param isLoRa Whether the due dates are to be reset
	 * @param isWMBus Whether the logs are to be reset
	 * @return true if the reset is confirmed
	 * @throws IOException If the request was not successful.
	 */
	public boolean askUserConfirmation(IApplicationPrios prios, Availability avail, boolean isLoRa, boolean isWMBus)
			throws IOException {
		// With no confirmation source, or with neither flag set, the reset counts as confirmed.
		boolean result = true;
		if (isLoRa || isWMBus) {
			// The priorities stay released while the user answers. They are reserved again with
			// the same params only if the answer is yes, so a refusal leaves them released.
			prios.release();
		}
		if (avail != null) {
			if (isLoRa && isWMBus) {
				DeviceMessageHolder.INSTANCE.setMessage("/i18n/mobile/configuration/configuration",
						EnumDeviceMessage.ASK_RESET_DUE_DATES_AND_LOGS);
				result = avail.isAvailable();
			} else if (isLoRa) {
				DeviceMessageHolder.INSTANCE.setMessage("/i18n/mobile/configuration/configuration",
						EnumDeviceMessage.ASK_RESET_DUE_DATES);
				result = avail.isAvailable();
			} else if (isWMBus) {
				DeviceMessageHolder.INSTANCE.setMessage("/i18n/mobile/configuration/configuration",
						EnumDeviceMessage.ASK_RESET_LOGS);
				result = avail.isAvailable();
			}
		}
		if (result) {
			if (isLoRa || isWMBus) {
				prios.reserve(prios.getParams());
			}
		}
		return result;
	}

	/**
	 * Checks if the date set from user is valid for the device.
	 *
	 * @param rawValues the raw values holding the current date
	 * @param date the date to check
	 * @param deviceRuntimeData the device runtime data
	 * @return the error message if the date is invalid, otherwise null.
	 */
	public EnumParameterErrorMessage checkDate(SimpleRawValues rawValues, DatePoint date,
			IDeviceRuntimeData<?, ?, ?> deviceRuntimeData) {
		DatePoint currentCalendar = getCurrentCalendar(rawValues);
		// A date before the device's current date is rejected before the day-of-month check runs.
		if (date.getTimeInMillis() < currentCalendar.getTimeInMillis()) {
			return EnumParameterErrorMessage.VALUE_DUE_DATE_BEFORE_CURRENT_DATE;
		} else if (date.getDay() > END_OF_MONTH) {
			int radioModule = deviceRuntimeData.getDeviceRadioModuleType();
			int firmwareMain = deviceRuntimeData.getDeviceFirmwareVersionMain();
			boolean isWMBus = radioModule == 128 || radioModule == 129;
			if (firmwareMain < 19 && isWMBus) {
				return EnumParameterErrorMessage.VALUE_OUT_OF_RANGE;
			}
		}
		return null;
	}

	public DatePoint getCurrentCalendar(SimpleRawValues rawValues) {
		return rawValues.getCurrentDate();
	}

	/**
	 * Check if the difference of dates is greater than the allowed time window of 45 minutes.
	 *
	 * @param deviceRuntimeData the device runtime data with the last readout
	 * @param ramData the current RAM data
	 * @param lastValidDate the last valid date, may be null
	 * @return true if the difference is greater than the time window, otherwise - false.
	 */
	public boolean isOutOfTimeDifference(IDeviceRuntimeData<?, ?, ?> deviceRuntimeData, IRamData ramData,
			DateTimePoint lastValidDate) {

		boolean isLessThanTimeWindow = false;
		IReadonlyRamData lastReadoutData = deviceRuntimeData.getLastReadoutRamData();

		// The readout timestamp is in epoch milliseconds. Truncating to whole minutes lets it be
		// compared with the calendar minutes below.
		long prevDateMinutes = TimeUnit.MILLISECONDS.toMinutes(deviceRuntimeData.getLastReadoutTimestamp());
		DatePoint prevDatePoint = lastReadoutData.getRamVariableValue(EnumRamVariables.CURRENTDATE).getTypeG(false);
		int prevHours = lastReadoutData.getRamVariableValue(EnumRamVariables.CURRENTTIMEHOURS).getTypeC(false)
				.intValue();
		int prevMinutes = lastReadoutData.getRamVariableValue(EnumRamVariables.CURRENTTIMEMINUTES).getTypeC(false)
				.intValue();
		int prevSeconds = lastReadoutData.getRamVariableValue(EnumRamVariables.SECONDS).getTypeC(false).intValue();
		Calendar prevCal = Calendar.getInstance();
		// Calendar months are zero-based, hence the minus one. Leftover milliseconds from
		// getInstance stay set but stay under a second, so they never change the minute value.
		prevCal.set(prevDatePoint.getYear(), prevDatePoint.getMonth() - 1, prevDatePoint.getDay(), prevHours,
				prevMinutes, prevSeconds);

		long calendarMinutes = TimeUnit.MILLISECONDS.toMinutes(prevCal.getTimeInMillis());

		DatePoint currentDatePoint = ramData.getRamVariableValue(EnumRamVariables.CURRENTDATE).getTypeG(false);
		int currentHours = ramData.getRamVariableValue(EnumRamVariables.CURRENTTIMEHOURS).getTypeC(false).intValue();
		int currentMinutes = ramData.getRamVariableValue(EnumRamVariables.CURRENTTIMEMINUTES).getTypeC(false)
				.intValue();
		int currentSeconds = ramData.getRamVariableValue(EnumRamVariables.SECONDS).getTypeC(false).intValue();

		if (lastValidDate != null) {
			long parsedValidDateToMinutes = TimeUnit.MILLISECONDS.toMinutes(lastValidDate.getTimeInMillis());
			// Shifts the previous device clock by the time elapsed since that readout and compares
			// the result with lastValidDate. Example: valid 1000, readout 990, device clock 992
			// gives |1000 - (992 + 10)| = 2, which is inside the window.
			long differenceValidDateAndPrevDate = Math.abs((parsedValidDateToMinutes)
					- (calendarMinutes + Math.abs(parsedValidDateToMinutes - prevDateMinutes)));

			// True only when the gap is more than 45 minutes. Exactly 45 still passes.
			isLessThanTimeWindow = differenceValidDateAndPrevDate > DEFAULT_LOG_RESET_TIME_WINDOW;
		} else {
			Calendar curCal = Calendar.getInstance();

			curCal.set(currentDatePoint.getYear(), currentDatePoint.getMonth() - 1, currentDatePoint.getDay(),
					currentHours, currentMinutes, currentSeconds);
			long currentCalendarMinutes = TimeUnit.MILLISECONDS.toMinutes(curCal.getTimeInMillis());
			// Equal minute values leave the result false without computing a difference.
			if (calendarMinutes != currentCalendarMinutes) {

				long difference = Math.abs(currentCalendarMinutes - calendarMinutes);
				isLessThanTimeWindow =  difference > DEFAULT_LOG_RESET_TIME_WINDOW ;
			}
		}
		return isLessThanTimeWindow;
	}

	public void resetDueDateValues(IRamData ramData) {

		// Writes a four-byte zero value through setValueB.
		HexString hex = new HexString("", 4);
		hex.setTypeB(0L, false);
		ramData.setValueB(hex);

	}

	/**
	 * Resets the log data.
	 *
	 * @param connection The optohead.
	 * @throws DeviceException Throws if fails to reset the log data.
	 */
	public void resetLogData(IApplicationPrios connection) throws DeviceException {

		// The command bytes are sent unchanged. Any IOException is rethrown as a DeviceException.
		final byte[] logResetCommand = { 0x10, (byte) 0xC0 };
		try {
			connection.sendCustomReadingData(logResetCommand, 1);
		} catch (IOException e) {
			throw new DeviceException(e);
		}
	}
}
