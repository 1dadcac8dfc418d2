/*
 * Hilt entry point installed in the service component. Hilt_LocationTraceService casts its
 * generated component to this interface to inject the service.
 */
package com.norvezo.reader.location;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ServiceComponent.class})
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = LocationTraceService.class)
public interface LocationTraceService_GeneratedInjector {
    // Fills the service's injectable members from the component.
    void injectLocationTraceService(LocationTraceService locationTraceService);
}
