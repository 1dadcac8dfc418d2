/*
 * Answers format-frame lookups with one value fixed at construction. The constructor used decides
 * whether callers get a raw format frame or a DIB/VIB list, and the other value stays null. Both
 * getters ignore the device description passed in, so every meter gets the same answer.
 */
package com.bridetra.metering.izar.module.readout.api.v1r0.utils;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.callable.IDibVib;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.callable.IFormatFrameCallable;

import java.util.List;

public class FormatFrameCallback implements IFormatFrameCallable {
   private final RawMessage formatFrame;
   private final List<IDibVib> dibVib;
   
   public FormatFrameCallback(RawMessage msg) {
      this.formatFrame = msg;
      this.dibVib = null;
   }
   
   public FormatFrameCallback(List<IDibVib> in) {
      this.formatFrame = null;
      this.dibVib = in;
   }

    @Override
   public <T extends AbstractFrameDescMBus> RawMessage getFormatFrame(T deviceDesc) {
      return this.formatFrame;
   }

    /**
     * Returns null when the callback was built from a raw message.
     */
    @Override
   public <T extends AbstractFrameDescMBus> List<IDibVib> getDibVib(T deviceDesc) {
      return this.dibVib;
   }
}
