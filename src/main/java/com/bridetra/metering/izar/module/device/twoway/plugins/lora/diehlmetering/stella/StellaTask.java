/*
 * Base for the Stella tasks: it passes "stella" as the first AbstractTask argument, adds a lookup
 * by name over the subclass's parameter list, and accepts every parameter set unless a subclass
 * overrides the check.
 */
package com.bridetra.metering.izar.module.device.twoway.plugins.lora.diehlmetering.stella;

import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.AbstractTask;
import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.param.Parameter;
import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.protocol.TwoWayProtocolSpecificaLora;
import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.security.TwoWaySecurityContextLora;

/**
 * Basic definition of a stella task
 */
public abstract class StellaTask extends AbstractTask<TwoWaySecurityContextLora, TwoWayProtocolSpecificaLora> {
   public StellaTask(String name, String securityTaskName) {
      super("stella", name, securityTaskName);
   }

   /**
    * Scans getParameters in order and returns the first parameter whose name is exactly the one
    * given. It returns null when the list is null or holds no such name. Subclasses call it from
    * isValidParameterSet and getRequiredKeyType, so the result depends on what has been stored in
    * the list by then.
    */
   public final Parameter findParameter(String parameterName) {
      if (getParameters() == null) {
         return null;
      }
      for (Parameter parameter : getParameters()) {
         if (parameter.getName().equals(parameterName))
            return parameter;
      }
      return null;
   }

   @Override
   public boolean isValidParameterSet() {
      // The default accepts any set; LogReadOutTask overrides it with its date-range check.
      return true;
   }
}
