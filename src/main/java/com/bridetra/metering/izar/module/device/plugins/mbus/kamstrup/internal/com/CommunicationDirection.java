package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com;

/**
 * The direction in which the communication is done.
 * @see #UNIDIRECTIONAL
 * @see #BIDIRECTIONAL 
 */
public enum CommunicationDirection {
	/** Communication in one direction only. */
	UNIDIRECTIONAL,
	/** Communication in both directions. */
	BIDIRECTIONAL;
}
