/*
 * Sends all pending RAM changes held by the injected IRamData to the device. When the runtime data
 * asks for passwords to be written, the optical password and the radio key are first stored in
 * IRamData in reversed byte order. The modification map is then sent entry by entry as multiframe
 * writes, each key a start address and each value the bytes to write there. Any IOException
 * becomes a DeviceException, and the controller is marked done in every case, including
 * cancellation.
 */
package com.evnevan.device.module.izar.re.st.rd.action;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.IApplicationPrios;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.monitor.ITaskController;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceOperation;
import com.bridetra.metering.izar.module.internal.iface.device.identification.IDeviceRuntimeData;
import com.evnevan.device.module.izar.re.st.rd.Annotations;
import com.evnevan.device.module.izar.re.st.rd.IRamData;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public final class WriteConfigurationOperation implements IDeviceOperation {
	@Annotations.DeviceInject
	private IDeviceModel deviceModel;

	@Annotations.DeviceInject
	private IRamData ramdata;

	@Override
	public final void execute(final ITaskController controller) throws DeviceException {
		try {
			final IDeviceRuntimeData<? extends IApplicationLayer, ?, ? extends Identifiable> deviceRuntimeData = this.deviceModel
			        .getDeviceRuntimeData();
			final IApplicationPrios iface = (IApplicationPrios) deviceRuntimeData.getApplicationLayer();
			if (deviceRuntimeData.isWritePasswords()) {
				final HexString optPass = deviceRuntimeData.getWriteOpticalPassword();
				if (optPass != null) {
					// Each password is set only when it is non-null, and before the map is
					// retrieved below, so these setter calls can appear among the writes.
					this.ramdata.setUserPAss(HexString.getReverted(optPass));
				}
				final HexString rfPass = deviceRuntimeData.getWriteRealdataPriosKey();
				if (rfPass != null) {
					this.ramdata.setRFKey(HexString.getReverted(rfPass));
				}
			}

			// Selektiere alle Änderungen
			final Map<Integer, byte[]> modifications = this.ramdata.retrieveModificationMap();

			if (!modifications.isEmpty()) {
				// Bei größe von Null klappt Progresstimter nicht
				final double progStep = (1.0) / (modifications.size());
				int step = 0;
				final Set<Entry<Integer, byte[]>> entrySet = modifications.entrySet();
				final Iterator<Entry<Integer, byte[]>> iter = entrySet.iterator();

				while (iter.hasNext()) {
					final Entry<Integer, byte[]> entry = iter.next();
					// Cancellation is checked before each chunk, so chunks already sent stay
					// written; the return still runs the finally block.
					if (controller.isCancelled()) {
						return;
					}
					final Integer startAddress = entry.getKey();
					final byte[] chunk = entry.getValue();
					iface.sendWritingDataMultiframe(startAddress, chunk);
					step++;
					controller.setProgressTimer(step*progStep, 1.0);
				}
			}
		} catch (IOException e) {
			throw new DeviceException(e);
		} finally {
			controller.setDone();
		}
	}
}
