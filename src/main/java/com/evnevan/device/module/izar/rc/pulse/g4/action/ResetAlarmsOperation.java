/*
 * Resets a device's alarms over the infrared optical-head link by sending one write-alarms
 * telegram and checking its reply. The device model, RAM data and telegram creator are injected
 * into the fields, and execute reads the application layer and communication password from the
 * runtime data. Every response is checked in full before the RAM alarm state is cleared, so a
 * rejected reply leaves the stored state untouched. Progress and completion are reported to the
 * task controller.
 */
package com.evnevan.device.module.izar.rc.pulse.g4.action;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ReceiveData;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.IApplicationHygroupIrda;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.hygroup.AbstractHygroupIrdaTelegram;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.hygroup.HyGroupIrdaTelegram;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.monitor.ITaskController;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceOperation;
import com.evnevan.device.module.izar.rc.pulse.g4.Annotations;
import com.evnevan.device.module.izar.rc.pulse.g4.EnumRamVariables;
import com.evnevan.device.module.izar.rc.pulse.g4.IRamData;
import com.evnevan.device.module.izar.rc.pulse.g4.util.TelegramCheckerUtil;
import com.evnevan.device.module.izar.rc.pulse.g4.util.WriteOperationTelegramCreator;
import com.evnevan.device.module.util.internal.TelegramChecker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The Class ResetAlarmsOperation.
 */
public final class ResetAlarmsOperation implements IDeviceOperation {

        /** The device model. */
        @Annotations.DeviceInject
        private IDeviceModel              deviceModel;

        /** The ram data containing all status data. */
        @Annotations.DeviceInject
        private IRamData                  ramData;

        /** The write operation util. */
        @Annotations.DeviceInject
        private WriteOperationTelegramCreator writeOperationUtil;

        /**
         * The task controller is marked done in every case that reaches the try block, whether the
         * reset succeeds or throws.
         */
        @Override
        public final void execute(final ITaskController taskController) throws DeviceException {

            // The cast sits outside the try block, so a layer that is not a Hygroup IrDA one fails
            // before setDone is reached.
            final IApplicationLayer appLayer = (IApplicationHygroupIrda) deviceModel.getDeviceRuntimeData().getApplicationLayer();

            try {
                final HexString communicationPassword = deviceModel.getDeviceRuntimeData().getCommunicationPassword();

                final List<HexString> telegramList = new ArrayList<>();
                final List<ReceiveData> receiveList = new ArrayList<>();
                // The telegram is built with the communication password, and it is the only
                // telegram in the list.
                telegramList.add(writeOperationUtil.writeAlarms(communicationPassword));

                double progress = 0.01D;
                taskController.setProgress(progress);
                // With one telegram the step is 0.98 / 2 = 0.49, so progress is reported as 0.01
                // after the write and 0.50 after the read, then ends at 0.99 unreported.
                final double difference = 0.98D / (telegramList.size() * 2);
                for (final HexString singleTelegram : telegramList) {
                    appLayer.write(singleTelegram.getByteArray());
                    taskController.setProgress(progress);
                    progress += difference;
                    final Object response = appLayer.read();
                    taskController.setProgress(progress);
                    progress += difference;
                    // The raw response goes through the generic telegram check before it is queued
                    // for the protocol checks below.
                    receiveList.add(TelegramChecker.checkTelegram(response));
                }

                for (final ReceiveData receiveData : receiveList) {
                    final AbstractHygroupIrdaTelegram irdaTelegram = new HyGroupIrdaTelegram(receiveData.getData());
                    final int cField = irdaTelegram.getCField();
                    // Any C field other than 2 is treated as a communication data error.
                    if (cField != 2) {
                        throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR);
                    }
                    final byte[] data = irdaTelegram.getData();
                    
                    // The first payload byte, read as unsigned, must equal 2.
                    final int byteAt0 = data[0] & 0xFF;
                    if (byteAt0 != 2) {
                        throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR);
                    }

                    TelegramCheckerUtil.INSTANCE.checkCiField(data);
                    
                }

                // This runs only after every response has passed its checks, and it sets the error
                // state to two zero bytes.
                ramData.setNewFullErrorState(new HexString(new int[]{0, 0}));
                ramData.setModified(false, EnumRamVariables.NEW_FULL_ERROR_STATE);
            } catch (IOException ex) {
                // I/O failures are wrapped so that callers only ever see DeviceException.
                throw new DeviceException(ex);
            } finally {
                taskController.setDone();
            }
        }
    }
