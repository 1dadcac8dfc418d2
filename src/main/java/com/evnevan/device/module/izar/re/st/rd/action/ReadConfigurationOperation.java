/*
 * Reads three blocks of device memory over the application layer into the injected IRamData, then
 * sets the device status from the sensor alarm byte held there. execute drives readBlock in order
 * and reports progress after each block. It wraps IOException in DeviceException and always marks
 * the controller done. readBlock sends a read request for a start address and byte count, passes
 * the reply through TelegramChecker, and stores its payload at that address.
 */
package com.evnevan.device.module.izar.re.st.rd.action;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.IApplicationPrios;
import com.bridetra.metering.izar.module.common.api.v1r0.monitor.ITaskController;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceOperation;
import com.bridetra.metering.izar.module.internal.iface.device.iface.IDeviceServiceUtil;
import com.evnevan.device.module.izar.re.st.rd.Annotations;
import com.evnevan.device.module.izar.re.st.rd.IRamData;
import com.evnevan.device.module.util.internal.TelegramChecker;

import java.io.IOException;

public final class ReadConfigurationOperation implements IDeviceOperation {

	@Annotations.DeviceInject
	private IDeviceModel deviceModel;

	@Annotations.DeviceInject
	private IDeviceServiceUtil deviceUtil;

	@Annotations.DeviceInject
	private IRamData ramdata;

	/**
	 * @param start - Startaddresse
	 * @param num   - Blockgröße (in Bytes)
	 */
	private void readBlock(final int start, final int num,
	        final ITaskController controller, final IApplicationPrios prios, final IRamData ramdata)
	        throws IOException, DeviceException {
		// A cancelled task skips the request entirely and returns without error.
		if (controller.isCancelled())
			return;
		prios.sendReadingData(start, num);
		ramdata.writeRam(start, TelegramChecker.checkTelegram(prios.read()).getData());
	}

	@Override
	public final void execute(final ITaskController controller) throws DeviceException {
		try {
			final IApplicationPrios appLayer = (IApplicationPrios) this.deviceModel.getDeviceRuntimeData()
			        .getApplicationLayer();
			// The first two blocks cover addresses 512 to 561 back to back; the third starts at
			// 622 and covers 14 bytes.
			readBlock(512, 40, controller, appLayer, this.ramdata);
			controller.setProgressTimer(0.33, 1.0);
			readBlock(552, 10, controller, appLayer, this.ramdata);
			controller.setProgressTimer(0.66, 1.0);
			readBlock(622, 14, controller, appLayer, this.ramdata);
			controller.setProgressTimer(0.99, 1.0);
			// This is read after the three blocks are stored, so it reflects whatever they loaded.
			final byte alarmbyte = ramdata.getSensorAlarm().getByteArray()[0];
			deviceUtil.setStatusByMBusStatusByte(deviceModel, alarmbyte);
		} catch (IOException e) {
			throw new DeviceException(e);
		} finally {
			controller.setDone();
		}
	}
}
