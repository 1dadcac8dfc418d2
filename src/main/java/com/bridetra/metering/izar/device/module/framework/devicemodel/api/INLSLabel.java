/*
 * IService subtype adding no members, so it offers only name and NLS key.
 */
package com.bridetra.metering.izar.device.module.framework.devicemodel.api;

public interface INLSLabel extends IService {
}
