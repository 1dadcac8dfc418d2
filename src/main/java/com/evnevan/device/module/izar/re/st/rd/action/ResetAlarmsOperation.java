/*
 * Clears the sensor alarm by queuing a one-byte zero for the SENSOR_ALARM RAM variable and letting
 * the base operation carry out the write.
 */
package com.evnevan.device.module.izar.re.st.rd.action;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.monitor.ITaskController;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.evnevan.device.module.common.rc.pulse.AbstractPriosSetParameterOperation;
import com.evnevan.device.module.izar.re.st.rd.Annotations;
import com.evnevan.device.module.izar.re.st.rd.EnumRamVariables;
import com.evnevan.device.module.izar.re.st.rd.IRamData;

public class ResetAlarmsOperation extends AbstractPriosSetParameterOperation<EnumRamVariables> {

	@Annotations.DeviceInject
	private IDeviceModel deviceModel;

	@Annotations.DeviceInject
	private IRamData ramData;

	@Override
	public void execute(final ITaskController controller) throws DeviceException {
		// initialize must run before anything is queued or executed, because it hands the base
		// class the model and the RAM data that the change applies to.
		super.initialize(this.deviceModel, this.ramData);
		super.addRamValueToChange(EnumRamVariables.SENSOR_ALARM, new HexString(new int[] { 0 }));
		super.execute(controller);
	}
}
