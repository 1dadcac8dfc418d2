package com.bridetra.metering.izar.device.module.framework.devicemodel.api;

/**
 * Models the 'Context Parameter' data entity.
 * 
 * 
 */
public interface IContextParameter extends IContext, IParameter {

}
