/*
 * Lists the three SchaltausgangsTyp values; their names are written verbatim as attribute text.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "SchaltausgangsTyp")
@Namespace(reference = "http://localhost/ELS23")
public enum SchaltausgangsTyp {

    Schliesser,

    Oeffner,

    Wechsler
}
