/*
 * Clears the device's first data log and then writes the data logging period, sending both
 * telegrams over the optical link with the communication password. Each telegram is written and
 * answered in turn, and every reply passes TelegramChecker as it arrives. Once both are sent, each
 * reply must carry C field 2, a first data byte of 0x02 and a valid CI field, or a DeviceException
 * ends the operation.
 */
package com.evnevan.device.module.izar.rc.pulse.g4.action;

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
import com.bridetra.metering.izar.module.internal.iface.device.identification.IDeviceRuntimeData;
import com.evnevan.device.module.izar.rc.pulse.g4.Annotations;
import com.evnevan.device.module.izar.rc.pulse.g4.IRamData;
import com.evnevan.device.module.izar.rc.pulse.g4.util.TelegramCheckerUtil;
import com.evnevan.device.module.izar.rc.pulse.g4.util.WriteOperationTelegramCreator;
import com.evnevan.device.module.util.internal.TelegramChecker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Reset LOG#1 and set the data logging period.
 * </p>
 * 
 */
@SuppressWarnings("squid:S1217")
public final class ResetLog1Operation implements IDeviceOperation {

  /**
   * This field is filled through the DeviceInject annotation and provides the application layer
   * and password.
   */
  @SuppressWarnings("unused")
  @Annotations.DeviceInject
  private IDeviceModel deviceModel;

  /**
   * The logging period is read from this injected RAM data, unlike the due-date reset, which takes
   * the last readout's RAM data.
   */
  @Annotations.DeviceInject
  private IRamData ramData;

  /**
   * Creates both telegrams. The reset needs only the password, while the period also reads the RAM
   * data.
   */
  @Annotations.DeviceInject
  private WriteOperationTelegramCreator writeOperationUtil;

  @Override
  public final void execute(final ITaskController taskController) throws DeviceException {

    IDeviceRuntimeData deviceRuntimeData = deviceModel.getDeviceRuntimeData();
    // The cast fails with ClassCastException if the runtime layer is not the HyGroup IrDA
    // application layer.
    IApplicationHygroupIrda applicationLayer = (IApplicationHygroupIrda) deviceRuntimeData.getApplicationLayer();

    taskController.setProgress(0.01);
    taskController.setCancelable(true);

    HexString password = deviceRuntimeData.getCommunicationPassword();

    // create commands
    List<HexString> commands = new ArrayList<>(3);
    // The reset telegram is queued and sent before the period telegram.
    commands.add(writeOperationUtil.writeDataloggingReset(password));
    commands.add(writeOperationUtil.writeDataloggingPeriod(ramData, password));

    // execute commands
    List<ReceiveData> responses = new ArrayList<>(3);
    for (HexString command : commands) {
      try {
        applicationLayer.write(command.getByteArray());
        // Every raw reply is validated here before being kept for the checks below.
        ReceiveData response = TelegramChecker.checkTelegram(applicationLayer.read());
        responses.add(response);
      } catch (IOException iOException) {
        // An I/O failure aborts the loop, so if the reset write fails the period is never sent.
        throw new DeviceException(iOException);
      }
    }

    // check responses
    for (ReceiveData response : responses) {
      AbstractHygroupIrdaTelegram telegram = new HyGroupIrdaTelegram(response.getData());

      // A reply whose C field is not 2 is treated as a communication data error.
      if (telegram.getCField() != 2) {
        throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR);
      }

      byte[] dataBlock = telegram.getData();
      // The first data byte is compared unsigned and must equal 0x02.
      if ((0xFF & dataBlock[0]) != 0x02) {
        throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR);
      }
      TelegramCheckerUtil.INSTANCE.checkCiField(dataBlock);
    }

    // Only reached when both replies pass.
    taskController.setDone();
  }

}
