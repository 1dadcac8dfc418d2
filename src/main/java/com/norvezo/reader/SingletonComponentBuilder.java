/*
 * Assembles the application-wide component: the caller must supply an ApplicationContextModule,
 * may optionally supply the GarraLin and SelnoTec manager modules, and build() fills in default
 * instances for any left unset before constructing SingletonComponent2.
 */
package com.norvezo.reader;

import com.norvezo.reader.syvivik.GarraLinModule;
import com.norvezo.reader.syvivik.SelnoTecManagerModule;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;

public final class SingletonComponentBuilder {
    public ApplicationContextModule contextModule;
    public GarraLinModule garraLinModule;
    public SelnoTecManagerModule selnoTecManagerModule;

    public SingletonComponentBuilder() {
    }

    public SingletonComponentBuilder applicationContextModule(ApplicationContextModule contextModule) {
        this.contextModule = Preconditions.checkNotNull(contextModule);
        return this;
    }

    public ReaderApplicationImpl_HiltComponents.SingletonComponentImpl build() {
        // A missing context module makes build() throw; unlike the other two modules it has no
        // default.
        Preconditions.checkBuilderRequirement(this.contextModule, ApplicationContextModule.class);
        // Defaults are created only when null, so a module set through the setters before build()
        // is kept; a setter called after build() does not affect a component already built.
        if (this.garraLinModule == null) this.garraLinModule = new GarraLinModule();
        if(this.selnoTecManagerModule == null) this.selnoTecManagerModule = new SelnoTecManagerModule();
        return new SingletonComponent2(this.contextModule, this.garraLinModule, this.selnoTecManagerModule);
    }

    public SingletonComponentBuilder garraLinModule(GarraLinModule garraLinModule) {
      this.garraLinModule = Preconditions.checkNotNull(garraLinModule);
      return this;
    }

    public SingletonComponentBuilder selnoTecManagerModule(SelnoTecManagerModule selnoTecManagerModule) {
        this.selnoTecManagerModule = Preconditions.checkNotNull(selnoTecManagerModule);
        return this;
    }
}
