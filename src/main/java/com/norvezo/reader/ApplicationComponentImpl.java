/*
 * Holds the application-wide bindings of the reader app. The constructor stores three modules,
 * then sets one field per binding. Each field is made from this component and an integer id, and
 * ApplicationSwitchingProvider.get switches on that id to build the object. That provider reads
 * the modules and other binding fields back through this component, so each binding's inputs are
 * fields set earlier in the constructor. The two builder methods pass this component into new
 * builder objects for the retained and service scopes.
 */
package com.norvezo.reader;

import com.google.android.gms.internal.mlkit_vision_barcode.W0_2;
import com.google.common.collect.ImmutableSet;
import com.norvezo.reader.syvivik.GarraLinModule;
import com.norvezo.reader.syvivik.SelnoTecManagerModule;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.util.Set;

/**
 * Application-level graph: each binding field is tied to one ApplicationSwitchingProvider id.
 * Field names do not always match what the id builds. readingRepo is id 2 (BravaRixRepoFactory),
 * radioReadingModule is id 7 (SyviVikServiceModule), systemEventBinding is id 29 and
 * workflowsController is id 33.
 */
public final class ApplicationComponentImpl extends ReaderApplicationImpl_HiltComponents.ApplicationComponent {
    /**
     * Field initializers run before the constructor body, so this reference is already set when
     * the constructor hands it to every provider below, and all of them share this one instance.
     */
    public final ApplicationComponentImpl applicationComponent = this;

    public final dagger.internal.e torteTixServiceClient;

    public final dagger.internal.e torteTixCoordinator;

    public final dagger.internal.e gisSettingsService;

    public final dagger.internal.e logger;

    public final dagger.internal.e sequenceState;

    public final dagger.internal.e readingRepo;

    public final dagger.internal.e syviVikRepo;

    public final dagger.internal.e radioReadingModule;

    public final dagger.internal.e nwbPluginManager;

    public final dagger.internal.e nwbPluginRepo;

    public final dagger.internal.e garraLinRepo;

    public final dagger.internal.e locationTraceController;

    public final dagger.internal.e photoCaptureSessionCoordinator;

    public final dagger.internal.e routeSettingsService;

    public final dagger.internal.e routeQueries;

    public final dagger.internal.e rdcPhotoHost;

    public final dagger.internal.e rdcPhotoCaptureHost;

    public final dagger.internal.e hardwareReadingRepo;

    public final dagger.internal.e nwbPluginService;

    public final dagger.internal.e readerPhotoRepoImpl;

    public final dagger.internal.e photoRepo;

    public final dagger.internal.e readingService;

    public final dagger.internal.e menuActionBroadcast;

    public final dagger.internal.e instrumentationService;

    public final dagger.internal.e systemEventService;

    public final dagger.internal.e driveByEventListener;

    public final dagger.internal.e locationFixLookup;

    public final dagger.internal.e imageProcessingService;

    public final dagger.internal.e routeConfig;

    public final dagger.internal.e systemEventBinding;

    public final dagger.internal.e groupReadingService;

    public final dagger.internal.e safeguardZoneService;

    public final dagger.internal.e safeguardZoneClient;

    public final dagger.internal.e workflowsService;

    public final dagger.internal.e workflowsController;

    public final ApplicationContextModule contextModule;

    public final GarraLinModule garraLinModule;

    public final SelnoTecManagerModule selnoTecManagerModule;

    public ApplicationComponentImpl(ApplicationContextModule contextModuleParam,
            GarraLinModule garraLinModuleParam,
            SelnoTecManagerModule selnoTecManagerModuleParam) {

        // The three modules are stored before any provider is created. Cases 0, 10, 12, 26 and 32
        // read contextModule, case 6 reads garraLinModule and case 8 reads
        // selnoTecManagerModule.
        this.contextModule = contextModuleParam;
        this.garraLinModule = garraLinModuleParam;
        this.selnoTecManagerModule = selnoTecManagerModuleParam;

        // Fields are set so that each binding comes after every field its case reads: readingRepo
        // (id 2) follows ids 3, 4 and 5, and garraLinRepo (id 6) follows ids 7, 8 and 9. A case
        // that ran before its input field was set would call get() on null, so keep this order
        // when adding or moving a binding.
        this.torteTixServiceClient = W0_2.h(applicationComponent, 0);
        this.torteTixCoordinator = W0_2.h(applicationComponent, 1);
        this.gisSettingsService = W0_2.h(applicationComponent, 3);
        this.logger = W0_2.h(applicationComponent, 4);
        this.sequenceState = W0_2.h(applicationComponent, 5);
        this.readingRepo = W0_2.h(applicationComponent, 2);
        // syviVikRepo (id 8) precedes radioReadingModule, nwbPluginManager and garraLinRepo,
        // because their cases 7, 10 and 6 read it.
        this.syviVikRepo = W0_2.h(applicationComponent, 8);
        this.radioReadingModule = W0_2.h(applicationComponent, 7);
        // nwbPluginManager (id 10) precedes nwbPluginRepo (id 9), whose case passes on what this
        // field returns.
        this.nwbPluginManager = W0_2.h(applicationComponent, 10);
        this.nwbPluginRepo = W0_2.h(applicationComponent, 9);
        this.garraLinRepo = W0_2.h(applicationComponent, 6);
        // Some fields use dagger.internal.a_2.provider around a directly built
        // ApplicationSwitchingProvider instead of W0_2.h, and both forms take this component and
        // an id. Id 12 must precede photoCaptureSessionCoordinator (id 11), which case 11 builds
        // from it.
        this.locationTraceController = dagger.internal.a_2.provider(new ApplicationSwitchingProvider(applicationComponent, 12));
        this.photoCaptureSessionCoordinator = W0_2.h(applicationComponent, 11);
        this.routeSettingsService = W0_2.h(applicationComponent, 13);
        this.routeQueries = W0_2.h(applicationComponent, 14);
        this.rdcPhotoHost = W0_2.h(applicationComponent, 16);
        // rdcPhotoCaptureHost (id 15) comes after rdcPhotoHost (id 16), whose dependency case 15
        // passes on.
        this.rdcPhotoCaptureHost = W0_2.h(applicationComponent, 15);
        this.hardwareReadingRepo = W0_2.h(applicationComponent, 17);
        this.nwbPluginService = W0_2.h(applicationComponent, 18);
        this.readerPhotoRepoImpl = W0_2.h(applicationComponent, 20);
        // photoRepo (id 19) comes after readerPhotoRepoImpl (id 20), and workflowsService (id 34)
        // reads photoRepo further down.
        this.photoRepo = W0_2.h(applicationComponent, 19);
        this.readingService = W0_2.h(applicationComponent, 21);
        this.menuActionBroadcast = W0_2.h(applicationComponent, 22);
        this.instrumentationService = W0_2.h(applicationComponent, 23);
        this.systemEventService = dagger.internal.a_2.provider(new ApplicationSwitchingProvider(applicationComponent, 25));
        // driveByEventListener (id 24) follows systemEventService (id 25), which
        // systemEventBinding also reads.
        this.driveByEventListener = dagger.internal.a_2.provider(new ApplicationSwitchingProvider(applicationComponent, 24));
        this.locationFixLookup = dagger.internal.a_2.provider(new ApplicationSwitchingProvider(applicationComponent, 27));
        // imageProcessingService (id 26) needs gisSettingsService and locationFixLookup (id 27),
        // and both are already set at this point.
        this.imageProcessingService = dagger.internal.a_2.provider(new ApplicationSwitchingProvider(applicationComponent, 26));
        this.routeConfig = dagger.internal.a_2.provider(new ApplicationSwitchingProvider(applicationComponent, 28));
        this.systemEventBinding = dagger.internal.a_2.provider(new ApplicationSwitchingProvider(applicationComponent, 29));
        this.groupReadingService = dagger.internal.a_2.provider(new ApplicationSwitchingProvider(applicationComponent, 30));
        this.safeguardZoneService = dagger.internal.a_2.provider(new ApplicationSwitchingProvider(applicationComponent, 31));
        this.safeguardZoneClient = dagger.internal.a_2.provider(new ApplicationSwitchingProvider(applicationComponent, 32));
        this.workflowsService = dagger.internal.a_2.provider(new ApplicationSwitchingProvider(applicationComponent, 34));
        // Comes after workflowsService (id 34), which case 33 reads.
        this.workflowsController = dagger.internal.a_2.provider(new ApplicationSwitchingProvider(applicationComponent, 33));
    }

    @Override
    public void injectReaderApplicationImpl(ReaderApplicationImpl readerApplicationImpl) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // An empty immutable set, so no Boolean is contributed.
        return ImmutableSet.of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call makes a new MeterReadingService holding this component, and no builder is
        // cached here.
        return new MeterReadingService(applicationComponent);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // As above for the service scope: each call makes a new CollectionMarkerCollector built
        // with this component.
        return new CollectionMarkerCollector(applicationComponent);
    }
}
