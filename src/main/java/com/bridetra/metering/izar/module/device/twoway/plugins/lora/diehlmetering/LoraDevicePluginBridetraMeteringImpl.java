/*
 * Tells the platform which Stella tasks this plugin offers for a Lora device. The platform gets
 * one device filter from initialize and, per device, asks getSupportedTasks for the task list. The
 * two methods share no state. Every task is built with a null security task name, and each call
 * builds a new list, so a caller may change the list it gets.
 */
package com.bridetra.metering.izar.module.device.twoway.plugins.lora.diehlmetering;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionEncoding;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.ITask;
import com.bridetra.metering.izar.module.device.twoway.plugins.lora.diehlmetering.stella.DueDateTask;
import com.bridetra.metering.izar.module.device.twoway.plugins.lora.diehlmetering.stella.ForceJoinRequestTask;
import com.bridetra.metering.izar.module.device.twoway.plugins.lora.diehlmetering.stella.LogReadOutTask;
import com.bridetra.metering.izar.module.device.twoway.plugins.lora.diehlmetering.stella.OnDemandReadTask;
import com.bridetra.metering.izar.module.device.twoway.plugins.lora.diehlmetering.stella.RawTask;
import com.bridetra.metering.izar.module.device.twoway.plugins.lora.diehlmetering.stella.ResetAlarmsTask;
import com.bridetra.metering.izar.module.device.twoway.plugins.lora.diehlmetering.stella.ResetTask;
import com.bridetra.metering.izar.module.device.twoway.plugins.lora.diehlmetering.stella.TimeSyncTask;
import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.ILoraDevicePluginSPI;
import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.protocol.TwoWayProtocolSpecificaLora;
import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.security.TwoWaySecurityContextLora;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lora device plugin offering the Stella tasks for devices 94A40C0B
 */
public class LoraDevicePluginBridetraMeteringImpl implements ILoraDevicePluginSPI {
   @Override
   public List<ITask<TwoWaySecurityContextLora, TwoWayProtocolSpecificaLora>> getSupportedTasks(String deviceIdentification,
         EnumTransmissionEncoding encoding, Map<String, String> transmitterOptions) {
      // A new list per call; it stays empty, not null, for a device that fails the check below.
      ArrayList<ITask<TwoWaySecurityContextLora, TwoWayProtocolSpecificaLora>> result = new ArrayList<>();

      // This is a case-sensitive substring test, so an identification with other characters before
      // or after "94A40C0B" still matches.
      if (deviceIdentification.contains("94A40C0B")) {
         // Eight tasks, all with a null security task name; callers see them in the order they are
         // added here.
         result.add(new OnDemandReadTask(null));
         result.add(new ResetTask(null));
         result.add(new ForceJoinRequestTask(null));
         result.add(new TimeSyncTask(null));
         result.add(new LogReadOutTask(null));
         result.add(new DueDateTask(null));
         result.add(new ResetAlarmsTask(null));
         result.add(new RawTask(null));
      }
      return result;
   }

   @Override
   public List<DeviceFilterLora> initialize() {
      ArrayList<DeviceFilterLora> filterList = new ArrayList<>();
      // This is the only filter; getSupportedTasks runs its own substring test on a longer string
      // and does not read this filter.
      filterList.add(new DeviceFilterLora("94A40C"));
      return filterList;
   }
}
