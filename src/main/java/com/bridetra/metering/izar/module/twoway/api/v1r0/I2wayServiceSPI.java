package com.bridetra.metering.izar.module.twoway.api.v1r0;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.ITwoWayProtocolSpecifica;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.ITwoWaySecurityContext;
import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.IDevicePluginSPI;

/**
 * Dies ist die Schnittstelle um allgemein nötige Funktionaliäten von Geräten zu ermitteln.
 * Grundsätzlich sind die Funktionalitäten in unterschiedliche Interfaces aufgeteilt.
 * (see {@link IDevicePluginSPI})
 */
public interface I2wayServiceSPI extends 
	IDevicePluginSPI<ITwoWaySecurityContext, ITwoWayProtocolSpecifica>
{
}
