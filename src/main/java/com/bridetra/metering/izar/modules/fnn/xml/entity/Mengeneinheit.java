/*
 * Holds the quantity units the XML accepts; element text must match these names exactly, including
 * case.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Mengeneinheit")
@Namespace(reference = "http://localhost/ELS23")
public enum Mengeneinheit {

    Blatt,

    Block,

    Dose,

    Karton,

    Kasten,

    Paket,

    Palette,

    Rolle,

    Satz,

    Stueck,

    Meter,

    Paar,

    Kilo,

    Liter
}
