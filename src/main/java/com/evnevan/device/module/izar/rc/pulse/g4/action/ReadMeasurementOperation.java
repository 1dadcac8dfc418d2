/*
 * Reads one measurement telegram by writing a single byte to the device runtime's application
 * layer and reading the reply. The reply is checked by TelegramChecker and by a protocol info
 * byte, then stored as a HyGroup IrDA telegram in the result. Cancellation is checked before the
 * exchange, and setDone always runs through the finally block.
 */
package com.evnevan.device.module.izar.rc.pulse.g4.action;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.monitor.ITaskController;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceOperationWithResult;
import com.bridetra.metering.izar.module.internal.iface.device.common.operationresult.OperationResultMBusTelegram;
import com.evnevan.device.module.izar.rc.pulse.g4.Annotations;
import com.evnevan.device.module.util.internal.TelegramChecker;

import java.io.IOException;

import lombok.Getter;

public class ReadMeasurementOperation
    implements IDeviceOperationWithResult<OperationResultMBusTelegram> {

    @Annotations.DeviceInject
    private IDeviceModel deviceModel;
    /**
     * M-Bus telegram like byte array.
     */
    @Getter
    private final OperationResultMBusTelegram result = new OperationResultMBusTelegram();

    /**
     * Only the low 8 bits of irdaResetTime are sent, so 256 would be sent as 0. 80 is passed along
     * with the byte. An IOException on write or read is wrapped in a DeviceException.
     */
    private static HexString
        readTelegrammByApplicationReset(final IApplicationLayer applicationLayer,
                                        final int irdaResetTime) throws DeviceException {

        final Object receiveObject;
        try {
            final HexString hxStr = new HexString(new byte[] { (byte) irdaResetTime });
            applicationLayer.write(hxStr.getByteArray(), 80);
            receiveObject = applicationLayer.read();

        } catch (IOException e) {
            throw new DeviceException(e);
        }

        byte[] telegramBufferWithoutHygroupPartAmountOfDueDates = TelegramChecker
            .checkTelegram(receiveObject).getUncutData();

        /* check info byte in HydroGroup protocol */
        if (telegramBufferWithoutHygroupPartAmountOfDueDates[6] != 0x02) {
            // 0x02 is expected, otherwise the communication contains data errors
            throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR);
        }

        // The uncut data, header bytes included, is what gets stored.
        return new HexString(telegramBufferWithoutHygroupPartAmountOfDueDates);
    }

    @Override
    public void execute(final ITaskController controller) throws DeviceException {
        // try-finally only to ensure setDone() in case of error
        try {
            final IApplicationLayer applicationLayer =
                deviceModel.getDeviceRuntimeData().getApplicationLayer();

            if (controller.isCancelled()) {
                return;
            }

            // Progress is set to half before the single exchange, and setDone in the finally block
            // completes it.
            controller.setProgress(0.5);

            // The operation always sends 0 as the reset byte.
            final HexString telegram = readTelegrammByApplicationReset(applicationLayer, 0);

            result.addHyGroupIrdaTelegram(telegram);

            if (controller.isCancelled()) {
                return;
            }
        } finally {
            controller.setDone();
        }
    }

}
