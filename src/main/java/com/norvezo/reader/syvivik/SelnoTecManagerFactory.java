/*
 * Supplies an ISelnoTecManager by asking the module given at construction on every get(); it needs
 * no provider, only that module instance.
 */
package com.norvezo.reader.syvivik;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelnoTecManagerFactory implements Factory {
    public final SelnoTecManagerModule module;

    public SelnoTecManagerFactory(SelnoTecManagerModule module) {
        this.module = module;
    }

    public static SelnoTecManagerFactory create(SelnoTecManagerModule module) {
        return new SelnoTecManagerFactory(module);
    }

    public static ISelnoTecManager provideSelnoTecManager(SelnoTecManagerModule instance) {
        // A null from the module throws rather than being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideSelnoTecManager());
    }

    @Override
    public ISelnoTecManager get() {
        return provideSelnoTecManager(this.module);
    }
}
