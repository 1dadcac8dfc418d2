package com.bridetra.metering.izar.module.common.api.v1r0.communication;

/**
 * Empty application layer: it declares nothing of its own, but is used to distinguish the case in
 * which no real application layer should be requested.
 */
public interface IApplicationLayerEmpty extends IApplicationLayer {

}
