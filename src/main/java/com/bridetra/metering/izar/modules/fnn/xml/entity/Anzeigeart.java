package com.bridetra.metering.izar.modules.fnn.xml.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Enumeration type for the display type of a meter.
 *
 */
@Root(name="Anzeigeart")
@Namespace(reference="http://localhost/ELS23")
public enum Anzeigeart {

    /**
     * Mechanical roller register
     */
    Rollen,
    /**
     * Electronical or LC-Display
     */
    Display,
    /**
     * e.g. for CT-Meters
     */
    ohneAnzeige
}
