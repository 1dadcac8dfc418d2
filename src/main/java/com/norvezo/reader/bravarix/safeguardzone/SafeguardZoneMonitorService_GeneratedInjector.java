/*
 * Hilt entry point installed in ServiceComponent; Hilt_SafeguardZoneMonitorService casts its
 * component to this interface and calls the method below to fill the service's injected fields.
 */
package com.norvezo.reader.bravarix.safeguardzone;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ServiceComponent.class)
@OriginatingElement(topLevelClass = SafeguardZoneMonitorService.class)
@GeneratedEntryPoint
public interface SafeguardZoneMonitorService_GeneratedInjector {
  void injectSafeguardZoneMonitorService(SafeguardZoneMonitorService safeguardZoneMonitorService);
}
