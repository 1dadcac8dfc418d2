/*
 * Enumerates the LadungstraegerArt values; the constant names are the XML text itself, so renaming
 * one breaks the reading of existing documents.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "LadungstraegerArt")
@Namespace(reference = "http://localhost/ELS23")
public enum LadungstraegerArt {

    Gitterbox,

    Karton,

    Werkstuecktraeger,

    Palette,

    Plastikbox,

    SonstigerLadungstraeger,

    Transportkoffer,

    Europalette,

    Container_20_Fuss,

    Container_40_Fuss,

    Safety_Box,

    Sky_Box,

    Safebag

}
