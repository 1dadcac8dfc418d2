/*
 * Plain holder of four alarm flags, each false until set, kept in public mutable fields.
 */
package com.norvezo.common.masters.rfmaster.gson;

public class DiagnosticWordConfig {
    public boolean memorizedRemovalAlarm = false;
    public boolean detectionAlarm = false;
    public boolean magneticTamperAlarm = false;
    public boolean batteryAlarm = false;
}
