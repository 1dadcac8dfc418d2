package com.bridetra.metering.izar.modules.fnn.xml.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Enumeration type for the failure category of an article.
 *
 */
@Root(name="ArtikelDefekt")
@Namespace(reference="http://localhost/ELS23")
public enum ArtikelDefekt {

    /**
     * Transportschaden
     */
    Transportschaden,
    /**
     * Messtechnischer Defekt
     */
    Messtechnisch,
    /**
     * Formaler Defekt
     */
    Formal,
    /**
     * mechanischer Defekt
     */
    Mechanisch,
    /**
     * funktionaler Defekt
     */
    Funktional
}
