package com.bridetra.metering.izar.modules.fnn.xml.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Enumeration type for the activation method of a Meter.
 *
 */
@Root(name="Aktivierungsart")
@Namespace(reference="http://localhost/ELS23")
public enum Aktivierungsart {

    /**
     * Over The Air Activation
     */
    OTAA,
    /**
     * Activation By Personalization
     */
    ABP
}
