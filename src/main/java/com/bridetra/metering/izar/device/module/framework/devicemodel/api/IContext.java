package com.bridetra.metering.izar.device.module.framework.devicemodel.api;

import java.util.List;

/**
 * Models the 'Context' service.
 * 
 * 
 */
public interface IContext extends IService {

	/**
	 * Returns a list of parameters to listen on context data.
	 * 
	 * @return a list of parameters to listen on context data.
	 */
	public List<IParameter> getListensOnContext();
}
