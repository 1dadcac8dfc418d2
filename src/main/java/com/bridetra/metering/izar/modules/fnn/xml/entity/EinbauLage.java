package com.bridetra.metering.izar.modules.fnn.xml.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Enumeration type for the mounting position of a meter.
 *
 */
@Root(name="EinbauLage")
@Namespace(reference="http://localhost/ELS23")
public enum EinbauLage {

    /**
     * Horizontal mounting position.
     */
    Horizontal,
    /**
     * Vertical mounting position.
     */
    Vertikal,
    /**
     * Universal mounting position (vertical and horizontal)
     * Remark: Applies to installation making vertical installation positions possible; all meters shall be able to work in horizontal installation positions
     */
    Universal
}
