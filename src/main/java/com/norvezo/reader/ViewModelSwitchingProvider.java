/*
 * Builds view models and a few view-model-scoped services from an integer id: get() switches on id
 * and calls one constructor or module method. Arguments come from three places: fields of
 * componentImpl read through get(), fields of viewModelModule (the savedStateHandle and several
 * dependency providers), and the context from componentImpl.applicationContextModule. Some cases
 * make helpers that other cases read only through viewModelModule providers. Case 1 calls
 * provideTorteTixController, cases 7 and 8 build the web photo service, and case 18 builds a
 * safeguard zone controller. get() holds no state, so each call runs its case again.
 */
package com.norvezo.reader;

import app.tortetix.di.TorteTixControllerModule;
import com.norvezo.domain.IGisSettingsService;
import com.norvezo.domain.IImageProcessingService;
import com.norvezo.domain.ILog;
import com.norvezo.domain.IRouteQueries;
import com.norvezo.domain.IRouteSequenceState;
import com.norvezo.domain.IRouteSettingsService;
import com.norvezo.domain.ISafeguardZoneMonitorController;
import com.norvezo.domain.ISafeguardZoneService;
import com.norvezo.domain.IWebPhotoService;
import com.norvezo.domain.location.PhotoCaptureSessionCoordinator;
import com.norvezo.domain.system.TorteTixController;
import com.norvezo.domain.system.TorteTixCoordinator;
import com.norvezo.domain.system.IDriveByEventService;
import com.norvezo.domain.system.ISystemEventService;
import com.norvezo.domain.wirelessreading.IGroupReadingService;
import com.norvezo.domain.wirelessreading.IRadioReadingService;
import com.norvezo.opticalscanner.BarcodeScanningViewModel;
import com.norvezo.opticalscanner.PhotoCaptureViewModel;
import com.norvezo.reader.tortetix.service.TorteTixServiceClient;
import com.norvezo.reader.tortetix.status.TorteTixStatusViewModel;
import com.norvezo.reader.tortetix.status.BackgroundTransponderConnection;
import com.norvezo.reader.rdc.viewmodel.RdcViewModel;
import com.norvezo.reader.syvivik.WebPhotoServiceImpl;
import com.norvezo.reader.syvivik.WebPhotoServiceFactory;
import com.norvezo.reader.screens.devoptions.DevOptionsViewModel;
import com.norvezo.reader.bravarix.api.IBravaRixRepo;
import com.norvezo.reader.bravarix.safeguardzone.SafeguardZoneMonitorModule;
import com.norvezo.reader.bravarix.safeguardzone.SafeguardZoneMonitorServiceClient;
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;
import com.norvezo.syvivik.activity.GroupSkipViewModel;
import com.norvezo.syvivik.activity.hardware.RadianConfigurationViewModel;
import com.norvezo.syvivik.activity.hardware.LorsaRelViewModel;
import com.norvezo.syvivik.viewmodel.LocateMeterViewModel;
import com.norvezo.syvivik.domain.formdata.IRouteConfig;
import com.norvezo.syvivik.viewmodel.ExternalEventChannel;
import com.norvezo.syvivik.viewmodel.MeterGpsViewModel;
import com.norvezo.syvivik.viewmodel.ReviewAndSavePhotoViewModel;
import com.norvezo.syvivik.viewmodel.SelectReaderCodeViewModel;
import com.norvezo.syvivik.viewmodel.configuration.GarraLinViewModel;
import com.norvezo.syvivik.viewmodel.syvivik.IInstrumentationService;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel;
import com.norvezo.workflow.viewmodel.WorkflowViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import app.garralin.HardwareChangeGateway;
import app.garralin.PhotoRepository;
import app.garralin.PluginHost;
import app.garralin.SyviVikRepository;
import radiomodels.RdcPhotoCaptureHost;
import com.norvezo.workflow.api.IWorkflowsService;

public final class ViewModelSwitchingProvider implements dagger.internal.Provider {
    /**
     * Source of the shared bindings and of applicationContextModule; a case reads these fields
     * only when it runs.
     */
    public final SingletonComponent2 componentImpl;

    /**
     * Supplies savedStateHandle and four providers (backgroundStatus, meter, meterSecondary and
     * bravaRix dependency providers) that some cases read instead of componentImpl fields.
     */
    public final ReaderViewModelFactory viewModelModule;

    /**
     * Valid ids are 0 to 19, and any other value reaches the default branch.
     */
    public final int id;

    public ViewModelSwitchingProvider(SingletonComponent2 componentImpl,
            ReaderViewModelFactory viewModelModule, int id) {

        this.componentImpl = componentImpl;
        this.viewModelModule = viewModelModule;
        this.id = id;
    }

    // Builds the view-model-scoped binding selected by id.
    @Override
    public Object get() {
        // Each cast turns an Object from get() into a constructor parameter type, so a provider
        // returning another type fails here at runtime with ClassCastException. The
        // savedStateHandle's position differs per constructor: it is first in cases 4, 5, 11 and
        // 14, the only argument in 15, second in 16, and last in 2, 6, 9, 13 and 19. Check its
        // position against the constructor when editing.
        switch (id) {
            // Three sources feed one constructor: the controller from viewModelModule, the
            // coordinator from componentImpl, and a BackgroundTransponderConnection created here
            // around the service client.
            case 0:
                // The service client is the application-level one that case 1 also reads.
                return new TorteTixStatusViewModel(
                        (TorteTixController) viewModelModule.backgroundStatusDependencyProvider.get(),
                        (TorteTixCoordinator) componentImpl.torteTixCoordinator.get(),
                        new BackgroundTransponderConnection((TorteTixServiceClient) componentImpl.torteTixServiceClient.get()));

            case 1:
                // The view models in cases 0, 13 and 17 do not call this case; they take their
                // TorteTixController from viewModelModule.backgroundStatusDependencyProvider.
                return TorteTixControllerModule.INSTANCE.provideTorteTixController$app(
                        (TorteTixServiceClient) componentImpl.torteTixServiceClient.get());

            case 2:
                // Needs only the context and savedStateHandle, and no other componentImpl binding.
                return new BarcodeScanningViewModel(
                        ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule),
                            viewModelModule.savedStateHandle);

            case 3:
                // Reads routeSequenceRepo as IBravaRixRepo, the same field case 17 uses.
                return new DevOptionsViewModel((IBravaRixRepo) componentImpl.routeSequenceRepo.get());

            case 4:
                return new GroupSkipViewModel(
                        viewModelModule.savedStateHandle,
                        (IGisSettingsService) componentImpl.gisSettingsService.get());

            case 5:
                // Takes seven arguments. garraLinRepo is cast to HardwareChangeGateway here and in
                // cases 11 and 13.
                return new GarraLinViewModel(
                        viewModelModule.savedStateHandle,
                        (HardwareChangeGateway) componentImpl.garraLinRepo.get(),
                        (PhotoCaptureSessionCoordinator) componentImpl.photoCaptureSessionCoordinator.get(),
                        (IRouteSettingsService) componentImpl.routeSettingsService.get(),
                        ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule),
                        (TorteTixCoordinator) componentImpl.torteTixCoordinator.get(),
                        (ILog) componentImpl.logger.get());

            case 6:
                // The web photo service comes from viewModelModule.meterDependencyProvider, not
                // from componentImpl.
                return new LocateMeterViewModel(
                        (IGisSettingsService) componentImpl.gisSettingsService.get(),
                        (IRouteQueries) componentImpl.routeQueries.get(),
                        (IWebPhotoService) viewModelModule.meterDependencyProvider.get(),
                        viewModelModule.savedStateHandle);

            case 7:
                // Casts the meterSecondaryDependencyProvider result to the concrete
                // WebPhotoServiceImpl, the type case 8 constructs, and passes it to the factory.
                return WebPhotoServiceFactory.provideWebPhotoService(
                        (WebPhotoServiceImpl) viewModelModule.meterSecondaryDependencyProvider.get());

            case 8:
                // Takes no arguments, so each run of this case creates a new instance.
                return new WebPhotoServiceImpl();

            case 9:
                // Uses the same inputs as case 6 except the web photo service.
                return new MeterGpsViewModel(
                        (IGisSettingsService) componentImpl.gisSettingsService.get(),
                        (IRouteQueries) componentImpl.routeQueries.get(),
                        viewModelModule.savedStateHandle);

            case 10:
                return new PhotoCaptureViewModel(
                        ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule));

            case 11:
                // Both garraLinRepo and the coordinator come from componentImpl, and
                // savedStateHandle is the only viewModelModule value used.
                return new RadianConfigurationViewModel(
                        viewModelModule.savedStateHandle,
                        ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule),
                        (HardwareChangeGateway) componentImpl.garraLinRepo.get(),
                        (TorteTixCoordinator) componentImpl.torteTixCoordinator.get());

            case 12:
                // Uses the context, rdcPhotoCaptureHost and gisSettingsService, and no
                // savedStateHandle.
                return new RdcViewModel(
                        ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule),
                        (RdcPhotoCaptureHost) componentImpl.rdcPhotoCaptureHost.get(),
                        (IGisSettingsService) componentImpl.gisSettingsService.get());

            // PhotoRepository in this file is app.garralin.PhotoRepository, the type that cases
            // 13, 14 and 16 cast photoRepo to.
            case 13:
                // This is the widest constructor, and arguments are matched only by position, so
                // keep this order in step with SyviVikViewModel. It takes both
                // hardwareReadingRepo (id 17) and garraLinRepo (id 6). It also takes
                // both the per-view-model torteTixController and the application-level
                // torteTixCoordinator.
                return new SyviVikViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule),
                        (SyviVikRepository) componentImpl.syviVikRepository.get(),
                        (PluginHost) componentImpl.nwbPluginService.get(),
                        (PhotoRepository) componentImpl.photoRepo.get(),
                        (IRadioReadingService) componentImpl.readingService.get(),
                        (ExternalEventChannel) componentImpl.menuActionBroadcast.get(),
                        (IInstrumentationService) componentImpl.instrumentationService.get(),
                        (IDriveByEventService) componentImpl.driveByEventListener.get(),
                        (TorteTixController) viewModelModule.backgroundStatusDependencyProvider.get(),
                        (HardwareChangeGateway) componentImpl.garraLinRepo.get(),
                        (IGisSettingsService) componentImpl.gisSettingsService.get(),
                        (IRouteSequenceState) componentImpl.sequenceReadable.get(),
                        (PhotoCaptureSessionCoordinator) componentImpl.photoCaptureSessionCoordinator.get(),
                        (TorteTixCoordinator) componentImpl.torteTixCoordinator.get(),
                        (ILog) componentImpl.logger.get(),
                        viewModelModule.savedStateHandle);

            case 14:
                // Five arguments; imageProcessingService and routeConfig are read by this case
                // alone in this file.
                return new ReviewAndSavePhotoViewModel(
                        viewModelModule.savedStateHandle,
                        ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule),
                        (PhotoRepository) componentImpl.photoRepo.get(),
                        (IImageProcessingService) componentImpl.imageProcessingService.get(),
                        (IRouteConfig) componentImpl.routeConfig.get());

            case 15:
                return new SelectReaderCodeViewModel(viewModelModule.savedStateHandle);

            case 16:
                // readingService is cast to IRadioReadingService here as in case 13, and
                // savedStateHandle is the second argument.
                return new LorsaRelViewModel(
                        ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule),
                        viewModelModule.savedStateHandle,
                        (IRadioReadingService) componentImpl.readingService.get(),
                        (TorteTixCoordinator) componentImpl.torteTixCoordinator.get(),
                        (PhotoRepository) componentImpl.photoRepo.get(),
                        (IRouteSettingsService) componentImpl.routeSettingsService.get());

            case 17:
                // With twelve arguments this is the widest constructor after case 13. It reads
                // routeSequenceRepo like case 3, and it takes both the viewModelModule controller
                // and the componentImpl coordinator.
                return new BravaRixViewModel(
                        ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule),
                        (IBravaRixRepo) componentImpl.routeSequenceRepo.get(),
                        (ISystemEventService) componentImpl.systemEventService.get(),
                        (TorteTixController) viewModelModule.backgroundStatusDependencyProvider.get(),
                        (TorteTixCoordinator) componentImpl.torteTixCoordinator.get(),
                        (IRouteSequenceState) componentImpl.sequenceReadable.get(),
                        (IGisSettingsService) componentImpl.gisSettingsService.get(),
                        (ExternalEventChannel) componentImpl.menuActionBroadcast.get(),
                        (IGroupReadingService) componentImpl.groupReadingService.get(),
                        (IInstrumentationService) componentImpl.instrumentationService.get(),
                        (ISafeguardZoneService) componentImpl.safeguardZoneService.get(),
                        (ISafeguardZoneMonitorController) viewModelModule.bravaRixDependencyProvider.get());

            case 18:
                // Built from the application-level safeguard zone client (id 32). Case 17 gets its
                // controller from viewModelModule.bravaRixDependencyProvider instead.
                return SafeguardZoneMonitorModule.INSTANCE.provideController$app(
                        (SafeguardZoneMonitorServiceClient) componentImpl.safeguardZoneClient.get());

            case 19:
                // Reads componentImpl.workflowsProvider as IWorkflowsService; no other case uses
                // that field.
                return new WorkflowViewModel(
                        ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule),
                        (IWorkflowsService) componentImpl.workflowsProvider.get(),
                        (IRouteSettingsService) componentImpl.routeSettingsService.get(),
                        (PhotoCaptureSessionCoordinator) componentImpl.photoCaptureSessionCoordinator.get(),
                        viewModelModule.savedStateHandle);

            default:
                // An id such as 20 or -1 raises AssertionError carrying the boxed id.
                throw new AssertionError(id);
        }
    }
}
