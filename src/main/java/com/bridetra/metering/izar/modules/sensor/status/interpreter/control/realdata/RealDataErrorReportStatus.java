/*
 * Holds a module type byte alongside the raw status bytes passed to the base class, adding no
 * decoding of its own. The three-argument form also sets the inherited status source after the
 * two-argument constructor has run.
 */
package com.bridetra.metering.izar.modules.sensor.status.interpreter.control.realdata;

import com.bridetra.metering.izar.modules.sensor.status.interpreter.boundary.SensorStatus;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusSource;

public class RealDataErrorReportStatus extends SensorStatus {

   private final byte moduleType;

   public RealDataErrorReportStatus(final byte moduleType, final byte[] status) {
      super(status);
      this.moduleType = moduleType;
   }

   public RealDataErrorReportStatus(final byte moduleType, final byte[] status, final StatusSource statusSource) {
      this(moduleType, status);
      this.statusSource = statusSource;
   }

   public byte getModuleType() {
      return this.moduleType;
   }
}
