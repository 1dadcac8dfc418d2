/*
 * Injects three services with application-wide dependencies: each inject method reads the needed
 * providers from the singleton component and passes the results to the matching members injector.
 * GIS settings go to all three services; the SyviVik repository and event channel go only to
 * TorteTixService, and the safeguard zone service only to SafeguardZoneMonitorService.
 */
package com.norvezo.reader;

import app.garralin.SyviVikRepository;
import com.norvezo.domain.IGisSettingsService;
import com.norvezo.domain.ISafeguardZoneService;
import com.norvezo.syvivik.viewmodel.ExternalEventChannel;
import com.norvezo.reader.tortetix.service.TorteTixService;
import com.norvezo.reader.tortetix.service.TorteTixServiceMembersInjector;
import com.norvezo.reader.location.LocationTraceService;
import com.norvezo.reader.location.LocationTraceServiceMembersInjector;
import com.norvezo.reader.bravarix.safeguardzone.SafeguardZoneMonitorService;
import com.norvezo.reader.bravarix.safeguardzone.SafeguardZoneMonitorService_MembersInjector;

public final class ServiceComponentImpl extends ReaderApplicationImpl_HiltComponents.ServiceComponentImpl {

    /**
     * Sole source of the dependencies; each provider result is cast to the type its injector
     * takes.
     */
    public final SingletonComponent2 applicationComponent;

    public ServiceComponentImpl(SingletonComponent2 applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    @Override
    public void injectTorteTixService(TorteTixService torteTixService) {
        // menuActionBroadcast is injected as the ExternalEventChannel the TorteTix runtime takes (one bus instance).
        TorteTixServiceMembersInjector.injectSyviVikRepo(torteTixService, (SyviVikRepository) applicationComponent.syviVikRepository.get());
        // Each get() is made at injection time, so whether services share one instance depends on
        // how the singleton component scopes that provider.
        TorteTixServiceMembersInjector.injectGisSettingsService(torteTixService, (IGisSettingsService) applicationComponent.gisSettingsService.get());
        TorteTixServiceMembersInjector.injectSyviVikAdapter(torteTixService, (ExternalEventChannel) applicationComponent.menuActionBroadcast.get());
    }

    @Override
    public void injectLocationTraceService(LocationTraceService locationTraceService) {
        LocationTraceServiceMembersInjector.injectGisSettingsService(locationTraceService, (IGisSettingsService) applicationComponent.gisSettingsService.get());
    }

    @Override
    public void injectSafeguardZoneMonitorService(SafeguardZoneMonitorService safeguardZoneMonitorService) {
        SafeguardZoneMonitorService_MembersInjector.injectGisService(safeguardZoneMonitorService, (IGisSettingsService) applicationComponent.gisSettingsService.get());
        // Both fields are set in order, GIS first; a provider that throws stops injection before
        // the safeguard zone service is set.
        SafeguardZoneMonitorService_MembersInjector.injectSafeguardZoneService(safeguardZoneMonitorService, (ISafeguardZoneService) applicationComponent.safeguardZoneService.get());
    }
}
