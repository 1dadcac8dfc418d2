/*
 * Describes the Stella due_date task: two byte parameters, day and hour, which both default to 1,
 * and key type c. getParameterInfo rebuilds the parameter description on every call, while
 * getParameters hands out the one list the instance holds.
 */
package com.bridetra.metering.izar.module.device.twoway.plugins.lora.diehlmetering.stella;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.IzarKeyType;
import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.param.Parameter;
import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.param.ParameterInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Setting of the billing date
 */
public final class DueDateTask extends StellaTask {
   /**
    * The list starts empty and is returned by reference, so whatever other code adds to it is what
    * findParameter in StellaTask searches.
    */
   private final List<Parameter> parameters = new ArrayList<>();

   public DueDateTask(String securityTaskName) {
      super("due_date", securityTaskName);
   }

   @Override
   public final ParameterInfo getParameterInfo() {
      ParameterInfo result = new ParameterInfo();
      // One boxed value is the default for both parameters, so day and hour each start at 1.
      Byte defaultDate = (byte) 1;

      Parameter dueDateDay = Parameter.introduceByteParameter("dueDateDay", defaultDate);
      dueDateDay.setTranslationKey(EnumStellaParameterTasks.DUE_DATE_DAY);
      result.addParameter(dueDateDay);

      Parameter dueDateHour = Parameter.introduceByteParameter("dueDateHour", defaultDate);
      dueDateHour.setTranslationKey(EnumStellaParameterTasks.DUE_DATE_HOUR);
      result.addParameter(dueDateHour);

      return result;
   }

   @Override
   public final List<Parameter> getParameters() {
      return parameters;
   }

   @Override
   public final String getRequiredKeyType() {
      return IzarKeyType.c.name();
   }
}
