/*
 * Five-value enum for the ELS21 namespace; constant names are read and written verbatim as XML
 * text.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://localhost/ELS21")
@Root(name = "ArtikelDefekt")
public enum ArtikelDefekt {
    Transportschaden, Messtechnisch, Formal, Mechanisch, Funktional
}
