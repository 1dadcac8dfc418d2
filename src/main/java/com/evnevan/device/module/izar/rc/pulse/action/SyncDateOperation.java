/*
 * Sets the device date and time parameters to the current system date and time after the user
 * confirms, then writes the resulting RAM changes to the device. DueDateUtil checks whether the
 * device time is outside the allowed difference and asks for confirmation. Depending on that check
 * and the radio module type, it also resets due date values and log data. Pending RAM
 * modifications are captured before the change and the tracked modifications are cleared. After
 * the new bytes are sent, the earlier and the new modifications are written back into the RAM
 * data. A refusal at the confirmation step skips every write.
 */
package com.evnevan.device.module.izar.rc.pulse.action;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.IApplicationPrios;
import com.bridetra.metering.izar.module.common.api.v1r0.monitor.ITaskController;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DatePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.TimePoint;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.config.dminternal.api.v1r0.service.Availability;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceOperation;
import com.bridetra.metering.izar.module.internal.iface.device.identification.IDeviceRuntimeData;
import com.bridetra.metering.izar.module.internal.iface.device.iface.IDeviceServiceUtil;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IPrimitiveParameterValue;
import com.evnevan.device.module.izar.rc.pulse.Annotations;
import com.evnevan.device.module.izar.rc.pulse.EnumParameters;
import com.evnevan.device.module.izar.rc.pulse.IRamData;
import com.evnevan.device.module.izar.rc.pulse.util.DueDateUtil;
import com.evnevan.device.module.izar.rc.pulse.util.WriteOperationChangeDetector;

import java.io.IOException;
import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;

/**
 * Sets the device date/time to the current system date/time.
 */
public final class SyncDateOperation implements IDeviceOperation {

    @Annotations.DeviceInject
    private Availability popUpService;

    @Annotations.DeviceInject
    private IDeviceServiceUtil deviceServiceUtil;

    @Annotations.DeviceInject
    private IDeviceModel deviceModel;

    @Annotations.ParamInject(EnumParameters.CURRENT_DATE)
    private IPrimitiveParameterValue currentDateParameter;

    @Annotations.ParamInject(EnumParameters.CURRENT_TIME)
    private IPrimitiveParameterValue currentTimeParameter;

    @Annotations.DeviceInject
    private WriteOperationChangeDetector changeDetector;

    @Annotations.DeviceInject
    private IRamData ramData;

    @Annotations.DeviceInject
    private DueDateUtil dueDateUtil;

    @Override
    public void execute(final ITaskController controller) throws DeviceException {

        // These setup steps run outside the try, so a failure here never reaches the finally block
        // and the task is not marked done.
        final IDeviceRuntimeData deviceRuntimeData = deviceModel.getDeviceRuntimeData();
        @SuppressWarnings("unchecked")
        final Map<Integer, byte[]> modificationsBefore = ramData.retrieveModificationMap();
        final IApplicationPrios applicationLayer //
                = (IApplicationPrios) deviceModel.getDeviceRuntimeData().getApplicationLayer();
        // 142 is the same value as the 0x8e tested in ReadConfigurationOperation; only this radio
        // module type can get its log data reset below.
        final boolean isOpmHead = deviceRuntimeData.getDeviceRadioModuleType() == 142;
        final Calendar calendarDevice = Calendar.getInstance();
        // The time difference is checked against this moment, taken before the user is asked; the
        // values written later come from a second clock reading.
        final DateTimePoint dateTimeDevice = new DateTimePoint(calendarDevice);
        try {
            boolean isCheckDoubleLog = false;
            final boolean isDateOutOfTimeDifference = dueDateUtil.isOutOfTimeDifference(deviceRuntimeData,
                    ramData, dateTimeDevice);
            // for radio module type 142 the log data is also reset if the date is out of the time difference
            if (isDateOutOfTimeDifference && isOpmHead) {
                isCheckDoubleLog = true;
            }

            // Both flags are passed to the confirmation; a refusal marks the task cancelled and
            // skips every write below.
            if (!dueDateUtil.askUserConfirmation(applicationLayer, popUpService,
                    isDateOutOfTimeDifference, isCheckDoubleLog)) {
                controller.setCancelled();
            } else {
                // Cleared so that the map read below holds only the changes made by this
                // operation.
                ramData.clearModifications();
                // Date and time are taken from one reading of the clock in the default time zone, so
                // they always fall on the same day.
                final Calendar now = Calendar.getInstance(TimeZone.getDefault());
                deviceServiceUtil.setParameterValue(deviceModel, currentDateParameter, new DatePoint(now));
                deviceServiceUtil.setParameterValue(deviceModel, currentTimeParameter, new TimePoint(now));

                if (isDateOutOfTimeDifference) {
                    dueDateUtil.resetDueDateValues(ramData);
                }

                if (isCheckDoubleLog) {
                    // Unlike the due date reset, which takes the RAM data, the log reset is given
                    // the application layer.
                    dueDateUtil.resetLogData(applicationLayer);
                }

                @SuppressWarnings("unchecked")
                final Map<Integer, byte[]> modificationMap = ramData.retrieveModificationMap();
                // With an empty map nothing is sent and no progress timer is started.
                if (!modificationMap.isEmpty()) {
                    final double progressPerSecond = 0.9d;
                    final double progressPerWriteFrame = 2d;
                    controller.setProgressTimer(progressPerSecond, progressPerWriteFrame);
                    for (final Map.Entry<Integer, byte[]> entry : modificationMap.entrySet()) {
                        final int address = entry.getKey();
                        final byte[] data = entry.getValue();
                        // An IOException on any write stops sending and becomes a DeviceException;
                        // addresses not yet sent stay unwritten.
                        applicationLayer.sendWritingDataMultiframe(address, data);
                    }
                    // Earlier modifications are written back first and this operation's second, so
                    // where addresses overlap, this operation's bytes are the last written.
                    for (final Map.Entry<Integer, byte[]> entry : modificationsBefore.entrySet()) {
                        ramData.writeRam(entry.getKey(), entry.getValue());
                    }
                    for (final Map.Entry<Integer, byte[]> entry : modificationMap.entrySet()) {
                        ramData.writeRam(entry.getKey(), entry.getValue());
                    }
                }
            }
        } catch (final IOException e) {
            throw new DeviceException(e);
        } finally {
            controller.setDone();
        }
    }

}
