/*
 * Resolves one SingletonComponent2 binding per instance: get() switches on the id and builds that
 * binding by calling a module or factory method or a constructor. Dependencies come from the
 * component's modules and from get() on its other Provider fields. Those fields are DoubleCheck
 * wrappers that cache results, so a dependency reached by several ids, such as the
 * ISelnoTecManager of id 4, is built once. get() reads those fields at call time, so it works only
 * after the SingletonComponent2 constructor has assigned them.
 */
package com.norvezo.reader;

import app.tortetix.di.TorteTixClientModule;
import app.tortetix.di.TorteTixModule;
import com.norvezo.reader.tortetix.service.TorteTixServiceClient;
import app.garralin.PhotoRepository;

import com.norvezo.domain.IGisSettingsService;
import com.norvezo.domain.ILog;
import com.norvezo.domain.IRouteSequenceState;
import com.norvezo.domain.location.ILocationFixLookup;
import com.norvezo.domain.location.ILocationTraceController;
import com.norvezo.opticalscanner.ImageProcessingServiceImpl;
import com.norvezo.reader.decisiontrees.WorkflowsModule_ProvideFactory;
import com.norvezo.reader.decisiontrees.WorkflowsService;
import com.norvezo.reader.location.LocationFixLookupImpl;
import com.norvezo.reader.location.LocationTraceControllerImpl;
import com.norvezo.reader.location.PhotoCaptureCoordinatorProvider;
import com.norvezo.reader.syvivik.DriveByEventListenerFactory;
import com.norvezo.reader.syvivik.GisModule;
import com.norvezo.reader.syvivik.GisSettingsServiceFactory;
import com.norvezo.reader.syvivik.GroupReadingServiceFactory;
import com.norvezo.reader.syvivik.GarraLinRepoFactory;
import com.norvezo.reader.syvivik.ImageProcessingServiceFactory;
import com.norvezo.reader.syvivik.LoggerFactory2;
import com.norvezo.reader.syvivik.MeterPhotoSaver;
import com.norvezo.reader.syvivik.SyviVikCallbacks;
import com.norvezo.reader.syvivik.NwbPluginManagerFactory;
import com.norvezo.reader.syvivik.NwbPluginServiceFactory;
import com.norvezo.reader.syvivik.PhotoRepoFactory;
import com.norvezo.reader.syvivik.RadioReadingModule;
import com.norvezo.reader.syvivik.RadioReadingModuleFactory;
import com.norvezo.reader.syvivik.RadioReadingServiceFactory;
import com.norvezo.reader.syvivik.RdcPhotoCaptureHostFactory;
import com.norvezo.reader.syvivik.ReaderPhotoRepoImpl;
import com.norvezo.reader.syvivik.SyviVikPluginHost;
import com.norvezo.reader.syvivik.SyviVikRepositoryFactory;
import com.norvezo.reader.syvivik.RouteConfigFactory;
import com.norvezo.reader.syvivik.RouteQueriesFactory;
import com.norvezo.reader.syvivik.RouteSettingsFactory;
import com.norvezo.reader.syvivik.SafeguardZoneServiceFactory;
import com.norvezo.reader.syvivik.SafeguardZoneServiceImpl;
import com.norvezo.reader.syvivik.SequenceReadableFactory;
import com.norvezo.reader.syvivik.SystemEventService;
import com.norvezo.reader.syvivik.SystemEventServiceFactory;
import com.norvezo.reader.syvivik.BravaRixRepoFactory;
import com.norvezo.reader.syvivik.ISelnoTecManager;
import com.norvezo.reader.syvivik.SelnoTecManagerFactory;
import com.norvezo.reader.bravarix.MenuActionBroadcastFactory;
import com.norvezo.reader.bravarix.safeguardzone.SafeguardZoneClientFactory;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

/* Creates the singleton-scoped bindings of SingletonComponent2, selected by id */
public final class SwitchingProvider implements Provider {

    /**
     * Read again on each get() call; supplies the modules and the cached providers of the other
     * ids.
     */
    public final SingletonComponent2 component;
    /**
     * Must be one of the ids handled in get(), 0 to 34. The SingletonComponent2 constructor fixes
     * which field serves which id.
     */
    public final int id;

    public SwitchingProvider(SingletonComponent2 singletonComponentImpl, int i) {
        this.component = singletonComponentImpl;
        this.id = i;
    }

    /**
     * Runs the case again on every call. One instance per binding comes only from the DoubleCheck
     * wrapper the component puts around this provider, so a bare SwitchingProvider would build a
     * second MeterPhotoSaver for id 13.
     */
    @Override
    public Object get() {

        SingletonComponent2 m = this.component;
        int i = this.id;
        // A new binding needs an unused id with a case here, plus a field and a matching
        // DoubleCheck line in SingletonComponent2; ids 0 to 34 are all taken.
        switch (i) {
            // Ids 0, 6, 8, 24 and 31 take the application Context from the component's
            // ApplicationContextModule.
            case 0:return TorteTixClientModule.provideTorteTixServiceClient$app(ApplicationContextModule_ProvideContextFactory.provideContext(m.applicationContextModule));
            // The settings implementation is created inline, so only this factory's result is
            // cached; ids 24 and 27 reach it through gisSettingsService.
            case 1: return GisSettingsServiceFactory.provideGisSettingsService(new GisModule.GisSettingsServiceImpl());
            // Each cast must match the type that the named field's case returns, or get() throws
            // ClassCastException. Here serviceInternal is id 3, selnoTecManager is id 4 and
            // nwbPluginManager is id 5, and id 5 builds id 6 first.
            case 2: return GarraLinRepoFactory.provideGarraLinRepo(
                    m.garraLinModule, (RadioReadingModule) m.serviceInternal.get(),
                    (ISelnoTecManager) m.selnoTecManager.get(), (SyviVikCallbacks) m.nwbPluginManager.get()
            );
            // Ids 2, 3, 6, 14, 18 and 29 take the ISelnoTecManager from id 4 directly, and id 5
            // takes it through id 6.
            case 3: return RadioReadingModuleFactory.provideServiceInternal((ISelnoTecManager) m.selnoTecManager.get());
            case 4: return SelnoTecManagerFactory.provideSelnoTecManager(m.selnoTecManagerModule);
            // Wraps the host of id 6; ids 2 and 14 read the result as SyviVikCallbacks.
            case 5: return NwbPluginManagerFactory.provideNwbPluginManager((SyviVikPluginHost) m.syviVikPluginHost.get());
            case 6: return new SyviVikPluginHost(ApplicationContextModule_ProvideContextFactory.provideContext(m.applicationContextModule),
                    (ISelnoTecManager) m.selnoTecManager.get());

            case 7: return PhotoCaptureCoordinatorProvider.providePhotoCaptureSessionCoordinator((ILocationTraceController) m.locationTraceController.get());
            case 8: return new LocationTraceControllerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(m.applicationContextModule));

            case 9: return RouteSettingsFactory.provideRouteSettingsService();
            case 10: return LoggerFactory2.provideLogger();
            case 11: return RouteQueriesFactory.provideIRouteQueries();

            // REQUIRED by RdcViewModel
            case 12: return RdcPhotoCaptureHostFactory.provideRdcPhotoCaptureHost((MeterPhotoSaver) m.rdcPhotoCaptureHostImpl.get());
            case 13: return new MeterPhotoSaver();

            case 14: return SyviVikRepositoryFactory.provideRepo((ISelnoTecManager) m.selnoTecManager.get(),
                    (SyviVikCallbacks) m.nwbPluginManager.get());
            // Reads the same cached host as id 5, so both plugin bindings share one
            // SyviVikPluginHost.
            case 15: return NwbPluginServiceFactory.provideNwbPluginService((SyviVikPluginHost) m.syviVikPluginHost.get());
            case 16: return PhotoRepoFactory.providePhotoRepo((ReaderPhotoRepoImpl) m.readerPhotoRepoImpl.get());
            case 17: return new ReaderPhotoRepoImpl();
            case 18: return RadioReadingServiceFactory.provideService((ISelnoTecManager) m.selnoTecManager.get());
            case 19: return MenuActionBroadcastFactory.provideMenuActionBroadcast();
            // As in ids 1 and 30, the implementation is made inline rather than as its own id, so
            // no other binding can get that instance.
            case 20: return InstrumentationProvider_ProvideInstrumentationServiceFactory.provideInstrumentationService(new InstrumentationServiceImpl());
            // Ids 21 and 28 both read id 22, so they share one SystemEventService.
            case 21: return DriveByEventListenerFactory.provideDriveByEventListener((SystemEventService) m.systemEventServiceImpl.get());
            case 22: return new SystemEventService();
            // Uses the logger of id 10, which id 27 also reads, so both get the same ILog.
            case 23: return SequenceReadableFactory.provideSequenceReadable((ILog) m.logger.get());

            case 24: return ImageProcessingServiceFactory.provideImageProcessingService(
                    new ImageProcessingServiceImpl(ApplicationContextModule_ProvideContextFactory.provideContext(m.applicationContextModule),
                            (IGisSettingsService) m.gisSettingsService.get(), (ILocationFixLookup) m.locationFixLookup.get())
            );

            case 25: return new LocationFixLookupImpl();
            case 26: return RouteConfigFactory.provideRouteConfig();
            case 27: return BravaRixRepoFactory.provideRepo((IGisSettingsService) m.gisSettingsService.get(), (ILog) m.logger.get(),
                    (IRouteSequenceState) m.sequenceReadable.get());
            case 28: return SystemEventServiceFactory.provideSystemEventService((SystemEventService) m.systemEventServiceImpl.get());
            case 29: return GroupReadingServiceFactory.provideGroupReadingService((ISelnoTecManager) m.selnoTecManager.get());
            case 30: return SafeguardZoneServiceFactory.provideSafeguardZoneService(new SafeguardZoneServiceImpl());
            case 31: return SafeguardZoneClientFactory.provideClient$app(ApplicationContextModule_ProvideContextFactory.provideContext(m.applicationContextModule));

            // Building id 32 requests id 33, which requests id 16, which requests id 17, so the
            // ReaderPhotoRepoImpl is created first.
            case 32: return WorkflowsModule_ProvideFactory.provide((WorkflowsService) m.workflowsService.get());
            case 33: return new WorkflowsService((PhotoRepository) m.photoRepo.get());

            // Calls the module through its INSTANCE rather than through a component field, and
            // wraps the cached client of id 0.
            case 34: return TorteTixModule.INSTANCE.provideTorteTixCoordinator$app((TorteTixServiceClient) m.torteTixServiceClient.get());

            // Any id outside 0 to 34 fails here, with the id as the message.
            default: throw new AssertionError(i);
        }
    }
}
