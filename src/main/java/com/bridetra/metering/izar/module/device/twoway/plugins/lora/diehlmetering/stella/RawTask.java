/*
 * Describes the Stella raw task: a free data string with default "00", and an fport choice of
 * "fport 2" or "fport 3" with default "fport 2". The key type depends on the fport value held in
 * the parameter list at call time, so getRequiredKeyType can give a different answer before and
 * after the user's values are stored.
 */
package com.bridetra.metering.izar.module.device.twoway.plugins.lora.diehlmetering.stella;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.IzarKeyType;
import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.param.Parameter;
import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.param.ParameterInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends raw data to the meter on the selected fport
 */
public final class RawTask extends StellaTask {
   /**
    * The list starts empty and is returned by reference; getRequiredKeyType reads the fport value
    * from it.
    */
   private final List<Parameter> parameters = new ArrayList<>();

   public RawTask(String securityTaskName) {
      super("raw", securityTaskName);
   }

   @Override
   public final ParameterInfo getParameterInfo() {
      ParameterInfo result = new ParameterInfo();

      // A plain string parameter; nothing here checks its content.
      Parameter rawData = Parameter.introduceStringParameter("rawData", "00");
      rawData.setTranslationKey(EnumStellaParameterTasks.METER_PORT);
      result.addParameter(rawData);

      ArrayList<String> ports = new ArrayList<>();
      ports.add("fport 2");
      ports.add("fport 3");

      Parameter sendPort = Parameter.introduceEnumParameter("fport", "fport 2", ports);
      sendPort.setTranslationKey(EnumStellaParameterTasks.F_PORT);
      result.addParameter(sendPort);
      return result;
   }

   @Override
   public final List<Parameter> getParameters() {
      return parameters;
   }

   @Override
   public final String getRequiredKeyType() {
      // Key type c applies only when an fport parameter exists and its value is exactly "fport 3".
      // A missing fport parameter or any other value, including the default "fport 2", gives b.
      if (this.findParameter("fport") != null && "fport 3".equals(this.findParameter("fport").getValueAsString())) {
         return IzarKeyType.c.name();
      } else {
         return IzarKeyType.b.name();
      }
   }
}
