/*
 * Writes a pulse device's modified RAM configuration to the device after working out which resets
 * the changes require and getting the user to confirm them. execute reads the runtime data, may
 * stage byte-reversed passwords and keys, stamps a configuration date, syncs the flow contexts
 * into RAM, and then passes the modified variables to the change detector to set the reset flags.
 * If the user declines, the operation is cancelled before anything is reset or sent. Otherwise
 * due-date values and log data are reset as flagged, each changed address is written, and the
 * identification is updated. The controller is marked done on every exit, including exceptions.
 */
package com.evnevan.device.module.izar.rc.pulse.action;

import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.DeviceRuntimeDataImpl;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.IApplicationPrios;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.monitor.ITaskController;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.config.dminternal.api.v1r0.service.Availability;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceOperation;
import com.bridetra.metering.izar.module.internal.iface.device.identification.IDeviceRuntimeData;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IPrimitiveParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.ISingleSelectionParameterValue;
import com.evnevan.device.module.common.rc.pulse.VtCalculator;
import com.evnevan.device.module.common.types.SelectableDeviceType;
import com.evnevan.device.module.izar.rc.pulse.Annotations;
import com.evnevan.device.module.izar.rc.pulse.EnumParameters;
import com.evnevan.device.module.izar.rc.pulse.EnumRamVariables;
import com.evnevan.device.module.izar.rc.pulse.IRamData;
import com.evnevan.device.module.izar.rc.pulse.context.ContextBackflowRate;
import com.evnevan.device.module.izar.rc.pulse.context.ContextLifetime;
import com.evnevan.device.module.izar.rc.pulse.context.ContextOverflowRate;
import com.evnevan.device.module.izar.rc.pulse.context.ContextUnderflowRate;
import com.evnevan.device.module.izar.rc.pulse.util.DueDateUtil;
import com.evnevan.device.module.izar.rc.pulse.util.WriteOperationChangeDetector;

import java.io.IOException;
import java.util.Map;
import java.util.TimeZone;

/**
 * The Class WriteConfigurationOperation.
 */
public final class WriteConfigurationOperation implements IDeviceOperation {

  /** The change detector. */
  @Annotations.DeviceInject
  private WriteOperationChangeDetector changeDetector;


  /** The context backflow. */
  @Annotations.DeviceInject
  private ContextBackflowRate contextBackflowRate;

  /** The context overflow. */
  @Annotations.DeviceInject
  private ContextOverflowRate contextOverflowRate;

  /** The context underflow. */
  @Annotations.DeviceInject
  private ContextUnderflowRate contextUnderflowRate;

  /** The contextlifetime. */
  @Annotations.DeviceInject
  private ContextLifetime contextlifetime;

  /** The device model. */
  @Annotations.DeviceInject
  private IDeviceModel deviceModel;

  /** The due date util. */
  @Annotations.DeviceInject
  private DueDateUtil dueDateUtil;

  /** The medium parameter. */
  @Annotations.ParamInject(EnumParameters.METER_MEDIUM)
  private ISingleSelectionParameterValue<SelectableDeviceType> mediumParameter;

  /** The pop up service. */
  @Annotations.DeviceInject
  private Availability popUpService;

  /** The ram data. */
  @Annotations.DeviceInject
  private IRamData ramData;

  /** The serial number parameter. */
  @Annotations.ParamInject(EnumParameters.METER_SERIAL_NUMBER)
  private IPrimitiveParameterValue serialNumberParameter;

  /** The spde address parameter. */
  @Annotations.ParamInject(EnumParameters.SPDEADDRESS)
  private IPrimitiveParameterValue spdeAddressParameter;

  /** The spde mode parameter. */
  @Annotations.ParamInject(EnumParameters.SPDEMODE)
  private IPrimitiveParameterValue spdeModeParameter;

  /** The vt calculator. */
  @Annotations.DeviceInject
  private VtCalculator<EnumRamVariables> vtCalculator;

  @Override
  public final void execute(final ITaskController controller) throws DeviceException {

    // The runtime data is read once and reused throughout, but the application layer is fetched
    // from the model again at the point of writing.
    final IDeviceRuntimeData deviceRuntimeData = this.deviceModel.getDeviceRuntimeData();
    int deviceInterfaceType = deviceRuntimeData.getDeviceRadioModuleType();
    // isResetConfiguration leads to resetting the due-date values, isResetLog records an
    // identity-level change only on PRIOS devices, and isResetLogData is the final decision to
    // clear log data.
    boolean isPrios = false;
    boolean isResetLogData = false;
    boolean isResetConfiguration = false;
    boolean isResetLog = false;

    try {
      // radio module type 142 is a PRIOS device
      if (deviceInterfaceType == 142) {
        isPrios = true;
      }

      // set hexkeys in RAMVariables
      if (deviceRuntimeData.isWritePasswords()) {
        // Passwords are staged only when the runtime data asks for them; each value is
        // byte-reversed with HexString.getReverted before it is stored, and a null value leaves
        // the matching RAM field unchanged.
        HexString writeOpticalPassword = deviceRuntimeData.getWriteOpticalPassword();
        if (writeOpticalPassword != null) {
          this.ramData.setUserPassword(HexString.getReverted(writeOpticalPassword));
        }
        HexString writeRealdataPriosKey = deviceRuntimeData.getWriteRealdataPriosKey();
        if (writeRealdataPriosKey != null) {
          this.ramData.setRFKey(HexString.getReverted(writeRealdataPriosKey));
        }
      }

      // These changes are retrieved before the configuration date and the flow contexts are
      // written, and only the datalogger-period and medium checks read them.
      final Map<EnumRamVariables, byte[]> configurationChanges =
          this.ramData.retrieveModifiedVariables();
      final DateTimePoint currentDate = DateTimePoint.now(TimeZone.getDefault());
      // A two-byte buffer receives today's date, in the default time zone, in type G encoding.
      final HexString configDate = new HexString(new byte[2]);
      configDate.setTypeG(currentDate.getDate(), false);
      this.ramData.setConfigDate(configDate);

      boolean datalloggerReset;

      // A datalogger period change counts only for PRIOS devices and is compared against the RAM
      // data from the last readout.
      if (isPrios) {
        datalloggerReset =
            this.changeDetector.detectChangeDataloggerPeriod(configurationChanges,
                deviceRuntimeData.getLastReadoutRamData(), this.ramData);
      } else {
        datalloggerReset = false;
      }

      // create values for overflow, underflow and backflow context
      this.contextOverflowRate.syncToRam();
      // The contexts are synced before the second retrieval of modified variables, so any values
      // they write are part of what gets sent.
      this.contextUnderflowRate.syncToRam();
      this.contextBackflowRate.syncToRam();

      // medium changes overrides every flow settings
      if (!this.vtCalculator.isSpdeAddressing()
          && this.changeDetector.detectChangeMedium(configurationChanges, this.mediumParameter)) {
        // Medium changes are checked only without SPDE addressing, and the flow fields are cleared
        // only when the new setting does not measure volume.
        if (!this.vtCalculator.isVolumeMeasurement()) {
          // Reset the flow settings when not measuring volume
          this.ramData.setBackflow(new HexString(new int[]{0, 0}));
          this.ramData.setOverflowRate(new HexString(new int[]{0, 0}));
          this.ramData.setUnderflowRate(new HexString(new int[]{0, 0}));
          this.ramData.setAlarmHoldTime(new HexString(new int[]{0, 0}));

          // Leak duration, leak rate and overflow duration are cleared with one zero byte, while
          // underflow and blocked duration use two.
          this.ramData.setLeakDuration(new HexString(new int[]{0}));
          this.ramData.setLeakRate(new HexString(new int[]{0}));
          this.ramData.setOverflowDuration(new HexString(new int[]{0}));
          this.ramData.setUnderflowDuration(new HexString(new int[]{0, 0}));
          this.ramData.setBlockedDuration(new HexString(new int[]{0, 0}));
        }

        // A medium change always forces a configuration reset, and it marks the log for reset only
        // when the device is PRIOS.
        isResetLog = isPrios;
        isResetConfiguration = true;

      }

      // This second retrieval also picks up the zeroed flow fields, the synced contexts, the
      // configuration date and any staged passwords. If it is empty, nothing is prompted or sent,
      // but the identification is still updated.
      final Map<EnumRamVariables, byte[]> modifiedVariables =
          this.ramData.retrieveModifiedVariables();

      if (!modifiedVariables.isEmpty()) {
        // Progress is reported as 0.1 once there is something to write.
        controller.setProgress(0.1);

        try {
          // The cast throws ClassCastException if the application layer is not an
          // IApplicationPrios; that exception is not caught here.
          final IApplicationPrios appLayer =
              (IApplicationPrios) this.deviceModel.getDeviceRuntimeData().getApplicationLayer();

          // The checks below are independent, so any single detected change is enough to set the
          // flags, and later checks never clear them.
          if (this.changeDetector.detectChangeIndexValue(modifiedVariables)) {
            isResetLog = isPrios;
            isResetConfiguration = true;
          }
          if (this.changeDetector.detectChangePulseweight(modifiedVariables)) {
            isResetLog = isPrios;
            isResetConfiguration = true;
          }

          // A date or time change is ignored when the device time is being synchronised anyway.
          if (!deviceRuntimeData.isSyncDateTime()
              && this.changeDetector.detectChangeDateTime(modifiedVariables)) {
            isResetLog = isPrios;
            isResetConfiguration = true;
          }

          if (this.changeDetector.detectChangeManufacturer(modifiedVariables)) {
            isResetLog = isPrios;
            isResetConfiguration = true;
          }

          // The identity check compares the SPDE address under SPDE addressing and the serial
          // number otherwise, never both.
          if ((this.vtCalculator.isSpdeAddressing() && this.changeDetector.detectChangeSpdeAddress(
              modifiedVariables, this.spdeAddressParameter))
              || (!this.vtCalculator.isSpdeAddressing() && this.changeDetector
                  .detectChangeSerialnumber(modifiedVariables, this.serialNumberParameter))) {
            isResetLog = isPrios;
            isResetConfiguration = true;
          }

          // Log data is cleared only on PRIOS devices. On a non-PRIOS device both isResetLog and
          // datalloggerReset stay false, so this flag is never set.
          if (isResetLog || (isPrios && datalloggerReset)) {
            isResetLogData = true;
          }

          // Due-date changes reset the configuration but never the log data.
          if (this.changeDetector.detectChangeDueDates(modifiedVariables)) {
            isResetConfiguration = true;
          }

          // Ask the user to confirm the resets
          if (!this.dueDateUtil.askUserConfirmation(appLayer, this.popUpService,
              isResetConfiguration, isResetLogData)) {
            // Returning here skips every reset, write and identification update. The finally
            // blocks still reset the lifetime context and mark the controller done.
            controller.setCancelled();
            return;
          }

          // Resets are applied after confirmation but before the modification map is retrieved, so
          // the reset values are included in the write.
          if (isResetConfiguration) {
            this.dueDateUtil.resetDueDateValues(this.ramData);
          }

          if (isResetLogData) {
            this.dueDateUtil.resetLogData(appLayer);
          }

          // Entries are keyed by device address and written in the map's iteration order.
          final Map<Integer, byte[]> changeset = this.ramData.retrieveModificationMap();
          // write the data
          for (final Map.Entry<Integer, byte[]> change : changeset.entrySet()) {
            // address 4500 is sent as a custom command
            if (change.getKey().intValue() != 4500) {
              appLayer.sendWritingDataMultiframe(change.getKey(), change.getValue());
            } else {

              // The payload is appended after the fixed two-byte prefix 0x10 0xA0 and sent through
              // sendCustomReadingData with argument 1 instead of a multiframe write.
              final HexString command = new HexString(new int[]{0x10, 0xA0});
              command.append(change.getValue());

              appLayer.sendCustomReadingData(command.getByteArray(), 1);
            }
          }
        } catch (final IOException e) {
          // An IOException aborts the loop, so entries after the failing one are not sent, and the
          // caller receives a DeviceException.
          throw new DeviceException(e);
        } finally {
          // The lifetime context is reset after the write block whether it succeeds, is cancelled
          // or throws.
          this.contextlifetime.reset();
        }
      }
      // This is reached only when the operation was neither cancelled nor failed, and it requires
      // the runtime data to be a DeviceRuntimeDataImpl.
      this.changeDetector.updateIdentification((DeviceRuntimeDataImpl) deviceRuntimeData);
    } finally {
      // The controller is marked done even after setCancelled and on exceptions.
      controller.setDone();
    }
  }
}
