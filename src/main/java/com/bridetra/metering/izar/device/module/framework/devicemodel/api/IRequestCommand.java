/*
 * IConfigurationCommand subtype linked to an IResponseCommand, which has its own link back.
 */
package com.bridetra.metering.izar.device.module.framework.devicemodel.api;

public interface IRequestCommand extends IConfigurationCommand {
	IResponseCommand getAccordingResponse();

	void setAccordingResponse(IResponseCommand value);
}
