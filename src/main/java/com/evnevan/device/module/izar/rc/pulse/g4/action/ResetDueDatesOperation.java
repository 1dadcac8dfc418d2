/*
 * Writes two due-date telegrams to the meter over the optical link: one for the due date and one
 * for the inverse compact profile due date. Both are built from the last readout's RAM data and
 * the communication password. Each telegram is written and its reply read before the next is sent.
 * Only after every reply is collected is each one checked for C field 2, a first data byte of 0x02
 * and a valid CI field. An I/O failure or a failed check ends the operation with a
 * DeviceException.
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
 * Resets the due date and the due date for inversed compact profiles.
 * </p>
 * 
 */
@SuppressWarnings("squid:S1217")
public final class ResetDueDatesOperation implements IDeviceOperation {

  /**
   * This field is never assigned here and is filled through the DeviceInject annotation. It
   * supplies the runtime data: application layer, RAM data and password.
   */
  @SuppressWarnings("unused")
  @Annotations.DeviceInject
  private IDeviceModel deviceModel;

  /**
   * Builds each write telegram from the RAM data and password passed on every call.
   */
  @Annotations.DeviceInject
  private WriteOperationTelegramCreator writeCreator;

  @Override
  public final void execute(final ITaskController taskController) throws DeviceException {

    IDeviceRuntimeData deviceRuntimeData = deviceModel.getDeviceRuntimeData();
    // The cast requires a HyGroup IrDA application layer; any other layer type throws
    // ClassCastException before anything is sent.
    IApplicationHygroupIrda applicationLayer = (IApplicationHygroupIrda) deviceRuntimeData.getApplicationLayer();

    taskController.setProgress(0.01);
    taskController.setCancelable(true);

    // The values written come from this last-readout object, not from an injected RAM data
    // instance.
    IRamData ramData = (IRamData) deviceRuntimeData.getLastReadoutRamData();
    HexString password = deviceRuntimeData.getCommunicationPassword();

    // create commands
    List<HexString> commands = new ArrayList<>(3);
    // Sending order follows list order: due date first, then the inverse compact profile due date.
    commands.add(writeCreator.writeDueDate(ramData, password));
    commands.add(writeCreator.writeDueDateInverseCompactProfile(ramData, password));

    // execute commands
    List<ReceiveData> responses = new ArrayList<>(3);
    for (HexString command : commands) {
      try {
        applicationLayer.write(command.getByteArray());
        // checkTelegram validates the raw reply before it is stored. Deeper checks wait until both
        // writes are done, so an odd first reply does not stop the second write.
        ReceiveData response = TelegramChecker.checkTelegram(applicationLayer.read());
        responses.add(response);
      } catch (IOException iOException) {
        // Wrapping keeps DeviceException as the only checked exception. Any command not yet
        // written is not sent.
        throw new DeviceException(iOException);
      }
    }

    // check responses
    for (ReceiveData response : responses) {
      AbstractHygroupIrdaTelegram telegram = new HyGroupIrdaTelegram(response.getData());

      // Any C field other than 2 is rejected as a communication data error.
      if (telegram.getCField() != 2) {
        throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR);
      }

      byte[] dataBlock = telegram.getData();
      // Masking with 0xFF compares the byte unsigned, so 0x82 is read as 130 rather than a
      // negative value. Any first byte other than 0x02 fails.
      if ((0xFF & dataBlock[0]) != 0x02) {
        throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR);
      }
      TelegramCheckerUtil.INSTANCE.checkCiField(dataBlock);
    }

    // Reached only when every reply passes all three checks.
    taskController.setDone();
  }

}
