/*
 * Declares a service that builds communication application layers, either on a physical
 * writer/reader or stacked on a lower application layer, each configured by communication
 * settings. It also deletes per-protocol services and registers status listeners by listener type.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.service;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayerStatusListener;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IPhysicalWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.btr.IApplicationLayerBtr;

public interface IConnectionFactoryService {

	void deleteMBusService();

	void deleteBtrService();

	void deleteHygroupIrdaService();

	void deletePriosService();

	<T extends IApplicationLayer> T createAppLayerOnTop(Class<T> applicationType, IApplicationLayer lowerLayer, ConfigurationCommunicationSettings settings);

	<T extends IApplicationLayer> T createAppLayer(Class<T> applicationType, IPhysicalWriterReader physicalReaderWriter, ConfigurationCommunicationSettings settings);

	@Deprecated
	IApplicationLayerBtr createBTRService();

	/**
	 * The context is typed as Object, so the compiler does no type check on it.
	 */
	void setContext(Object unifiedContext);

	/**
	 * EnumListenerType selects one of three groups, BTR, OPTO or MBUS, and unregisterListener
	 * takes the same pair of arguments.
	 */
	void registerListener(IApplicationLayerStatusListener listener, EnumListenerType type);

	void unregisterListener(IApplicationLayerStatusListener listener, EnumListenerType type);

	public enum EnumListenerType {
		BTR,
		OPTO,
		MBUS
	}

}
