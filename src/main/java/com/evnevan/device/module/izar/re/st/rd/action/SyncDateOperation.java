/*
 * Sets the device date and time to the host clock. execute initializes the base operation and
 * takes a date and a time that belong to the same day. It queues both as changes to the injected
 * CURRENT_DATE and CURRENT_TIME parameters and lets the base operation write them.
 */
package com.evnevan.device.module.izar.re.st.rd.action;

import com.bridetra.metering.izar.module.common.api.v1r0.monitor.ITaskController;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DatePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.TimePoint;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;
import com.evnevan.device.module.common.rc.pulse.AbstractPriosSetParameterOperation;
import com.evnevan.device.module.izar.re.st.rd.Annotations;
import com.evnevan.device.module.izar.re.st.rd.EnumParameters;
import com.evnevan.device.module.izar.re.st.rd.EnumRamVariables;
import com.evnevan.device.module.izar.re.st.rd.IRamData;

import java.util.Calendar;
import java.util.TimeZone;

public class SyncDateOperation extends AbstractPriosSetParameterOperation<EnumRamVariables> {

	@Annotations.DeviceInject
	private IDeviceModel deviceModel;

	@Annotations.DeviceInject
	private IRamData ramData;

	@Annotations.ParamInject(EnumParameters.CURRENT_DATE)
	private IParameterValue dateParameter;

	@Annotations.ParamInject(EnumParameters.CURRENT_TIME)
	private IParameterValue timeParameter;

	@Override
	public void execute(final ITaskController controller) throws DeviceException {
		super.initialize(this.deviceModel, this.ramData);
		// Date and time come from the host clock in the default time zone. They are read by two
		// separate calls, so the reads are repeated until both fall on the same day.
		final TimeZone timeZone = TimeZone.getDefault();
		DatePoint date;
		TimePoint time;
		int day;
		// Example: if the first day read gives 14 and midnight passes before the final check, the
		// check gives 15, so the loop repeats and takes the date and time again on the new day.
		do {
			day = Calendar.getInstance(timeZone).get(Calendar.DATE);
			date = DatePoint.now(timeZone);
			time = TimePoint.now(timeZone);
		} while (day != Calendar.getInstance(timeZone).get(Calendar.DATE));
		// Both changes are queued after initialize and before super.execute, which performs them.
		super.addParameterToChange(this.dateParameter, date);
		super.addParameterToChange(this.timeParameter, time);
		super.execute(controller);
	}
}
