/*
 * Logs in to a PRIOS application layer by sending the device's checked communication password and
 * requiring an acknowledge as the reply. Any other layer type fails with a runtime exception.
 * Login failures are rethrown as DeviceLoginException, and I/O failures cancel the task. The
 * controller is marked done on every path.
 */
package com.evnevan.device.module.action;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ReceiveAcknowledge;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.IApplicationPrios;
import com.bridetra.metering.izar.module.common.api.v1r0.exception.LoginException;
import com.bridetra.metering.izar.module.common.api.v1r0.monitor.ITaskController;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.exception.DeviceLoginException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceRuntimeException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.common.AbstractDeviceCommonOperation;
import com.bridetra.metering.izar.module.internal.iface.device.identification.IDeviceRuntimeData;
import com.evnevan.device.module.util.internal.TelegramChecker;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LoginOperation extends AbstractDeviceCommonOperation {

    /** Logger. */
    private static final Logger LOG = LoggerFactory.getLogger(LoginOperation.class);

    @Override
    public final void execute(final ITaskController controller) throws DeviceException {
        try {
            IDeviceRuntimeData<?, ?, ?> deviceRuntimeData = getDeviceModel().getDeviceRuntimeData();

            @SuppressWarnings("null")
            IApplicationLayer appLayer = deviceRuntimeData.getApplicationLayer();
            // Only a PRIOS layer can log in here; every other layer type falls to the else branch.
            if (appLayer instanceof IApplicationPrios) {
                IApplicationPrios applicationPrios = (IApplicationPrios) appLayer;
                // The password is checked through TelegramChecker before anything is sent, and its
                // bytes form the login payload.
                applicationPrios.sendLogin(TelegramChecker.checkCommunicationPassword(deviceRuntimeData).getByteArray());
                // One read follows the send, so its reply answers this login; any type other than
                // ReceiveAcknowledge counts as rejected.
                if (!(applicationPrios.read() instanceof ReceiveAcknowledge)) {
                    // wrong password?
                    EnumDeviceErrorMessage msg = EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR;
                    // The message is put on the controller before throwing, so the task state
                    // carries it too.
                    controller.setErrorMessage(msg);
                    throw new DeviceException(msg);
                }
            } else {
                LOG.error(
                        "Implementation missing: Device is not a PRIOS enabled device. Login must be done by device module.");
                throw new DeviceRuntimeException(EnumDeviceErrorMessage.COMMUNICATION_FAILED);
            }
        } catch (LoginException e) {
            throw new DeviceLoginException(e);
        } catch (IOException e) {
            // I/O errors mark the task cancelled, not just failed, before being wrapped.
            controller.setCancelled();
            throw new DeviceException(e);
        } finally {
            // Runs after success and after each exception, so the task never stays open.
            controller.setDone();
        }
    }
}
