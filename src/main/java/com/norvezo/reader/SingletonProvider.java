/*
 * Builds one singleton binding, chosen by the integer id given at construction. get switches on
 * the id and either calls a factory or constructor directly, or first pulls dependencies through
 * the component's other Provider fields, so a chain of bindings is walked through the component
 * rather than held here. This class keeps no cached value; whether repeated calls return one
 * object depends on the Provider stored in the component. Ids 0 to 20 are handled and any other id
 * throws AssertionError.
 */
package com.norvezo.reader;

import com.norvezo.domain.IGisSettingsService;
import com.norvezo.domain.ILog;
import com.norvezo.domain.IRouteSequenceState;
import com.norvezo.reader.decisiontrees.WorkflowsService;
import com.norvezo.reader.decisiontrees.WorkflowsServiceFactory;
import com.norvezo.reader.syvivik.DriveByEventListenerModule_ProvideDriveByEventListenerFactory;
import com.norvezo.reader.syvivik.GisModule;
import com.norvezo.reader.syvivik.GisModule_ProvideGisSettingsServiceFactory;
import com.norvezo.reader.syvivik.GroupReadingModule_ProvideGroupReadingServiceFactory;
import com.norvezo.reader.syvivik.GarraLinRepoFactory;
import com.norvezo.reader.syvivik.MeterReader;
import com.norvezo.reader.syvivik.PhotoRepoFactory;
import com.norvezo.reader.syvivik.PhotoServiceModule_ProvideServiceFactory;
import com.norvezo.reader.syvivik.RadioReadingModule;
import com.norvezo.reader.syvivik.RadioReadingModule_ProvideServiceInternalFactory;
import com.norvezo.reader.syvivik.ReaderPhotoRepoImpl;
import com.norvezo.reader.syvivik.SyviVikDefaults;
import com.norvezo.reader.syvivik.ReadingRepoFactory;
import com.norvezo.reader.syvivik.RouteConfigFactory;
import com.norvezo.reader.syvivik.RouteQueriesFactory;
import com.norvezo.reader.syvivik.RouteRepoFactory;
import com.norvezo.reader.syvivik.SequenceReadableFactory;
import com.norvezo.reader.syvivik.SystemEventService;
import com.norvezo.reader.syvivik.SystemEventServiceFactory;
import com.norvezo.reader.syvivik.SelnoTecManagerFactory;
import com.norvezo.reader.bravarix.MenuActionBroadcastFactory;

import dagger.internal.Provider;
import photos.PhotoRepository;

public final class SingletonProvider implements Provider {
  public final SingletonComponentImpl singletonComponentImpl;

  /**
   * Selects the case in get; only 0 to 20 are valid.
   */
  public final int id;

  public SingletonProvider(SingletonComponentImpl singletonComponentImpl, int id) {
    this.singletonComponentImpl = singletonComponentImpl;
    this.id = id;
  }

  @Override
  public Object get() {
    switch (id) {
      case 0:
      return GisModule_ProvideGisSettingsServiceFactory.provideGisSettingsService(new GisModule.GisSettingsServiceImpl());

      case 1:
      // Resolving id 1 also resolves ids 2 and 3 through the component, and id 2 itself asks for
      // id 3 again.
      return GarraLinRepoFactory.provideGarraLinRepo(singletonComponentImpl.garraLinModule, (RadioReadingModule) singletonComponentImpl.provideServiceInternalProvider.get(), (MeterReader) singletonComponentImpl.meterReaderProvider.get());

      case 2:
      return RadioReadingModule_ProvideServiceInternalFactory.provideServiceInternal((MeterReader) singletonComponentImpl.meterReaderProvider.get());

      case 3:
      // Id 3 is the MeterReader that cases 1, 2, 5, 8 and 18 cast from meterReaderProvider; it is
      // built from the component's SelnoTec manager module.
      return SelnoTecManagerFactory.provideSelnoTecManager(singletonComponentImpl.selnoTecManagerModule);

      case 4:
      return RouteQueriesFactory.provideIRouteQueries();

      case 5:
      return ReadingRepoFactory.provideRepo((MeterReader) singletonComponentImpl.meterReaderProvider.get());

      case 6:
      // Built from the ReaderPhotoRepoImpl of id 7, which case 7 creates with no arguments.
      return PhotoRepoFactory.providePhotoRepo((ReaderPhotoRepoImpl) singletonComponentImpl.readerPhotoRepoImplProvider.get());

      case 7:
      return new ReaderPhotoRepoImpl();

      case 8:
      return PhotoServiceModule_ProvideServiceFactory.provideService((MeterReader) singletonComponentImpl.meterReaderProvider.get());

      case 9:
      return MenuActionBroadcastFactory.provideMenuActionBroadcast();

      case 10:
      return InstrumentationServiceFactory.provideInstrumentationService(new HapticFeedbackService());

      case 11:
      // Built from the SystemEventService of id 12; case 17 reads that same provider, so both draw
      // on one source.
      return DriveByEventListenerModule_ProvideDriveByEventListenerFactory.provideDriveByEventListener((SystemEventService) singletonComponentImpl.systemEventServiceProvider.get());

      case 12:
      return new SystemEventService();

      case 13:
      // Needs the logger of id 14.
      return SequenceReadableFactory.provideSequenceReadable((ILog) singletonComponentImpl.provideLoggerProvider.get());

      case 14:
      return SyviVikDefaults.provideLogger();

      case 15:
      return RouteConfigFactory.provideRouteConfig();

      case 16:
      // Id 16 pulls three dependencies: gis settings (0), logger (14) and the sequence readable
      // (13) cast to IRouteSequenceState; resolving 13 requests 14 again.
      return RouteRepoFactory.provideRepo((IGisSettingsService) singletonComponentImpl.gisSettingsServiceProvider.get(), (ILog) singletonComponentImpl.provideLoggerProvider.get(), (IRouteSequenceState) singletonComponentImpl.provideSequenceReadableProvider.get());

      case 17:
      return SystemEventServiceFactory.provideSystemEventService((SystemEventService) singletonComponentImpl.systemEventServiceProvider.get());

      case 18:
      return GroupReadingModule_ProvideGroupReadingServiceFactory.provideGroupReadingService((MeterReader) singletonComponentImpl.meterReaderProvider.get());

      case 19:
      // Id 19 reads 20, which reads 6, which reads 7, so resolving 19 walks down to a
      // ReaderPhotoRepoImpl.
      return WorkflowsServiceFactory.provide((WorkflowsService) singletonComponentImpl.workflowsServiceProvider.get());

      case 20:
      return new WorkflowsService((PhotoRepository) singletonComponentImpl.providePhotoRepoProvider.get());

      // Reached only for an id outside 0 to 20; the id becomes the error's detail message.
      default: throw new AssertionError(id);
    }
  }
}
