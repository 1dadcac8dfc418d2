/*
 * Pairs a MID with the NFC tool step expected next, settable in place.
 */
package com.norvezo.syvivik.state.garralin;

public interface NfcToolStepState {
    int getMid();
    ConfigurationToolState.NfcToolStep getExpectedStep();
    void setExpectedStep(ConfigurationToolState.NfcToolStep nfcToolStep);
}
