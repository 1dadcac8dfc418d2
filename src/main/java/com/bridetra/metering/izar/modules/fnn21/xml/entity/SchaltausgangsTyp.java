/*
 * Values of the optional SchaltausgangsType attribute of Schaltausgang, matched by exact constant
 * name.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "SchaltausgangsTyp")
@Namespace(reference = "http://localhost/ELS21")
public enum SchaltausgangsTyp
{
    Schliesser,
    Oeffner,
    Wechsler
}
