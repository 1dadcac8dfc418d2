/*
 * Supplies an NfcReadLauncher plus a withKeys flag. Companion is an interface field, so it is
 * implicitly static and final and aliases LaunchChainFactory.INSTANCE.
 */
package com.norvezo.syvivik.viewmodel.configuration;

import app.launch.contracts.NfcReadLauncher;

public interface ReadLauncherProvider {
    boolean getWithKeys();
    NfcReadLauncher getReadLauncher();

    LaunchChainFactory Companion = LaunchChainFactory.INSTANCE;
}
