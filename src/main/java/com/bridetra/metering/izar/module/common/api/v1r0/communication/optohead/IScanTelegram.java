package com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead;

/**
 * A telegram an optical head (Hygroup IrDA or Prios) receives while a device is scanned.
 */
public interface IScanTelegram {
}
