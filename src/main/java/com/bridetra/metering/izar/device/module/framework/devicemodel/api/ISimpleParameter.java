/*
 * IParameter subtype that adds no members of its own.
 */
package com.bridetra.metering.izar.device.module.framework.devicemodel.api;

public interface ISimpleParameter extends IParameter {
}
