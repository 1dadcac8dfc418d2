/*
 * Defines a closed set of values that are written to XML as their exact constant names,
 * underscores and capitals included, e.g. UEberholung.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Taetigkeitsart")
@Namespace(reference = "http://localhost/ELS23")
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
