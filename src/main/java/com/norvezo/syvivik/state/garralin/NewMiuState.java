/*
 * Replacement reason, new MIU choice and number, manual index and their error messages are each
 * observed as Compose State, with the MIU options given as FilterOptions. One barcode-scanning
 * launcher is exposed per MIU family, nine in all.
 */
package com.norvezo.syvivik.state.garralin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.norvezo.domain.IBarcodeScanningLauncher;

import options.FilterOptions;

// This interface exposes the necessary properties and methods to manage the user's new MIU selection.

public interface NewMiuState {

    /**
     * A reason-for-replacement State and a replacement-reason State are declared as separate
     * members.
     */
    State collectReasonForReplacementAsState(Composer composer, int changed);
    State collectReplacementReasonAsState(Composer composer, int changed);
    State collectNewMiuSelectionAsState(Composer composer, int changed);
    State collectNewMiuNumberAsState(Composer composer, int changed);

    State collectManualIndexAsState(Composer composer, int changed);

    State collectManualIndexErrorMessageAsState(Composer composer, int changed);

    FilterOptions getAvailableMiuOptions();

    State collectMiuSerialErrorAsState(Composer composer, int changed);

    /**
     * Each launcher getter returns an IBarcodeScanningLauncher; picking the one for the chosen MIU
     * is left to the caller.
     */
    IBarcodeScanningLauncher getNorriviaMiuBarcodeLauncher();

    IBarcodeScanningLauncher getBridetraMiuBarcodeLauncher();

    IBarcodeScanningLauncher getCyble5MiuBarcodeLauncher();

    IBarcodeScanningLauncher getHomeriderMiuBarcodeLauncher();

    IBarcodeScanningLauncher getItronMiuBarcodeLauncher();

    IBarcodeScanningLauncher getIntelisMiuBarcodeLauncher();

    IBarcodeScanningLauncher getFixedNetworkMiuBarcodeLauncher();

    IBarcodeScanningLauncher getWmBusMiuBarcodeLauncher();

    IBarcodeScanningLauncher getAradMiuBarcodeLauncher();
}
