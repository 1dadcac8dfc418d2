/*
 * Holds the provider names the XML accepts; element text must match a constant name exactly.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Providername")
@Namespace(reference = "http://localhost/ELS23")
public enum Providername {

    A1,

    ATT,

    Telefonica,

    Telekom,

    Vodafone,

    Sonstige
}
