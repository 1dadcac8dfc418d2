/*
 * IOException that carries an SITP status alongside an optional cause; getMessage combines the
 * status name with any inherited message.
 */
package com.bridetra.metering.izar.module.internal.readout.sitp;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.EnumSitpStatus;

import java.io.IOException;

/**
 * SITP Exception.
 */
public final class SitpException extends IOException {

   private final EnumSitpStatus status;

   public SitpException(final EnumSitpStatus status) {
      this.status = status;
   }

   public SitpException(final EnumSitpStatus status, final Throwable t) {
      super(t);
      this.status = status;
   }

   public final EnumSitpStatus getStatus() {
      return status;
   }

   @Override
   public final String getMessage() {
      final String statusMsg;
      if (status == null) {
         statusMsg = "SITP Error";
      }
      else {
         statusMsg = "SITP Error: " + status.name();
      }
      // With a cause the inherited message is the cause's text, giving e.g. "cause text SITP
      // Error: DSI_ERROR_UNKNOWN_DSI"; without one only the status part is returned.
      if (super.getMessage() == null) {
         return statusMsg;
      }
      else {
         return super.getMessage() + " " + statusMsg;
      }
   }
}
