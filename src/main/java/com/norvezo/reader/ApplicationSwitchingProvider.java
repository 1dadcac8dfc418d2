/*
 * Builds each application-scoped object on demand from an integer id. The component stores one
 * instance per id, and get() switches on that id, calls the matching module method or constructor,
 * and returns the result as Object. Inputs come either from the component's stored modules or from
 * its other binding fields through their get(), cast to the type the callee needs. One call can
 * therefore trigger a chain of nested builds, such as id 6 pulling in ids 7, 8 and 9. get() keeps
 * no state of its own, so any reuse of results happens outside this class.
 */
package com.norvezo.reader;

import app.tortetix.di.TorteTixClientModule;
import app.tortetix.di.TorteTixModule;
import com.norvezo.domain.IGisSettingsService;
import com.norvezo.domain.ILog;
import com.norvezo.domain.IRouteSequenceState;
import com.norvezo.domain.location.ILocationFixLookup;
import com.norvezo.domain.location.ILocationTraceController;
import com.norvezo.opticalscanner.ImageProcessingServiceImpl;
import com.norvezo.reader.tortetix.service.TorteTixServiceClient;
import com.norvezo.reader.decisiontrees.WorkflowsModule;
import com.norvezo.reader.decisiontrees.WorkflowsService;
import com.norvezo.reader.location.LocationFixLookupImpl;
import com.norvezo.reader.location.LocationTraceControllerImpl;
import com.norvezo.reader.location.PhotoCaptureSessionModule;
import com.norvezo.reader.syvivik.DriveByEventModule;
import com.norvezo.reader.syvivik.GisModule;
import com.norvezo.reader.syvivik.GisSettingsModule;
import com.norvezo.reader.syvivik.GroupReadingModule;
import com.norvezo.reader.syvivik.GarraLinRepoModule;
import com.norvezo.reader.syvivik.HardwareReadingRepoModule;
import com.norvezo.reader.syvivik.INwbPluginManager;
import com.norvezo.reader.syvivik.ImageProcessingModule;
import com.norvezo.reader.syvivik.LoggerModule;
import com.norvezo.reader.syvivik.NwbPluginManager;
import com.norvezo.reader.syvivik.NwbPluginManagerModule;
import com.norvezo.reader.syvivik.NwbPluginServiceModule;
import com.norvezo.reader.syvivik.PhotoRepoModule;
import com.norvezo.reader.syvivik.RadioReadingModule;
import com.norvezo.reader.syvivik.RdcPhotoCaptureDependency;
import com.norvezo.reader.syvivik.RdcPhotoCaptureHostModule;
import com.norvezo.reader.syvivik.ReaderPhotoRepoImpl;
import com.norvezo.reader.syvivik.SyviVikServiceModule;
import com.norvezo.reader.syvivik.ReadingServiceModule;
import com.norvezo.reader.syvivik.RouteConfigModule;
import com.norvezo.reader.syvivik.RouteQueriesModule;
import com.norvezo.reader.syvivik.RouteSettingsModule;
import com.norvezo.reader.syvivik.SafeguardZoneModule;
import com.norvezo.reader.syvivik.SafeguardZoneServiceImpl;
import com.norvezo.reader.syvivik.SequenceStateModule;
import com.norvezo.reader.syvivik.SystemEventModule;
import com.norvezo.reader.syvivik.SystemEventService;
import com.norvezo.reader.syvivik.BravaRixRepoFactory;
import com.norvezo.reader.syvivik.SelnoTecManager;
import com.norvezo.reader.syvivik.SelnoTecManagerFactory;
import com.norvezo.reader.bravarix.MenuActionBroadcastModule;
import com.norvezo.reader.bravarix.safeguardzone.SafeguardZoneClientModule;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import repositories.PhotoRepository;

public final class ApplicationSwitchingProvider implements dagger.internal.e {
    /**
     * The component whose fields and modules each case reads; any field a case reads must already
     * be assigned before that case runs.
     */
    public final ApplicationComponentImpl component;
    /**
     * Selects the case: valid ids are 0 to 34, and anything else reaches the default branch.
     */
    public final int id;

    public ApplicationSwitchingProvider(
            ApplicationComponentImpl component, int id) {
        this.component = component;
        this.id = id;
    }

    // Builds the application-scoped binding selected by id.
    @Override
    public Object get() {
        // Every cast below turns the Object from a get() into the callee's parameter type. A field
        // that returned another type would fail here with ClassCastException at runtime, not at
        // compile time.
        switch (id) {
            case 0:
                // The context is derived from contextModule on each run rather than held in a
                // field.
                return TorteTixClientModule.provideTorteTixServiceClient$app(
                        ApplicationContextModule_ProvideContextFactory.provideContext(
                                component.contextModule));

            case 1:
                // Reads the torteTixServiceClient field, which holds id 0's result, so the
                // coordinator is built on whatever that field returns.
                return TorteTixModule.INSTANCE
                        .provideTorteTixCoordinator$app(
                                (TorteTixServiceClient) component.torteTixServiceClient.get());

            case 2:
                // Three nested builds: gisSettingsService (id 3), logger (id 4) and sequenceState
                // (id 5), and the last of these reads logger again.
                return BravaRixRepoFactory.provideRepo(
                        (IGisSettingsService) component.gisSettingsService.get(),
                        (ILog) component.logger.get(),
                        (IRouteSequenceState) component.sequenceState.get());

            case 3:
                // A fresh GisSettingsServiceImpl is made inline each time this case runs, not
                // taken from a field.
                return GisSettingsModule.provideGisSettingsService(
                        new GisModule.GisSettingsServiceImpl());

            case 4:
                return LoggerModule.provideLogger();

            case 5:
                // Reads the same logger field as case 2, so both get whatever that one field
                // returns.
                return SequenceStateModule.provideSequenceReadable(
                        (ILog) component.logger.get());

            // The component wires radioReadingModule to id 7, the SyviVikServiceModule result,
            // and this case casts it to RadioReadingModule. syviVikRepo is id 8 and
            // nwbPluginRepo is id 9.
            case 6:
                // garraLinModule is passed directly. The other three arguments come through fields
                // and may each run their own case, making this the deepest chain here: 6 needs 7,
                // 7 needs 8, and 9 needs 10, which needs 8 again.
                return GarraLinRepoModule.provideGarraLinRepo(
                        component.garraLinModule,
                        (RadioReadingModule) component.radioReadingModule.get(),
                        (SelnoTecManager) component.syviVikRepo.get(),
                        (INwbPluginManager) component.nwbPluginRepo.get());

            // Reads id 8, so syviVikRepo must already be assigned when this runs.
            case 7:
                return SyviVikServiceModule
                        .provideServiceInternal((SelnoTecManager) component.syviVikRepo.get());

            case 8:
                // Cases 6, 7, 10, 17, 21 and 30 all read this result through syviVikRepo.
                return SelnoTecManagerFactory.provideSelnoTecManager(
                        component.selnoTecManagerModule);

            case 9:
                // Wraps what the nwbPluginManager field (id 10) returns. The result backs
                // nwbPluginRepo, which cases 6 and 17 cast to INwbPluginManager.
                return NwbPluginManagerModule.provideNwbPluginManager(
                        (NwbPluginManager) component.nwbPluginManager.get());

            case 10:
                // Built with the constructor directly from the context and syviVikRepo; case 18
                // reads this same field.
                return new NwbPluginManager(
                        ApplicationContextModule_ProvideContextFactory.provideContext(
                                component.contextModule),
                        (SelnoTecManager) component.syviVikRepo.get());

            case 11:
                return PhotoCaptureSessionModule.providePhotoCaptureSessionCoordinator(
                        (ILocationTraceController) component.locationTraceController.get());

            case 12:
                return new LocationTraceControllerImpl(
                        ApplicationContextModule_ProvideContextFactory.provideContext(
                                component.contextModule));

            case 13:
                return RouteSettingsModule.provideRouteSettingsService();

            case 14:
                return RouteQueriesModule.provideIRouteQueries();

            case 15:
                // Takes the RdcPhotoCaptureDependency from rdcPhotoHost, which case 16 creates.
                return RdcPhotoCaptureHostModule.provideRdcPhotoCaptureHost(
                        (RdcPhotoCaptureDependency) component.rdcPhotoHost.get());

            case 16:
                return new RdcPhotoCaptureDependency();

            case 17:
                // Unlike case 18, this case reads nwbPluginRepo (id 9) rather than
                // nwbPluginManager.
                return HardwareReadingRepoModule.provideRepo(
                        (SelnoTecManager) component.syviVikRepo.get(),
                        (INwbPluginManager) component.nwbPluginRepo.get());

            case 18:
                return NwbPluginServiceModule.provideNwbPluginService(
                        (NwbPluginManager) component.nwbPluginManager.get());

            case 19:
                // Reads readerPhotoRepoImpl, the object case 20 constructs, and the result backs
                // photoRepo.
                return PhotoRepoModule.providePhotoRepo(
                        (ReaderPhotoRepoImpl) component.readerPhotoRepoImpl.get());

            case 20:
                return new ReaderPhotoRepoImpl();

            case 21:
                return ReadingServiceModule.provideService(
                        (SelnoTecManager) component.syviVikRepo.get());

            case 22:
                return MenuActionBroadcastModule.provideMenuActionBroadcast();

            case 23:
                // The InstrumentationServiceImpl is made inline on every run of this case.
                return InstrumentationModule.provideInstrumentationService(
                                new InstrumentationServiceImpl());

            case 24:
                // Cases 24 and 29 both read systemEventService (id 25), so both are built from
                // what that single field returns.
                return DriveByEventModule.provideDriveByEventListener(
                        (SystemEventService) component.systemEventService.get());

            case 25:
                return new SystemEventService();

            case 26:
                // Combines the context, gisSettingsService (id 3) and locationFixLookup (id 27)
                // into a new ImageProcessingServiceImpl, then hands it to the module.
                return ImageProcessingModule.provideImageProcessingService(
                        new ImageProcessingServiceImpl(
                                ApplicationContextModule_ProvideContextFactory.provideContext(
                                        component.contextModule),
                                (IGisSettingsService) component.gisSettingsService.get(),
                                (ILocationFixLookup) component.locationFixLookup.get()));

            case 27:
                return new LocationFixLookupImpl();

            case 28:
                return RouteConfigModule.provideRouteConfig();

            case 29:
                return SystemEventModule.provideSystemEventService(
                        (SystemEventService) component.systemEventService.get());

            case 30:
                return GroupReadingModule.provideGroupReadingService(
                        (SelnoTecManager) component.syviVikRepo.get());

            case 31:
                return SafeguardZoneModule.provideSafeguardZoneService(
                        new SafeguardZoneServiceImpl());

            case 32:
                return SafeguardZoneClientModule.provideClient$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease(
                        ApplicationContextModule_ProvideContextFactory.provideContext(
                                component.contextModule));

            case 33:
                // Reads workflowsService (id 34), which reads photoRepo (id 19), which in turn
                // reads readerPhotoRepoImpl (id 20).
                return WorkflowsModule.provide(
                        (WorkflowsService) component.workflowsService.get());

            case 34:
                return new WorkflowsService(
                                (PhotoRepository) component.photoRepo.get());

            default:
                // An unknown id raises AssertionError with the boxed id as its message; for
                // example, id 35 gives the message 35.
                throw new AssertionError(id);
        }
    }
}
