/*
 * Pairs a MID with the RFCT step expected next, settable in place.
 */
package com.norvezo.syvivik.state.garralin;

public interface RfctStepState {
    int getMid();
    ConfigurationToolState.RfctStep getExpectedStep();
    void setExpectedStep(ConfigurationToolState.RfctStep rfctStep);

}
