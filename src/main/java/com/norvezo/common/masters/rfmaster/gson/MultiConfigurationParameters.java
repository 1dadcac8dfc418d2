/*
 * Five public boolean flags, all false by default, each naming a separate configuration step.
 */
package com.norvezo.common.masters.rfmaster.gson;

public class MultiConfigurationParameters {
    public boolean configureMeterSn;
    public boolean resetHistoric;
    public boolean resetAlarms;
    public boolean configureIndex;
    public boolean configureDateAndTime;
}
