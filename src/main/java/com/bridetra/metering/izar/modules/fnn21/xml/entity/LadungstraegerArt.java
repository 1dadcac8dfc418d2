/*
 * Allowed values of the required LadungstraegerArt element in Ladungstraeger, read and written by
 * Simple XML.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "LadungstraegerArt")
@Namespace(reference = "http://localhost/ELS21")
public enum LadungstraegerArt
{

    Gitterbox,
    Karton,
    Werkstuecktraeger,
    Palette,
    Plastikbox,
    SonstigerLadungstraeger,
    Transportkoffer,
    Europalette,
    /**
     * The underscores are part of the matched text.
     */
    Container_20_Fuss,
    Container_40_Fuss

}
