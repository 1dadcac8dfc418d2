/*
 * Enum mapped in the ELS21 namespace; each constant name is the exact XML text.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://localhost/ELS21")
@Root(name = "Anzeigeart")
public enum Anzeigeart {
    Rollen, Display, ohneAnzeige
}
