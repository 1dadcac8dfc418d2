/*
 * IConfigurationCommand subtype linked to an IRequestCommand; IRequestCommand holds a link the
 * other way.
 */
package com.bridetra.metering.izar.device.module.framework.devicemodel.api;

public interface IResponseCommand extends IConfigurationCommand {
	IRequestCommand getAccordingRequest();

	void setAccordingRequest(IRequestCommand value);
}
