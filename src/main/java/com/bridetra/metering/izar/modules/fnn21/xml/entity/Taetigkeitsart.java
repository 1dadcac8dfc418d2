/*
 * Allowed Taetigkeitsart values; Simple XML reads and writes each by its exact constant name,
 * including the case in UEberholung.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Taetigkeitsart")
@Namespace(reference = "http://localhost/ELS21")
public enum Taetigkeitsart
{

    Auseinanderbau,
    Interne_Parametrierung,
    Eichung_Pruefstelle,
    Qualitaetspruefung,
    Umbau,
    Zusammenbau,
    UEberholung

}
