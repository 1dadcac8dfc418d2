/*
 * Clears the alarm values in the RAM data model, writes only the resulting changes to the device,
 * and then restores the model's pending modifications. The modification map held before the
 * operation is captured first. The tracked modifications are then cleared, so the changes made by
 * AlarmResetter can be read on their own. After sending, the earlier changes and then the alarm
 * changes are written back into the RAM data, and finally marks the task done whatever the
 * outcome.
 */
package com.evnevan.device.module.izar.rc.pulse.action;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.IApplicationPrios;
import com.bridetra.metering.izar.module.common.api.v1r0.monitor.ITaskController;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceOperation;
import com.evnevan.device.module.izar.rc.pulse.Annotations;
import com.evnevan.device.module.izar.rc.pulse.EnumRamVariables;
import com.evnevan.device.module.izar.rc.pulse.IRamData;
import com.evnevan.device.module.izar.rc.pulse.util.AlarmResetter;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * iZAR operation that resets the alarms in the RAM data and writes the changes to the device.
 *
 */
public final class ResetAlarmsOperation implements IDeviceOperation {

    @Annotations.DeviceInject
    private IRamData ramData;

    @Annotations.DeviceInject
    private IDeviceModel deviceModel;

    @Override
    public void execute(final ITaskController taskController) throws DeviceException {

        try {
            @SuppressWarnings("unchecked")
            final Map<Integer, byte[]> modificationsBefore = ramData.retrieveModificationMap();
            final IApplicationPrios applicationLayer //
                    = (IApplicationPrios) deviceModel.getDeviceRuntimeData().getApplicationLayer();
            ramData.clearModifications();
            AlarmResetter.resetAlarms(ramData);
            final Map<Integer, byte[]> alarmModifications = ramData.retrieveModificationMap();
            // Taken while only alarm changes are tracked, so the later loop clears the modified
            // flag of just those variables.
            final Map<EnumRamVariables, byte[]> modVar = ramData.retrieveModifiedVariables();

            // With no alarm changes, nothing is sent and only the earlier modifications are replayed.
            if (!alarmModifications.isEmpty()) {
                final double progressPerSecond = 0.9d;
                final double progressPerWriteFrame = 2.0d;
                taskController.setProgressTimer(progressPerSecond, progressPerWriteFrame);
                for (final Map.Entry<Integer, byte[]> entry : alarmModifications.entrySet()) {
                    final int address = entry.getKey();
                    final byte[] data = entry.getValue();
                    // Each changed address goes out as one multiframe write; an IOException stops
                    // the loop and becomes a DeviceException, leaving the remaining addresses
                    // unsent.
                    applicationLayer.sendWritingDataMultiframe(address, data);
                }

                // Earlier modifications are replayed first and alarm ones second, so where an
                // address appears in both, the alarm bytes are the last written.
                for (final Map.Entry<Integer, byte[]> entry : modificationsBefore.entrySet()) {
                    ramData.writeRam(entry.getKey(), entry.getValue());
                }

                for (final Map.Entry<Integer, byte[]> entry : alarmModifications.entrySet()) {
                    ramData.writeRam(entry.getKey(), entry.getValue());
                }

                // These variables have now been written to the device, so their modified flag is
                // cleared.
                for (final Iterator<Map.Entry<EnumRamVariables, byte[]>> iter = modVar.entrySet().iterator();
                        iter.hasNext();) {
                    final Map.Entry<EnumRamVariables, byte[]> entry = iter.next();
                    ramData.setModified(false, entry.getKey());
                }
            } else {
                for (final Map.Entry<Integer, byte[]> entry : modificationsBefore.entrySet()) {
                    ramData.writeRam(entry.getKey(), entry.getValue());
                }
            }
        } catch (final IOException e) {
            throw new DeviceException(e);
        } finally {
            taskController.setDone();
        }
    }
}
