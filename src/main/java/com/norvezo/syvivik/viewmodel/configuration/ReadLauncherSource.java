/*
 * Supplies a Cyble5ReadLauncher plus a withKeys flag. Companion is an implicitly static final
 * alias of ConfigurationFactory.INSTANCE.
 */
package com.norvezo.syvivik.viewmodel.configuration;

import app.launch.contracts.Cyble5ReadLauncher;

public interface ReadLauncherSource {
    boolean getWithKeys();
    Cyble5ReadLauncher getReadLauncher();

    ConfigurationFactory Companion = ConfigurationFactory.INSTANCE;
}
