/*
 * Collects the modules for the application-wide component and turns them into a
 * SingletonComponentImpl. The application context module is required, while the GarraLin and
 * SelnoTec manager modules are optional and fall back to new instances inside build. Each setter
 * rejects null and returns the builder, so calls can be chained in any order before build.
 */
package com.norvezo.reader;

import com.norvezo.reader.syvivik.GarraLinModule;
import com.norvezo.reader.syvivik.SelnoTecManagerModule;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;

public final class ApplicationModulesBuilder {
  public ApplicationContextModule applicationContextModule;

  public GarraLinModule garraLinModule;

  public SelnoTecManagerModule selnoTecManagerModule;

  public ApplicationModulesBuilder applicationContextModule(
      ApplicationContextModule applicationContextModule) {
    this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
    return this;
  }

  public ApplicationModulesBuilder garraLinModule(
      GarraLinModule garraLinModule) {
    this.garraLinModule = Preconditions.checkNotNull(garraLinModule);
    return this;
  }

  public ApplicationModulesBuilder selnoTecManagerModule(
      SelnoTecManagerModule selnoTecManagerModule) {
    this.selnoTecManagerModule = Preconditions.checkNotNull(selnoTecManagerModule);
    return this;
  }

  public ReaderApplicationImpl_HiltComponents.SingletonC build() {
    // There is no default for this module, so build throws when applicationContextModule was never
    // called.
    Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
    // A default is created only when nothing was set, so a caller-supplied module always wins.
    if (garraLinModule == null) {
      this.garraLinModule = new GarraLinModule();
    }
    if (selnoTecManagerModule == null) {
      this.selnoTecManagerModule = new SelnoTecManagerModule();
    }
    return new SingletonComponentImpl(applicationContextModule, garraLinModule, selnoTecManagerModule);
  }
}
