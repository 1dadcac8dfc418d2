/*
 * Describes the Stella on_demand_read task: a single meter port choice of 0 or 1, defaulting to 0,
 * and key type b.
 */
package com.bridetra.metering.izar.module.device.twoway.plugins.lora.diehlmetering.stella;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.IzarKeyType;
import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.param.Parameter;
import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.param.ParameterInfo;

import java.util.ArrayList;
import java.util.List;

/***
 * Reading a meter value on demand
 */
public final class OnDemandReadTask extends StellaTask {
   /**
    * The list starts empty and is returned by reference through getParameters.
    */
   private final List<Parameter> parameters = new ArrayList<>();

   public OnDemandReadTask(String securityTaskName) {
      super("on_demand_read", securityTaskName);
   }

   @Override
   public final ParameterInfo getParameterInfo() {
      ParameterInfo result = new ParameterInfo();
      // Ports are offered as strings, the same two choices that LogReadOutTask offers under the
      // same translation key.
      ArrayList<String> ports = new ArrayList<>();
      ports.add("0");
      ports.add("1");
      Parameter meterPort = Parameter.introduceEnumParameter("meterPort", "0", ports);
      meterPort.setTranslationKey(EnumStellaParameterTasks.METER_PORT);
      result.addParameter(meterPort);
      return result;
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
