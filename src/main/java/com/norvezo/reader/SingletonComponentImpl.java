/*
 * Application-wide component that keeps the three modules and one Provider field per singleton
 * binding. The constructor stores the modules, then fills each field from V1_2.j with this
 * component and an integer id; those ids line up with the cases of SingletonProvider.get, which
 * reads the modules and other Provider fields back from this component to build each value. The
 * retained-component builder is given this component, so activity-level components reach the same
 * providers.
 */
package com.norvezo.reader;

import com.google.android.gms.internal.mlkit_vision_barcode.V1_2;
import com.google.common.collect.ImmutableSet;
import com.norvezo.reader.syvivik.GarraLinModule;
import com.norvezo.reader.syvivik.SelnoTecManagerModule;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Provider;

import java.util.Set;

public final class SingletonComponentImpl extends ReaderApplicationImpl_HiltComponents.SingletonC {
  public final ApplicationContextModule applicationContextModule;

  public final SingletonComponentImpl singletonComponentImpl = this;

  public final GarraLinModule garraLinModule;

  public final SelnoTecManagerModule selnoTecManagerModule;

  /**
   * Provider fields are public because SingletonProvider reads them from this component when one
   * binding needs another.
   */
  public final Provider gisSettingsServiceProvider;

  public final Provider meterReaderProvider;

  public final Provider provideServiceInternalProvider;

  public final Provider provideGarraLinRepoProvider;

  public final Provider provideIRouteQueriesProvider;

  public final Provider provideRepoProvider;

  public final Provider readerPhotoRepoImplProvider;

  public final Provider providePhotoRepoProvider;

  public final Provider provideServiceProvider;

  public final Provider menuActionBroadcastProvider;

  public final Provider provideInstrumentationServiceProvider;

  public final Provider systemEventServiceProvider;

  public final Provider provideDriveByEventListenerProvider;

  public final Provider provideLoggerProvider;

  public final Provider provideSequenceReadableProvider;

  public final Provider provideRouteConfigProvider;

  public final Provider provideRepoProvider2;

  public final Provider provideSystemEventServiceProvider;

  public final Provider provideGroupReadingServiceProvider;

  public final Provider workflowsServiceProvider;

  public final Provider provideProvider;

  public SingletonComponentImpl(ApplicationContextModule applicationContextModuleParam,
      GarraLinModule garraLinModuleParam,
      SelnoTecManagerModule selnoTecManagerModuleParam) {
    // The modules are assigned first because SingletonProvider reads garraLinModule and
    // selnoTecManagerModule from this component.
    this.applicationContextModule = applicationContextModuleParam;
    this.garraLinModule = garraLinModuleParam;
    this.selnoTecManagerModule = selnoTecManagerModuleParam;
    // The ids are not in field order: meterReaderProvider gets 3 and
    // provideServiceInternalProvider gets 2, matching SingletonProvider where case 3 builds the
    // MeterReader and case 2 the radio reading service.
    this.gisSettingsServiceProvider = V1_2.j(this, 0);
    // Each dependency field is assigned before the fields that read it in SingletonProvider, for
    // example the MeterReader (3) before the radio reading service (2) and the GarraLin repo (1).
    this.meterReaderProvider = V1_2.j(this, 3);
    this.provideServiceInternalProvider = V1_2.j(this, 2);
    this.provideGarraLinRepoProvider = V1_2.j(this, 1);
    this.provideIRouteQueriesProvider = V1_2.j(this, 4);
    this.provideRepoProvider = V1_2.j(this, 5);
    this.readerPhotoRepoImplProvider = V1_2.j(this, 7);
    this.providePhotoRepoProvider = V1_2.j(this, 6);
    this.provideServiceProvider = V1_2.j(this, 8);
    this.menuActionBroadcastProvider = V1_2.j(this, 9);
    this.provideInstrumentationServiceProvider = V1_2.j(this, 10);
    this.systemEventServiceProvider = V1_2.j(this, 12);
    this.provideDriveByEventListenerProvider = V1_2.j(this, 11);
    this.provideLoggerProvider = V1_2.j(this, 14);
    this.provideSequenceReadableProvider = V1_2.j(this, 13);
    this.provideRouteConfigProvider = V1_2.j(this, 15);
    this.provideRepoProvider2 = V1_2.j(this, 16);
    this.provideSystemEventServiceProvider = V1_2.j(this, 17);
    this.provideGroupReadingServiceProvider = V1_2.j(this, 18);
    this.workflowsServiceProvider = V1_2.j(this, 20);
    this.provideProvider = V1_2.j(this, 19);
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // Returns an empty immutable set, so callers see no values for this option.
    return ImmutableSet.<Boolean>of();
  }

  /**
   * The body is empty, so injecting the application sets no fields.
   */
  @Override
  public void injectReaderApplicationImpl(ReaderApplicationImpl impl) {
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Passes this component so the retained component, and the activity builders it creates, share
    // these providers.
    return new ActivityRetainedCBuilder(singletonComponentImpl);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceComponentBuilderImpl();
  }
}
