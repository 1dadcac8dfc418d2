package com.bridetra.metering.izar.modules.sensor.status.interpreter.entity;

import com.bridetra.metering.izar.module.internal.utils.localization.LocalizedMessages;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumSeverity;

/**
 * Declaration order matters: valueOf(int) relies on LOW, MEDIUM and HIGH having ordinals 0, 1 and
 * 2.
 */
public enum Severity {
   LOW(EnumSeverity.INFO), MEDIUM(EnumSeverity.ERROR), HIGH(EnumSeverity.ALARM);

   /**
    * @param ordinal ordinal of the severity
    * @return Severity with given ordinal value
    */
   public static Severity valueOf(final int ordinal) {
      switch (ordinal) {
         case 0:
            return LOW;
         case 1:
            return MEDIUM;
         case 2:
            return HIGH;
         default:
            // Any ordinal outside 0 to 2 is rejected rather than clamped.
            throw new IllegalArgumentException(ordinal + " is not a valid ordinal. Please pass a valid one.");
      }
   }

   /**
    * @param severity EnumSeverity to be mapped
    * @return enum Entry for mapping between Severity and EnumSeverity
    */
   public static Severity valueOf(final EnumSeverity severity) {
      if (severity == null) {
         throw new IllegalArgumentException("NULL is not allowed. Please pass valid EnumSeverity.");
      }

      switch (severity) {
         case ERROR:
            return MEDIUM;
         case ALARM:
            return HIGH;
         case INFO:
         // Any EnumSeverity constant without its own case falls back to LOW, together with INFO.
         default:
            return LOW;
      }
   }

   private final EnumSeverity enumSeverity;

   Severity(EnumSeverity enumSeverity) {
      this.enumSeverity = enumSeverity;
   }

   /**
    * Method to get Mapped enum entry to transform between EnumSeverity and Severity
    *
    * @return Mapped EnumSeverity
    */
   public final EnumSeverity getEnumSeverity() {
      return this.enumSeverity;
   }

   @Override
   public final String toString() {
      // Returns localized display text, not the constant name; use name() wherever a stable
      // identifier is needed.
      return LocalizedMessages.INSTANCE.getText("/i18n/common/common", this.name());
   }
}
