/*
 * Dagger factory for IInstrumentationService: get takes an InstrumentationServiceImpl from its
 * provider and hands it to InstrumentationProvider.INSTANCE, whose result becomes the service.
 * create wraps the provider, and provideInstrumentationService is the static path that bypasses
 * it.
 */
package com.norvezo.reader;

import com.norvezo.syvivik.viewmodel.syvivik.IInstrumentationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InstrumentationProvider_ProvideInstrumentationServiceFactory implements Factory<IInstrumentationService> {
  private final Provider<InstrumentationServiceImpl> instrumentationServiceImplProvider;

  public InstrumentationProvider_ProvideInstrumentationServiceFactory(
      Provider<InstrumentationServiceImpl> instrumentationServiceImplProvider) {
    this.instrumentationServiceImplProvider = instrumentationServiceImplProvider;
  }

  @Override
  public IInstrumentationService get() {
    return provideInstrumentationService(instrumentationServiceImplProvider.get());
  }

  public static InstrumentationProvider_ProvideInstrumentationServiceFactory create(
      Provider<InstrumentationServiceImpl> instrumentationServiceImplProvider) {
    return new InstrumentationProvider_ProvideInstrumentationServiceFactory(instrumentationServiceImplProvider);
  }

  public static IInstrumentationService provideInstrumentationService(
      InstrumentationServiceImpl instrumentationServiceImpl) {
    // checkNotNullFromProvides throws a NullPointerException if the provides method returned null,
    // so a null never reaches a consumer; otherwise the value is passed through unchanged.
    return Preconditions.checkNotNullFromProvides(InstrumentationProvider.INSTANCE.provideInstrumentationService(instrumentationServiceImpl));
  }
}
