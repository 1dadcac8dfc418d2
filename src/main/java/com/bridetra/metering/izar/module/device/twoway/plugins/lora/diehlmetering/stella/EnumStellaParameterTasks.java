package com.bridetra.metering.izar.module.device.twoway.plugins.lora.diehlmetering.stella;

/**
 * Key for the translation of the parameter name
 */
public enum EnumStellaParameterTasks {
   /**
    * Several tasks share a key; for example, METER_PORT serves both on-demand read and log
    * read-out.
    */
   DUE_DATE_DAY, DUE_DATE_HOUR, METER_PORT, LOG_INTERVAL, DIMENSION, START_TIME, STOP_TIME, F_PORT
}
