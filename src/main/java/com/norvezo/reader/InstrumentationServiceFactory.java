/*
 * Creates InstrumentationService instances for Dagger. get() takes a SyviVikHapticFeedbackImpl
 * from the held provider and passes it to
 * InstrumentationModule.INSTANCE.provideInstrumentationService. checkNotNullFromProvides throws if
 * the module returns null, so get never yields null.
 */
package com.norvezo.reader;

import com.norvezo.syvivik.viewmodel.syvivik.InstrumentationService;

import com.norvezo.reader.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InstrumentationServiceFactory implements Factory {
    public final Provider provider;

    public InstrumentationServiceFactory(Provider provider) {
        this.provider = provider;
    }

    /**
     * create and the constructor are equivalent. Neither checks the provider until get is called.
     */
    public static InstrumentationServiceFactory create(Provider provider) {
        return new InstrumentationServiceFactory(provider);
    }

    public static InstrumentationService provideInstrumentationService(SyviVikHapticFeedbackImpl syviVikHapticFeedbackImpl) {
        return Preconditions.checkNotNullFromProvides(InstrumentationModule.INSTANCE.provideInstrumentationService(syviVikHapticFeedbackImpl));
    }

    @Override
    public InstrumentationService get() {
        // The provider must yield a SyviVikHapticFeedbackImpl, otherwise the cast fails.
        return provideInstrumentationService((SyviVikHapticFeedbackImpl) provider.get());
    }
}
