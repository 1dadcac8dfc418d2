/*
 * Holds the application-wide Hilt singleton graph. The constructor stores three modules and wraps
 * each binding in a DoubleCheck around a SwitchingProvider with a fixed id. No binding is built
 * until its provider's get() is first called, and after that the same instance is returned.
 * SwitchingProvider resolves a binding's dependencies by calling get() on other fields of this
 * component, so the fields form a dependency graph rooted at the modules. The component also hands
 * itself to the activity-retained and service component builders, so those child components can
 * reach these providers.
 */
package com.norvezo.reader;

import com.google.common.collect.ImmutableSet;
import com.norvezo.reader.syvivik.GarraLinModule;
import com.norvezo.reader.syvivik.SelnoTecManagerModule;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Provider;

import java.util.Set;

public final class SingletonComponent2 extends ReaderApplicationImpl_HiltComponents.SingletonComponentImpl {

    /**
     * Refers to this same object; the two builder methods pass it on to child builders.
     */
    public final SingletonComponent2 componentSelf = this;
    /**
     * SwitchingProvider reads this module when it builds bindings: ids 0, 6, 8, 24 and 31 take the
     * Context from it.
     */
    public final ApplicationContextModule applicationContextModule;
    /**
     * Only id 2 (garraLinRepo) uses this module.
     */
    public final GarraLinModule garraLinModule;
    /**
     * Only id 4 (selnoTecManager) uses this module.
     */
    public final SelnoTecManagerModule selnoTecManagerModule;

    /**
     * Serves id 0, which needs only the application Context.
     */
    public final Provider torteTixServiceClient;
    /**
     * Serves id 34, the TorteTix coordinator over the client of id 0.
     */
    public final Provider torteTixCoordinator;
    /**
     * Field order does not follow id order, and the constructor below fixes the mapping; for
     * example, gisSettingsService serves id 1 and is read by ids 24 and 27.
     */
    public final Provider gisSettingsService;
    public final Provider selnoTecManager;
    public final Provider serviceInternal;
    public final Provider syviVikPluginHost;
    public final Provider nwbPluginManager;
    public final Provider garraLinRepo;
    public final Provider locationTraceController;
    public final Provider photoCaptureSessionCoordinator;
    public final Provider routeSettingsService;
    public final Provider logger;
    public final Provider routeQueries;
    public final Provider rdcPhotoCaptureHostImpl;
    public final Provider rdcPhotoCaptureHost;
    public final Provider syviVikRepository;
    public final Provider nwbPluginService;
    public final Provider readerPhotoRepoImpl;
    /**
     * Serves id 16, a binding over readerPhotoRepoImpl (id 17); id 33 reads it when it builds the
     * WorkflowsService.
     */
    public final Provider photoRepo;
    public final Provider readingService;
    public final Provider menuActionBroadcast;
    public final Provider instrumentationService;
    /**
     * Serves id 22, the SystemEventService that both driveByEventListener (id 21) and
     * systemEventService (id 28) wrap, so those two share one instance.
     */
    public final Provider systemEventServiceImpl;
    public final Provider driveByEventListener;
    public final Provider sequenceReadable;
    public final Provider locationFixLookup;
    public final Provider imageProcessingService;
    public final Provider routeConfig;
    public final Provider routeSequenceRepo;
    public final Provider systemEventService;
    public final Provider groupReadingService;
    public final Provider safeguardZoneService;
    public final Provider safeguardZoneClient;
    public final Provider workflowsService;
    public final Provider workflowsProvider;

    /**
     * Takes only the three modules that SwitchingProvider reads directly; the other bindings need
     * no module state.
     */
    public SingletonComponent2(ApplicationContextModule applicationContextModule,
                       GarraLinModule garraLinModule,
                       SelnoTecManagerModule selnoTecManagerModule) {
        this.applicationContextModule = applicationContextModule;
        this.garraLinModule = garraLinModule;
        this.selnoTecManagerModule = selnoTecManagerModule;
        // each binding is served by a SwitchingProvider with the given id
        torteTixServiceClient = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 0));
        torteTixCoordinator = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 34));
        gisSettingsService = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 1));
        selnoTecManager = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 4));
        serviceInternal = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 3));
        syviVikPluginHost = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 6));
        nwbPluginManager = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 5));
        garraLinRepo = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 2));
        locationTraceController = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 8));
        photoCaptureSessionCoordinator = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 7));
        routeSettingsService = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 9));
        logger = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 10));
        routeQueries = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 11));
        rdcPhotoCaptureHostImpl = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 13));
        rdcPhotoCaptureHost = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 12));
        syviVikRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 14));
        nwbPluginService = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 15));
        readerPhotoRepoImpl = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 17));
        photoRepo = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 16));
        readingService = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 18));
        menuActionBroadcast = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 19));
        instrumentationService = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 20));
        systemEventServiceImpl = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 22));
        driveByEventListener = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 21));
        sequenceReadable = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 23));
        locationFixLookup = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 25));
        imageProcessingService = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 24));
        routeConfig = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 26));
        routeSequenceRepo = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 27));
        systemEventService = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 28));
        groupReadingService = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 29));
        safeguardZoneService = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 30));
        safeguardZoneClient = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 31));
        workflowsService = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 33));
        workflowsProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 32));
    }

    /**
     * Because the body is empty, this component fills in no members of the application object.
     */
    @Override
    public void injectReaderApplicationImpl(ReaderApplicationImpl ra) {
    }

    /**
     * An empty set, so no binding contributes a value for this flag.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return ImmutableSet.of();
    }

    /**
     * Each call returns a new builder that holds this component, and the child it builds reaches
     * the singleton providers through it.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilderImpl(this.componentSelf);
    }

    /**
     * Follows the same pattern for service components: a new builder on each call, holding this
     * component.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilderImpl(this.componentSelf);
    }
}
