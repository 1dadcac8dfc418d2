package com.norvezo.readerapi;

import com.norvezo.readerapi.model.Meter;
import com.norvezo.readerapi.model.Transponder;

public final class MeterDisplayRunnable implements Runnable {
   public final MeterDisplayHost host;

   /**
    * Only the host is kept; itemId, meter and transponder are accepted but not stored.
    */
   public MeterDisplayRunnable(MeterDisplayHost host, int itemId, Meter meter, Transponder transponder) {
      this.host = host;
   }

   public void run() {
      // Only dereferences the host's target, failing if it is null.
      this.host.target.getClass();
   }
}
