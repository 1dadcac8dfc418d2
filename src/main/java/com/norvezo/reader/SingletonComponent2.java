package com.norvezo.reader;

import com.google.android.gms.internal.mlkit_vision_barcode.W0_2;
import com.google.common.collect.ImmutableSet;
import com.norvezo.reader.syvivik.GarraLinModule;
import com.norvezo.reader.syvivik.SelnoTecManagerModule;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Provider;

import java.util.Set;

/**
 * Holds the application-wide providers, one per binding. Ids given in the constructor must match
 * the cases in SwitchingProvider.get().
 */
public final class SingletonComponent2 extends ReaderApplicationImpl_HiltComponents.SingletonComponentImpl {

    /**
     * Passed to the child builders so they resolve singleton bindings from this same component.
     */
    public final SingletonComponent2 componentSelf = this;
    public final ApplicationContextModule applicationContextModule;
    public final GarraLinModule garraLinModule;
    public final SelnoTecManagerModule selnoTecManagerModule;

    public final Provider torteTixServiceClient;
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
    /**
     * Serves id 13, a MeterPhotoSaver, which id 12 reads and casts.
     */
    public final Provider rdcPhotoCaptureHostImpl;
    public final Provider rdcPhotoCaptureHost;
    public final Provider syviVikRepository;
    public final Provider nwbPluginService;
    public final Provider readerPhotoRepoImpl;
    public final Provider photoRepo;
    public final Provider readingService;
    public final Provider menuActionBroadcast;
    public final Provider instrumentationService;
    public final Provider systemEventServiceImpl;
    public final Provider driveByEventListener;
    public final Provider sequenceReadable;
    public final Provider locationFixLookup;
    public final Provider imageProcessingService;
    public final Provider routeConfig;
    /**
     * Serves id 27, the walk-by repository.
     */
    public final Provider routeSequenceRepo;
    public final Provider systemEventService;
    public final Provider groupReadingService;
    public final Provider safeguardZoneService;
    public final Provider safeguardZoneClient;
    public final Provider workflowsService;
    /**
     * Serves id 32. The field workflowsService serves id 33, which id 32 reads.
     */
    public final Provider workflowsProvider;

    public SingletonComponent2(ApplicationContextModule applicationContextModule,
                       GarraLinModule garraLinModule,
                       SelnoTecManagerModule selnoTecManagerModule) {
        this.applicationContextModule = applicationContextModule;
        this.garraLinModule = garraLinModule;
        this.selnoTecManagerModule = selnoTecManagerModule;
        // each binding is served by a SwitchingProvider with the given id
        torteTixServiceClient = W0_2.h(this, 0);
        gisSettingsService = W0_2.h(this, 1);
        // Each provider is assigned after the fields its binding reads: id 4 before 3 and 6, and
        // 3, 5 and 6 before 2. Keep that order when adding ids.
        selnoTecManager = W0_2.h(this, 4);
        serviceInternal = W0_2.h(this, 3);
        syviVikPluginHost = W0_2.h(this, 6);
        nwbPluginManager = W0_2.h(this, 5);
        garraLinRepo = W0_2.h(this, 2);
        locationTraceController = dagger.internal.a_2.provider(new SwitchingProvider(this, 8));
        photoCaptureSessionCoordinator = W0_2.h(this, 7);
        routeSettingsService = W0_2.h(this, 9);
        logger = W0_2.h(this, 10);
        routeQueries = W0_2.h(this, 11);
        rdcPhotoCaptureHostImpl = W0_2.h(this, 13);
        rdcPhotoCaptureHost = W0_2.h(this, 12);
        syviVikRepository = W0_2.h(this, 14);
        nwbPluginService = W0_2.h(this, 15);
        readerPhotoRepoImpl = W0_2.h(this, 17);
        photoRepo = W0_2.h(this, 16);
        readingService = W0_2.h(this, 18);
        menuActionBroadcast = W0_2.h(this, 19);
        instrumentationService = W0_2.h(this, 20);
        systemEventServiceImpl = W0_2.h(this, 22);
        driveByEventListener = W0_2.h(this, 21);
        sequenceReadable = W0_2.h(this, 23);
        locationFixLookup = dagger.internal.a_2.provider(new SwitchingProvider(this, 25));
        imageProcessingService = dagger.internal.a_2.provider(new SwitchingProvider(this, 24));
        routeConfig = dagger.internal.a_2.provider(new SwitchingProvider(this, 26));
        routeSequenceRepo = dagger.internal.a_2.provider(new SwitchingProvider(this, 27));
        systemEventService = dagger.internal.a_2.provider(new SwitchingProvider(this, 28));
        groupReadingService = dagger.internal.a_2.provider(new SwitchingProvider(this, 29));
        safeguardZoneService = dagger.internal.a_2.provider(new SwitchingProvider(this, 30));
        safeguardZoneClient = dagger.internal.a_2.provider(new SwitchingProvider(this, 31));
        workflowsService = dagger.internal.a_2.provider(new SwitchingProvider(this, 33));
        workflowsProvider = dagger.internal.a_2.provider(new SwitchingProvider(this, 32));
    }

    /**
     * Nothing is injected into the application instance.
     */
    @Override
    public void injectReaderApplicationImpl(ReaderApplicationImpl ra) {
    }

    /**
     * Returns an empty set, so no value is contributed for this option.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return ImmutableSet.of();
    }

    /**
     * Each call returns a new builder tied to this component.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilderImpl(this.componentSelf);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilderImpl(this.componentSelf);
    }
}
