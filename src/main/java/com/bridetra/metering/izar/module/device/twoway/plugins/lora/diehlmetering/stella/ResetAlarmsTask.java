/*
 * Describes the Stella resetAlarms task, which takes no parameters and requires key type b.
 */
package com.bridetra.metering.izar.module.device.twoway.plugins.lora.diehlmetering.stella;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.IzarKeyType;
import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.param.Parameter;
import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.param.ParameterInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reset the alarms
 */
public final class ResetAlarmsTask extends StellaTask {
   /**
    * The list starts empty and is returned by reference through getParameters.
    */
   private final List<Parameter> parameters = new ArrayList<>();

   public ResetAlarmsTask(String securityTaskName) {
      super("resetAlarms", securityTaskName);
   }

   @Override
   public final ParameterInfo getParameterInfo() {
      // A new, empty description on each call, since the user has nothing to set for this task.
      return new ParameterInfo();
   }

   @Override
   public final List<Parameter> getParameters() {
      return parameters;
   }

   @Override
   public final String getRequiredKeyType() {
      return IzarKeyType.b.name();
   }
}
