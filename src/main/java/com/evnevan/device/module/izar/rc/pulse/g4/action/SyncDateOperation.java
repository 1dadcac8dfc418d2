/*
 * Sets the meter clock to the local system time and, when needed, also rewrites the due date, the
 * inverse compact profile due date and the data log. DueDateCalculationHelper detects two
 * conflicts: the device due date lying too far from the current time, or falling in the same hour
 * as the first log entry. Either conflict forces extra writes and a user confirmation. Otherwise
 * WriteOperationChangeDetector, reading the RAM data's modified variables, decides what else is
 * written. Telegrams are sent in order with progress updates, then each reply is checked, and the
 * task controller is marked done on every exit path.
 */
package com.evnevan.device.module.izar.rc.pulse.g4.action;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.ReceiveData;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.IApplicationHygroupIrda;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.hygroup.AbstractHygroupIrdaTelegram;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.hygroup.HyGroupIrdaTelegram;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.monitor.ITaskController;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DatePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.TimePoint;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;
import com.bridetra.metering.izar.module.config.dminternal.api.v1r0.service.Availability;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceOperation;
import com.bridetra.metering.izar.module.internal.iface.device.identification.IDeviceRuntimeData;
import com.bridetra.metering.izar.module.internal.iface.device.iface.IDeviceServiceUtil;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IPrimitiveParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.ISingleSelectionParameterValue;
import com.evnevan.device.module.common.g4.IRciG4Variant;
import com.evnevan.device.module.common.types.SelectableTimeInterval;
import com.evnevan.device.module.izar.rc.pulse.g4.Annotations;
import com.evnevan.device.module.izar.rc.pulse.g4.EnumParameters;
import com.evnevan.device.module.izar.rc.pulse.g4.IRamData;
import com.evnevan.device.module.izar.rc.pulse.g4.util.DueDateCalculationHelper;
import com.evnevan.device.module.izar.rc.pulse.g4.util.TelegramCheckerUtil;
import com.evnevan.device.module.izar.rc.pulse.g4.util.WriteOperationChangeDetector;
import com.evnevan.device.module.izar.rc.pulse.g4.util.WriteOperationTelegramCreator;
import com.evnevan.device.module.util.internal.TelegramChecker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * <p>
 * Synchronize device time with local system time.
 * </p>
 * 
 */
@SuppressWarnings("squid:S1217")
public final class SyncDateOperation implements IDeviceOperation {

  /**
   * Decides from the RAM data's modified variables whether a due date must be written when no
   * conflict forced it.
   */
  @Annotations.DeviceInject
  private WriteOperationChangeDetector changeDetector;

  /**
   * Overwritten with the current system date, then read back for the enhanced due-date
   * calculation.
   */
  @Annotations.ParamInject(EnumParameters.CURRENT_DATE)
  private IPrimitiveParameterValue dateParameter;

  @SuppressWarnings("unused")
  @Annotations.DeviceInject
  private IDeviceModel deviceModel;

  @Annotations.DeviceInject
  private IDeviceServiceUtil deviceServiceUtil;

  @Annotations.DeviceInject
  private DueDateCalculationHelper dueDateHelper;

  /**
   * The selected interval feeds setDueDateEnhanced when the inverse compact profile due date is
   * recomputed.
   */
  @SuppressWarnings({ "unchecked", "rawtypes" })
  @Annotations.ParamInject(EnumParameters.ENHANCED_DUE_DATE_FRAME_MODE)
  private ISingleSelectionParameterValue<SelectableTimeInterval<Integer>> enhancedDueDateParameter;

  /**
   * Passed to each askUserConfirmation call.
   */
  @Annotations.DeviceInject
  private Availability popUpService;

  /**
   * Source for every telegram and both conflict checks. setDueDateEnhanced receives it just before
   * the inverse profile telegram is built.
   */
  @Annotations.DeviceInject
  private IRamData ramData;

  @Annotations.ParamInject(EnumParameters.CURRENT_TIME)
  private IPrimitiveParameterValue timeParameter;

  /**
   * Decides whether an inverse compact profile exists and whether a log reset applies (waterbox
   * only).
   */
  @Annotations.DeviceInject
  private IRciG4Variant variant;

  @Annotations.DeviceInject
  private WriteOperationTelegramCreator writeOperationUtil;

  @SuppressWarnings("unchecked")
  @Override
  public final void execute(final ITaskController taskController) throws DeviceException {
    IDeviceRuntimeData deviceRuntimeData = deviceModel.getDeviceRuntimeData();
    IApplicationHygroupIrda applicationLayer = (IApplicationHygroupIrda) deviceRuntimeData.getApplicationLayer();
    HexString password = deviceRuntimeData.getCommunicationPassword();

    // get current time
    DateTimePoint currentDateTime = new DateTimePoint(Calendar.getInstance());

    try {
      boolean isWriteDueDate = false;
      boolean isWriteInversCompactProfileDueDate = false;
      boolean isDataloggingReset = false;
      boolean userConfirmed;
      // This check runs first and takes priority over the hour overlap. Here the due date is
      // always rewritten, and the log is reset only on a waterbox variant.
      if (dueDateHelper.isOutOfTimeDifference(deviceRuntimeData, ramData, currentDateTime)) {
        // due date out of time difference compared to real time
        isDataloggingReset = variant.isWaterbox();
        isWriteInversCompactProfileDueDate = variant.isInverseCompactProfileAvailable();
        userConfirmed = dueDateHelper.askUserConfirmation(applicationLayer, popUpService, false, true, isWriteInversCompactProfileDueDate,
            isDataloggingReset);
        isWriteDueDate = true;
      } else if (dueDateHelper.isHourOverlap(deviceRuntimeData, ramData, currentDateTime)) {
        // due date in same hour as first stored log entry
        isWriteInversCompactProfileDueDate = variant.isInverseCompactProfileAvailable();
        // On an hour overlap only the inverse compact profile due date can be forced; the log is
        // never reset.
        userConfirmed = dueDateHelper.askUserConfirmation(applicationLayer, popUpService, false, false, isWriteInversCompactProfileDueDate,
            isDataloggingReset);
      } else {
        // no user confirmation needed, due date and hour have no conflict with real time
        userConfirmed = false;
      }
      // Because && binds tighter, this means "nothing forced, or the user confirmed". For example,
      // an hour overlap on a variant without the inverse profile leaves all flags false, so the
      // block runs even after a decline and the question is asked again below.
      if (!isDataloggingReset && !isWriteDueDate && !isWriteInversCompactProfileDueDate || userConfirmed) {

        // create commands
        List<HexString> commands = new ArrayList<>();
        // Both parameters are set before any telegram is built; setDueDateEnhanced reads them back
        // through getValue.
        deviceServiceUtil.setParameterValue(deviceModel, dateParameter, currentDateTime.getDate());
        deviceServiceUtil.setParameterValue(deviceModel, timeParameter, currentDateTime.getTime());
        // The date-time telegram is always the first command, so the list is never empty.
        commands.add(writeOperationUtil.writeDateTime(ramData, password));

        // adjust due date
        if (isWriteDueDate || changeDetector.detectChangeDueDate(ramData.retrieveModifiedVariables())) {
          // Setting the flag here makes the final confirmation mention the due date even when only
          // the detector triggered it.
          isWriteDueDate = true;
          commands.add(writeOperationUtil.writeDueDate(ramData, password));
        }

        // adjust inverse compact profile due date
        if (variant.isInverseCompactProfileAvailable()
            && (isWriteInversCompactProfileDueDate
                || changeDetector.detectChangeDueDateInverseCompactProfile(ramData.retrieveModifiedVariables()))) {
          // Set for the same reason: the later confirmation must report the inverse profile write.
          isWriteInversCompactProfileDueDate = true;
          dueDateHelper.setDueDateEnhanced(enhancedDueDateParameter.getSelection(), (DatePoint) dateParameter.getValue(),
              (TimePoint) timeParameter.getValue(), ramData);
          commands.add(writeOperationUtil.writeDueDateInverseCompactProfile(ramData, password));
        }

        // reset datalog
        if (isDataloggingReset) {
          // The reset comes before the period, in the same order as the separate log reset
          // operation.
          commands.add(writeOperationUtil.writeDataloggingReset(password));
          commands.add(writeOperationUtil.writeDataloggingPeriod(ramData, password));
        }

        // confirm modification
        if (!userConfirmed) {
          // Asked only if no earlier question was confirmed, now with the final flags, so writes
          // found by the change detector are confirmed too.
          userConfirmed = dueDateHelper.askUserConfirmation(applicationLayer, popUpService, false, isWriteDueDate, isWriteInversCompactProfileDueDate,
              isDataloggingReset);
        }
        if (!userConfirmed) {
          // No telegram is sent; the finally block still marks the task done.
          taskController.setCancelled();
        } else {

          // send commands to device
          double progress = 0.01;
          taskController.setProgress(progress);
          // Each command takes two progress steps. With three commands the step is 0.98 / 6 ≈
          // 0.163. Progress is shown before being increased, so the last value is 0.01 + 5 × 0.163
          // ≈ 0.827. The list always holds the date-time telegram, so the divisor is never zero.
          double progressInterval = ((0.98) / (commands.size() * 2));

          List<ReceiveData> responses = new ArrayList<>();
          for (HexString hexString : commands) {
            // write
            applicationLayer.write(hexString.getByteArray());
            taskController.setProgress(progress);
            progress += progressInterval;
            // read
            Object response = applicationLayer.read();
            taskController.setProgress(progress);
            progress += progressInterval;
            // Each reply is validated as it arrives. If that check throws, later commands are not
            // written. The C field and data checks run only after every command is sent.
            responses.add(TelegramChecker.checkTelegram(response));
          }

          for (ReceiveData response : responses) {
            AbstractHygroupIrdaTelegram telegram = new HyGroupIrdaTelegram(response.getData());

            // Same acceptance rule as the reset operations: C field 2, then first data byte 0x02,
            // then the CI field check.
            if (telegram.getCField() != 2) {
              throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR);
            }

            byte[] dataBlock = telegram.getData();
            if ((0xFF & dataBlock[0]) != 0x02) {
              throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR);
            }
            TelegramCheckerUtil.INSTANCE.checkCiField(dataBlock);
          }
        }
      } else {
        // required changes were not confirmed by the user
        taskController.setCancelled();
      }
    } catch (IOException iOException) {
      // Any command not yet written stays unsent; the finally block still runs.
      throw new DeviceException(iOException);
    } finally {
      // Runs after success, cancellation or any exception.
      taskController.setDone();
    }

  }

}
