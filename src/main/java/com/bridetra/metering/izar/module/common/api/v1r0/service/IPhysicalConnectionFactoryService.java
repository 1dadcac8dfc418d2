/*
 * Declares a factory for physical writer/readers. One general method builds them from
 * communication settings, while the deprecated methods each create one fixed kind without
 * settings. setContext takes an untyped context object.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.service;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IPhysicalWriterReader;

public interface IPhysicalConnectionFactoryService {

	IPhysicalWriterReader createPhysicalService(ConfigurationCommunicationSettings settings);

	@Deprecated
	IPhysicalWriterReader createPhysicalPriosService();

	@Deprecated
	IPhysicalWriterReader createPhysicalBtrService();

	@Deprecated
	IPhysicalWriterReader createPhysicalUsbHidService();

	@Deprecated
	IPhysicalWriterReader createPhysicalAmberStickService();

	@Deprecated
	IPhysicalWriterReader createPhysicalHygroupIrdaService();

	void setContext(Object unifiedContext);

}
