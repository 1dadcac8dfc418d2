/*
 * Supplies an NfcReadLauncher and a withKeys flag, and exposes the NfcToolLaunchChainBuilder
 * singleton as Companion.
 */
package com.norvezo.syvivik.viewmodel.configuration;

import ixlatix.NfcReadLauncher;

public interface HardwareReadLauncherSource {

    NfcToolLaunchChainBuilder Companion = NfcToolLaunchChainBuilder.INSTANCE;

    NfcReadLauncher getReadLauncher();
    boolean getWithKeys();

}
