/*
 * Reports measurement reading as unsupported: execute does no communication and throws nothing.
 */
package com.evnevan.device.module.action;

import com.bridetra.metering.izar.module.common.api.v1r0.monitor.ITaskController;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.common.AbstractDeviceCommonOperation;

public class ReadMeasurementOperation extends AbstractDeviceCommonOperation {

    @SuppressWarnings("null")
    @Override
    public void execute(final ITaskController controller) throws DeviceException {
        // The error is only recorded on the controller, so callers see it through the task state.
        controller.setErrorMessage(EnumDeviceErrorMessage.UNSUPPORTED_OPERATION);
        controller.setDone();
    }

}
